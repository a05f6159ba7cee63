package cn.lorvidex.confirmed.app.cgs;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "cn.lorvidex.confirmed.app.cgs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
}
