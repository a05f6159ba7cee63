/*
 * Resolves this module's 32 layouts to their binding classes in two steps. First,
 * INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a small local number. Then a switch
 * case for that number checks the root view's tag before it builds the binding. getLayoutId runs
 * the reverse path, from a tag string to a resource id, and convertBrIdToString names the four
 * variable ids in BR. The main lookup is filled when this class loads, while the two nested holder
 * classes build their tables the first time they are touched.
 */
package cn.lorvidex.confirmed.app.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.databinding.FragmentAccountScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentAccountSettingScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentEditUserInfoScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentFavoriteEditorialScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentFavoriteProdScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentMemberLevelPageBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentMemberLevelScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentMyAfterSaleOrderScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentMyOrderScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentOrderListScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentPreferredSizeBottomSheetBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentSettingLanguageSwitchScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentSettingScreenBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.FragmentUiLibraryBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountFavoriteEditorialBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountFavoriteProductBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListCsBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListEmployeeInfoBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListMyInfoBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListMyOrderBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListNormalBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListOrderItemBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountPersonalInfoPercentBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemAfterSaleOrderListBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemColorUiBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemMemberLevelPageContentListBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemMemberLevelPageHeaderListBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.ItemOrderListBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.LayoutDanmuUiLibraryBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.LayoutLogoUiLibraryBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.LayoutNavigationUiLibraryBindingImpl;
import cn.lorvidex.confirmed.app.account.databinding.LayoutPopupSnackbarUiLibraryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the account screen layout ids to their generated binding classes, and layout tags back to
 * layout ids. Layouts this mapper does not know yield null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 32 with no gaps and start at 1 because SparseIntArray.get yields 0
   * for a key it lacks, so 0 must stay free to mean that the layout belongs elsewhere. A new
   * layout needs a new number, a put in the static block below, a switch case in getDataBinder and
   * a tag entry in InnerLayoutIdLookup, all kept in step.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTSCREEN = 1;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGSCREEN = 2;

  private static final int LAYOUT_FRAGMENTEDITUSERINFOSCREEN = 3;

  private static final int LAYOUT_FRAGMENTFAVORITEEDITORIALSCREEN = 4;

  private static final int LAYOUT_FRAGMENTFAVORITEPRODSCREEN = 5;

  private static final int LAYOUT_FRAGMENTMEMBERLEVELPAGE = 6;

  private static final int LAYOUT_FRAGMENTMEMBERLEVELSCREEN = 7;

  private static final int LAYOUT_FRAGMENTMYAFTERSALEORDERSCREEN = 8;

  private static final int LAYOUT_FRAGMENTMYORDERSCREEN = 9;

  private static final int LAYOUT_FRAGMENTORDERLISTSCREEN = 10;

  private static final int LAYOUT_FRAGMENTPREFERREDSIZEBOTTOMSHEET = 11;

  private static final int LAYOUT_FRAGMENTSETTINGLANGUAGESWITCHSCREEN = 12;

  private static final int LAYOUT_FRAGMENTSETTINGSCREEN = 13;

  private static final int LAYOUT_FRAGMENTUILIBRARY = 14;

  private static final int LAYOUT_ITEMACCOUNTFAVORITEEDITORIAL = 15;

  private static final int LAYOUT_ITEMACCOUNTFAVORITEPRODUCT = 16;

  private static final int LAYOUT_ITEMACCOUNTLISTCS = 17;

  private static final int LAYOUT_ITEMACCOUNTLISTEMPLOYEEINFO = 18;

  private static final int LAYOUT_ITEMACCOUNTLISTMYINFO = 19;

  private static final int LAYOUT_ITEMACCOUNTLISTMYORDER = 20;

  private static final int LAYOUT_ITEMACCOUNTLISTNORMAL = 21;

  private static final int LAYOUT_ITEMACCOUNTLISTORDERITEM = 22;

  private static final int LAYOUT_ITEMACCOUNTPERSONALINFOPERCENT = 23;

  private static final int LAYOUT_ITEMAFTERSALEORDERLIST = 24;

  private static final int LAYOUT_ITEMCOLORUI = 25;

  private static final int LAYOUT_ITEMMEMBERLEVELPAGECONTENTLIST = 26;

  private static final int LAYOUT_ITEMMEMBERLEVELPAGEHEADERLIST = 27;

  private static final int LAYOUT_ITEMORDERLIST = 28;

  private static final int LAYOUT_LAYOUTDANMUUILIBRARY = 29;

  private static final int LAYOUT_LAYOUTLOGOUILIBRARY = 30;

  private static final int LAYOUT_LAYOUTNAVIGATIONUILIBRARY = 31;

  /**
   * 32 is both the highest local number and the layout count; the capacities of 32 given to the
   * two lookup tables rely on it only for sizing, not for correctness.
   */
  private static final int LAYOUT_LAYOUTPOPUPSNACKBARUILIBRARY = 32;

  /**
   * Filled once by the static initializer as the class loads and only read afterwards, so every
   * getDataBinder call sees the full table; with capacity 32 and exactly 32 entries the array
   * holds them all without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Keys are R.layout ids of this module, values the local numbers. Trace:
    // R.layout.fragment_account_screen maps to 1, so a getDataBinder call with that id lands in
    // the LAYOUT_FRAGMENTACCOUNTSCREEN case. An id put here twice would keep only its last number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_account_screen, LAYOUT_FRAGMENTACCOUNTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_account_setting_screen, LAYOUT_FRAGMENTACCOUNTSETTINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_edit_user_info_screen, LAYOUT_FRAGMENTEDITUSERINFOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_favorite_editorial_screen, LAYOUT_FRAGMENTFAVORITEEDITORIALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_favorite_prod_screen, LAYOUT_FRAGMENTFAVORITEPRODSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_member_level_page, LAYOUT_FRAGMENTMEMBERLEVELPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_member_level_screen, LAYOUT_FRAGMENTMEMBERLEVELSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_my_after_sale_order_screen, LAYOUT_FRAGMENTMYAFTERSALEORDERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_my_order_screen, LAYOUT_FRAGMENTMYORDERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_order_list_screen, LAYOUT_FRAGMENTORDERLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_preferred_size_bottom_sheet, LAYOUT_FRAGMENTPREFERREDSIZEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_setting_language_switch_screen, LAYOUT_FRAGMENTSETTINGLANGUAGESWITCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_setting_screen, LAYOUT_FRAGMENTSETTINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.fragment_ui_library, LAYOUT_FRAGMENTUILIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_account_favorite_editorial, LAYOUT_ITEMACCOUNTFAVORITEEDITORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_account_favorite_product, LAYOUT_ITEMACCOUNTFAVORITEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_account_list_cs, LAYOUT_ITEMACCOUNTLISTCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_account_list_employee_info, LAYOUT_ITEMACCOUNTLISTEMPLOYEEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_account_list_my_info, LAYOUT_ITEMACCOUNTLISTMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_account_list_my_order, LAYOUT_ITEMACCOUNTLISTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_account_list_normal, LAYOUT_ITEMACCOUNTLISTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_account_list_order_item, LAYOUT_ITEMACCOUNTLISTORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_account_personal_info_percent, LAYOUT_ITEMACCOUNTPERSONALINFOPERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_after_sale_order_list, LAYOUT_ITEMAFTERSALEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_color_ui, LAYOUT_ITEMCOLORUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_member_level_page_content_list, LAYOUT_ITEMMEMBERLEVELPAGECONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_member_level_page_header_list, LAYOUT_ITEMMEMBERLEVELPAGEHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.layout_danmu_ui_library, LAYOUT_LAYOUTDANMUUILIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.layout_logo_ui_library, LAYOUT_LAYOUTLOGOUILIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.layout_navigation_ui_library, LAYOUT_LAYOUTNAVIGATIONUILIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.account.R.layout.layout_popup_snackbar_ui_library, LAYOUT_LAYOUTPOPUPSNACKBARUILIBRARY);
  }

  /**
   * A null result means the layout id is not one of this module's, while an exception means it is
   * one of them but the root view carries a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup returns 0, so the test fails and the method
    // returns null without touching the view. Example: R.layout.item_order_list gives 28, which
    // passes the test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be this module's. A null tag throws
      // RuntimeException rather than returning null, so a known layout whose root has no tag fails
      // at once instead of being passed on.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 32 has a case, and each case either returns a new binding or throws,
      // so no known layout falls out of the switch. Within a case only one exact tag is accepted:
      // for local number 28 the tag must be layout/item_order_list_0, and then an
      // ItemOrderListBindingImpl is built on the view.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACCOUNTSCREEN: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // another suffix, simply compares false and reaches the throw, with no cast of the tag
          // needed.
          if ("layout/fragment_account_screen_0".equals(tag)) {
            return new FragmentAccountScreenBindingImpl(component, view);
          }
          // The message carries the received tag; a root tagged for a different layout than the
          // layoutId passed in also ends up here.
          throw new IllegalArgumentException("The tag for fragment_account_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTINGSCREEN: {
          if ("layout/fragment_account_setting_screen_0".equals(tag)) {
            return new FragmentAccountSettingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setting_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITUSERINFOSCREEN: {
          if ("layout/fragment_edit_user_info_screen_0".equals(tag)) {
            return new FragmentEditUserInfoScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_user_info_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEEDITORIALSCREEN: {
          if ("layout/fragment_favorite_editorial_screen_0".equals(tag)) {
            return new FragmentFavoriteEditorialScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_editorial_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEPRODSCREEN: {
          if ("layout/fragment_favorite_prod_screen_0".equals(tag)) {
            return new FragmentFavoriteProdScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_prod_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERLEVELPAGE: {
          if ("layout/fragment_member_level_page_0".equals(tag)) {
            return new FragmentMemberLevelPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_level_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERLEVELSCREEN: {
          if ("layout/fragment_member_level_screen_0".equals(tag)) {
            return new FragmentMemberLevelScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_level_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYAFTERSALEORDERSCREEN: {
          if ("layout/fragment_my_after_sale_order_screen_0".equals(tag)) {
            return new FragmentMyAfterSaleOrderScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_after_sale_order_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDERSCREEN: {
          if ("layout/fragment_my_order_screen_0".equals(tag)) {
            return new FragmentMyOrderScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLISTSCREEN: {
          if ("layout/fragment_order_list_screen_0".equals(tag)) {
            return new FragmentOrderListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREFERREDSIZEBOTTOMSHEET: {
          if ("layout/fragment_preferred_size_bottom_sheet_0".equals(tag)) {
            return new FragmentPreferredSizeBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferred_size_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGLANGUAGESWITCHSCREEN: {
          if ("layout/fragment_setting_language_switch_screen_0".equals(tag)) {
            return new FragmentSettingLanguageSwitchScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_language_switch_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSCREEN: {
          if ("layout/fragment_setting_screen_0".equals(tag)) {
            return new FragmentSettingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUILIBRARY: {
          if ("layout/fragment_ui_library_0".equals(tag)) {
            return new FragmentUiLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ui_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTFAVORITEEDITORIAL: {
          if ("layout/item_account_favorite_editorial_0".equals(tag)) {
            return new ItemAccountFavoriteEditorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_favorite_editorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTFAVORITEPRODUCT: {
          if ("layout/item_account_favorite_product_0".equals(tag)) {
            return new ItemAccountFavoriteProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_favorite_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTLISTCS: {
          if ("layout/item_account_list_cs_0".equals(tag)) {
            return new ItemAccountListCsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list_cs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTLISTEMPLOYEEINFO: {
          if ("layout/item_account_list_employee_info_0".equals(tag)) {
            return new ItemAccountListEmployeeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list_employee_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTLISTMYINFO: {
          if ("layout/item_account_list_my_info_0".equals(tag)) {
            return new ItemAccountListMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTLISTMYORDER: {
          if ("layout/item_account_list_my_order_0".equals(tag)) {
            return new ItemAccountListMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTLISTNORMAL: {
          if ("layout/item_account_list_normal_0".equals(tag)) {
            return new ItemAccountListNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list_normal is invalid. Received: " + tag);
        }
        // Builds the order item row binding, whose constructor collects nine views from this root,
        // the root itself and eight children found by id; a fresh binding is returned on every
        // call and nothing here caches it.
        case  LAYOUT_ITEMACCOUNTLISTORDERITEM: {
          if ("layout/item_account_list_order_item_0".equals(tag)) {
            return new ItemAccountListOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTPERSONALINFOPERCENT: {
          if ("layout/item_account_personal_info_percent_0".equals(tag)) {
            return new ItemAccountPersonalInfoPercentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_personal_info_percent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAFTERSALEORDERLIST: {
          if ("layout/item_after_sale_order_list_0".equals(tag)) {
            return new ItemAfterSaleOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_after_sale_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORUI: {
          if ("layout/item_color_ui_0".equals(tag)) {
            return new ItemColorUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERLEVELPAGECONTENTLIST: {
          if ("layout/item_member_level_page_content_list_0".equals(tag)) {
            return new ItemMemberLevelPageContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_level_page_content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERLEVELPAGEHEADERLIST: {
          if ("layout/item_member_level_page_header_list_0".equals(tag)) {
            return new ItemMemberLevelPageHeaderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_level_page_header_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDANMUUILIBRARY: {
          if ("layout/layout_danmu_ui_library_0".equals(tag)) {
            return new LayoutDanmuUiLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_danmu_ui_library is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGOUILIBRARY: {
          if ("layout/layout_logo_ui_library_0".equals(tag)) {
            return new LayoutLogoUiLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_logo_ui_library is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATIONUILIBRARY: {
          if ("layout/layout_navigation_ui_library_0".equals(tag)) {
            return new LayoutNavigationUiLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_ui_library is invalid. Received: " + tag);
        }
        // Last case, local number 32; a layout added after it needs number 33 here, in the
        // constant list and in both lookup tables.
        case  LAYOUT_LAYOUTPOPUPSNACKBARUILIBRARY: {
          if ("layout/layout_popup_snackbar_ui_library_0".equals(tag)) {
            return new LayoutPopupSnackbarUiLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_snackbar_ui_library is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is for a layout id this module did not register,
    // since every positive value returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose binding starts from several root views. It shares the lookup with
   * the single-view method, but its switch has no cases, so it ends by returning null for every
   * input. The only other outcome is the RuntimeException when the first view of a known layout
   * has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array; both cases return
    // null before the lookup runs.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the remaining views are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels, so control always leaves the switch and reaches the return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the map, so callers can treat 0 as
    // not found in both cases.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 32-entry map is built
    // on the first tag lookup and not before. Unboxing happens only on the non-null branch of the
    // conditional, so a miss returns 0 without a NullPointerException. Example:
    // layout/item_color_ui_0 returns R.layout.item_color_ui, while layout/item_color_ui_1 returns
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids 0 to 3 give names and any other id
    // gives null. Example: 3 gives viewModel and 4 gives null. The first call also loads the
    // holder class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding new mapper instances is built on every call, and capacity 4 matches its
    // four entries exactly. The base adapters mapper comes first, then three service modules; no
    // other app feature module is listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.resource.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.skin.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table, keyed by the BR constants 0 to 3; as a separate
   * class, its static block runs only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // _all is id 0 and the other three follow BR's order, so these names must change together
      // with BR.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.languageSwitchScreenFragment, "languageSwitchScreenFragment");
      sKeys.put(BR.product, "product");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key here must match, character for character,
   * the literal its switch case compares, or getLayoutId would accept a tag that getDataBinder
   * rejects, or the reverse. With capacity 32 and the default load factor of 0.75, the threshold
   * is 24, so filling all 32 entries makes the HashMap resize once, on the 25th put.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Trace: layout/fragment_account_screen_0 maps to R.layout.fragment_account_screen, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into local number 1.
      sKeys.put("layout/fragment_account_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_account_screen);
      sKeys.put("layout/fragment_account_setting_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_account_setting_screen);
      sKeys.put("layout/fragment_edit_user_info_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_edit_user_info_screen);
      sKeys.put("layout/fragment_favorite_editorial_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_favorite_editorial_screen);
      sKeys.put("layout/fragment_favorite_prod_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_favorite_prod_screen);
      sKeys.put("layout/fragment_member_level_page_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_member_level_page);
      sKeys.put("layout/fragment_member_level_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_member_level_screen);
      sKeys.put("layout/fragment_my_after_sale_order_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_my_after_sale_order_screen);
      sKeys.put("layout/fragment_my_order_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_my_order_screen);
      sKeys.put("layout/fragment_order_list_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_order_list_screen);
      sKeys.put("layout/fragment_preferred_size_bottom_sheet_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_preferred_size_bottom_sheet);
      sKeys.put("layout/fragment_setting_language_switch_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_setting_language_switch_screen);
      sKeys.put("layout/fragment_setting_screen_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_setting_screen);
      sKeys.put("layout/fragment_ui_library_0", cn.lorvidex.confirmed.app.account.R.layout.fragment_ui_library);
      sKeys.put("layout/item_account_favorite_editorial_0", cn.lorvidex.confirmed.app.account.R.layout.item_account_favorite_editorial);
      sKeys.put("layout/item_account_favorite_product_0", cn.lorvidex.confirmed.app.account.R.layout.item_account_favorite_product);
      sKeys.put("layout/item_account_list_cs_0", cn.lorvidex.confirmed.app.account.R.layout.item_account_list_cs);
      sKeys.put("layout/item_account_list_employee_info_0", cn.lorvidex.confirmed.app.account.R.layout.item_account_list_employee_info);
      sKeys.put("layout/item_account_list_my_info_0", cn.lorvidex.confirmed.app.account.R.layout.item_account_list_my_info);
      sKeys.put("layout/item_account_list_my_order_0", cn.lorvidex.confirmed.app.account.R.layout.item_account_list_my_order);
      sKeys.put("layout/item_account_list_normal_0", cn.lorvidex.confirmed.app.account.R.layout.item_account_list_normal);
      sKeys.put("layout/item_account_list_order_item_0", cn.lorvidex.confirmed.app.account.R.layout.item_account_list_order_item);
      sKeys.put("layout/item_account_personal_info_percent_0", cn.lorvidex.confirmed.app.account.R.layout.item_account_personal_info_percent);
      sKeys.put("layout/item_after_sale_order_list_0", cn.lorvidex.confirmed.app.account.R.layout.item_after_sale_order_list);
      sKeys.put("layout/item_color_ui_0", cn.lorvidex.confirmed.app.account.R.layout.item_color_ui);
      sKeys.put("layout/item_member_level_page_content_list_0", cn.lorvidex.confirmed.app.account.R.layout.item_member_level_page_content_list);
      sKeys.put("layout/item_member_level_page_header_list_0", cn.lorvidex.confirmed.app.account.R.layout.item_member_level_page_header_list);
      sKeys.put("layout/item_order_list_0", cn.lorvidex.confirmed.app.account.R.layout.item_order_list);
      sKeys.put("layout/layout_danmu_ui_library_0", cn.lorvidex.confirmed.app.account.R.layout.layout_danmu_ui_library);
      sKeys.put("layout/layout_logo_ui_library_0", cn.lorvidex.confirmed.app.account.R.layout.layout_logo_ui_library);
      sKeys.put("layout/layout_navigation_ui_library_0", cn.lorvidex.confirmed.app.account.R.layout.layout_navigation_ui_library);
      // 32 puts in all, one for each case in getDataBinder and each entry of
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_popup_snackbar_ui_library_0", cn.lorvidex.confirmed.app.account.R.layout.layout_popup_snackbar_ui_library);
    }
  }
}
