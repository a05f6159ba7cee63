/*
 * Process-wide probe that drives block sampling from lifecycle callbacks: each resume restarts the
 * controller's sampler at the current time and each pause resets it.
 */
package com.networkbench.agent.impl.anrblock;

import com.networkbench.agent.impl.log.LogFactory;
import com.networkbench.agent.impl.log.LogSink;

public class BlockProbe extends SamplerRegistry.BaseProbe {
    private static final LogSink LOG = LogFactory.getLogger();
    /**
     * Starts true and nothing in this class changes it.
     */
    private boolean enabled = true;
    private ProbeController probeController = new ProbeControllerImpl();

    public static BlockProbe getInstance() {
        // The holder class is loaded on first call, so the single instance and its controller with
        // its thread are created lazily.
        return SingletonHolder.INSTANCE;
    }

    public ProbeController getController() {
        return probeController;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onResume() {
        super.onResume();
        probeController.onFrame(System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
        probeController.reset();
    }

    public static class SingletonHolder {
        static final BlockProbe INSTANCE = new BlockProbe();

        private SingletonHolder() {

        }
    }

    private BlockProbe() {

    }

}
