package com.networkbench.agent.impl.anrblock;

import com.networkbench.agent.impl.anrblock.sampler.StackSampler;
import com.networkbench.agent.impl.logging.LogFactory;
import com.networkbench.agent.impl.logging.LogSink;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.SampleRecorder;

/**
 * Runs on the executor once a block hits the max interval. It takes the sampler's time for the
 * sample, stops and resets sampling, then stores a stack and thread snapshot.
 */
public class SampleCollectTask implements Runnable {
    private static LogSink LOG = LogFactory.getLogger();
    private BlockSample sample;
    private StackSampler sampler;

    public SampleCollectTask(BlockSample sample, StackSampler sampler) {
        this.sample = sample;
        this.sampler = sampler;
    }

    private void stopSampler() {
        sampler.stop();
    }

    @Override
    public void run() {
        try {
            // The time is read before stop(), so it comes from the sampler while it is still
            // running.
            sample.setTimestamp(sampler.getSampleTime());
            stopSampler();
            sampler.reset();
            SampleRecorder.record(sample);
            StackCollector stackCollector = new StackCollector();
            stackCollector.setConfig(AgentConfig.getInstance().getConfig());
            SampleRecord record = new SampleRecord();
            record.stackTrace = stackCollector.getStackTrace();
            record.threadInfo = stackCollector.getThreadInfo();
            // Keyed by sample time, so a second sample with the same time replaces the first.
            SampleCache.getInstance().records.put(sample.getTimestamp(), record);
        } catch (Throwable t) {
            LOG.error(t.getMessage());
        }
    }
}
