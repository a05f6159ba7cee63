/*
 * A Runnable that resets a JsonCache's secondary array to a fresh JSONArray and reports code 321
 * through the ReportManager singleton's reporter.
 */
package com.zx.cache;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import org.json.JSONArray;

@NBSInstrumented
public class ClearSecondaryCacheTask implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  public final JsonCache cache;

  public ClearSecondaryCacheTask(JsonCache cache) {
    this.cache = cache;
  }

  @Override
  public void run() {
    // Instrumentation hooks wrap the work, and the catch swallows every Throwable, so the closing
    // hook is always reached.
    NBSRunnableInstrumentation.preRunMethod(this);
    try {
      // Nothing is reset or reported when secondary is null.
      if (cache.secondary != null) {
        cache.secondary = new JSONArray();
        ReportManager manager = ReportManager.Holder.INSTANCE;
        manager.reporter.report(321, "", true);
      }
    } catch (Throwable ignored) {
    }
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
