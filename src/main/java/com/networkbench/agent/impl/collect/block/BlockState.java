/*
 * Holds the timing values and flags that the detector, scheduler and monitor share across threads.
 * The fields are volatile, so a write on one thread is seen by the others.
 */
package com.networkbench.agent.impl.collect.block;

import java.util.concurrent.atomic.AtomicBoolean;

public class BlockState {
    public volatile long lastResponseTime;
    public volatile long lastCheckTime;
    public volatile long lastReportTime;
    public volatile boolean blocked;
    public volatile boolean blockReported;
    public AtomicBoolean scheduled;
    private Clock2 clock;

    public BlockState(Clock2 clock) {
        this.clock = clock;
        this.scheduled = new AtomicBoolean(false);
        lastResponseTime = clock.now();
        lastCheckTime = clock.now();
        lastReportTime = 0;
        blocked = false;
        blockReported = false;
    }

    /**
     * Leaves scheduled untouched, so a reset does not change whether checks are running.
     */
    public void reset() {
        blocked = false;
        blockReported = false;
        lastResponseTime = clock.now();
        lastCheckTime = clock.now();
        lastReportTime = 0;
    }
}
