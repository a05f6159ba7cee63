/*
 * Integer ids for this module's binding variables, with _all as 0.
 */
package cn.lorvidex.confirmed.app.account;

public class BR {
  public static final int _all = 0;

  public static final int languageSwitchScreenFragment = 1;

  public static final int product = 2;

  public static final int viewModel = 3;
}
