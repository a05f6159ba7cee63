/* Stand-in for the Akamai Bot Manager SDK (CYFMonitor), which no registry serves. Without the SDK
 * no sensor data is collected, so getSensorData answers null, as before initialisation. */
package com.akamai.botman;

import android.app.Application;

public final class CYFMonitor {
    private CYFMonitor() {
    }

    public static void initialize(Application application) {
    }

    public static String getSensorData() {
        return null;
    }
}
