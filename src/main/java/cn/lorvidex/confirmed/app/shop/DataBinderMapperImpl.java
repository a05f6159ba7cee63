/*
 * Resolves the data-binding layouts of this module to the binding classes that wrap their inflated
 * views, and answers the reverse and name lookups a binding mapper must provide. getLayoutId turns
 * a root-view tag string into an R.layout id through InnerLayoutIdLookup, and getDataBinder turns
 * that id into a local id through INTERNAL_LAYOUT_ID_LOOKUP before building the binding. Both
 * getDataBinder overloads return null for ids outside their table. convertBrIdToString names a
 * binding-variable id through InnerBrLookup, and collectDependencies returns fresh instances of
 * the mappers of other modules and libraries. The three tables are static and filled by static
 * initializers when their class is first used, and the methods here only read them afterwards.
 */
package cn.lorvidex.confirmed.app.shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.databinding.DialogCartOrderCreateErrorBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.DialogContentMoreProductInfoBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.DialogInvoiceBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentAddressBookScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentAddressEditScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentAddressPickerScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentArticleScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentAuthorizationScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentCartDetailBottomSheetDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentCheckoutHypeScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentCheckoutScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentChooseAddressBottomSheetBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentChoosePaymentDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentChoosePhotoDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentChooseSizeItemBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentColpScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentContentScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentCustomerServiceBottomSheetDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentEditorialScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentExchangeDetailBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentExchangeSizeSelectorBottomSheetDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentFeedbackScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentGoldenTicketPanelBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentInvitationLetterScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLandingPageBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLandingPageEditBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLogisticsBottomSheetDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLogisticsCompanyScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLookBook2ScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLookBookScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentMapBottomSheetDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentMapScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentMyShoesSizeBottomSheetBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentMyShoesWallScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentMysteryBoxSizeSelectorDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentOrderDetailScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentOrderExchangeApplyBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentOrderReturnApplyBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPageScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPhotoViewPagerBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpSeriesScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpSortPopupBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentProductDetailScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentQuantitySelectorBottomDialogScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentReturnDetailBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentReturnReasonScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentRushToBuyResultBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSearchScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSecondChanceDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSeriesBottomSheetDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSfPickupCombineBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSfPickupCreateBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSfTimePickerBottomSheetBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentShopScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSizeSelectorBottomSheetDialogBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentWaittingRoomBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.FragmentWinningScreenBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemAddressBookBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemAddressPickerBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemArticleImmersiveBottomBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemArticleImmersivePlaceholderBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemCartHeadBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemCartProductBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemCellSecondaryContentBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemCheckoutProductBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemChoosePaymentBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemColpImmersiveBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemExchangeLogisticsInfoBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemExchangeProductInfoBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemExchangeStateBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemGeoFenceBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemHuabeiInstallmentBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemItemLogisticsListBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemItemProductDetailItemProuctColorsBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemItemProductDetailItemRecommendationBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemLandingPageShoesBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemLandingPageShoesChooseBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemLogisticsCompanyBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemLogisticsDetailBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemLogisticsListBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemLookBookContentBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemLookBookImmersiveBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemLookbook2BindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemMapNavigationListMapBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemMapNavigationListNavigationHeaderBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemMapNavigationListNavigationItemBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemMapNavigationListNavigationTailBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemMapNavigationListProdBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemMyShoesWallBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemOrderDetailProductBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemOrderErrorProductBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageCountdownBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageEventJourneyBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageEventJourneySingleBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageHeadingGroupBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageImageBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageImageSingleBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageImmersiveBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageInteractiveBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageInvalidBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageLinkCardBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageLinkCardHomeBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageLinkCardSingleBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageSeparatorBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageShopCollectionBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageShopCollectionViewAllBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageShopPlpBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageSubmissionBoxBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageTabBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageTextBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPdpCollectionRecommendationBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPlaceholderBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPlpDoubleColumnBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPlpFilterBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPlpFilterStickyHeaderBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemPlpSingleColumnBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemCarouselBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemCollectionBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemContactCustomerServiceBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemImmersiveBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemMarkdownBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemPrimaryInfoBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemProuctColorsBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemRecommendationBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductInfoBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemReceiveAddressBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemReturnAddressBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemReturnDetailPhotoBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemReturnDetailRefRefundOrderBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemReturnReasonBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemReturnStateBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichCarouselBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichCarouselItemBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichImageBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichInputBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichInvalidBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichLinkBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichPaddingBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichPlpBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichPlpSingleBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichQuoteBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichTextBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichTitleBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichVideoBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemSearchExpandBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemSearchHistoryBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemSeriesBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemSfDatePickerBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemSfPickupCombineBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemSfTimePickerBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemShoesBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemShoesSelectionModeBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemTitleSingleContentBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ItemViewpagerPhotoBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutHuabeiPaymentBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutLookbookPlayerControllerCoverBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderAddressBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderCountdownBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderDetailTopShowBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderInfoBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPaymentBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPriceBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderProductBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutPageImmersiveBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutPlpSearchBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.LayoutSizeRecommendationTipBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ViewLookbookBottomBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.ViewNextContentBindingImpl;
import cn.lorvidex.confirmed.app.shop.databinding.DrawRegisteredBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's 172 data-binding layouts to their binding classes. A layout resource id is
 * turned into a small local id, the root view's tag is checked against the one string that layout
 * accepts, and the matching binding class is built. Adding or removing a layout means changing
 * four places together: the LAYOUT_ constant, its entry in the static block, its case in
 * getDataBinder, and its key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 172 with no gaps, one per layout, in the alphabetical order of the
   * layout file names up to 171 (draw_registered, added later, is 172). 0 must stay unused because the lookup table uses it for "not found". The
   * numbering follows the file names, not the constant names. For example,
   * fragment_look_book2_screen is 29 and fragment_look_book_screen is 30, because '2' sorts before
   * '_'. Adding a layout in the middle shifts every later number, and the static block, the switch
   * and both capacities of 172 must change with it. These are public compile-time constants, so
   * any other class reading them gets the value copied in when it is compiled. Such a class sees a
   * renumbering only once it is compiled again.
   */
  public static final int LAYOUT_DIALOGCARTORDERCREATEERROR = 1;

  /**
   * Within the dialog_ group the order comes from the characters after the shared prefix.
   * dialog_cart_order_create_error takes 1 and dialog_content_more_product_info takes 2 because
   * 'a' sorts before 'o' at the first differing position. dialog_invoice takes 3 because 'i' comes
   * after 'c'. Under this rule a renamed layout file belongs in a different slot, and keeping the
   * rule would shift every later id.
   */
  public static final int LAYOUT_DIALOGCONTENTMOREPRODUCTINFO = 2;

  public static final int LAYOUT_DIALOGINVOICE = 3;

  /**
   * fragment_address_book_screen opens the fragment_ group at 4, right after dialog_invoice at 3.
   * The three fragment_address_ screens run book, edit, picker as 4, 5 and 6, ordered by 'b' < 'e'
   * < 'p' at the first letter after fragment_address_.
   */
  public static final int LAYOUT_FRAGMENTADDRESSBOOKSCREEN = 4;

  public static final int LAYOUT_FRAGMENTADDRESSEDITSCREEN = 5;

  public static final int LAYOUT_FRAGMENTADDRESSPICKERSCREEN = 6;

  public static final int LAYOUT_FRAGMENTARTICLESCREEN = 7;

  public static final int LAYOUT_FRAGMENTAUTHORIZATIONSCREEN = 8;

  public static final int LAYOUT_FRAGMENTCARTDETAILBOTTOMSHEETDIALOG = 9;

  /**
   * fragment_checkout_hype_screen is 10 and fragment_checkout_screen is 11. Both share
   * fragment_checkout_, and then 'h' sorts before 's'. The longer name comes first here, so the
   * ids do not follow name length.
   */
  public static final int LAYOUT_FRAGMENTCHECKOUTHYPESCREEN = 10;

  public static final int LAYOUT_FRAGMENTCHECKOUTSCREEN = 11;

  public static final int LAYOUT_FRAGMENTCHOOSEADDRESSBOTTOMSHEET = 12;

  public static final int LAYOUT_FRAGMENTCHOOSEPAYMENTDIALOG = 13;

  public static final int LAYOUT_FRAGMENTCHOOSEPHOTODIALOG = 14;

  /**
   * The four fragment_choose_ layouts take 12 to 15 in the order address, payment, photo, size.
   * payment and photo share the 'p', so the next letter decides, and 'a' < 'h' puts payment first.
   */
  public static final int LAYOUT_FRAGMENTCHOOSESIZEITEM = 15;

  public static final int LAYOUT_FRAGMENTCOLPSCREEN = 16;

  public static final int LAYOUT_FRAGMENTCONTENTSCREEN = 17;

  public static final int LAYOUT_FRAGMENTCUSTOMERSERVICEBOTTOMSHEETDIALOG = 18;

  public static final int LAYOUT_FRAGMENTEDITORIALSCREEN = 19;

  public static final int LAYOUT_FRAGMENTEXCHANGEDETAIL = 20;

  public static final int LAYOUT_FRAGMENTEXCHANGESIZESELECTORBOTTOMSHEETDIALOG = 21;

  public static final int LAYOUT_FRAGMENTFEEDBACKSCREEN = 22;

  public static final int LAYOUT_FRAGMENTGOLDENTICKETPANEL = 23;

  public static final int LAYOUT_FRAGMENTINVITATIONLETTERSCREEN = 24;

  /**
   * fragment_landing_page is 25 and fragment_landing_page_edit is 26 because a name that is a
   * prefix of another sorts before it. The same rule puts item_page_image (99) before
   * item_page_image_single (100), and item_rich_plp (142) before item_rich_plp_single (143).
   */
  public static final int LAYOUT_FRAGMENTLANDINGPAGE = 25;

  public static final int LAYOUT_FRAGMENTLANDINGPAGEEDIT = 26;

  public static final int LAYOUT_FRAGMENTLOGISTICSBOTTOMSHEETDIALOG = 27;

  public static final int LAYOUT_FRAGMENTLOGISTICSCOMPANYSCREEN = 28;

  public static final int LAYOUT_FRAGMENTLOOKBOOK2SCREEN = 29;

  public static final int LAYOUT_FRAGMENTLOOKBOOKSCREEN = 30;

  public static final int LAYOUT_FRAGMENTMAPBOTTOMSHEETDIALOG = 31;

  public static final int LAYOUT_FRAGMENTMAPSCREEN = 32;

  public static final int LAYOUT_FRAGMENTMYSHOESSIZEBOTTOMSHEET = 33;

  public static final int LAYOUT_FRAGMENTMYSHOESWALLSCREEN = 34;

  /**
   * fragment_my_shoes_size_bottom_sheet (33) comes before fragment_my_shoes_wall_screen (34)
   * because 's' < 'w'. fragment_mystery_box_size_selector_dialog (35) follows both: after the
   * shared fragment_my, the '_' of my_shoes (0x5F) sorts before the 's' of mystery (0x73).
   */
  public static final int LAYOUT_FRAGMENTMYSTERYBOXSIZESELECTORDIALOG = 35;

  public static final int LAYOUT_FRAGMENTORDERDETAILSCREEN = 36;

  public static final int LAYOUT_FRAGMENTORDEREXCHANGEAPPLY = 37;

  public static final int LAYOUT_FRAGMENTORDERRETURNAPPLY = 38;

  public static final int LAYOUT_FRAGMENTPAGESCREEN = 39;

  public static final int LAYOUT_FRAGMENTPHOTOVIEWPAGER = 40;

  public static final int LAYOUT_FRAGMENTPLPFILTERSCREEN = 41;

  /**
   * The five fragment_plp_ layouts take 41 to 45 in the order filter, onsale, page, series,
   * sort_popup. The first letter after fragment_plp_ decides most of this ('f' < 'o' < 'p' < 's').
   * Between series and sort_popup the second letter decides, with 'e' < 'o'.
   */
  public static final int LAYOUT_FRAGMENTPLPONSALESCREEN = 42;

  public static final int LAYOUT_FRAGMENTPLPPAGESCREEN = 43;

  public static final int LAYOUT_FRAGMENTPLPSERIESSCREEN = 44;

  public static final int LAYOUT_FRAGMENTPLPSORTPOPUP = 45;

  public static final int LAYOUT_FRAGMENTPRODUCTDETAILSCREEN = 46;

  public static final int LAYOUT_FRAGMENTQUANTITYSELECTORBOTTOMDIALOGSCREEN = 47;

  public static final int LAYOUT_FRAGMENTRETURNDETAIL = 48;

  public static final int LAYOUT_FRAGMENTRETURNREASONSCREEN = 49;

  public static final int LAYOUT_FRAGMENTRUSHTOBUYRESULT = 50;

  public static final int LAYOUT_FRAGMENTSEARCHSCREEN = 51;

  public static final int LAYOUT_FRAGMENTSECONDCHANCEDIALOG = 52;

  public static final int LAYOUT_FRAGMENTSERIESBOTTOMSHEETDIALOG = 53;

  /**
   * The fragment_sf_ layouts take 54 to 56. They sit between fragment_series_bottom_sheet_dialog
   * (53) and fragment_shop_screen (57), because after fragment_s the letters 'e', 'f' and 'h'
   * decide the order.
   */
  public static final int LAYOUT_FRAGMENTSFPICKUPCOMBINE = 54;

  public static final int LAYOUT_FRAGMENTSFPICKUPCREATE = 55;

  public static final int LAYOUT_FRAGMENTSFTIMEPICKERBOTTOMSHEET = 56;

  public static final int LAYOUT_FRAGMENTSHOPSCREEN = 57;

  public static final int LAYOUT_FRAGMENTSIZESELECTORBOTTOMSHEETDIALOG = 58;

  /**
   * The spelling here matches the file name fragment_waitting_room. The tag literal in its case
   * and its InnerLayoutIdLookup key use the same spelling. If the file is renamed, the table
   * entry, the case's tag literal and the lookup key must change together, or the tag check and
   * getLayoutId will no longer match the renamed layout.
   */
  public static final int LAYOUT_FRAGMENTWAITTINGROOM = 59;

  public static final int LAYOUT_FRAGMENTWINNINGSCREEN = 60;

  /**
   * item_address_book opens the item_ group at 61, right after fragment_winning_screen at 60,
   * because every fragment_ name sorts before every item_ name ('f' < 'i'). The groups follow the
   * same rule: dialog_ takes 1 to 3, fragment_ 4 to 60, item_ 61 to 157, layout_ 158 to 169 and
   * view_ 170 and 171.
   */
  public static final int LAYOUT_ITEMADDRESSBOOK = 61;

  public static final int LAYOUT_ITEMADDRESSPICKER = 62;

  public static final int LAYOUT_ITEMARTICLEIMMERSIVEBOTTOM = 63;

  public static final int LAYOUT_ITEMARTICLEIMMERSIVEPLACEHOLDER = 64;

  public static final int LAYOUT_ITEMCARTHEAD = 65;

  public static final int LAYOUT_ITEMCARTPRODUCT = 66;

  public static final int LAYOUT_ITEMCELLSECONDARYCONTENT = 67;

  public static final int LAYOUT_ITEMCHECKOUTPRODUCT = 68;

  public static final int LAYOUT_ITEMCHOOSEPAYMENT = 69;

  public static final int LAYOUT_ITEMCOLPIMMERSIVE = 70;

  public static final int LAYOUT_ITEMEXCHANGELOGISTICSINFO = 71;

  public static final int LAYOUT_ITEMEXCHANGEPRODUCTINFO = 72;

  public static final int LAYOUT_ITEMEXCHANGESTATE = 73;

  public static final int LAYOUT_ITEMGEOFENCE = 74;

  public static final int LAYOUT_ITEMHUABEIINSTALLMENT = 75;

  /**
   * item_item_logistics_list is 76 and item_logistics_list is 83; they are separate layouts with
   * separate binding classes. The doubled item_ places it between item_huabei_installment (75) and
   * item_landing_page_shoes (79), because after the shared item_ the next letters are 'h', 'i' and
   * 'l'.
   */
  public static final int LAYOUT_ITEMITEMLOGISTICSLIST = 76;

  public static final int LAYOUT_ITEMITEMPRODUCTDETAILITEMPROUCTCOLORS = 77;

  public static final int LAYOUT_ITEMITEMPRODUCTDETAILITEMRECOMMENDATION = 78;

  public static final int LAYOUT_ITEMLANDINGPAGESHOES = 79;

  public static final int LAYOUT_ITEMLANDINGPAGESHOESCHOOSE = 80;

  public static final int LAYOUT_ITEMLOGISTICSCOMPANY = 81;

  public static final int LAYOUT_ITEMLOGISTICSDETAIL = 82;

  public static final int LAYOUT_ITEMLOGISTICSLIST = 83;

  public static final int LAYOUT_ITEMLOOKBOOKCONTENT = 84;

  public static final int LAYOUT_ITEMLOOKBOOKIMMERSIVE = 85;

  /**
   * item_lookbook2 is 86, after item_look_book_content (84) and item_look_book_immersive (85).
   * After the shared item_look, '_' (0x5F) sorts before 'b' (0x62), so the names with an
   * underscore there come first. The constant names, which have no underscores, would put
   * LOOKBOOK2 first, because '2' sorts before 'C'.
   */
  public static final int LAYOUT_ITEMLOOKBOOK2 = 86;

  public static final int LAYOUT_ITEMMAPNAVIGATIONLISTMAP = 87;

  public static final int LAYOUT_ITEMMAPNAVIGATIONLISTNAVIGATIONHEADER = 88;

  public static final int LAYOUT_ITEMMAPNAVIGATIONLISTNAVIGATIONITEM = 89;

  public static final int LAYOUT_ITEMMAPNAVIGATIONLISTNAVIGATIONTAIL = 90;

  public static final int LAYOUT_ITEMMAPNAVIGATIONLISTPROD = 91;

  public static final int LAYOUT_ITEMMYSHOESWALL = 92;

  public static final int LAYOUT_ITEMORDERDETAILPRODUCT = 93;

  public static final int LAYOUT_ITEMORDERERRORPRODUCT = 94;

  public static final int LAYOUT_ITEMPAGECOUNTDOWN = 95;

  public static final int LAYOUT_ITEMPAGEEVENTJOURNEY = 96;

  public static final int LAYOUT_ITEMPAGEEVENTJOURNEYSINGLE = 97;

  public static final int LAYOUT_ITEMPAGEHEADINGGROUP = 98;

  public static final int LAYOUT_ITEMPAGEIMAGE = 99;

  public static final int LAYOUT_ITEMPAGEIMAGESINGLE = 100;

  public static final int LAYOUT_ITEMPAGEIMMERSIVE = 101;

  /**
   * item_page_image (99), item_page_image_single (100) and item_page_immersive (101) share
   * item_page_im. The next letter decides, with 'a' of image before 'm' of immersive, and the
   * _single variant stays directly after its base name.
   */
  public static final int LAYOUT_ITEMPAGEINTERACTIVE = 102;

  /**
   * item_page_invalid (103) and item_rich_invalid (139) are different layouts, each with its own
   * tag. The case for 103 accepts only layout/item_page_invalid_0, so a view from the other layout
   * passed with this id fails the tag check and throws.
   */
  public static final int LAYOUT_ITEMPAGEINVALID = 103;

  public static final int LAYOUT_ITEMPAGELINKCARD = 104;

  public static final int LAYOUT_ITEMPAGELINKCARDHOME = 105;

  public static final int LAYOUT_ITEMPAGELINKCARDSINGLE = 106;

  public static final int LAYOUT_ITEMPAGESEPARATOR = 107;

  public static final int LAYOUT_ITEMPAGESHOPCOLLECTION = 108;

  public static final int LAYOUT_ITEMPAGESHOPCOLLECTIONVIEWALL = 109;

  public static final int LAYOUT_ITEMPAGESHOPPLP = 110;

  public static final int LAYOUT_ITEMPAGESUBMISSIONBOX = 111;

  public static final int LAYOUT_ITEMPAGETAB = 112;

  public static final int LAYOUT_ITEMPAGETEXT = 113;

  /**
   * item_pdp_collection_recommendation sits between item_page_text (113) and item_placeholder
   * (115). After the shared item_p, the next letters are 'a', 'd' and 'l'.
   */
  public static final int LAYOUT_ITEMPDPCOLLECTIONRECOMMENDATION = 114;

  public static final int LAYOUT_ITEMPLACEHOLDER = 115;

  public static final int LAYOUT_ITEMPLPDOUBLECOLUMN = 116;

  public static final int LAYOUT_ITEMPLPFILTER = 117;

  public static final int LAYOUT_ITEMPLPFILTERSTICKYHEADER = 118;

  public static final int LAYOUT_ITEMPLPSINGLECOLUMN = 119;

  public static final int LAYOUT_ITEMPRODUCTDETAILITEMCAROUSEL = 120;

  public static final int LAYOUT_ITEMPRODUCTDETAILITEMCOLLECTION = 121;

  public static final int LAYOUT_ITEMPRODUCTDETAILITEMCONTACTCUSTOMERSERVICE = 122;

  public static final int LAYOUT_ITEMPRODUCTDETAILITEMIMMERSIVE = 123;

  public static final int LAYOUT_ITEMPRODUCTDETAILITEMMARKDOWN = 124;

  public static final int LAYOUT_ITEMPRODUCTDETAILITEMPRIMARYINFO = 125;

  public static final int LAYOUT_ITEMPRODUCTDETAILITEMPROUCTCOLORS = 126;

  /**
   * Two layouts end in _recommendation: item_item_product_detail_item_recommendation is 78 and
   * item_product_detail_item_recommendation is 127. The prouct_colors layouts pair the same way at
   * 77 and 126. Each member of a pair has its own tag and binding class, so the two constants
   * cannot be swapped without the tag check rejecting every view.
   */
  public static final int LAYOUT_ITEMPRODUCTDETAILITEMRECOMMENDATION = 127;

  public static final int LAYOUT_ITEMPRODUCTINFO = 128;

  public static final int LAYOUT_ITEMRECEIVEADDRESS = 129;

  public static final int LAYOUT_ITEMRETURNADDRESS = 130;

  public static final int LAYOUT_ITEMRETURNDETAILPHOTO = 131;

  public static final int LAYOUT_ITEMRETURNDETAILREFREFUNDORDER = 132;

  public static final int LAYOUT_ITEMRETURNREASON = 133;

  public static final int LAYOUT_ITEMRETURNSTATE = 134;

  public static final int LAYOUT_ITEMRICHCAROUSEL = 135;

  public static final int LAYOUT_ITEMRICHCAROUSELITEM = 136;

  public static final int LAYOUT_ITEMRICHIMAGE = 137;

  public static final int LAYOUT_ITEMRICHINPUT = 138;

  public static final int LAYOUT_ITEMRICHINVALID = 139;

  public static final int LAYOUT_ITEMRICHLINK = 140;

  public static final int LAYOUT_ITEMRICHPADDING = 141;

  public static final int LAYOUT_ITEMRICHPLP = 142;

  public static final int LAYOUT_ITEMRICHPLPSINGLE = 143;

  public static final int LAYOUT_ITEMRICHQUOTE = 144;

  public static final int LAYOUT_ITEMRICHTEXT = 145;

  public static final int LAYOUT_ITEMRICHTITLE = 146;

  public static final int LAYOUT_ITEMRICHVIDEO = 147;

  public static final int LAYOUT_ITEMSEARCHEXPAND = 148;

  public static final int LAYOUT_ITEMSEARCHHISTORY = 149;

  public static final int LAYOUT_ITEMSERIES = 150;

  public static final int LAYOUT_ITEMSFDATEPICKER = 151;

  public static final int LAYOUT_ITEMSFPICKUPCOMBINE = 152;

  public static final int LAYOUT_ITEMSFTIMEPICKER = 153;

  public static final int LAYOUT_ITEMSHOES = 154;

  public static final int LAYOUT_ITEMSHOESSELECTIONMODE = 155;

  public static final int LAYOUT_ITEMTITLESINGLECONTENT = 156;

  public static final int LAYOUT_ITEMVIEWPAGERPHOTO = 157;

  /**
   * The layout_ in this name comes from the file name layout_huabei_payment and follows the
   * LAYOUT_ prefix that every constant carries. Ids 158 to 169 all belong to layout_ files, which
   * is why those constants read LAYOUT_LAYOUT.
   */
  public static final int LAYOUT_LAYOUTHUABEIPAYMENT = 158;

  public static final int LAYOUT_LAYOUTLOOKBOOKPLAYERCONTROLLERCOVER = 159;

  public static final int LAYOUT_LAYOUTORDERADDRESS = 160;

  public static final int LAYOUT_LAYOUTORDERCOUNTDOWN = 161;

  public static final int LAYOUT_LAYOUTORDERDETAILTOPSHOW = 162;

  public static final int LAYOUT_LAYOUTORDERINFO = 163;

  public static final int LAYOUT_LAYOUTORDERPAYMENT = 164;

  /**
   * The seven layout_order_ files take 160 to 166: address, countdown, detail_top_show, info,
   * payment, price, product. payment, price and product all start with 'p'. The second letter
   * orders them, with 'a' < 'r' putting payment first, and then 'i' < 'o' puts price before
   * product.
   */
  public static final int LAYOUT_LAYOUTORDERPRICE = 165;

  public static final int LAYOUT_LAYOUTORDERPRODUCT = 166;

  public static final int LAYOUT_LAYOUTPAGEIMMERSIVE = 167;

  public static final int LAYOUT_LAYOUTPLPSEARCH = 168;

  public static final int LAYOUT_LAYOUTSIZERECOMMENDATIONTIP = 169;

  /**
   * view_lookbook_bottom is the only id that also has a case in the View[] overload of
   * getDataBinder. It is also the only case in the single-view overload that wraps its view in an
   * array before building the binding.
   */
  public static final int LAYOUT_VIEWLOOKBOOKBOTTOM = 170;

  /**
   * view_next_content is last in alphabetical order at 171. A new name sorting after it would take
   * 172 under the ordering rule, which is already held by draw_registered. Ids must stay unique,
   * so such a layout needs a number no other constant uses.
   */
  public static final int LAYOUT_VIEWNEXTCONTENT = 171;

  /**
   * draw_registered came later and takes the next id, out of alphabetical order. 172 is the highest
   * local id and also the number of layouts. The capacities of both lookup tables are sized to it.
   */
  public static final int LAYOUT_DRAWREGISTERED = 172;

  /**
   * The initial capacity of 172 equals the number of layouts, so the static block fills the table
   * without its backing arrays growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(172);

  static {
    // The switch in getDataBinder branches on the fixed local ids 1 to 172 rather than on R.layout
    // values, and this table is the only link between the two. For example,
    // R.layout.dialog_cart_order_create_error becomes 1 and R.layout.view_next_content becomes
    // 171. Every layout that has a case below needs exactly one entry here. A layout with a case
    // but no entry is treated as foreign: getDataBinder returns null for it instead of building
    // its binding or failing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cart_order_create_error, LAYOUT_DIALOGCARTORDERCREATEERROR);
    // put stores the local id under the R.layout id. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these calls has no effect on what get later
    // returns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_content_more_product_info, LAYOUT_DIALOGCONTENTMOREPRODUCTINFO);
    // Each R.layout reference here names a generated resource field. Deleting a layout file
    // without deleting its entry stops the build with an unresolved symbol rather than failing at
    // run time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invoice, LAYOUT_DIALOGINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book_screen, LAYOUT_FRAGMENTADDRESSBOOKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_edit_screen, LAYOUT_FRAGMENTADDRESSEDITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_picker_screen, LAYOUT_FRAGMENTADDRESSPICKERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_screen, LAYOUT_FRAGMENTARTICLESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authorization_screen, LAYOUT_FRAGMENTAUTHORIZATIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_detail_bottom_sheet_dialog, LAYOUT_FRAGMENTCARTDETAILBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_hype_screen, LAYOUT_FRAGMENTCHECKOUTHYPESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_screen, LAYOUT_FRAGMENTCHECKOUTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_address_bottom_sheet, LAYOUT_FRAGMENTCHOOSEADDRESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_payment_dialog, LAYOUT_FRAGMENTCHOOSEPAYMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_photo_dialog, LAYOUT_FRAGMENTCHOOSEPHOTODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_size_item, LAYOUT_FRAGMENTCHOOSESIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_colp_screen, LAYOUT_FRAGMENTCOLPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_screen, LAYOUT_FRAGMENTCONTENTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_service_bottom_sheet_dialog, LAYOUT_FRAGMENTCUSTOMERSERVICEBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editorial_screen, LAYOUT_FRAGMENTEDITORIALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_detail, LAYOUT_FRAGMENTEXCHANGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_size_selector_bottom_sheet_dialog, LAYOUT_FRAGMENTEXCHANGESIZESELECTORBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_screen, LAYOUT_FRAGMENTFEEDBACKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_golden_ticket_panel, LAYOUT_FRAGMENTGOLDENTICKETPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitation_letter_screen, LAYOUT_FRAGMENTINVITATIONLETTERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing_page, LAYOUT_FRAGMENTLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing_page_edit, LAYOUT_FRAGMENTLANDINGPAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logistics_bottom_sheet_dialog, LAYOUT_FRAGMENTLOGISTICSBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logistics_company_screen, LAYOUT_FRAGMENTLOGISTICSCOMPANYSCREEN);
    // The look book pair is registered with 29 for the 2 variant and 30 for the plain one. If the
    // two constants were swapped here, each R.layout id would reach the other's case. The tag
    // literal there names the other file, so the check would throw IllegalArgumentException
    // instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_look_book2_screen, LAYOUT_FRAGMENTLOOKBOOK2SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_look_book_screen, LAYOUT_FRAGMENTLOOKBOOKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_bottom_sheet_dialog, LAYOUT_FRAGMENTMAPBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_screen, LAYOUT_FRAGMENTMAPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_shoes_size_bottom_sheet, LAYOUT_FRAGMENTMYSHOESSIZEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_shoes_wall_screen, LAYOUT_FRAGMENTMYSHOESWALLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mystery_box_size_selector_dialog, LAYOUT_FRAGMENTMYSTERYBOXSIZESELECTORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail_screen, LAYOUT_FRAGMENTORDERDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_exchange_apply, LAYOUT_FRAGMENTORDEREXCHANGEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_return_apply, LAYOUT_FRAGMENTORDERRETURNAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_screen, LAYOUT_FRAGMENTPAGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_view_pager, LAYOUT_FRAGMENTPHOTOVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plp_filter_screen, LAYOUT_FRAGMENTPLPFILTERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plp_onsale_screen, LAYOUT_FRAGMENTPLPONSALESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plp_page_screen, LAYOUT_FRAGMENTPLPPAGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plp_series_screen, LAYOUT_FRAGMENTPLPSERIESSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plp_sort_popup, LAYOUT_FRAGMENTPLPSORTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail_screen, LAYOUT_FRAGMENTPRODUCTDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quantity_selector_bottom_dialog_screen, LAYOUT_FRAGMENTQUANTITYSELECTORBOTTOMDIALOGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_detail, LAYOUT_FRAGMENTRETURNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_reason_screen, LAYOUT_FRAGMENTRETURNREASONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rush_to_buy_result, LAYOUT_FRAGMENTRUSHTOBUYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_screen, LAYOUT_FRAGMENTSEARCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_second_chance_dialog, LAYOUT_FRAGMENTSECONDCHANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_bottom_sheet_dialog, LAYOUT_FRAGMENTSERIESBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sf_pickup_combine, LAYOUT_FRAGMENTSFPICKUPCOMBINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sf_pickup_create, LAYOUT_FRAGMENTSFPICKUPCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sf_time_picker_bottom_sheet, LAYOUT_FRAGMENTSFTIMEPICKERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_screen, LAYOUT_FRAGMENTSHOPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_size_selector_bottom_sheet_dialog, LAYOUT_FRAGMENTSIZESELECTORBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waitting_room, LAYOUT_FRAGMENTWAITTINGROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_winning_screen, LAYOUT_FRAGMENTWINNINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_book, LAYOUT_ITEMADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_picker, LAYOUT_ITEMADDRESSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_immersive_bottom, LAYOUT_ITEMARTICLEIMMERSIVEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_immersive_placeholder, LAYOUT_ITEMARTICLEIMMERSIVEPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_head, LAYOUT_ITEMCARTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product, LAYOUT_ITEMCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cell_secondary_content, LAYOUT_ITEMCELLSECONDARYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_product, LAYOUT_ITEMCHECKOUTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_payment, LAYOUT_ITEMCHOOSEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_colp_immersive, LAYOUT_ITEMCOLPIMMERSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_logistics_info, LAYOUT_ITEMEXCHANGELOGISTICSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_product_info, LAYOUT_ITEMEXCHANGEPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_state, LAYOUT_ITEMEXCHANGESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_geo_fence, LAYOUT_ITEMGEOFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_huabei_installment, LAYOUT_ITEMHUABEIINSTALLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_logistics_list, LAYOUT_ITEMITEMLOGISTICSLIST);
    // The item_item_ prefix and the prouct spelling are part of the file name. The same spelling
    // appears in this entry, in the case's tag literal and in the InnerLayoutIdLookup key, and all
    // three must change together if the file is renamed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_product_detail_item_prouct_colors, LAYOUT_ITEMITEMPRODUCTDETAILITEMPROUCTCOLORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_product_detail_item_recommendation, LAYOUT_ITEMITEMPRODUCTDETAILITEMRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_landing_page_shoes, LAYOUT_ITEMLANDINGPAGESHOES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_landing_page_shoes_choose, LAYOUT_ITEMLANDINGPAGESHOESCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics_company, LAYOUT_ITEMLOGISTICSCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics_detail, LAYOUT_ITEMLOGISTICSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics_list, LAYOUT_ITEMLOGISTICSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_look_book_content, LAYOUT_ITEMLOOKBOOKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_look_book_immersive, LAYOUT_ITEMLOOKBOOKIMMERSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lookbook2, LAYOUT_ITEMLOOKBOOK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_navigation_list_map, LAYOUT_ITEMMAPNAVIGATIONLISTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_navigation_list_navigation_header, LAYOUT_ITEMMAPNAVIGATIONLISTNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_navigation_list_navigation_item, LAYOUT_ITEMMAPNAVIGATIONLISTNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_navigation_list_navigation_tail, LAYOUT_ITEMMAPNAVIGATIONLISTNAVIGATIONTAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_navigation_list_prod, LAYOUT_ITEMMAPNAVIGATIONLISTPROD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_shoes_wall, LAYOUT_ITEMMYSHOESWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_product, LAYOUT_ITEMORDERDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_error_product, LAYOUT_ITEMORDERERRORPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_countdown, LAYOUT_ITEMPAGECOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_event_journey, LAYOUT_ITEMPAGEEVENTJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_event_journey_single, LAYOUT_ITEMPAGEEVENTJOURNEYSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_heading_group, LAYOUT_ITEMPAGEHEADINGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_image, LAYOUT_ITEMPAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_image_single, LAYOUT_ITEMPAGEIMAGESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_immersive, LAYOUT_ITEMPAGEIMMERSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_interactive, LAYOUT_ITEMPAGEINTERACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_invalid, LAYOUT_ITEMPAGEINVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_link_card, LAYOUT_ITEMPAGELINKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_link_card_home, LAYOUT_ITEMPAGELINKCARDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_link_card_single, LAYOUT_ITEMPAGELINKCARDSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_separator, LAYOUT_ITEMPAGESEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_shop_collection, LAYOUT_ITEMPAGESHOPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_shop_collection_view_all, LAYOUT_ITEMPAGESHOPCOLLECTIONVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_shop_plp, LAYOUT_ITEMPAGESHOPPLP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_submission_box, LAYOUT_ITEMPAGESUBMISSIONBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_tab, LAYOUT_ITEMPAGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_text, LAYOUT_ITEMPAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdp_collection_recommendation, LAYOUT_ITEMPDPCOLLECTIONRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_placeholder, LAYOUT_ITEMPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_double_column, LAYOUT_ITEMPLPDOUBLECOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_filter, LAYOUT_ITEMPLPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_filter_sticky_header, LAYOUT_ITEMPLPFILTERSTICKYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_single_column, LAYOUT_ITEMPLPSINGLECOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_item_carousel, LAYOUT_ITEMPRODUCTDETAILITEMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_item_collection, LAYOUT_ITEMPRODUCTDETAILITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_item_contact_customer_service, LAYOUT_ITEMPRODUCTDETAILITEMCONTACTCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_item_immersive, LAYOUT_ITEMPRODUCTDETAILITEMIMMERSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_item_markdown, LAYOUT_ITEMPRODUCTDETAILITEMMARKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_item_primary_info, LAYOUT_ITEMPRODUCTDETAILITEMPRIMARYINFO);
    // This entry and the item_item_ one above put two different R.layout ids under 126 and 77.
    // SparseIntArray.put overwrites the value for an equal key, but distinct layout resources have
    // distinct R.layout ids, so neither entry replaces the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_item_prouct_colors, LAYOUT_ITEMPRODUCTDETAILITEMPROUCTCOLORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_item_recommendation, LAYOUT_ITEMPRODUCTDETAILITEMRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_info, LAYOUT_ITEMPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receive_address, LAYOUT_ITEMRECEIVEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_address, LAYOUT_ITEMRETURNADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_detail_photo, LAYOUT_ITEMRETURNDETAILPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_detail_ref_refund_order, LAYOUT_ITEMRETURNDETAILREFREFUNDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_reason, LAYOUT_ITEMRETURNREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_state, LAYOUT_ITEMRETURNSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_carousel, LAYOUT_ITEMRICHCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_carousel_item, LAYOUT_ITEMRICHCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_image, LAYOUT_ITEMRICHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_input, LAYOUT_ITEMRICHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_invalid, LAYOUT_ITEMRICHINVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_link, LAYOUT_ITEMRICHLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_padding, LAYOUT_ITEMRICHPADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_plp, LAYOUT_ITEMRICHPLP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_plp_single, LAYOUT_ITEMRICHPLPSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_quote, LAYOUT_ITEMRICHQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_text, LAYOUT_ITEMRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_title, LAYOUT_ITEMRICHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_video, LAYOUT_ITEMRICHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_expand, LAYOUT_ITEMSEARCHEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series, LAYOUT_ITEMSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sf_date_picker, LAYOUT_ITEMSFDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sf_pickup_combine, LAYOUT_ITEMSFPICKUPCOMBINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sf_time_picker, LAYOUT_ITEMSFTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoes, LAYOUT_ITEMSHOES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoes_selection_mode, LAYOUT_ITEMSHOESSELECTIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_single_content, LAYOUT_ITEMTITLESINGLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_photo, LAYOUT_ITEMVIEWPAGERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_huabei_payment, LAYOUT_LAYOUTHUABEIPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lookbook_player_controller_cover, LAYOUT_LAYOUTLOOKBOOKPLAYERCONTROLLERCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_address, LAYOUT_LAYOUTORDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_countdown, LAYOUT_LAYOUTORDERCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_detail_top_show, LAYOUT_LAYOUTORDERDETAILTOPSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_info, LAYOUT_LAYOUTORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_payment, LAYOUT_LAYOUTORDERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_price, LAYOUT_LAYOUTORDERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_product, LAYOUT_LAYOUTORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_immersive, LAYOUT_LAYOUTPAGEIMMERSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plp_search, LAYOUT_LAYOUTPLPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_size_recommendation_tip, LAYOUT_LAYOUTSIZERECOMMENDATIONTIP);
    // This single entry serves both getDataBinder overloads, because the View[] overload reads the
    // same table before its own switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lookbook_bottom, LAYOUT_VIEWLOOKBOOKBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_next_content, LAYOUT_VIEWNEXTCONTENT);
    // With the 171 entries above, this makes 172 puts into a table created with capacity 172. A
    // 173rd layout would still be stored, since SparseIntArray grows on demand, but the capacities
    // of both tables would then be one short.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draw_registered, LAYOUT_DRAWREGISTERED);
  }

  /**
   * Takes the R.layout id of an inflated layout and its root view, and returns the matching
   * binding or null. A known id whose tag is null or not the expected string throws instead of
   * returning null, so callers get null only for layouts this mapper does not own. For a known id
   * the view must not be null, since getTag is called on it. For an unknown id the view is never
   * touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. For example,
    // R.layout.item_rich_text gives 145, while a layout belonging to another mapper gives 0 and
    // skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing > 0 rather than != 0 also rules out negative values, although every value put into
    // the table lies between 1 and 172.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local. An untagged view passed with a
      // foreign layout id therefore still returns null instead of throwing.
      final Object tag = view.getTag();
      // A null tag fails here the same way for every local layout, before any case is chosen, so
      // the message does not name the layout. Only the layoutId argument tells which layout it
      // was.
      if(tag == null) {
        // This is a plain RuntimeException, not the IllegalArgumentException the cases throw. A
        // caller that catches only IllegalArgumentException for a wrong tag will not catch a
        // missing one.
        throw new RuntimeException("view must have a tag");
      }
      // Each case ends in return or throw, so there are no break statements and nothing falls
      // through to the next case. A new case must keep that shape, or control would run into the
      // case after it.
      switch(localizedLayoutId) {
        // Case labels must be constant expressions. The LAYOUT_ fields are static final ints with
        // constant initializers, which is why they can serve as labels. Two labels with the same
        // value would not compile, so a duplicated local id is caught at build time.
        case  LAYOUT_DIALOGCARTORDERCREATEERROR: {
          // equals is called on the literal, not on the tag, so a tag of any type can be passed. A
          // String with the same characters matches, while a non-String tag such as an Integer
          // fails the test and reaches the throw.
          if ("layout/dialog_cart_order_create_error_0".equals(tag)) {
            // A new binding is constructed on every call, and nothing here caches one. Two calls
            // with the same view and id therefore produce two separate binding objects.
            return new DialogCartOrderCreateErrorBindingImpl(bindingComponent, view);
          }
          // The message joins the layout name with the received tag through string concatenation,
          // which uses the tag's toString. For example, the id for dialog_cart_order_create_error
          // paired with a view tagged layout/dialog_invoice_0 ends up here and reports that tag.
          throw new IllegalArgumentException("The tag for dialog_cart_order_create_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTMOREPRODUCTINFO: {
          if ("layout/dialog_content_more_product_info_0".equals(tag)) {
            return new DialogContentMoreProductInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_more_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVOICE: {
          if ("layout/dialog_invoice_0".equals(tag)) {
            return new DialogInvoiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSBOOKSCREEN: {
          if ("layout/fragment_address_book_screen_0".equals(tag)) {
            return new FragmentAddressBookScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_book_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSEDITSCREEN: {
          if ("layout/fragment_address_edit_screen_0".equals(tag)) {
            return new FragmentAddressEditScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_edit_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSPICKERSCREEN: {
          if ("layout/fragment_address_picker_screen_0".equals(tag)) {
            return new FragmentAddressPickerScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_picker_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLESCREEN: {
          if ("layout/fragment_article_screen_0".equals(tag)) {
            return new FragmentArticleScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORIZATIONSCREEN: {
          if ("layout/fragment_authorization_screen_0".equals(tag)) {
            return new FragmentAuthorizationScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authorization_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTDETAILBOTTOMSHEETDIALOG: {
          // Only the exact _0 form is accepted. A tag with the same name but another suffix, or
          // with a prefix other than layout/, fails the equals test and throws.
          if ("layout/fragment_cart_detail_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentCartDetailBottomSheetDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_detail_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTHYPESCREEN: {
          if ("layout/fragment_checkout_hype_screen_0".equals(tag)) {
            return new FragmentCheckoutHypeScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_hype_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTSCREEN: {
          if ("layout/fragment_checkout_screen_0".equals(tag)) {
            return new FragmentCheckoutScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEADDRESSBOTTOMSHEET: {
          if ("layout/fragment_choose_address_bottom_sheet_0".equals(tag)) {
            return new FragmentChooseAddressBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_address_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPAYMENTDIALOG: {
          if ("layout/fragment_choose_payment_dialog_0".equals(tag)) {
            return new FragmentChoosePaymentDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_payment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPHOTODIALOG: {
          if ("layout/fragment_choose_photo_dialog_0".equals(tag)) {
            return new FragmentChoosePhotoDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_photo_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSESIZEITEM: {
          if ("layout/fragment_choose_size_item_0".equals(tag)) {
            return new FragmentChooseSizeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_size_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLPSCREEN: {
          if ("layout/fragment_colp_screen_0".equals(tag)) {
            return new FragmentColpScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_colp_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTSCREEN: {
          if ("layout/fragment_content_screen_0".equals(tag)) {
            return new FragmentContentScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERSERVICEBOTTOMSHEETDIALOG: {
          if ("layout/fragment_customer_service_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentCustomerServiceBottomSheetDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_service_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORIALSCREEN: {
          if ("layout/fragment_editorial_screen_0".equals(tag)) {
            return new FragmentEditorialScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editorial_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGEDETAIL: {
          if ("layout/fragment_exchange_detail_0".equals(tag)) {
            return new FragmentExchangeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGESIZESELECTORBOTTOMSHEETDIALOG: {
          if ("layout/fragment_exchange_size_selector_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentExchangeSizeSelectorBottomSheetDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_size_selector_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKSCREEN: {
          if ("layout/fragment_feedback_screen_0".equals(tag)) {
            return new FragmentFeedbackScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDENTICKETPANEL: {
          if ("layout/fragment_golden_ticket_panel_0".equals(tag)) {
            return new FragmentGoldenTicketPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_golden_ticket_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITATIONLETTERSCREEN: {
          if ("layout/fragment_invitation_letter_screen_0".equals(tag)) {
            return new FragmentInvitationLetterScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invitation_letter_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDINGPAGE: {
          if ("layout/fragment_landing_page_0".equals(tag)) {
            return new FragmentLandingPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDINGPAGEEDIT: {
          if ("layout/fragment_landing_page_edit_0".equals(tag)) {
            return new FragmentLandingPageEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing_page_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGISTICSBOTTOMSHEETDIALOG: {
          if ("layout/fragment_logistics_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentLogisticsBottomSheetDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logistics_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGISTICSCOMPANYSCREEN: {
          if ("layout/fragment_logistics_company_screen_0".equals(tag)) {
            return new FragmentLogisticsCompanyScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logistics_company_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOOKBOOK2SCREEN: {
          // The literal keeps the 2 where it sits in the file name, fragment_look_book2_screen. A
          // view tagged layout/fragment_look_book_screen_0 arriving with id 29 throws here, which
          // keeps the two look book screens from being built as each other's binding.
          if ("layout/fragment_look_book2_screen_0".equals(tag)) {
            return new FragmentLookBook2ScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_look_book2_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOOKBOOKSCREEN: {
          if ("layout/fragment_look_book_screen_0".equals(tag)) {
            return new FragmentLookBookScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_look_book_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPBOTTOMSHEETDIALOG: {
          if ("layout/fragment_map_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentMapBottomSheetDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPSCREEN: {
          if ("layout/fragment_map_screen_0".equals(tag)) {
            return new FragmentMapScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSHOESSIZEBOTTOMSHEET: {
          if ("layout/fragment_my_shoes_size_bottom_sheet_0".equals(tag)) {
            return new FragmentMyShoesSizeBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_shoes_size_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSHOESWALLSCREEN: {
          if ("layout/fragment_my_shoes_wall_screen_0".equals(tag)) {
            return new FragmentMyShoesWallScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_shoes_wall_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSTERYBOXSIZESELECTORDIALOG: {
          if ("layout/fragment_mystery_box_size_selector_dialog_0".equals(tag)) {
            return new FragmentMysteryBoxSizeSelectorDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mystery_box_size_selector_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAILSCREEN: {
          if ("layout/fragment_order_detail_screen_0".equals(tag)) {
            return new FragmentOrderDetailScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDEREXCHANGEAPPLY: {
          if ("layout/fragment_order_exchange_apply_0".equals(tag)) {
            return new FragmentOrderExchangeApplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_exchange_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERRETURNAPPLY: {
          if ("layout/fragment_order_return_apply_0".equals(tag)) {
            return new FragmentOrderReturnApplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_return_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGESCREEN: {
          if ("layout/fragment_page_screen_0".equals(tag)) {
            return new FragmentPageScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOVIEWPAGER: {
          if ("layout/fragment_photo_view_pager_0".equals(tag)) {
            return new FragmentPhotoViewPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLPFILTERSCREEN: {
          if ("layout/fragment_plp_filter_screen_0".equals(tag)) {
            return new FragmentPlpFilterScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plp_filter_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLPONSALESCREEN: {
          if ("layout/fragment_plp_onsale_screen_0".equals(tag)) {
            return new FragmentPlpOnsaleScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plp_onsale_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLPPAGESCREEN: {
          if ("layout/fragment_plp_page_screen_0".equals(tag)) {
            return new FragmentPlpPageScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plp_page_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLPSERIESSCREEN: {
          if ("layout/fragment_plp_series_screen_0".equals(tag)) {
            return new FragmentPlpSeriesScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plp_series_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLPSORTPOPUP: {
          if ("layout/fragment_plp_sort_popup_0".equals(tag)) {
            return new FragmentPlpSortPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plp_sort_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAILSCREEN: {
          if ("layout/fragment_product_detail_screen_0".equals(tag)) {
            return new FragmentProductDetailScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUANTITYSELECTORBOTTOMDIALOGSCREEN: {
          if ("layout/fragment_quantity_selector_bottom_dialog_screen_0".equals(tag)) {
            return new FragmentQuantitySelectorBottomDialogScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quantity_selector_bottom_dialog_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNDETAIL: {
          if ("layout/fragment_return_detail_0".equals(tag)) {
            return new FragmentReturnDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNREASONSCREEN: {
          if ("layout/fragment_return_reason_screen_0".equals(tag)) {
            return new FragmentReturnReasonScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_reason_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUSHTOBUYRESULT: {
          if ("layout/fragment_rush_to_buy_result_0".equals(tag)) {
            return new FragmentRushToBuyResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rush_to_buy_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSCREEN: {
          if ("layout/fragment_search_screen_0".equals(tag)) {
            return new FragmentSearchScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECONDCHANCEDIALOG: {
          if ("layout/fragment_second_chance_dialog_0".equals(tag)) {
            return new FragmentSecondChanceDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second_chance_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIESBOTTOMSHEETDIALOG: {
          if ("layout/fragment_series_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentSeriesBottomSheetDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_series_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSFPICKUPCOMBINE: {
          if ("layout/fragment_sf_pickup_combine_0".equals(tag)) {
            return new FragmentSfPickupCombineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sf_pickup_combine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSFPICKUPCREATE: {
          if ("layout/fragment_sf_pickup_create_0".equals(tag)) {
            return new FragmentSfPickupCreateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sf_pickup_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSFTIMEPICKERBOTTOMSHEET: {
          if ("layout/fragment_sf_time_picker_bottom_sheet_0".equals(tag)) {
            return new FragmentSfTimePickerBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sf_time_picker_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPSCREEN: {
          if ("layout/fragment_shop_screen_0".equals(tag)) {
            return new FragmentShopScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIZESELECTORBOTTOMSHEETDIALOG: {
          if ("layout/fragment_size_selector_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentSizeSelectorBottomSheetDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_size_selector_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITTINGROOM: {
          if ("layout/fragment_waitting_room_0".equals(tag)) {
            return new FragmentWaittingRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waitting_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWINNINGSCREEN: {
          if ("layout/fragment_winning_screen_0".equals(tag)) {
            return new FragmentWinningScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_winning_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSBOOK: {
          if ("layout/item_address_book_0".equals(tag)) {
            return new ItemAddressBookBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSPICKER: {
          if ("layout/item_address_picker_0".equals(tag)) {
            return new ItemAddressPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_address_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEIMMERSIVEBOTTOM: {
          if ("layout/item_article_immersive_bottom_0".equals(tag)) {
            return new ItemArticleImmersiveBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article_immersive_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEIMMERSIVEPLACEHOLDER: {
          if ("layout/item_article_immersive_placeholder_0".equals(tag)) {
            return new ItemArticleImmersivePlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article_immersive_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTHEAD: {
          if ("layout/item_cart_head_0".equals(tag)) {
            return new ItemCartHeadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTPRODUCT: {
          if ("layout/item_cart_product_0".equals(tag)) {
            return new ItemCartProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCELLSECONDARYCONTENT: {
          if ("layout/item_cell_secondary_content_0".equals(tag)) {
            return new ItemCellSecondaryContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cell_secondary_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKOUTPRODUCT: {
          if ("layout/item_checkout_product_0".equals(tag)) {
            return new ItemCheckoutProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_checkout_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPAYMENT: {
          if ("layout/item_choose_payment_0".equals(tag)) {
            return new ItemChoosePaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLPIMMERSIVE: {
          if ("layout/item_colp_immersive_0".equals(tag)) {
            return new ItemColpImmersiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_colp_immersive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGELOGISTICSINFO: {
          if ("layout/item_exchange_logistics_info_0".equals(tag)) {
            return new ItemExchangeLogisticsInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_logistics_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGEPRODUCTINFO: {
          if ("layout/item_exchange_product_info_0".equals(tag)) {
            return new ItemExchangeProductInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGESTATE: {
          if ("layout/item_exchange_state_0".equals(tag)) {
            return new ItemExchangeStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGEOFENCE: {
          if ("layout/item_geo_fence_0".equals(tag)) {
            return new ItemGeoFenceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_geo_fence is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHUABEIINSTALLMENT: {
          if ("layout/item_huabei_installment_0".equals(tag)) {
            return new ItemHuabeiInstallmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_huabei_installment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMLOGISTICSLIST: {
          if ("layout/item_item_logistics_list_0".equals(tag)) {
            return new ItemItemLogisticsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_item_logistics_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMPRODUCTDETAILITEMPROUCTCOLORS: {
          // This literal and the one in case 126 differ only by the leading item_. A view tagged
          // layout/item_product_detail_item_prouct_colors_0 that arrives with id 77 throws here
          // rather than being built as the item_item binding.
          if ("layout/item_item_product_detail_item_prouct_colors_0".equals(tag)) {
            return new ItemItemProductDetailItemProuctColorsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_item_product_detail_item_prouct_colors is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMPRODUCTDETAILITEMRECOMMENDATION: {
          if ("layout/item_item_product_detail_item_recommendation_0".equals(tag)) {
            return new ItemItemProductDetailItemRecommendationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_item_product_detail_item_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANDINGPAGESHOES: {
          if ("layout/item_landing_page_shoes_0".equals(tag)) {
            return new ItemLandingPageShoesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_landing_page_shoes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANDINGPAGESHOESCHOOSE: {
          if ("layout/item_landing_page_shoes_choose_0".equals(tag)) {
            return new ItemLandingPageShoesChooseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_landing_page_shoes_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGISTICSCOMPANY: {
          if ("layout/item_logistics_company_0".equals(tag)) {
            return new ItemLogisticsCompanyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_logistics_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGISTICSDETAIL: {
          if ("layout/item_logistics_detail_0".equals(tag)) {
            return new ItemLogisticsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_logistics_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGISTICSLIST: {
          if ("layout/item_logistics_list_0".equals(tag)) {
            return new ItemLogisticsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_logistics_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKBOOKCONTENT: {
          if ("layout/item_look_book_content_0".equals(tag)) {
            return new ItemLookBookContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_look_book_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKBOOKIMMERSIVE: {
          if ("layout/item_look_book_immersive_0".equals(tag)) {
            return new ItemLookBookImmersiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_look_book_immersive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKBOOK2: {
          // item_lookbook2 has no underscore before the 2, unlike fragment_look_book2_screen. Each
          // literal must match its own file name exactly, character for character.
          if ("layout/item_lookbook2_0".equals(tag)) {
            return new ItemLookbook2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lookbook2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPNAVIGATIONLISTMAP: {
          if ("layout/item_map_navigation_list_map_0".equals(tag)) {
            return new ItemMapNavigationListMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_map_navigation_list_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPNAVIGATIONLISTNAVIGATIONHEADER: {
          if ("layout/item_map_navigation_list_navigation_header_0".equals(tag)) {
            return new ItemMapNavigationListNavigationHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_map_navigation_list_navigation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPNAVIGATIONLISTNAVIGATIONITEM: {
          if ("layout/item_map_navigation_list_navigation_item_0".equals(tag)) {
            return new ItemMapNavigationListNavigationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_map_navigation_list_navigation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPNAVIGATIONLISTNAVIGATIONTAIL: {
          if ("layout/item_map_navigation_list_navigation_tail_0".equals(tag)) {
            return new ItemMapNavigationListNavigationTailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_map_navigation_list_navigation_tail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPNAVIGATIONLISTPROD: {
          if ("layout/item_map_navigation_list_prod_0".equals(tag)) {
            return new ItemMapNavigationListProdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_map_navigation_list_prod is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSHOESWALL: {
          if ("layout/item_my_shoes_wall_0".equals(tag)) {
            return new ItemMyShoesWallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_shoes_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILPRODUCT: {
          if ("layout/item_order_detail_product_0".equals(tag)) {
            return new ItemOrderDetailProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERERRORPRODUCT: {
          if ("layout/item_order_error_product_0".equals(tag)) {
            return new ItemOrderErrorProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_error_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGECOUNTDOWN: {
          if ("layout/item_page_countdown_0".equals(tag)) {
            return new ItemPageCountdownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEEVENTJOURNEY: {
          if ("layout/item_page_event_journey_0".equals(tag)) {
            return new ItemPageEventJourneyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_event_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEEVENTJOURNEYSINGLE: {
          if ("layout/item_page_event_journey_single_0".equals(tag)) {
            return new ItemPageEventJourneySingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_event_journey_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEHEADINGGROUP: {
          if ("layout/item_page_heading_group_0".equals(tag)) {
            return new ItemPageHeadingGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_heading_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEIMAGE: {
          if ("layout/item_page_image_0".equals(tag)) {
            return new ItemPageImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEIMAGESINGLE: {
          if ("layout/item_page_image_single_0".equals(tag)) {
            return new ItemPageImageSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_image_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEIMMERSIVE: {
          if ("layout/item_page_immersive_0".equals(tag)) {
            return new ItemPageImmersiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_immersive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEINTERACTIVE: {
          if ("layout/item_page_interactive_0".equals(tag)) {
            return new ItemPageInteractiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_interactive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEINVALID: {
          if ("layout/item_page_invalid_0".equals(tag)) {
            return new ItemPageInvalidBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_invalid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGELINKCARD: {
          if ("layout/item_page_link_card_0".equals(tag)) {
            return new ItemPageLinkCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_link_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGELINKCARDHOME: {
          if ("layout/item_page_link_card_home_0".equals(tag)) {
            return new ItemPageLinkCardHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_link_card_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGELINKCARDSINGLE: {
          if ("layout/item_page_link_card_single_0".equals(tag)) {
            return new ItemPageLinkCardSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_link_card_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGESEPARATOR: {
          if ("layout/item_page_separator_0".equals(tag)) {
            return new ItemPageSeparatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGESHOPCOLLECTION: {
          if ("layout/item_page_shop_collection_0".equals(tag)) {
            return new ItemPageShopCollectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_shop_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGESHOPCOLLECTIONVIEWALL: {
          if ("layout/item_page_shop_collection_view_all_0".equals(tag)) {
            return new ItemPageShopCollectionViewAllBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_shop_collection_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGESHOPPLP: {
          if ("layout/item_page_shop_plp_0".equals(tag)) {
            return new ItemPageShopPlpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_shop_plp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGESUBMISSIONBOX: {
          if ("layout/item_page_submission_box_0".equals(tag)) {
            return new ItemPageSubmissionBoxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_submission_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGETAB: {
          if ("layout/item_page_tab_0".equals(tag)) {
            return new ItemPageTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGETEXT: {
          if ("layout/item_page_text_0".equals(tag)) {
            return new ItemPageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDPCOLLECTIONRECOMMENDATION: {
          if ("layout/item_pdp_collection_recommendation_0".equals(tag)) {
            return new ItemPdpCollectionRecommendationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pdp_collection_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEHOLDER: {
          if ("layout/item_placeholder_0".equals(tag)) {
            return new ItemPlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLPDOUBLECOLUMN: {
          if ("layout/item_plp_double_column_0".equals(tag)) {
            return new ItemPlpDoubleColumnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_plp_double_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLPFILTER: {
          if ("layout/item_plp_filter_0".equals(tag)) {
            return new ItemPlpFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_plp_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLPFILTERSTICKYHEADER: {
          if ("layout/item_plp_filter_sticky_header_0".equals(tag)) {
            return new ItemPlpFilterStickyHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_plp_filter_sticky_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLPSINGLECOLUMN: {
          if ("layout/item_plp_single_column_0".equals(tag)) {
            return new ItemPlpSingleColumnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_plp_single_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDETAILITEMCAROUSEL: {
          if ("layout/item_product_detail_item_carousel_0".equals(tag)) {
            return new ItemProductDetailItemCarouselBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_item_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDETAILITEMCOLLECTION: {
          if ("layout/item_product_detail_item_collection_0".equals(tag)) {
            return new ItemProductDetailItemCollectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_item_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDETAILITEMCONTACTCUSTOMERSERVICE: {
          if ("layout/item_product_detail_item_contact_customer_service_0".equals(tag)) {
            return new ItemProductDetailItemContactCustomerServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_item_contact_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDETAILITEMIMMERSIVE: {
          if ("layout/item_product_detail_item_immersive_0".equals(tag)) {
            return new ItemProductDetailItemImmersiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_item_immersive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDETAILITEMMARKDOWN: {
          if ("layout/item_product_detail_item_markdown_0".equals(tag)) {
            return new ItemProductDetailItemMarkdownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_item_markdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDETAILITEMPRIMARYINFO: {
          if ("layout/item_product_detail_item_primary_info_0".equals(tag)) {
            return new ItemProductDetailItemPrimaryInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_item_primary_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDETAILITEMPROUCTCOLORS: {
          if ("layout/item_product_detail_item_prouct_colors_0".equals(tag)) {
            return new ItemProductDetailItemProuctColorsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_item_prouct_colors is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDETAILITEMRECOMMENDATION: {
          if ("layout/item_product_detail_item_recommendation_0".equals(tag)) {
            return new ItemProductDetailItemRecommendationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_detail_item_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTINFO: {
          if ("layout/item_product_info_0".equals(tag)) {
            return new ItemProductInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECEIVEADDRESS: {
          if ("layout/item_receive_address_0".equals(tag)) {
            return new ItemReceiveAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_receive_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETURNADDRESS: {
          if ("layout/item_return_address_0".equals(tag)) {
            return new ItemReturnAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_return_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETURNDETAILPHOTO: {
          if ("layout/item_return_detail_photo_0".equals(tag)) {
            return new ItemReturnDetailPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_return_detail_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETURNDETAILREFREFUNDORDER: {
          if ("layout/item_return_detail_ref_refund_order_0".equals(tag)) {
            return new ItemReturnDetailRefRefundOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_return_detail_ref_refund_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETURNREASON: {
          if ("layout/item_return_reason_0".equals(tag)) {
            return new ItemReturnReasonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_return_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETURNSTATE: {
          if ("layout/item_return_state_0".equals(tag)) {
            return new ItemReturnStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_return_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHCAROUSEL: {
          if ("layout/item_rich_carousel_0".equals(tag)) {
            return new ItemRichCarouselBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHCAROUSELITEM: {
          if ("layout/item_rich_carousel_item_0".equals(tag)) {
            return new ItemRichCarouselItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHIMAGE: {
          if ("layout/item_rich_image_0".equals(tag)) {
            return new ItemRichImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHINPUT: {
          if ("layout/item_rich_input_0".equals(tag)) {
            return new ItemRichInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHINVALID: {
          if ("layout/item_rich_invalid_0".equals(tag)) {
            return new ItemRichInvalidBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_invalid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHLINK: {
          if ("layout/item_rich_link_0".equals(tag)) {
            return new ItemRichLinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHPADDING: {
          if ("layout/item_rich_padding_0".equals(tag)) {
            return new ItemRichPaddingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_padding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHPLP: {
          if ("layout/item_rich_plp_0".equals(tag)) {
            return new ItemRichPlpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_plp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHPLPSINGLE: {
          if ("layout/item_rich_plp_single_0".equals(tag)) {
            return new ItemRichPlpSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_plp_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHQUOTE: {
          if ("layout/item_rich_quote_0".equals(tag)) {
            return new ItemRichQuoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHTEXT: {
          if ("layout/item_rich_text_0".equals(tag)) {
            return new ItemRichTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHTITLE: {
          if ("layout/item_rich_title_0".equals(tag)) {
            return new ItemRichTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICHVIDEO: {
          if ("layout/item_rich_video_0".equals(tag)) {
            return new ItemRichVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEXPAND: {
          if ("layout/item_search_expand_0".equals(tag)) {
            return new ItemSearchExpandBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIES: {
          if ("layout/item_series_0".equals(tag)) {
            return new ItemSeriesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFDATEPICKER: {
          if ("layout/item_sf_date_picker_0".equals(tag)) {
            return new ItemSfDatePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sf_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFPICKUPCOMBINE: {
          if ("layout/item_sf_pickup_combine_0".equals(tag)) {
            return new ItemSfPickupCombineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sf_pickup_combine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFTIMEPICKER: {
          if ("layout/item_sf_time_picker_0".equals(tag)) {
            return new ItemSfTimePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sf_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOES: {
          if ("layout/item_shoes_0".equals(tag)) {
            return new ItemShoesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shoes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOESSELECTIONMODE: {
          if ("layout/item_shoes_selection_mode_0".equals(tag)) {
            return new ItemShoesSelectionModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shoes_selection_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLESINGLECONTENT: {
          if ("layout/item_title_single_content_0".equals(tag)) {
            return new ItemTitleSingleContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title_single_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGERPHOTO: {
          if ("layout/item_viewpager_photo_0".equals(tag)) {
            return new ItemViewpagerPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHUABEIPAYMENT: {
          // The word layout appears twice in this tag. layout/ is the prefix every tag carries and
          // layout_huabei_payment is the file name, giving layout/layout_huabei_payment_0.
          if ("layout/layout_huabei_payment_0".equals(tag)) {
            return new LayoutHuabeiPaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_huabei_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOOKBOOKPLAYERCONTROLLERCOVER: {
          if ("layout/layout_lookbook_player_controller_cover_0".equals(tag)) {
            return new LayoutLookbookPlayerControllerCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_lookbook_player_controller_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERADDRESS: {
          if ("layout/layout_order_address_0".equals(tag)) {
            return new LayoutOrderAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERCOUNTDOWN: {
          if ("layout/layout_order_countdown_0".equals(tag)) {
            return new LayoutOrderCountdownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERDETAILTOPSHOW: {
          if ("layout/layout_order_detail_top_show_0".equals(tag)) {
            return new LayoutOrderDetailTopShowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_detail_top_show is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERINFO: {
          if ("layout/layout_order_info_0".equals(tag)) {
            return new LayoutOrderInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERPAYMENT: {
          if ("layout/layout_order_payment_0".equals(tag)) {
            return new LayoutOrderPaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERPRICE: {
          if ("layout/layout_order_price_0".equals(tag)) {
            return new LayoutOrderPriceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERPRODUCT: {
          if ("layout/layout_order_product_0".equals(tag)) {
            return new LayoutOrderProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGEIMMERSIVE: {
          if ("layout/layout_page_immersive_0".equals(tag)) {
            return new LayoutPageImmersiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_page_immersive is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLPSEARCH: {
          if ("layout/layout_plp_search_0".equals(tag)) {
            return new LayoutPlpSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_plp_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIZERECOMMENDATIONTIP: {
          if ("layout/layout_size_recommendation_tip_0".equals(tag)) {
            return new LayoutSizeRecommendationTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_size_recommendation_tip is invalid. Received: " + tag);
        }
        // This id also has a case in the View[] overload, and both overloads accept the same tag
        // literal. A view passed alone here and the first of several views passed there are
        // checked the same way.
        case  LAYOUT_VIEWLOOKBOOKBOTTOM: {
          if ("layout/view_lookbook_bottom_0".equals(tag)) {
            // The binding's constructor takes View[], as the View[] overload's call also shows, so
            // the single root view is wrapped in a one-element array. The binding then sees one
            // root where the other overload may pass several.
            return new ViewLookbookBottomBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_lookbook_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEXTCONTENT: {
          if ("layout/view_next_content_0".equals(tag)) {
            return new ViewNextContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_next_content is invalid. Received: " + tag);
        }
        // This is the last local id, 172. It must stay equal to the capacities of
        // INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
        case  LAYOUT_DRAWREGISTERED: {
          // The literal has the same layout/<name>_0 shape as every other case. The same string is
          // this layout's key in InnerLayoutIdLookup, so the three places that spell
          // draw_registered must agree.
          if ("layout/draw_registered_0".equals(tag)) {
            return new DrawRegisteredBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for draw_registered is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id is not in the table, because every local id
    // from 1 to 172 has a case that returns or throws. A constant added to the table without a
    // matching case would also end here and return null.
    return null;
  }

  /**
   * Handles a layout whose binding is given several root views at once. It checks only the first
   * view's tag and has a case for one layout, view_lookbook_bottom. Every other id returns null,
   * whether foreign or local, even local ids whose tag would pass in the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The guard comes before the lookup so that views[0] below cannot fail on a null or empty
    // array. An empty array returns null even for view_lookbook_bottom.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so view_lookbook_bottom resolves to 170
    // here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A foreign id skips the tag read, so none of its views are examined.
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. The tags of any further views are neither read nor compared
      // here.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a null tag throws for every local layout before the
      // switch. That includes local ids with no case here, which would have returned null had the
      // first view been tagged.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With only one case, the switch returns or throws only for 170. Every other local id leaves
      // it and ends at the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWLOOKBOOKBOTTOM: {
          if ("layout/view_lookbook_bottom_0".equals(tag)) {
            // The whole array is passed on, including views[0] whose tag was checked, and the
            // binding receives the views in the caller's order.
            return new ViewLookbookBottomBindingImpl(bindingComponent, views);
          }
          // Reached when the first view's tag is non-null but is not
          // layout/view_lookbook_bottom_0, for example the tag of a different layout's root.
          throw new IllegalArgumentException("The tag for view_lookbook_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown id, or for any local id other than 170 whose first view carries a
    // tag.
    return null;
  }

  /**
   * Runs the reverse of getDataBinder's lookup, from a root-view tag to an R.layout id that can
   * then be passed as layoutId. Null and unknown tags both give 0. For example,
   * layout/item_rich_text_0 gives R.layout.item_rich_text, which getDataBinder turns into 145 and
   * then into an ItemRichTextBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so this call neither loads that
    // nested class nor builds its table.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that nested class, which runs its static
    // block and fills all 172 entries once; later calls only read the map. The match is exact and
    // case-sensitive, so layout/Item_rich_text_0, or a tag without the _0 suffix, is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is an Integer, and checking it against null before unboxing avoids a
    // NullPointerException for unknown tags. Those tags return 0, the same value getDataBinder's
    // table gives for not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 29 have names. Any
   * other id, negative or above 29, returns null, because SparseArray.get returns null for a key
   * it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its 30 entries, and later calls read the same
    // table. For example, 12 gives mVm and 0 gives _all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A missing name is returned as null; no default string is put in its place.
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules and libraries whose bindings can appear alongside this
   * module's. This mapper itself answers only for the 172 layouts in its own tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the number of add calls below, so the list is filled
    // without growing its backing array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each call creates a new instance of every mapper and returns a new list. A caller that keeps
    // the list shares neither the list nor its mappers with later callers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.feedback.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.composeui.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.resource.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.skin.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.ui.DataBinderMapperImpl());
    // Three of the nine entries come from the bindingcollectionadapter2 library and its
    // recyclerview and viewpager2 packages. The other six come from androidx data binding and five
    // of this app's own modules.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    // The ArrayList is returned as built, in the order of the add calls, with the androidx base
    // adapters first.
    return result;
  }

  /**
   * Holds binding-variable names keyed by their ids, filled once when this class is first loaded
   * and read only by convertBrIdToString. As a separate nested class it is loaded on its own, so
   * neither the outer static block nor getLayoutId builds it.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 30 matches the ids 0 to 29 put below, so the static block fills the table
     * without its backing arrays growing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 is _all, and the other names take 1 to 29 in alphabetical order, from cesItem at 1 to
      // vm at 29. A name inserted by that rule would shift every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "cesItem");
      sKeys.put(2, "checkoutVm");
      sKeys.put(3, "collection");
      sKeys.put(4, "data");
      sKeys.put(5, "discount");
      sKeys.put(6, "ecpOrderProduct");
      sKeys.put(7, "fragment");
      sKeys.put(8, "item");
      sKeys.put(9, "list");
      sKeys.put(10, "listener");
      sKeys.put(11, "logisticsListener");
      // mVm at 12 and vm at 29 are different names, as are orderVm at 15 and checkoutVm at 2. Each
      // id returns exactly the string stored here, with its letter case as written.
      sKeys.put(12, "mVm");
      sKeys.put(13, "onClick");
      sKeys.put(14, "orderInfo");
      sKeys.put(15, "orderVm");
      sKeys.put(16, "position");
      sKeys.put(17, "product");
      sKeys.put(18, "productInfo");
      sKeys.put(19, "receiveAddressItem");
      sKeys.put(20, "returnAddressItem");
      sKeys.put(21, "showSubText");
      sKeys.put(22, "size");
      sKeys.put(23, "state");
      sKeys.put(24, "step");
      sKeys.put(25, "subText");
      sKeys.put(26, "tips");
      sKeys.put(27, "title");
      sKeys.put(28, "view");
      // vm holds the highest id, so convertBrIdToString returns null for 30 and above.
      sKeys.put(29, "vm");
    }
  }

  /**
   * Holds tag strings and their R.layout ids, filled once when the class is first loaded and read
   * only by getLayoutId. It must hold the same 172 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 172 entries, one per layout. HashMap rounds the capacity 172 up to 256 buckets, and with the
     * default load factor of 0.75 the resize threshold is 192. So all 172 puts finish without a
     * rehash, and the table stays this size unless more than 192 keys are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(172);

    static {
      // Keys are tag strings and values are R.layout ids, not the local ids 1 to 172. getLayoutId
      // returns these values directly, and getDataBinder then turns them into local ids. For
      // example, layout/dialog_cart_order_create_error_0 gives
      // R.layout.dialog_cart_order_create_error, which INTERNAL_LAYOUT_ID_LOOKUP maps to 1.
      sKeys.put("layout/dialog_cart_order_create_error_0", R.layout.dialog_cart_order_create_error);
      sKeys.put("layout/dialog_content_more_product_info_0", R.layout.dialog_content_more_product_info);
      sKeys.put("layout/dialog_invoice_0", R.layout.dialog_invoice);
      sKeys.put("layout/fragment_address_book_screen_0", R.layout.fragment_address_book_screen);
      sKeys.put("layout/fragment_address_edit_screen_0", R.layout.fragment_address_edit_screen);
      sKeys.put("layout/fragment_address_picker_screen_0", R.layout.fragment_address_picker_screen);
      sKeys.put("layout/fragment_article_screen_0", R.layout.fragment_article_screen);
      sKeys.put("layout/fragment_authorization_screen_0", R.layout.fragment_authorization_screen);
      sKeys.put("layout/fragment_cart_detail_bottom_sheet_dialog_0", R.layout.fragment_cart_detail_bottom_sheet_dialog);
      sKeys.put("layout/fragment_checkout_hype_screen_0", R.layout.fragment_checkout_hype_screen);
      sKeys.put("layout/fragment_checkout_screen_0", R.layout.fragment_checkout_screen);
      sKeys.put("layout/fragment_choose_address_bottom_sheet_0", R.layout.fragment_choose_address_bottom_sheet);
      sKeys.put("layout/fragment_choose_payment_dialog_0", R.layout.fragment_choose_payment_dialog);
      sKeys.put("layout/fragment_choose_photo_dialog_0", R.layout.fragment_choose_photo_dialog);
      sKeys.put("layout/fragment_choose_size_item_0", R.layout.fragment_choose_size_item);
      sKeys.put("layout/fragment_colp_screen_0", R.layout.fragment_colp_screen);
      sKeys.put("layout/fragment_content_screen_0", R.layout.fragment_content_screen);
      sKeys.put("layout/fragment_customer_service_bottom_sheet_dialog_0", R.layout.fragment_customer_service_bottom_sheet_dialog);
      sKeys.put("layout/fragment_editorial_screen_0", R.layout.fragment_editorial_screen);
      sKeys.put("layout/fragment_exchange_detail_0", R.layout.fragment_exchange_detail);
      sKeys.put("layout/fragment_exchange_size_selector_bottom_sheet_dialog_0", R.layout.fragment_exchange_size_selector_bottom_sheet_dialog);
      sKeys.put("layout/fragment_feedback_screen_0", R.layout.fragment_feedback_screen);
      sKeys.put("layout/fragment_golden_ticket_panel_0", R.layout.fragment_golden_ticket_panel);
      sKeys.put("layout/fragment_invitation_letter_screen_0", R.layout.fragment_invitation_letter_screen);
      sKeys.put("layout/fragment_landing_page_0", R.layout.fragment_landing_page);
      sKeys.put("layout/fragment_landing_page_edit_0", R.layout.fragment_landing_page_edit);
      sKeys.put("layout/fragment_logistics_bottom_sheet_dialog_0", R.layout.fragment_logistics_bottom_sheet_dialog);
      sKeys.put("layout/fragment_logistics_company_screen_0", R.layout.fragment_logistics_company_screen);
      // The two look book keys differ only by the 2. HashMap matches whole strings with no prefix
      // matching, so each tag reaches its own R.layout id.
      sKeys.put("layout/fragment_look_book2_screen_0", R.layout.fragment_look_book2_screen);
      sKeys.put("layout/fragment_look_book_screen_0", R.layout.fragment_look_book_screen);
      sKeys.put("layout/fragment_map_bottom_sheet_dialog_0", R.layout.fragment_map_bottom_sheet_dialog);
      sKeys.put("layout/fragment_map_screen_0", R.layout.fragment_map_screen);
      sKeys.put("layout/fragment_my_shoes_size_bottom_sheet_0", R.layout.fragment_my_shoes_size_bottom_sheet);
      sKeys.put("layout/fragment_my_shoes_wall_screen_0", R.layout.fragment_my_shoes_wall_screen);
      sKeys.put("layout/fragment_mystery_box_size_selector_dialog_0", R.layout.fragment_mystery_box_size_selector_dialog);
      sKeys.put("layout/fragment_order_detail_screen_0", R.layout.fragment_order_detail_screen);
      sKeys.put("layout/fragment_order_exchange_apply_0", R.layout.fragment_order_exchange_apply);
      sKeys.put("layout/fragment_order_return_apply_0", R.layout.fragment_order_return_apply);
      sKeys.put("layout/fragment_page_screen_0", R.layout.fragment_page_screen);
      sKeys.put("layout/fragment_photo_view_pager_0", R.layout.fragment_photo_view_pager);
      sKeys.put("layout/fragment_plp_filter_screen_0", R.layout.fragment_plp_filter_screen);
      sKeys.put("layout/fragment_plp_onsale_screen_0", R.layout.fragment_plp_onsale_screen);
      sKeys.put("layout/fragment_plp_page_screen_0", R.layout.fragment_plp_page_screen);
      sKeys.put("layout/fragment_plp_series_screen_0", R.layout.fragment_plp_series_screen);
      sKeys.put("layout/fragment_plp_sort_popup_0", R.layout.fragment_plp_sort_popup);
      sKeys.put("layout/fragment_product_detail_screen_0", R.layout.fragment_product_detail_screen);
      sKeys.put("layout/fragment_quantity_selector_bottom_dialog_screen_0", R.layout.fragment_quantity_selector_bottom_dialog_screen);
      sKeys.put("layout/fragment_return_detail_0", R.layout.fragment_return_detail);
      sKeys.put("layout/fragment_return_reason_screen_0", R.layout.fragment_return_reason_screen);
      sKeys.put("layout/fragment_rush_to_buy_result_0", R.layout.fragment_rush_to_buy_result);
      sKeys.put("layout/fragment_search_screen_0", R.layout.fragment_search_screen);
      sKeys.put("layout/fragment_second_chance_dialog_0", R.layout.fragment_second_chance_dialog);
      sKeys.put("layout/fragment_series_bottom_sheet_dialog_0", R.layout.fragment_series_bottom_sheet_dialog);
      sKeys.put("layout/fragment_sf_pickup_combine_0", R.layout.fragment_sf_pickup_combine);
      sKeys.put("layout/fragment_sf_pickup_create_0", R.layout.fragment_sf_pickup_create);
      sKeys.put("layout/fragment_sf_time_picker_bottom_sheet_0", R.layout.fragment_sf_time_picker_bottom_sheet);
      sKeys.put("layout/fragment_shop_screen_0", R.layout.fragment_shop_screen);
      sKeys.put("layout/fragment_size_selector_bottom_sheet_dialog_0", R.layout.fragment_size_selector_bottom_sheet_dialog);
      sKeys.put("layout/fragment_waitting_room_0", R.layout.fragment_waitting_room);
      sKeys.put("layout/fragment_winning_screen_0", R.layout.fragment_winning_screen);
      sKeys.put("layout/item_address_book_0", R.layout.item_address_book);
      sKeys.put("layout/item_address_picker_0", R.layout.item_address_picker);
      sKeys.put("layout/item_article_immersive_bottom_0", R.layout.item_article_immersive_bottom);
      sKeys.put("layout/item_article_immersive_placeholder_0", R.layout.item_article_immersive_placeholder);
      sKeys.put("layout/item_cart_head_0", R.layout.item_cart_head);
      sKeys.put("layout/item_cart_product_0", R.layout.item_cart_product);
      sKeys.put("layout/item_cell_secondary_content_0", R.layout.item_cell_secondary_content);
      sKeys.put("layout/item_checkout_product_0", R.layout.item_checkout_product);
      sKeys.put("layout/item_choose_payment_0", R.layout.item_choose_payment);
      sKeys.put("layout/item_colp_immersive_0", R.layout.item_colp_immersive);
      sKeys.put("layout/item_exchange_logistics_info_0", R.layout.item_exchange_logistics_info);
      sKeys.put("layout/item_exchange_product_info_0", R.layout.item_exchange_product_info);
      sKeys.put("layout/item_exchange_state_0", R.layout.item_exchange_state);
      sKeys.put("layout/item_geo_fence_0", R.layout.item_geo_fence);
      sKeys.put("layout/item_huabei_installment_0", R.layout.item_huabei_installment);
      sKeys.put("layout/item_item_logistics_list_0", R.layout.item_item_logistics_list);
      sKeys.put("layout/item_item_product_detail_item_prouct_colors_0", R.layout.item_item_product_detail_item_prouct_colors);
      sKeys.put("layout/item_item_product_detail_item_recommendation_0", R.layout.item_item_product_detail_item_recommendation);
      sKeys.put("layout/item_landing_page_shoes_0", R.layout.item_landing_page_shoes);
      sKeys.put("layout/item_landing_page_shoes_choose_0", R.layout.item_landing_page_shoes_choose);
      sKeys.put("layout/item_logistics_company_0", R.layout.item_logistics_company);
      sKeys.put("layout/item_logistics_detail_0", R.layout.item_logistics_detail);
      sKeys.put("layout/item_logistics_list_0", R.layout.item_logistics_list);
      sKeys.put("layout/item_look_book_content_0", R.layout.item_look_book_content);
      sKeys.put("layout/item_look_book_immersive_0", R.layout.item_look_book_immersive);
      sKeys.put("layout/item_lookbook2_0", R.layout.item_lookbook2);
      sKeys.put("layout/item_map_navigation_list_map_0", R.layout.item_map_navigation_list_map);
      sKeys.put("layout/item_map_navigation_list_navigation_header_0", R.layout.item_map_navigation_list_navigation_header);
      sKeys.put("layout/item_map_navigation_list_navigation_item_0", R.layout.item_map_navigation_list_navigation_item);
      sKeys.put("layout/item_map_navigation_list_navigation_tail_0", R.layout.item_map_navigation_list_navigation_tail);
      sKeys.put("layout/item_map_navigation_list_prod_0", R.layout.item_map_navigation_list_prod);
      sKeys.put("layout/item_my_shoes_wall_0", R.layout.item_my_shoes_wall);
      sKeys.put("layout/item_order_detail_product_0", R.layout.item_order_detail_product);
      sKeys.put("layout/item_order_error_product_0", R.layout.item_order_error_product);
      sKeys.put("layout/item_page_countdown_0", R.layout.item_page_countdown);
      sKeys.put("layout/item_page_event_journey_0", R.layout.item_page_event_journey);
      sKeys.put("layout/item_page_event_journey_single_0", R.layout.item_page_event_journey_single);
      sKeys.put("layout/item_page_heading_group_0", R.layout.item_page_heading_group);
      sKeys.put("layout/item_page_image_0", R.layout.item_page_image);
      sKeys.put("layout/item_page_image_single_0", R.layout.item_page_image_single);
      sKeys.put("layout/item_page_immersive_0", R.layout.item_page_immersive);
      sKeys.put("layout/item_page_interactive_0", R.layout.item_page_interactive);
      sKeys.put("layout/item_page_invalid_0", R.layout.item_page_invalid);
      sKeys.put("layout/item_page_link_card_0", R.layout.item_page_link_card);
      sKeys.put("layout/item_page_link_card_home_0", R.layout.item_page_link_card_home);
      sKeys.put("layout/item_page_link_card_single_0", R.layout.item_page_link_card_single);
      sKeys.put("layout/item_page_separator_0", R.layout.item_page_separator);
      sKeys.put("layout/item_page_shop_collection_0", R.layout.item_page_shop_collection);
      sKeys.put("layout/item_page_shop_collection_view_all_0", R.layout.item_page_shop_collection_view_all);
      sKeys.put("layout/item_page_shop_plp_0", R.layout.item_page_shop_plp);
      sKeys.put("layout/item_page_submission_box_0", R.layout.item_page_submission_box);
      sKeys.put("layout/item_page_tab_0", R.layout.item_page_tab);
      sKeys.put("layout/item_page_text_0", R.layout.item_page_text);
      sKeys.put("layout/item_pdp_collection_recommendation_0", R.layout.item_pdp_collection_recommendation);
      sKeys.put("layout/item_placeholder_0", R.layout.item_placeholder);
      sKeys.put("layout/item_plp_double_column_0", R.layout.item_plp_double_column);
      sKeys.put("layout/item_plp_filter_0", R.layout.item_plp_filter);
      sKeys.put("layout/item_plp_filter_sticky_header_0", R.layout.item_plp_filter_sticky_header);
      sKeys.put("layout/item_plp_single_column_0", R.layout.item_plp_single_column);
      sKeys.put("layout/item_product_detail_item_carousel_0", R.layout.item_product_detail_item_carousel);
      sKeys.put("layout/item_product_detail_item_collection_0", R.layout.item_product_detail_item_collection);
      sKeys.put("layout/item_product_detail_item_contact_customer_service_0", R.layout.item_product_detail_item_contact_customer_service);
      sKeys.put("layout/item_product_detail_item_immersive_0", R.layout.item_product_detail_item_immersive);
      sKeys.put("layout/item_product_detail_item_markdown_0", R.layout.item_product_detail_item_markdown);
      sKeys.put("layout/item_product_detail_item_primary_info_0", R.layout.item_product_detail_item_primary_info);
      sKeys.put("layout/item_product_detail_item_prouct_colors_0", R.layout.item_product_detail_item_prouct_colors);
      sKeys.put("layout/item_product_detail_item_recommendation_0", R.layout.item_product_detail_item_recommendation);
      sKeys.put("layout/item_product_info_0", R.layout.item_product_info);
      sKeys.put("layout/item_receive_address_0", R.layout.item_receive_address);
      sKeys.put("layout/item_return_address_0", R.layout.item_return_address);
      sKeys.put("layout/item_return_detail_photo_0", R.layout.item_return_detail_photo);
      sKeys.put("layout/item_return_detail_ref_refund_order_0", R.layout.item_return_detail_ref_refund_order);
      sKeys.put("layout/item_return_reason_0", R.layout.item_return_reason);
      sKeys.put("layout/item_return_state_0", R.layout.item_return_state);
      sKeys.put("layout/item_rich_carousel_0", R.layout.item_rich_carousel);
      sKeys.put("layout/item_rich_carousel_item_0", R.layout.item_rich_carousel_item);
      sKeys.put("layout/item_rich_image_0", R.layout.item_rich_image);
      sKeys.put("layout/item_rich_input_0", R.layout.item_rich_input);
      sKeys.put("layout/item_rich_invalid_0", R.layout.item_rich_invalid);
      sKeys.put("layout/item_rich_link_0", R.layout.item_rich_link);
      sKeys.put("layout/item_rich_padding_0", R.layout.item_rich_padding);
      sKeys.put("layout/item_rich_plp_0", R.layout.item_rich_plp);
      sKeys.put("layout/item_rich_plp_single_0", R.layout.item_rich_plp_single);
      sKeys.put("layout/item_rich_quote_0", R.layout.item_rich_quote);
      sKeys.put("layout/item_rich_text_0", R.layout.item_rich_text);
      sKeys.put("layout/item_rich_title_0", R.layout.item_rich_title);
      sKeys.put("layout/item_rich_video_0", R.layout.item_rich_video);
      sKeys.put("layout/item_search_expand_0", R.layout.item_search_expand);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      sKeys.put("layout/item_series_0", R.layout.item_series);
      sKeys.put("layout/item_sf_date_picker_0", R.layout.item_sf_date_picker);
      sKeys.put("layout/item_sf_pickup_combine_0", R.layout.item_sf_pickup_combine);
      sKeys.put("layout/item_sf_time_picker_0", R.layout.item_sf_time_picker);
      sKeys.put("layout/item_shoes_0", R.layout.item_shoes);
      sKeys.put("layout/item_shoes_selection_mode_0", R.layout.item_shoes_selection_mode);
      sKeys.put("layout/item_title_single_content_0", R.layout.item_title_single_content);
      sKeys.put("layout/item_viewpager_photo_0", R.layout.item_viewpager_photo);
      sKeys.put("layout/layout_huabei_payment_0", R.layout.layout_huabei_payment);
      sKeys.put("layout/layout_lookbook_player_controller_cover_0", R.layout.layout_lookbook_player_controller_cover);
      sKeys.put("layout/layout_order_address_0", R.layout.layout_order_address);
      sKeys.put("layout/layout_order_countdown_0", R.layout.layout_order_countdown);
      sKeys.put("layout/layout_order_detail_top_show_0", R.layout.layout_order_detail_top_show);
      sKeys.put("layout/layout_order_info_0", R.layout.layout_order_info);
      sKeys.put("layout/layout_order_payment_0", R.layout.layout_order_payment);
      sKeys.put("layout/layout_order_price_0", R.layout.layout_order_price);
      sKeys.put("layout/layout_order_product_0", R.layout.layout_order_product);
      sKeys.put("layout/layout_page_immersive_0", R.layout.layout_page_immersive);
      sKeys.put("layout/layout_plp_search_0", R.layout.layout_plp_search);
      sKeys.put("layout/layout_size_recommendation_tip_0", R.layout.layout_size_recommendation_tip);
      // view_lookbook_bottom has a single key, like every other layout. Once this lookup has
      // produced its R.layout id, both getDataBinder overloads accept it.
      sKeys.put("layout/view_lookbook_bottom_0", R.layout.view_lookbook_bottom);
      sKeys.put("layout/view_next_content_0", R.layout.view_next_content);
      // HashMap.put replaces the value for an equal key, so a repeated tag string would keep only
      // the last R.layout id and leave fewer than 172 keys. Each key here is distinct, which keeps
      // the count at 172.
      sKeys.put("layout/draw_registered_0", R.layout.draw_registered);
    }
  }
}
