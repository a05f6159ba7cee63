/* Stand-in for the Tingyun (networkbench) APM agent, which no registry serves: the calls the agent
 * injects into app code. It records nothing; where an injected call replaced a plain framework call,
 * it makes that call. */
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public final class NBSOkHttp3Instrumentation {
    private NBSOkHttp3Instrumentation() {
    }

    /** Builds the client from the builder, adding nothing. */
    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
