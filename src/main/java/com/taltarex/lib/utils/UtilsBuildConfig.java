/*
 * Compile-time build constants for the utils module, inlined wherever read.
 */
package com.taltarex.lib.utils;

public final class UtilsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taltarex.lib.utils";
  public static final String BUILD_TYPE = "release";
}
