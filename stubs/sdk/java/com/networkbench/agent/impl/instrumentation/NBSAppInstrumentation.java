/* Stand-in for the Tingyun (networkbench) APM agent, which no registry serves: the calls the agent
 * injects into app code. It records nothing; where an injected call replaced a plain framework call,
 * it makes that call. */
package com.networkbench.agent.impl.instrumentation;

import android.app.Activity;
import android.content.Context;

public final class NBSAppInstrumentation {
    private NBSAppInstrumentation() {
    }

    public static void activityCreateBeginIns(Activity activity) {
    }

    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(Activity activity) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(Activity activity) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStartBeginIns(Activity activity) {
    }

    public static void activityStartEndIns() {
    }

    public static void activityStop(Activity activity) {
    }

    public static void applicationCreateBeginIns() {
    }

    public static void applicationCreateEndIns() {
    }

    public static void attachBaseContextBeginIns(Context base) {
    }

    public static void attachBaseContextEndIns() {
    }
}
