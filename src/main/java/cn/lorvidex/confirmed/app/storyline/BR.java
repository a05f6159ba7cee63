package cn.lorvidex.confirmed.app.storyline;

/**
 * Data-binding variable ids of the storyline module's layouts, numbered in alphabetical name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int endorser = 2;

  public static final int text = 3;

  public static final int viewModel = 4;

  public static final int visible = 5;
}
