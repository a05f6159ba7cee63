/*
 * Turns a layout resource id plus its inflated view into the matching binding object for three
 * layouts of this module, and answers reverse lookups from view tags and variable ids. A layout id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small internal code. The view's tag string
 * must then match the exact tag for that layout before the binding is built. getLayoutId goes the
 * other way, from tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * names from InnerBrLookup.
 */
package cn.lorvidex.confirmed.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.databinding.ActivityMainBindingImpl;
import cn.lorvidex.confirmed.app.databinding.DialogNewVersionBottomSheetBindingImpl;
import cn.lorvidex.confirmed.app.databinding.FragmentMaintenanceScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout this mapper does not know.
   */
  public static final int LAYOUT_ACTIVITYMAIN = 1;

  public static final int LAYOUT_DIALOGNEWVERSIONBOTTOMSHEET = 2;

  public static final int LAYOUT_FRAGMENTMAINTENANCESCREEN = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version_bottom_sheet, LAYOUT_DIALOGNEWVERSIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance_screen, LAYOUT_FRAGMENTMAINTENANCESCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads back as 0, fails the check below and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged view is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must match exactly: a view tagged layout/activity_main_0 yields
          // ActivityMainBindingImpl, and any other tag for this layout throws
          // IllegalArgumentException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVERSIONBOTTOMSHEET: {
          if ("layout/dialog_new_version_bottom_sheet_0".equals(tag)) {
            return new DialogNewVersionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_version_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTENANCESCREEN: {
          if ("layout/fragment_maintenance_screen_0".equals(tag)) {
            return new FragmentMaintenanceScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maintenance_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and an untagged one throws;
    // whenever nothing throws, the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unknown tag, which is turned into 0 rather than unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 30, so callers may get null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 11 equals the number of mappers added below; each call builds new
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.account.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.auth.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.cgs.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.feedback.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.home.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.shop.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.storyline.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.resource.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.skin.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable names indexed by id, from 0 for _all up to 30 for vm, with the names after _all in
   * alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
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
      sKeys.put(12, "mVm");
      sKeys.put(13, "onClick");
      sKeys.put(14, "orderInfo");
      sKeys.put(15, "orderVm");
      sKeys.put(16, "position");
      sKeys.put(17, "product");
      sKeys.put(18, "productInfo");
      sKeys.put(19, "receiveAddressItem");
      sKeys.put(20, "returnAddressItem");
      sKeys.put(21, "showBackBtn");
      sKeys.put(22, "showSubText");
      sKeys.put(23, "size");
      sKeys.put(24, "state");
      sKeys.put(25, "step");
      sKeys.put(26, "subText");
      sKeys.put(27, "tips");
      sKeys.put(28, "title");
      sKeys.put(29, "view");
      sKeys.put(30, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: it is keyed by the same tag strings and holds
     * the R.layout ids, so each accepted tag resolves back to its layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_new_version_bottom_sheet_0", R.layout.dialog_new_version_bottom_sheet);
      sKeys.put("layout/fragment_maintenance_screen_0", R.layout.fragment_maintenance_screen);
    }
  }
}
