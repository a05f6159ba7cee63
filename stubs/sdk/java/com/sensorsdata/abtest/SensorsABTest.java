/* Stand-in for the Sensors A/B testing SDK, which no registry serves. With no experiment server
 * there are no experiments: every parameter answers its default value. */
package com.sensorsdata.abtest;

import android.content.Context;

public final class SensorsABTest {
    private static final SensorsABTest INSTANCE = new SensorsABTest();

    private SensorsABTestConfigOptions options;

    private SensorsABTest() {
    }

    public static SensorsABTest startWithConfigOptions(Context context, SensorsABTestConfigOptions options) {
        INSTANCE.options = options;
        return INSTANCE;
    }

    public static SensorsABTest shareInstance() {
        return INSTANCE;
    }

    public <T> T fetchCacheABTest(String paramName, T defaultValue) {
        return defaultValue;
    }

    public <T> void fastFetchABTest(String paramName, T defaultValue, OnABTestReceivedData<T> callback) {
        callback.onResult(defaultValue);
    }
}
