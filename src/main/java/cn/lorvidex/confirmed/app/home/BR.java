/*
 * Integer ids naming the home module's data-binding variables, _all being zero.
 */
package cn.lorvidex.confirmed.app.home;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
