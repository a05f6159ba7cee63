/*
 * Maps the layout resource ids of this module's fifteen data-bound layouts to their binding
 * classes, and maps their root tags and variable ids back to names. getDataBinder translates a
 * layout id through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 15, then checks the
 * root view's tag against the single tag string expected for that layout before building the
 * binding. getLayoutId goes the other way, from tag string to layout id, using
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup. Layouts
 * that are not in these tables yield null or 0, and collectDependencies returns the mappers of six
 * other modules so that their layouts can be resolved alongside these. Adding a layout means
 * keeping all of these in step: a new constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * getDataBinder and an entry in InnerLayoutIdLookup.
 */
package cn.lorvidex.confirmed.app.cgs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.databinding.FragmentCgs2BindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentGoldenPiecesBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentGoldenTicketBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentGoldenTicketPiecesDetailScreenBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentGoldenTicketPiecesWinningBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentHypeSurpriseBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentHypeSurpriseScreenDialogBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketImmersiveBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketItemMarkdownBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketPieceBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketPlaceholderBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketPrimaryInfoBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketRegisteredDrawBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketSupportedProductsBindingImpl;
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGtPiecesModelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is
   * reserved to mean "not a layout of this module"; getDataBinder tests for a value above 0.
   */
  public static final int LAYOUT_FRAGMENTCGS2 = 1;

  public static final int LAYOUT_FRAGMENTGOLDENPIECES = 2;

  public static final int LAYOUT_FRAGMENTGOLDENTICKET = 3;

  public static final int LAYOUT_FRAGMENTGOLDENTICKETPIECESDETAILSCREEN = 4;

  public static final int LAYOUT_FRAGMENTGOLDENTICKETPIECESWINNING = 5;

  public static final int LAYOUT_FRAGMENTHYPESURPRISE = 6;

  public static final int LAYOUT_FRAGMENTHYPESURPRISESCREENDIALOG = 7;

  public static final int LAYOUT_ITEMGOLDENTICKETIMMERSIVE = 8;

  public static final int LAYOUT_ITEMGOLDENTICKETITEMMARKDOWN = 9;

  public static final int LAYOUT_ITEMGOLDENTICKETPIECE = 10;

  public static final int LAYOUT_ITEMGOLDENTICKETPLACEHOLDER = 11;

  public static final int LAYOUT_ITEMGOLDENTICKETPRIMARYINFO = 12;

  public static final int LAYOUT_ITEMGOLDENTICKETREGISTEREDDRAW = 13;

  public static final int LAYOUT_ITEMGOLDENTICKETSUPPORTEDPRODUCTS = 14;

  public static final int LAYOUT_ITEMGTPIECESMODEL = 15;

  /**
   * Capacity 15 matches the fifteen entries put in the static block below, one for each local
   * constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are layout resource ids and values are the local constants, so the switch in
    // getDataBinder can use small fixed case labels rather than resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cgs2, LAYOUT_FRAGMENTCGS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_golden_pieces, LAYOUT_FRAGMENTGOLDENPIECES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_golden_ticket, LAYOUT_FRAGMENTGOLDENTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_golden_ticket_pieces_detail_screen, LAYOUT_FRAGMENTGOLDENTICKETPIECESDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_golden_ticket_pieces_winning, LAYOUT_FRAGMENTGOLDENTICKETPIECESWINNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hype_surprise, LAYOUT_FRAGMENTHYPESURPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hype_surprise_screen_dialog, LAYOUT_FRAGMENTHYPESURPRISESCREENDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_golden_ticket_immersive, LAYOUT_ITEMGOLDENTICKETIMMERSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_golden_ticket_item_markdown, LAYOUT_ITEMGOLDENTICKETITEMMARKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_golden_ticket_piece, LAYOUT_ITEMGOLDENTICKETPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_golden_ticket_placeholder, LAYOUT_ITEMGOLDENTICKETPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_golden_ticket_primary_info, LAYOUT_ITEMGOLDENTICKETPRIMARYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_golden_ticket_registered_draw, LAYOUT_ITEMGOLDENTICKETREGISTEREDDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_golden_ticket_supported_products, LAYOUT_ITEMGOLDENTICKETSUPPORTEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gt_pieces_model, LAYOUT_ITEMGTPIECESMODEL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.feedback.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.app.shop.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.resource.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.skin.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that is not in the table reads as 0, which skips the whole branch and falls through to
    // return null; for example, a layout owned by another module lands there.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every layout of this module must carry a tag on its root; an untagged view is rejected
      // with RuntimeException before the switch runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and either returns a binding or throws
      // IllegalArgumentException that quotes the tag received. Because all fifteen constants have
      // a case, a known layout id never reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCGS2: {
          // For example, a view inflated from fragment_cgs2 whose root is tagged
          // "layout/fragment_cgs2_0" gets a FragmentCgs2BindingImpl, while the same layout id with
          // any other tag throws.
          if ("layout/fragment_cgs2_0".equals(tag)) {
            return new FragmentCgs2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cgs2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDENPIECES: {
          if ("layout/fragment_golden_pieces_0".equals(tag)) {
            return new FragmentGoldenPiecesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_golden_pieces is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDENTICKET: {
          if ("layout/fragment_golden_ticket_0".equals(tag)) {
            return new FragmentGoldenTicketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_golden_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDENTICKETPIECESDETAILSCREEN: {
          if ("layout/fragment_golden_ticket_pieces_detail_screen_0".equals(tag)) {
            return new FragmentGoldenTicketPiecesDetailScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_golden_ticket_pieces_detail_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDENTICKETPIECESWINNING: {
          if ("layout/fragment_golden_ticket_pieces_winning_0".equals(tag)) {
            return new FragmentGoldenTicketPiecesWinningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_golden_ticket_pieces_winning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHYPESURPRISE: {
          if ("layout/fragment_hype_surprise_0".equals(tag)) {
            return new FragmentHypeSurpriseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hype_surprise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHYPESURPRISESCREENDIALOG: {
          if ("layout/fragment_hype_surprise_screen_dialog_0".equals(tag)) {
            return new FragmentHypeSurpriseScreenDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hype_surprise_screen_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDENTICKETIMMERSIVE: {
          if ("layout/item_golden_ticket_immersive_0".equals(tag)) {
            return new ItemGoldenTicketImmersiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_golden_ticket_immersive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDENTICKETITEMMARKDOWN: {
          if ("layout/item_golden_ticket_item_markdown_0".equals(tag)) {
            return new ItemGoldenTicketItemMarkdownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_golden_ticket_item_markdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDENTICKETPIECE: {
          if ("layout/item_golden_ticket_piece_0".equals(tag)) {
            return new ItemGoldenTicketPieceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_golden_ticket_piece is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDENTICKETPLACEHOLDER: {
          if ("layout/item_golden_ticket_placeholder_0".equals(tag)) {
            return new ItemGoldenTicketPlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_golden_ticket_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDENTICKETPRIMARYINFO: {
          if ("layout/item_golden_ticket_primary_info_0".equals(tag)) {
            return new ItemGoldenTicketPrimaryInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_golden_ticket_primary_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDENTICKETREGISTEREDDRAW: {
          if ("layout/item_golden_ticket_registered_draw_0".equals(tag)) {
            return new ItemGoldenTicketRegisteredDrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_golden_ticket_registered_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDENTICKETSUPPORTEDPRODUCTS: {
          if ("layout/item_golden_ticket_supported_products_0".equals(tag)) {
            return new ItemGoldenTicketSupportedProductsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_golden_ticket_supported_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGTPIECESMODEL: {
          if ("layout/item_gt_pieces_model_0".equals(tag)) {
            return new ItemGtPiecesModelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gt_pieces_model is invalid. Received: " + tag);
        }
      }
    }
    // Returned only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for a tag that is not known, so callers check for
    // a single result.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and that null is turned into 0 here instead of
    // being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the 0 to 29 entries of InnerBrLookup, so
    // callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for bindings built over several root views. It checks only the first view's tag and,
   * on every path shown, returns null; it throws only when a registered layout's first view has no
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before any indexing, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Names for variable ids 0 to 29, indexed by id; id 0 is "_all" and the other twenty-nine are in
   * alphabetical order of name.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 30 matches the thirty puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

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
   * Reverse of the tag checks in getDataBinder: each key is exactly the tag string a case there
   * accepts, mapped to that layout's resource id, so a tag changed in one place must be changed in
   * the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 15 for the fifteen layouts; HashMap may still resize as entries are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // For example, getLayoutId("layout/fragment_cgs2_0") returns R.layout.fragment_cgs2, and
      // passing that id to getDataBinder with a view bearing the same tag yields a
      // FragmentCgs2BindingImpl.
      sKeys.put("layout/fragment_cgs2_0", R.layout.fragment_cgs2);
      sKeys.put("layout/fragment_golden_pieces_0", R.layout.fragment_golden_pieces);
      sKeys.put("layout/fragment_golden_ticket_0", R.layout.fragment_golden_ticket);
      sKeys.put("layout/fragment_golden_ticket_pieces_detail_screen_0", R.layout.fragment_golden_ticket_pieces_detail_screen);
      sKeys.put("layout/fragment_golden_ticket_pieces_winning_0", R.layout.fragment_golden_ticket_pieces_winning);
      sKeys.put("layout/fragment_hype_surprise_0", R.layout.fragment_hype_surprise);
      sKeys.put("layout/fragment_hype_surprise_screen_dialog_0", R.layout.fragment_hype_surprise_screen_dialog);
      sKeys.put("layout/item_golden_ticket_immersive_0", R.layout.item_golden_ticket_immersive);
      sKeys.put("layout/item_golden_ticket_item_markdown_0", R.layout.item_golden_ticket_item_markdown);
      sKeys.put("layout/item_golden_ticket_piece_0", R.layout.item_golden_ticket_piece);
      sKeys.put("layout/item_golden_ticket_placeholder_0", R.layout.item_golden_ticket_placeholder);
      sKeys.put("layout/item_golden_ticket_primary_info_0", R.layout.item_golden_ticket_primary_info);
      sKeys.put("layout/item_golden_ticket_registered_draw_0", R.layout.item_golden_ticket_registered_draw);
      sKeys.put("layout/item_golden_ticket_supported_products_0", R.layout.item_golden_ticket_supported_products);
      sKeys.put("layout/item_gt_pieces_model_0", R.layout.item_gt_pieces_model);
    }
  }
}
