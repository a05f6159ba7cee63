/*
 * Gives each data-binding variable or property name an int id. Bindings compare these ids in
 * setVariable and pass them to notifyPropertyChanged; for example, DrawRegisteredBindingImpl
 * accepts BR.viewModel, which is 57. _all is 0 and stands for a change to the whole observed
 * object, which is the value onChangeViewModelProductInfoLiveData checks for.
 */
package cn.lorvidex.confirmed.app.shop;

/**
 * Data-binding variable ids of the shop module's layouts, numbered in alphabetical name order.
 */
public class BR {
  /**
   * The value 0 belongs only to this id; every named variable here is 1 or higher.
   */
  public static final int _all = 0;

  public static final int all = 1;

  public static final int cesItem = 2;

  public static final int checkoutViewModel = 3;

  public static final int checkoutVm = 4;

  public static final int clickListener = 5;

  public static final int collection = 6;

  public static final int currentStep = 7;

  public static final int data = 8;

  public static final int discount = 9;

  public static final int discountAmount = 10;

  public static final int ecpOrderProduct = 11;

  public static final int entity = 12;

  public static final int exchangeState = 13;

  public static final int fragment = 14;

  public static final int item = 15;

  public static final int itemListener = 16;

  public static final int landingPageViewModel = 17;

  public static final int list = 18;

  public static final int listener = 19;

  public static final int logisticsListener = 20;

  public static final int mVm = 21;

  public static final int note = 22;

  public static final int onClick = 23;

  public static final int onItemListener = 24;

  public static final int order = 25;

  public static final int orderDetailViewModel = 26;

  public static final int orderInfo = 27;

  public static final int orderProduct = 28;

  public static final int orderStep = 29;

  public static final int orderViewModel = 30;

  public static final int orderVm = 31;

  public static final int position = 32;

  public static final int product = 33;

  public static final int productDetailViewModel = 34;

  public static final int productInfo = 35;

  public static final int receiveAddressItem = 36;

  public static final int returnAddressItem = 37;

  public static final int showSubText = 38;

  public static final int showTips = 39;

  public static final int size = 40;

  public static final int sizePanel = 41;

  public static final int sku = 42;

  public static final int sortState = 43;

  public static final int state = 44;

  public static final int stateText = 45;

  public static final int stateTips = 46;

  public static final int stateTipsVisible = 47;

  public static final int step = 48;

  public static final int subText = 49;

  public static final int text = 50;

  public static final int tipText = 51;

  public static final int tips = 52;

  public static final int title = 53;

  public static final int uploadedAssets = 54;

  public static final int value = 55;

  public static final int view = 56;

  public static final int viewModel = 57;

  public static final int visible = 58;

  /**
   * Names that differ only by prefix, such as vm at 59, mVm at 21 and viewModel at 57, are
   * separate ids and cannot stand in for one another.
   */
  public static final int vm = 59;

  /**
   * richContent takes 60, after vm, so ids 1 to 59 follow alphabetical order and this one does
   * not. Callers should use the constant rather than the ordering.
   */
  public static final int richContent = 60;
}
