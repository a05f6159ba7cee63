/* Stand-in for the Tingyun (networkbench) APM agent, which no registry serves: the calls the agent
 * injects into app code. It records nothing; where an injected call replaced a plain framework call,
 * it makes that call. */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public final class NBSInstrumentation {
    private NBSInstrumentation() {
    }

    /** Returns the connection as it is. */
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
