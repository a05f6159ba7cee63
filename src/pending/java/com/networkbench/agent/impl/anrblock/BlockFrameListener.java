/*
 * Logs and passes on frames flagged as jank, turning the frame duration into an estimated block
 * start time.
 */
package com.networkbench.agent.impl.anrblock;

import com.networkbench.agent.impl.util.Logger;

import java.util.concurrent.TimeUnit;

public class BlockFrameListener implements FrameMonitor.FrameCallback {
    private static final String TAG = "NBSAgent.BlockFrameListener";

    private void reportBlock(long blockTime) {
    }

    @Override
    public void onFrameMetrics(long startNanos, long intendedVsyncNanos, long durationNanos, long endNanos,
            boolean isVsyncFrame, boolean jank, float interval) {
        if (jank) {
            long currentTime = System.currentTimeMillis();
            TimeUnit convertToMs = TimeUnit.NANOSECONDS;
            // toMillis truncates, so 250,400,000 ns becomes 250 ms.
            long totalDuration = convertToMs.toMillis(durationNanos);
            Logger.debug(TAG, ", currentTime:" + currentTime + ", transform:" + totalDuration);
            // Start is estimated as now minus the duration; for example 10,000 ms minus 250 ms
            // gives 9,750 ms.
            reportBlock(System.currentTimeMillis() - totalDuration);
        }
    }
}
