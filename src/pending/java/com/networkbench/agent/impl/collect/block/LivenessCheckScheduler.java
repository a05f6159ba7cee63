/*
 * Drives periodic liveness checks. A DelayedExecutor runs a task after the check interval; that
 * task posts a ping message to the LivenessHandler and then has the detector evaluate the shared
 * BlockState. The scheduled flag in BlockState makes start and stop idempotent. The handler is
 * initialized once, in the constructor.
 */
package com.networkbench.agent.impl.collect.block;

import android.os.Message;

import com.networkbench.agent.impl.util.SafeTask;
import com.networkbench.agent.impl.util.executor.DelayedExecutor;

public class LivenessCheckScheduler {
    private static final String TAG = "NBSAgent.LivenessCheckScheduler";
    private Clock2 clock;
    private BlockState state;
    private LivenessHandler handler;
    private BlockedThreadDetector detector;
    private static final long DEFAULT_INTERVAL_MS = 100L;
    private DelayedExecutor executor;
    private long checkIntervalMs;
    private BlockListener listener;

    public LivenessCheckScheduler(Clock2 clock, BlockState state, LivenessHandler handler, BlockedThreadDetector detector) {
        this.clock = clock;
        this.state = state;
        this.handler = handler;
        this.detector = detector;
        this.checkIntervalMs = DEFAULT_INTERVAL_MS;
        this.executor = new DelayedExecutor();
        initHandler();
    }

    /**
     * Static entry point the scheduled task uses to reach the private performCheck.
     */
    public static void runCheck(LivenessCheckScheduler scheduler) {
        scheduler.performCheck();
    }

    private void initHandler() {
        handler.initialize();
    }

    private void scheduleCheck() {
        checkIntervalMs = getCheckInterval();
        // The interval is cast to int for the executor's delay argument.
        executor.schedule(new SafeTask() {
            @Override
            public void tryCatchRun() {
                runCheck(LivenessCheckScheduler.this);
            }
        }, (int) checkIntervalMs, 0);
    }

    private void cancelCheck() {
        executor.cancel();
    }

    /**
     * Always returns the default, so checkIntervalMs never differs from it.
     */
    private long getCheckInterval() {
        return DEFAULT_INTERVAL_MS;
    }

    // Posts a ping to the watched looper (unless one is still pending) and evaluates the block state.
    private void performCheck() {
        // Both sides equal DEFAULT_INTERVAL_MS in every case here, so this guard always passes.
        if (checkIntervalMs == getCheckInterval()) {
            // At most one ping is queued: while the looper has not consumed the previous ping, no
            // new message piles up.
            if (!handler.hasMessages(34593)) {
                sendCheckMessage();
            }
            // The detector is evaluated whether or not a ping was sent, so a stalled looper is
            // still measured.
            detector.check(clock.now());
        }
    }

    private void sendCheckMessage() {
        // Uses the same what value as the hasMessages check, so that check sees this message while
        // it is pending.
        Message message = Message.obtain(handler, 34593);
        handler.sendMessage(message);
    }

    public void stop() {
        // Checking the flag first means a stop with no prior start does nothing.
        if (state.scheduled.get()) {
            cancelCheck();
            state.scheduled.set(false);
        }
    }

    public void start() {
        // getAndSet lets only the first caller since the last stop schedule a check, so repeated
        // foreground events do not stack tasks.
        if (!state.scheduled.getAndSet(true)) {
            scheduleCheck();
        }
    }
}
