package cn.lorvidex.confirmed.app.feedback;

/**
 * Data-binding variable ids of the feedback module's layouts, numbered in alphabetical name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int cesItem = 1;
}
