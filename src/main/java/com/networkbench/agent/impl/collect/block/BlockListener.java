/*
 * Callbacks a block detector fires as a watched thread blocks, stays blocked, reaches its maximum
 * interval, or recovers.
 */
package com.networkbench.agent.impl.collect.block;

public interface BlockListener {
    public void onThreadBlocked(Thread thread, long duration);

    public void onThreadBlockedInterval(Thread thread, long duration);

    public void onThreadUnblocked(Thread thread, long duration);

    public void onThreadMaxBlockedInterval(Thread thread, long duration);
}
