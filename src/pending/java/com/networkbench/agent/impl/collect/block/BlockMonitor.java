/*
 * Watches the main looper for blocking and passes the detector's callbacks on to registered
 * listeners. One lazily created instance owns a shared BlockState, a BlockedThreadDetector that
 * reports back to this monitor, and a LivenessCheckScheduler that pings the looper through a
 * LivenessHandler and asks the detector to evaluate. App-state events drive the cycle: coming to
 * the foreground resets the state and starts checks, and going to the background stops them. Both
 * run on the TaskExecutor, and only when block detection is enabled. A stack-sampling listener is
 * registered at construction.
 */
package com.networkbench.agent.impl.collect.block;

import android.os.Looper;
import android.os.MessageQueue;

import com.networkbench.agent.impl.anrblock.SamplerRegistry;
import com.networkbench.agent.impl.anrblock.sampler.StackSampler;
import com.networkbench.agent.impl.background.AppStateEvent;
import com.networkbench.agent.impl.background.AppStateListener;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.SafeTask;
import com.networkbench.agent.impl.util.executor.TaskExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BlockMonitor implements BlockListener, AppStateListener {
    private static final String TAG = "NBSAgent.BlockService";
    /**
     * The volatile field is required for the double-checked locking in getInstance, so another
     * thread never sees a partly built monitor.
     */
    private static volatile BlockMonitor instance;
    private Clock2 clock = new SystemClock2();
    private BlockState state;
    private LivenessCheckScheduler scheduler;
    /**
     * Copy-on-write list: each dispatch loop iterates a snapshot, so a listener added from another
     * thread during a callback does not disturb the loop.
     */
    private List<BlockListener> listeners = new CopyOnWriteArrayList();
    private Thread thread;

    public BlockMonitor(Looper looper) {
        thread = looper.getThread();
        state = new BlockState(clock);
        // The detector reports to this monitor, which relays to the listeners; it watches the
        // looper's thread, the same thread stored in the thread field.
        BlockedThreadDetector blockedThreadDetector = new BlockedThreadDetector(clock, this, state, looper.getThread());
        // The scheduler and the detector share this one BlockState, so the times the detector
        // updates are the same ones onForegrounded resets.
        scheduler = new LivenessCheckScheduler(
                clock,
                state,
                new LivenessHandler(
                        looper,
                        queueOf(looper),
                        clock,
                        blockedThreadDetector
                ),
                blockedThreadDetector
        );
        // If building the sampler fails, the error is logged and swallowed; the monitor still
        // detects blocks but has no stack-sampling listener.
        try {
            addListener(new BlockStacktraceListener(new StackSampler(com.networkbench.agent.impl.anrblock.SamplerRegistry.getInstance(), thread)));
        } catch (Exception e) {
            Logger.error(TAG, "add block sample listener error", e);
        }
    }

    /**
     * No-op: only foreground and background transitions start or stop checking.
     */
    @Override
    public void onCreate(AppStateEvent event) {
    }

    @Override
    public void onDestroy(AppStateEvent event) {
    }

    @Override
    public void onThreadUnblocked(Thread thread, long timeStamp) {
        Logger.debug(TAG,"onThreadUnblocked invoked timestamp:"+timeStamp);
        for (com.networkbench.agent.impl.collect.block.BlockListener listener : listeners) {
            // Forwards the monitor's own looper thread rather than the argument; the detector was
            // built with that same thread.
            listener.onThreadUnblocked(this.thread, timeStamp);
        }
    }

    @Override
    public void onThreadMaxBlockedInterval(Thread thread, long timeStamp) {
        Logger.debug(TAG,"onThreadMaxBlockedInterval invoked timestamp:"+timeStamp);
        for (com.networkbench.agent.impl.collect.block.BlockListener listener : listeners) {
            listener.onThreadMaxBlockedInterval(this.thread, timeStamp);
        }
    }
    /**
     * Static accessors used by the anonymous tasks in onForegrounded and onBackgrounded.
     */
    public static BlockState getState(BlockMonitor blockMonitor) {
        return blockMonitor.state;
    }

    public static LivenessCheckScheduler getScheduler(BlockMonitor blockMonitor) {
        return blockMonitor.scheduler;
    }

    /**
     * The unsynchronized read keeps the common path free of locking, and the second check inside
     * the lock stops two threads from both constructing a monitor.
     */
    public static BlockMonitor getInstance() {
        if (instance == null)
            synchronized (BlockMonitor.class) {
                if (instance == null) {
                    instance = new BlockMonitor(Looper.getMainLooper());
                }
            }
        return instance;
    }

    public void addListener(com.networkbench.agent.impl.collect.block.BlockListener listener) {
        listeners.add(listener);
    }

    /**
     * All three conditions must hold; otherwise foreground and background events are ignored, and
     * the scheduler is neither started nor stopped.
     */
    private boolean isBlockEnabled() {
        return AgentConfig.getInstance().isAgentEnabled() &&
                AgentConfig.runningState == 0 &&
                SamplerRegistry.isAvailable();
    }

    @Override
    public void onThreadBlocked(Thread thread, long timeStamp) {
        Logger.debug(TAG,"onThreadBlocked invoked timestamp:"+timeStamp+", thread.name:"+thread.getName());
        for (com.networkbench.agent.impl.collect.block.BlockListener listener : listeners) {
            // Unlike the other relays, this one passes on the thread the detector supplied.
            listener.onThreadBlocked(thread, timeStamp);
        }
    }
    /**
     * Only stops the scheduler; checking resumes at the next onForegrounded.
     */
    public void restart(){
        onBackgrounded();
    }

    @Override
    public void onThreadBlockedInterval(Thread thread, long timeStamp) {
        Logger.debug(TAG,"onThreadBlockedInterval invoked timestamp:"+timeStamp);
        notifyBlockedInterval(timeStamp);
    }

    private void notifyBlockedInterval(long timeStamp) {
        for (BlockListener blockListener : listeners) {
            blockListener.onThreadBlockedInterval(this.thread, timeStamp);
        }
    }

    private static MessageQueue queueOf(Looper looper) {
        return looper.getQueue();
    }

    @Override
    public void onForegrounded(boolean coldStart) {
        if(!isBlockEnabled()){
            Logger.debug(TAG,"applicationForegrounded isBlockEnable is false");
            return ;
        }
        Logger.debug(TAG,"isColdLaunch:" + coldStart);
        // The work runs on the executor, not on the caller's thread.
        TaskExecutor.getInstance().execute(new SafeTask() {
            @Override
            public void tryCatchRun() {
                // The reset comes before start, so a response time left over from before the app
                // went to the background is not read as a block when checks resume.
                getState(com.networkbench.agent.impl.collect.block.BlockMonitor.this).reset();
                getScheduler(com.networkbench.agent.impl.collect.block.BlockMonitor.this).start();
            }
        });
    }

    @Override
    public void onBackgrounded() {
        if(!isBlockEnabled()){
            Logger.debug(TAG,"appUserBackground isBlockEnable is false");
            return ;
        }
        TaskExecutor.getInstance().execute(new SafeTask() {
            @Override
            public void tryCatchRun() {
                // Does nothing if the scheduler was never started, because stop checks the
                // scheduled flag.
                getScheduler(com.networkbench.agent.impl.collect.block.BlockMonitor.this).stop();
            }
        });
    }

}
