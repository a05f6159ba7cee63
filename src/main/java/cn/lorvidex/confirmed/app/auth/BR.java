package cn.lorvidex.confirmed.app.auth;

/**
 * Data-binding variable ids of the sign-in module's layouts, numbered in alphabetical name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
