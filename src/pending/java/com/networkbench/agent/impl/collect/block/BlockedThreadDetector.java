/*
 * Decides from the timestamps in the shared BlockState whether the watched thread is blocked, and
 * fires listener callbacks. check runs on each scheduler tick. It marks a block once the thread
 * has gone more than one second without responding. While blocked, it reports an interval whenever
 * a check comes more than 50 ms after the previous one, and it reports the maximum interval once
 * per block when the configured timeout passes. markResponsive records a response and, if a block
 * was open, closes it and reports recovery.
 */
package com.networkbench.agent.impl.collect.block;

import android.os.Debug;

import com.networkbench.agent.impl.util.ConfigDefaults;
import com.networkbench.agent.impl.util.Logger;

public class BlockedThreadDetector {
    private static final String TAG = "NBSAgent.BlockedThreadDetector";
    private Clock2 clock;
    private BlockListener listener;
    private BlockState state;
    private Thread thread;
    private static final long POLL_INTERVAL_MS = 100;
    /**
     * The thread counts as blocked only after more than this many milliseconds without a response.
     */
    private static final long MIN_BLOCK_DURATION_MS = 1 * 1000L;
    private static final long RESET_THRESHOLD_MS = 60000L;
    /**
     * isSlow compares against POLL_INTERVAL_MS times this ratio: 100 × 0.5 = 50 ms.
     */
    private static final float SLOW_RATIO = 0.5f;

    public BlockedThreadDetector(Clock2 clock, BlockListener listener, BlockState state, Thread thread) {
        this.clock = clock;
        this.listener = listener;
        this.state = state;
        this.thread = thread;
    }

    // A check gap longer than the reset threshold (e.g. process was suspended) restarts tracking instead of reporting.
    private boolean shouldReport(long now) {
        long elapsedSinceLastCheck = now - state.lastCheckTime;
        long elapsedSinceLastResponse = now - state.lastResponseTime;
        if (elapsedSinceLastCheck > RESET_THRESHOLD_MS) {
            // The reset reads the clock afresh rather than using the now argument.
            state.lastResponseTime = clock.now();
            state.lastCheckTime = clock.now();
            return false;
        } else if (elapsedSinceLastResponse > MIN_BLOCK_DURATION_MS) {
            return true;
        }
        return false;
    }

    private boolean isTimedOut(long now) {
        long block = now - state.lastResponseTime;
        return block > getBlockTimeoutMs();
    }

    public void setListener(BlockListener listener) {
        this.listener = listener;
    }

    public void check(long now) {
        if (isDebuggerAttached()) {
            return;
        }

        // The blocked flag limits onThreadBlocked to one call per block; the time it reports is
        // lastResponseTime, the moment the thread last responded.
        if (!state.blocked && shouldReport(now)) {
            Logger.debug(TAG,"Main thread not responding for > MIN_BLOCK_DURATION_MS");
            state.blocked = true;
            if (listener != null) {
                listener.onThreadBlocked(thread, state.lastResponseTime);
            }
        }

        // Example: lastCheckTime 1000 and now 1100 give 100 > 50, so an interval is reported.
        if (state.blocked && isSlow(now)) {
            if (listener != null) {
                listener.onThreadBlockedInterval(thread, now);
            }
            state.lastReportTime = clock.now();
        }

        // blockReported limits this callback to once per block; markResponsive clears the flag.
        if (state.blocked && isTimedOut(now) && !state.blockReported) {
            listener.onThreadMaxBlockedInterval(thread, state.lastResponseTime);
            state.blockReported = true;
        }
        // This is updated last, so isSlow and shouldReport above measure against the previous
        // check.
        state.lastCheckTime = clock.now();
    }

    public boolean isSlow(long now) {
        return (now - state.lastCheckTime) > POLL_INTERVAL_MS * SLOW_RATIO;
    }

    public void markResponsive(long now) {
        // The response time is recorded even while a debugger is attached, so detection resumes
        // from a fresh time after the debugger detaches.
        state.lastResponseTime = now;

        if (isDebuggerAttached()) {
            return;
        }
        if (state.blocked) {
            Logger.debug(TAG,"Main thread recovered from not responding for default block time");
            state.blocked = false;
            state.blockReported = false;
            if (listener != null) {
                listener.onThreadUnblocked(thread, now);
            }
        }

    }

    /**
     * While either condition holds, check does nothing and markResponsive only records the
     * response time.
     */
    public boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    private int getBlockTimeoutMs() {
        // The timeout is read from ConfigDefaults on every call, not cached here.
        return ConfigDefaults.getBlockTimeoutMs();
    }

}
