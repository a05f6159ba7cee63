/*
 * Runs one tag lookup for key through ZXManager.getInstance().getTag on whatever thread executes
 * it. Any throwable from that call becomes onFailed with code 10000 and its message on the
 * callback, if one was given, and is then logged.
 */
package com.zx.cache;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.zx.sdk.api.Callback;

@NBSInstrumented
public class TagTask implements Runnable {

	public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

	public final String key;

	public final Callback tagCallback;

	public TagTask(ZXManager mgr, String key, Callback callback) {
		this.key = key;
		this.tagCallback = callback;
		
	}

	@Override
	public void run() {
		NBSRunnableInstrumentation.preRunMethod(this);
		try {
			ZXManager.getInstance().getTag(key, tagCallback);
		} catch (Throwable t) {
			if (tagCallback != null) {
				tagCallback.onFailed(10000, t.getMessage());
			}
			ErrorLogger.log(t, MessageBuilder.create("ZXManager.getTag() failed: "));
		}
		NBSRunnableInstrumentation.sufRunMethod(this);
	}
}
