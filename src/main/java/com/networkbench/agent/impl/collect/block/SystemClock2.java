package com.networkbench.agent.impl.collect.block;

public class SystemClock2 implements Clock2 {
    @Override
    public long now() {
        // Monotonic time in milliseconds, so a change to the system clock does not move elapsed-time comparisons.
        return System.nanoTime() / 1000000L;
    }
}
