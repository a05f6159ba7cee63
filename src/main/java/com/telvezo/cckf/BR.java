/*
 * Assigns a fixed int id to each of 31 property names, from _all at 0 up to vm at 30, counting by
 * one in alphabetical order of the names.
 */
package com.telvezo.cckf;

public class BR {
  /**
   * Of these ids, only 0 has a name in the lookup of this package's DataBinderMapperImpl, so
   * convertBrIdToString returns "_all" for 0 and null for ids 1 to 30.
   */
  public static final int _all = 0;

  public static final int cesItem = 1;

  public static final int checkoutVm = 2;

  public static final int collection = 3;

  public static final int data = 4;

  public static final int discount = 5;

  public static final int ecpOrderProduct = 6;

  public static final int fragment = 7;

  public static final int item = 8;

  public static final int list = 9;

  public static final int listener = 10;

  public static final int logisticsListener = 11;

  public static final int mVm = 12;

  public static final int onClick = 13;

  public static final int orderInfo = 14;

  public static final int orderVm = 15;

  public static final int position = 16;

  public static final int product = 17;

  public static final int productInfo = 18;

  public static final int receiveAddressItem = 19;

  public static final int returnAddressItem = 20;

  public static final int showBackBtn = 21;

  public static final int showSubText = 22;

  public static final int size = 23;

  public static final int state = 24;

  public static final int step = 25;

  public static final int subText = 26;

  public static final int tips = 27;

  public static final int title = 28;

  public static final int view = 29;

  public static final int vm = 30;
}
