/*
 * A Runnable that asks the ZXManager singleton to request a tag and deliver the result to a
 * callback. Any Throwable is logged and passed to the callback as a failure with code 10000.
 */
package com.zx.cache;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.zx.sdk.api.Callback;

@NBSInstrumented
public class GetTagTask implements Runnable {

  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  public final String tag;
  public final Callback callback;

  public GetTagTask(ZXManager zxManager, String tag, Callback callback) {
    this.tag = tag;
    this.callback = callback;
  }

  @Override
  public void run() {
    NBSRunnableInstrumentation.preRunMethod(this);
    try {
      // The request goes through the singleton returned by getInstance, not through an instance
      // held by this task.
      ZXManager.getInstance().requestTag(tag, callback);
    } catch (Throwable throwable) {
      // The callback may be null; then the failure is only logged.
      if (callback != null) {
        // getMessage may be null, so onFailed can receive null text.
        callback.onFailed(10000, throwable.getMessage());
      }
      ErrorLogger.log(throwable, MessageBuilder.create("ZXManager.getTag() failed: "));
    }
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
