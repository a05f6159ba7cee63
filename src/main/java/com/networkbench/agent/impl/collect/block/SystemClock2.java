package com.networkbench.agent.impl.collect.block;

public class SystemClock2 implements Clock2 {
    @Override
    public long now() {
        // Wall-clock time, so a change to the system clock moves every elapsed-time comparison.
        return System.currentTimeMillis();
    }
}
