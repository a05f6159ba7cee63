/* Stand-in for the Tingyun (networkbench) APM agent, which no registry serves: the calls the agent
 * injects into app code. It records nothing; where an injected call replaced a plain framework call,
 * it makes that call. */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

/** A plain WebViewClient: subclasses get the framework behaviour. */
public class NBSWebViewClient extends WebViewClient {
}
