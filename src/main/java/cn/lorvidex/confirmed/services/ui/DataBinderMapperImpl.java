/*
 * Resolves this module's four layouts to their binding classes when one of them is inflated or
 * bound through data binding. A static table turns each R.layout id into a small local code.
 * getDataBinder then checks the root view's tag, which must read "layout/<name>_0", and constructs
 * the matching BindingImpl. getLayoutId runs the reverse path from tag string to layout id.
 * collectDependencies lists the base adapters mapper and the skin module's mapper.
 */
package cn.lorvidex.confirmed.services.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.ui.databinding.ItemEmptyBindingImpl;
import cn.lorvidex.confirmed.services.ui.databinding.ItemSelfAdaptiveBindingImpl;
import cn.lorvidex.confirmed.services.ui.databinding.LayoutLoadingBindingImpl;
import cn.lorvidex.confirmed.services.ui.databinding.LayoutSnackbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and the check
   * below reads 0 as a layout this mapper does not handle.
   */
  public static final int LAYOUT_ITEMEMPTY = 1;

  public static final int LAYOUT_ITEMSELFADAPTIVE = 2;

  public static final int LAYOUT_LAYOUTLOADING = 3;

  public static final int LAYOUT_LAYOUTSNACKBAR = 4;

  public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    layoutIdMap.put(R.layout.item_self_adaptive, LAYOUT_ITEMSELFADAPTIVE);
    layoutIdMap.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    layoutIdMap.put(R.layout.layout_snackbar, LAYOUT_LAYOUTSNACKBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.skin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_empty maps to 1, so a root tagged "layout/item_empty_0" yields an
    // ItemEmptyBindingImpl; a layout id missing from the table gets 0 and falls through to return
    // null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout needs its root tag to pick the binding class; without a tag this throws
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMEMPTY: {
          if("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          // Each layout accepts only its own _0 tag; any other tag, such as one belonging to a
          // different layout, throws with the received value in the message.
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFADAPTIVE: {
          if("layout/item_self_adaptive_0".equals(tag)) {
            return new ItemSelfAdaptiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_adaptive is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSNACKBAR: {
          if("layout/layout_snackbar_0".equals(tag)) {
            return new LayoutSnackbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_snackbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // None of these layouts is handled as a multi-root binding, so after the tag check this
    // returns null even for mapped ids.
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
    if (tag == null) {
      return 0;
    }
    // Reverse of the table above: "layout/layout_loading_0" returns R.layout.layout_loading, while
    // null or unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/item_empty_0", cn.lorvidex.confirmed.services.ui.R.layout.item_empty);
      sKeys.put("layout/item_self_adaptive_0", cn.lorvidex.confirmed.services.ui.R.layout.item_self_adaptive);
      sKeys.put("layout/layout_loading_0", cn.lorvidex.confirmed.services.ui.R.layout.layout_loading);
      sKeys.put("layout/layout_snackbar_0", cn.lorvidex.confirmed.services.ui.R.layout.layout_snackbar);
    }
  }
}
