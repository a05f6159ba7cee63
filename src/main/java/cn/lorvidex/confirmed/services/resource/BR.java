package cn.lorvidex.confirmed.services.resource;

/**
 * Data-binding variable ids of this module's layouts, numbered in alphabetical name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int files = 1;

  public static final int photo = 2;

  public static final int textFields = 3;

}
