/*
 * Fixed build constants for the app module: a non-debug release build of the prodStable flavor,
 * split into env prod and track stable, with version 3.8.0 and code 72.
 */
package cn.lorvidex.confirmed.app;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.example.confirmed.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_NAME = "prodStable";
  public static final String FLAVOR_ENV = "prod";
  public static final String FLAVOR_TRACK = "stable";
  public static final int VERSION_CODE = 72;
  public static final String VERSION_NAME = "3.8.0";
  public static final boolean ENABLED = true;
}
