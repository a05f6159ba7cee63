/*
 * Compile-time build constants for the payment module: debug flag, identifiers, build type, flavor
 * and an enabled switch, inlined wherever read.
 */
package com.taltarex.lib.payment;

public final class PaymentBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taltarex.lib.payment";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String APP_ID = "APP_ID_PLACEHOLDER";
  public static final String MINI_PROGRAM_ID = "MINI_PROGRAM_ID_PLACEHOLDER";
  public static final boolean ENABLED = true;
}
