/* Stand-in for the Tingyun (networkbench) APM agent, which no registry serves: the calls the agent
 * injects into app code. It records nothing; where an injected call replaced a plain framework call,
 * it makes that call. */
package com.networkbench.agent.impl.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Passes every request on unchanged. */
public class NBSOkHttp3Interceptor_ implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
