/*
 * Build constants for the account module: a non-debug release build of the prod flavor.
 */
package cn.lorvidex.confirmed.app.account;

public final class AccountBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.example.confirmed.app.account";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
}
