/* Stand-in for the Tingyun (networkbench) APM agent, which no registry serves: the calls the agent
 * injects into app code. It records nothing; where an injected call replaced a plain framework call,
 * it makes that call. */
package com.networkbench.agent.impl;

import android.content.Context;

/** The agent start-up: start does nothing, as with an agent that was never licensed. */
public class NBSAppAgent {
    private final String licenseKey;
    private String redirectHost;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public static void setCellCollectEnabled(boolean enabled) {
    }

    public NBSAppAgent setRedirectHost(String host) {
        redirectHost = host;
        return this;
    }

    public void start(Context context) {
    }
}
