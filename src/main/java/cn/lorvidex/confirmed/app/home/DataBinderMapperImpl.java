/*
 * Resolves data bindings for the home screen layouts: given a layout resource id and an inflated
 * root view, it checks the root's tag and constructs the matching BindingImpl. The layout id is
 * first turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, and the switch in
 * getDataBinder picks the class from that number. getLayoutId runs the other way, from tag string
 * to layout id, and convertBrIdToString names variable ids. collectDependencies lists the mappers
 * of other modules, which can handle layouts this mapper does not recognise.
 */
package cn.lorvidex.confirmed.app.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.home.databinding.FragmentHomeScreenBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeCountdownBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeCountdownClockBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeCountdownContentBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeCountdownPhBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeInnerItemEditorialBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeInnerItemHypeItemBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeInnerItemMultiImageBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeInnerItemUpcomingBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeProductBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeSingleImageBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeSpaceBindingImpl;
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for the thirteen layouts run densely from 1 to 13. 0 is left free because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder treats as an unknown
   * layout.
   */
  public static final int LAYOUT_FRAGMENTHOMESCREEN = 1;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWN = 2;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWNCLOCK = 3;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWNCONTENT = 4;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWNPH = 5;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMEDITORIAL = 6;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMHYPEITEM = 7;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMMULTIIMAGE = 8;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMUPCOMING = 9;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPEPRODUCT = 10;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPESINGLEIMAGE = 11;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPESPACE = 12;

  public static final int LAYOUT_ITEMHOMESCREENLISTTYPETITLE = 13;

  /**
   * Maps layout resource id to internal number; it is filled once in the static block below and
   * only read afterwards, and capacity 13 matches the thirteen entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each layout must appear here and in InnerLayoutIdLookup with the same resource id, and must
    // have a case in getDataBinder; adding a layout means updating all three.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_countdown, LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_countdown_clock, LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWNCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_countdown_content, LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWNCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_countdown_ph, LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWNPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_inner_item_editorial, LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMEDITORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_inner_item_hype_item, LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMHYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_inner_item_multi_image, LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMMULTIIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_inner_item_upcoming, LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_product, LAYOUT_ITEMHOMESCREENLISTTYPEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_single_image, LAYOUT_ITEMHOMESCREENLISTTYPESINGLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_space, LAYOUT_ITEMHOMESCREENLISTTYPESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_title, LAYOUT_ITEMHOMESCREENLISTTYPETITLE);
  }

  /**
   * Returns null for layouts it does not know, so another mapper can handle them; for a known
   * layout it either returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of item_home_screen_list_type_space yields 12, which selects the
    // LAYOUT_ITEMHOMESCREENLISTTYPESPACE case; an id not in the table yields 0 and falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what identifies the layout the view was inflated from, so for a known layout a
      // view without one is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the switch, so every known layout shares this message, which does
        // not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its own layout. A view carrying another
      // layout's tag, such as "layout/item_home_screen_list_type_title_0" under the space layout
      // id, throws IllegalArgumentException quoting the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOMESCREEN: {
          if ("layout/fragment_home_screen_0".equals(tag)) {
            return new FragmentHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWN: {
          if ("layout/item_home_screen_list_type_countdown_0".equals(tag)) {
            return new ItemHomeScreenListTypeCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWNCLOCK: {
          if ("layout/item_home_screen_list_type_countdown_clock_0".equals(tag)) {
            return new ItemHomeScreenListTypeCountdownClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_countdown_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWNCONTENT: {
          if ("layout/item_home_screen_list_type_countdown_content_0".equals(tag)) {
            return new ItemHomeScreenListTypeCountdownContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_countdown_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPECOUNTDOWNPH: {
          if ("layout/item_home_screen_list_type_countdown_ph_0".equals(tag)) {
            return new ItemHomeScreenListTypeCountdownPhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_countdown_ph is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMEDITORIAL: {
          if ("layout/item_home_screen_list_type_inner_item_editorial_0".equals(tag)) {
            return new ItemHomeScreenListTypeInnerItemEditorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_inner_item_editorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMHYPEITEM: {
          if ("layout/item_home_screen_list_type_inner_item_hype_item_0".equals(tag)) {
            return new ItemHomeScreenListTypeInnerItemHypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_inner_item_hype_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMMULTIIMAGE: {
          if ("layout/item_home_screen_list_type_inner_item_multi_image_0".equals(tag)) {
            return new ItemHomeScreenListTypeInnerItemMultiImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_inner_item_multi_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPEINNERITEMUPCOMING: {
          if ("layout/item_home_screen_list_type_inner_item_upcoming_0".equals(tag)) {
            return new ItemHomeScreenListTypeInnerItemUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_inner_item_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPEPRODUCT: {
          if ("layout/item_home_screen_list_type_product_0".equals(tag)) {
            return new ItemHomeScreenListTypeProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPESINGLEIMAGE: {
          if ("layout/item_home_screen_list_type_single_image_0".equals(tag)) {
            return new ItemHomeScreenListTypeSingleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_single_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPESPACE: {
          if ("layout/item_home_screen_list_type_space_0".equals(tag)) {
            return new ItemHomeScreenListTypeSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCREENLISTTYPETITLE: {
          if ("layout/item_home_screen_list_type_title_0".equals(tag)) {
            return new ItemHomeScreenListTypeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_screen_list_type_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table, since each internal number from 1
    // to 13 has a case that either returns or throws.
    return null;
  }

  /**
   * View-array variant of getDataBinder, used by the framework when a layout inflates into more
   * than one root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and there is no switch here, so for any layout id
      // the method returns null once the tag check passes.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unrecognised tag, so callers test a single
    // sentinel.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_home_screen_list_type_product_0" returns the product layout's resource
    // id; the same name without the "_0" suffix is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 29 give the names in InnerBrLookup; any other id gives null, since SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below; each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the base adapters mapper from the data binding library; the rest are the
    // mappers of the shop, storyline, resource, skin and ui modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.shop.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.storyline.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.resource.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.skin.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for the binding variable ids, filled once on class load and read by
   * convertBrIdToString. Ids run densely from 0 to 29 in alphabetical order of name, and capacity
   * 30 equals the entry count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // _all at id 0 is the data binding entry that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "checkoutVm");
      sKeys.put(2, "collection");
      sKeys.put(3, "data");
      sKeys.put(4, "discount");
      sKeys.put(5, "ecpOrderProduct");
      sKeys.put(6, "fragment");
      sKeys.put(7, "item");
      sKeys.put(8, "list");
      sKeys.put(9, "listener");
      sKeys.put(10, "logisticsListener");
      sKeys.put(11, "mVm");
      sKeys.put(12, "onClick");
      sKeys.put(13, "orderInfo");
      sKeys.put(14, "orderVm");
      sKeys.put(15, "position");
      sKeys.put(16, "product");
      sKeys.put(17, "productInfo");
      sKeys.put(18, "receiveAddressItem");
      sKeys.put(19, "returnAddressItem");
      sKeys.put(20, "showBackBtn");
      sKeys.put(21, "showSubText");
      sKeys.put(22, "size");
      sKeys.put(23, "state");
      sKeys.put(24, "step");
      sKeys.put(25, "subText");
      sKeys.put(26, "tips");
      sKeys.put(27, "title");
      sKeys.put(28, "view");
      sKeys.put(29, "vm");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder, mapping tag string to layout resource id for
   * getLayoutId. Keys must match the strings compared in the switch exactly, including the "_0"
   * suffix.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_home_screen_0", cn.lorvidex.confirmed.app.feedback.R.layout.fragment_home_screen);
      sKeys.put("layout/item_home_screen_list_type_countdown_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_countdown);
      sKeys.put("layout/item_home_screen_list_type_countdown_clock_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_countdown_clock);
      sKeys.put("layout/item_home_screen_list_type_countdown_content_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_countdown_content);
      sKeys.put("layout/item_home_screen_list_type_countdown_ph_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_countdown_ph);
      sKeys.put("layout/item_home_screen_list_type_inner_item_editorial_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_inner_item_editorial);
      sKeys.put("layout/item_home_screen_list_type_inner_item_hype_item_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_inner_item_hype_item);
      sKeys.put("layout/item_home_screen_list_type_inner_item_multi_image_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_inner_item_multi_image);
      sKeys.put("layout/item_home_screen_list_type_inner_item_upcoming_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_inner_item_upcoming);
      sKeys.put("layout/item_home_screen_list_type_product_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_product);
      sKeys.put("layout/item_home_screen_list_type_single_image_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_single_image);
      sKeys.put("layout/item_home_screen_list_type_space_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_space);
      sKeys.put("layout/item_home_screen_list_type_title_0", cn.lorvidex.confirmed.app.feedback.R.layout.item_home_screen_list_type_title);
    }
  }
}
