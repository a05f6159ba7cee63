/*
 * Runs a BlockSampler on a dedicated HandlerThread and forwards lifecycle calls to it. The thread
 * is started once in the constructor, onFrame restarts sampling from a given time, and shutdown
 * ends the thread and the sampler for good.
 */
package com.networkbench.agent.impl.anrblock;

import android.os.HandlerThread;

import com.networkbench.agent.impl.anrblock.event.BlockEvent;
import com.networkbench.agent.impl.log.LogFactory;
import com.networkbench.agent.impl.log.LogSink;
import com.networkbench.agent.impl.util.ConfigDefaults;

import java.util.List;

public class ProbeControllerImpl implements ProbeController {
    private static LogSink LOG = LogFactory.getLogger();
    private BlockSampler sampler;
    private HandlerThread thread;
    private boolean stopped = false;

    public ProbeControllerImpl() {
        // The block threshold comes from ConfigDefaults and is fixed at construction.
        sampler = new BlockSampler(getOrStartThread(), ConfigDefaults.getBlockThreshold());

    }

    public HandlerThread getOrStartThread() {
        // The lock is the class, not the instance, so thread creation is serialized across every
        // controller.
        synchronized (ProbeControllerImpl.class) {
            if (thread == null) {
                thread = new HandlerThread("nbs_block_probe");
                thread.start();
            }
            return thread;
        }
    }

    @Override
    public void reset() {
        sampler.reset();
    }

    @Override
    public List<BlockEvent> getBlockEvents() {
        return sampler.getBlockEvents();
    }

    @Override
    public void flush() {
        sampler.flush();
    }

    @Override
    public void shutdown() {
        // Reading into a local lets the alive check and the quit act on the same reference.
        Thread current = thread;
        if (current != null && current.isAlive()) {
            thread.quit();
        }
        sampler.stop();
        // After this, onFrame does nothing, so sampling cannot be restarted on this controller.
        stopped = true;
    }

    @Override
    public void onFrame(long timeMillis) {
        if (!stopped) {
            // Reset comes before start so each frame begins a fresh sampling window at timeMillis.
            sampler.reset();
            sampler.start(timeMillis);
        }
    }

}
