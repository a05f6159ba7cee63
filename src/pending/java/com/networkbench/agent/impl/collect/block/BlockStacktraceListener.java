/*
 * Turns block callbacks into stack sampling. Sampling starts when a block begins, and the sampler
 * is stopped and reset on recovery. At the maximum interval, a SampleCollectTask is queued to
 * record a sample. That task shares this listener's sampler.
 */
package com.networkbench.agent.impl.collect.block;

import com.networkbench.agent.impl.anrblock.BlockSample;
import com.networkbench.agent.impl.anrblock.SampleCollectTask;
import com.networkbench.agent.impl.anrblock.sampler.StackSampler;
import com.networkbench.agent.impl.data.type.DataCollectionSwitch;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.executor.TaskExecutor;

public class BlockStacktraceListener implements BlockListener {
    private static final String TAG = "NBSAgent.BlockStacktraceSample";
    private StackSampler sampler;

    public BlockStacktraceListener(StackSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public void onThreadBlocked(Thread thread, long timeStamp) {
        // When APM is not running, no sampling starts, but onThreadUnblocked still stops and
        // resets the sampler.
        if (!AgentConfig.getInstance().isApmRunning()) {
            return ;
        }
        sampler.start();
    }

    @Override
    public void onThreadBlockedInterval(Thread thread, long duration) {

    }

    @Override
    public void onThreadUnblocked(Thread thread, long duration) {
        // Stops, then resets, the same order that SampleCollectTask uses.
        sampler.stop();
        sampler.reset();
    }

    @Override
    public void onThreadMaxBlockedInterval(Thread thread, long timeStamp) {
        // Any failure is caught and logged here, so it does not propagate into the detector's
        // check call.
        try {
            if (!AgentConfig.getInstance().isApmRunning()) {
                Logger.debug(TAG,"apm sdk is not running, skip");
                return ;
            }

            if (DataCollectionSwitch.instance.isDisabled()) {
                return;
            }
            Logger.debug(TAG,"collect block info timeStamp:" + timeStamp);
            // timeStamp is the block's last response time. SampleCollectTask later replaces this
            // timestamp with the sampler's sample time.
            BlockSample sample = new BlockSample(timeStamp);
            // The task runs on the executor, and it is the task that stops and then resets the
            // sampler, not this call, so the task still reads the sample time.
            TaskExecutor.getInstance().execute(new SampleCollectTask(sample, sampler));

        } catch (Throwable e) {
            Logger.error(TAG,"onThreadMaxBlockedInterval error", e);
        }

    }
}
