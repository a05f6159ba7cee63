package cn.lorvidex.confirmed.app.cgs;

/**
 * Data-binding variable ids of the CGS module's layouts, numbered in alphabetical name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int viewModel = 2;
}
