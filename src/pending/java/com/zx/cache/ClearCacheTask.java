/*
 * A Runnable that empties a JsonCache's primary array by replacing it with a new JSONArray, then
 * reports code 23 through the ReportManager singleton's reporter.
 */
package com.zx.cache;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import org.json.JSONArray;

@NBSInstrumented
public class ClearCacheTask implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  public final JsonCache cache;

  public ClearCacheTask(JsonCache cache) {
    this.cache = cache;
  }

  @Override
  public void run() {
    // The body sits between pre- and post-run instrumentation hooks, and any Throwable is
    // swallowed so the post hook still runs.
    NBSRunnableInstrumentation.preRunMethod(this);
    try {
      // A null primary stays null and nothing is reported.
      if (cache.primary != null) {
        cache.primary = new JSONArray();
        ReportManager manager = ReportManager.Holder.INSTANCE;
        manager.reporter.report(23, "", true);
      }
    } catch (Throwable ignore) {
    }
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
