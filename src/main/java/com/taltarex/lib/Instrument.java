/*
 * Loads a native library when the class is first used and exposes three native string values
 * through getters, where getAMapResource prepends PREFIX to the native result.
 */
package com.taltarex.lib;

public class Instrument {
    static {
        System.loadLibrary("AMapSDK_2DMAP_RESOURCE_v700");
    }

    public static final String VERSION = "0.6";
    public static final String PREFIX = "map";

    public String getAMapId() {
        return aMapId();
    }

    public String getAMapStyle() {
        return aMapStyle();
    }

    public String getAMapResource() {
        return PREFIX + aMapResource();
    }

    public native String aMapId();

    public native String aMapStyle();

    public native String aMapResource();

}
