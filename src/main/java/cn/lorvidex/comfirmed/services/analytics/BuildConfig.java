package cn.lorvidex.comfirmed.services.analytics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.example.comfirmed.services.analytics";
  public static final String BUILD_TYPE = "release";
}
