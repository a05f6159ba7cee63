/*
 * Wraps one request for the SAID value as a Runnable so it can run on another thread. The
 * constructor only stores the request fields. run passes them, with the callback, to
 * ZXManager.getInstance().getSAID. If that call throws anything, the callback, when one is given,
 * gets onFailed with code 10000 and the throwable's message, and the failure is logged.
 */
package com.zx.cache;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.zx.sdk.api.SAIDCallback;

@NBSInstrumented
public class SaidTask implements Runnable {

	public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

	public final String appId;
	public final String appKey;
	
	public final String channel;
	
	public final String deviceId;
	public final String packageName;
	
	public final String sign;
	public final SAIDCallback saidCallback;

	public SaidTask(ZXManager mgr, String appId, String appKey, String channel, String deviceId, String packageName, String sign, SAIDCallback callback) {
		this.appId = appId;
		this.appKey = appKey;
		this.channel = channel;
		this.deviceId = deviceId;
		this.packageName = packageName;
		this.sign = sign;
		this.saidCallback = callback;
		
	}

	@Override
	public void run() {
		NBSRunnableInstrumentation.preRunMethod(this);
		// Catching Throwable, not only Exception, keeps errors inside the task so the end hook
		// below still runs.
		try {
			ZXManager.getInstance().getSAID(appId, appKey, channel, deviceId, packageName, sign, saidCallback);
		} catch (Throwable t) {
			if (saidCallback != null) {
				saidCallback.onFailed(10000, t.getMessage());
			}
			ErrorLogger.log(t, MessageBuilder.create("ZXManager.getSAID() failed: "));
		}
		NBSRunnableInstrumentation.sufRunMethod(this);
	}
}
