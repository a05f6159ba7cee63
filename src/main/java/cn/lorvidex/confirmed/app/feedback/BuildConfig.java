package cn.lorvidex.confirmed.app.feedback;

public final class BuildConfig {
  /** Whether the build type is debug or not. */
  public static final boolean DEBUG = false;
  /** The application ID. */
  public static final String APPLICATION_ID = "cn.lorvidex.confirmed.app.feedback";
  /** The build type. */
  public static final String BUILD_TYPE = "release";
  /** The flavor name */
  public static final String FLAVOR = "prod";
}
