/* Stand-in for the Sensors A/B testing SDK, which no registry serves. With no experiment server
 * there are no experiments: every parameter answers its default value. */
package com.sensorsdata.abtest;

public class SensorsABTestConfigOptions {
    private final String url;

    public SensorsABTestConfigOptions(String url) {
        this.url = url;
    }

}
