/*
 * Resolves this module's layouts to their generated binding classes for the data-binding runtime.
 * An R.layout id is first turned into a local constant from 1 to 36 by INTERNAL_LAYOUT_ID_LOOKUP.
 * A switch on that constant then checks the root view's tag and constructs the matching
 * *BindingImpl. Both getDataBinder overloads share that lookup: the single-view overload covers
 * ordinary layouts, and the View[] overload covers the two layouts whose bindings take an array of
 * roots. getLayoutId and convertBrIdToString are reverse lookups backed by holder classes, and
 * collectDependencies names three further mappers for layouts outside this table.
 */
package cn.lorvidex.confirmed.services.resource;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.databinding.FragmentShareImageScreenBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.FragmentStorylineChatFullImageBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ItemEditorialBottomBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ItemPhotoPickedBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ItemProductGeneralBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ItemShareMyShoesWallBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiAftersaleStepsViewBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiButtonBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiCesScoreBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiCountDownBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiCounterBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiProductItemSmallBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiStepItemBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutButtonUiLibraryBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCellUiLibraryBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCgsBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCountdownBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaDrawBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaProgressBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaRtbBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSecondChanceBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSizeAddressBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutEmphasisLeftItemBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutEmphasisRightItemBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutEmptyPageBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutNotificationBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutRushToBuyBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ViewCellSecondaryListBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ViewCountDownBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ViewInputFieldsBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ViewListItemBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterGtPiecesBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterMyShoesWallTitleBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterStorylineInviteCodeBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ViewPosterWinningScreenBindingImpl;
import cn.lorvidex.confirmed.services.resource.databinding.ViewTextFieldsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding runtime calls this mapper with a raw layout id, a root view (or roots) and a
 * tag. It returns null for any id it does not own, so the runtime can fall back to the mappers
 * listed by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * The value 0 therefore means "not one of this module's layouts", and every constant must stay
   * above 0 for the checks in getDataBinder to work.
   */
  private static final int LAYOUT_FRAGMENTSHAREIMAGESCREEN = 1;

  private static final int LAYOUT_FRAGMENTSTORYLINECHATFULLIMAGE = 2;

  private static final int LAYOUT_ITEMEDITORIALBOTTOM = 3;

  private static final int LAYOUT_ITEMPHOTOPICKED = 4;

  private static final int LAYOUT_ITEMPRODUCTGENERAL = 5;

  private static final int LAYOUT_ITEMSHAREMYSHOESWALL = 6;

  private static final int LAYOUT_LAYOUTADIAFTERSALESTEPSVIEW = 7;

  private static final int LAYOUT_LAYOUTADIBUTTON = 8;

  private static final int LAYOUT_LAYOUTADICESSCORE = 9;

  private static final int LAYOUT_LAYOUTADICOUNTDOWN = 10;

  private static final int LAYOUT_LAYOUTADICOUNTER = 11;

  private static final int LAYOUT_LAYOUTADIPRODUCTITEMSMALL = 12;

  private static final int LAYOUT_LAYOUTADISTEPITEM = 13;

  private static final int LAYOUT_LAYOUTBUTTONUILIBRARY = 14;

  private static final int LAYOUT_LAYOUTCELLUILIBRARY = 15;

  private static final int LAYOUT_LAYOUTCTACGS = 16;

  private static final int LAYOUT_LAYOUTCTACOUNTDOWN = 17;

  private static final int LAYOUT_LAYOUTCTADRAW = 18;

  private static final int LAYOUT_LAYOUTCTAPROGRESS = 19;

  private static final int LAYOUT_LAYOUTCTARTB = 20;

  private static final int LAYOUT_LAYOUTCTASECONDCHANCE = 21;

  private static final int LAYOUT_LAYOUTCTASIZEADDRESS = 22;

  private static final int LAYOUT_LAYOUTEMPHASISLEFTITEM = 23;

  private static final int LAYOUT_LAYOUTEMPHASISRIGHTITEM = 24;

  private static final int LAYOUT_LAYOUTEMPTYPAGE = 25;

  private static final int LAYOUT_LAYOUTNOTIFICATION = 26;

  private static final int LAYOUT_LAYOUTRUSHTOBUY = 27;

  private static final int LAYOUT_VIEWCELLSECONDARYLIST = 28;

  private static final int LAYOUT_VIEWCOUNTDOWN = 29;

  private static final int LAYOUT_VIEWINPUTFIELDS = 30;

  private static final int LAYOUT_VIEWLISTITEM = 31;

  private static final int LAYOUT_VIEWPOSTERGTPIECES = 32;

  private static final int LAYOUT_VIEWPOSTERMYSHOESWALLTITLE = 33;

  private static final int LAYOUT_VIEWPOSTERSTORYLINEINVITECODE = 34;

  private static final int LAYOUT_VIEWPOSTERWINNINGSCREEN = 35;

  private static final int LAYOUT_VIEWTEXTFIELDS = 36;

  /**
   * Maps R.layout ids, which are large resource integers, to the dense local constants above so
   * getDataBinder can switch on small values. Its capacity of 36 matches the number of layouts
   * registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each layout that has a binding needs exactly one entry here and a matching case in
    // getDataBinder. A layout added to only one of the two places either returns null or is never
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.fragment_share_image_screen, LAYOUT_FRAGMENTSHAREIMAGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.fragment_storyline_chat_full_image, LAYOUT_FRAGMENTSTORYLINECHATFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.item_editorial_bottom, LAYOUT_ITEMEDITORIALBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.item_photo_picked, LAYOUT_ITEMPHOTOPICKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.item_product_general, LAYOUT_ITEMPRODUCTGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.item_share_my_shoes_wall, LAYOUT_ITEMSHAREMYSHOESWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_aftersale_steps_view, LAYOUT_LAYOUTADIAFTERSALESTEPSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_button, LAYOUT_LAYOUTADIBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_ces_score, LAYOUT_LAYOUTADICESSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_count_down, LAYOUT_LAYOUTADICOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_counter, LAYOUT_LAYOUTADICOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_product_item_small, LAYOUT_LAYOUTADIPRODUCTITEMSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_step_item, LAYOUT_LAYOUTADISTEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_button_ui_library, LAYOUT_LAYOUTBUTTONUILIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_cell_ui_library, LAYOUT_LAYOUTCELLUILIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_cgs, LAYOUT_LAYOUTCTACGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_countdown, LAYOUT_LAYOUTCTACOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_draw, LAYOUT_LAYOUTCTADRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_progress, LAYOUT_LAYOUTCTAPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_rtb, LAYOUT_LAYOUTCTARTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_second_chance, LAYOUT_LAYOUTCTASECONDCHANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_size_address, LAYOUT_LAYOUTCTASIZEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_emphasis_left_item, LAYOUT_LAYOUTEMPHASISLEFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_emphasis_right_item, LAYOUT_LAYOUTEMPHASISRIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_empty_page, LAYOUT_LAYOUTEMPTYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_notification, LAYOUT_LAYOUTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.layout_rush_to_buy, LAYOUT_LAYOUTRUSHTOBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.view_cell_secondary_list, LAYOUT_VIEWCELLSECONDARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.view_count_down, LAYOUT_VIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.view_input_fields, LAYOUT_VIEWINPUTFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.view_list_item, LAYOUT_VIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.view_poster_gt_pieces, LAYOUT_VIEWPOSTERGTPIECES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.view_poster_my_shoes_wall_title, LAYOUT_VIEWPOSTERMYSHOESWALLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.view_poster_storyline_invite_code, LAYOUT_VIEWPOSTERSTORYLINEINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.view_poster_winning_screen, LAYOUT_VIEWPOSTERWINNINGSCREEN);
    // view_text_fields is registered here, yet only the View[] overload has a case for it. A
    // single-view call with this id and a non-null tag falls through the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.services.resource.R.layout.view_text_fields, LAYOUT_VIEWTEXTFIELDS);
  }

  /**
   * Gets its result in three steps: translate the layout id, require a tag on the root, then match
   * the tag against the expected "layout/<name>_0" string. For example, R.layout.layout_cta_draw
   * looks up to 18, and a tag of "layout/layout_cta_draw_0" yields a LayoutCtaDrawBindingImpl. Any
   * other tag on that view throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0, and the method then returns null without
    // reading the view's tag at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids owned by this module get past this check, so views from other modules' layouts
    // never trip the tag checks below.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch. For any known layout id a missing tag throws
      // RuntimeException, even for view_text_fields, which this overload would otherwise just
      // return null for.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the exact tag string with equals, so the "_0" suffix and the "layout/"
      // prefix must both match. A tag such as "layout/item_photo_picked_1" on an item_photo_picked
      // view is rejected rather than bound.
      switch(localizedLayoutId) {
        // This case wraps the single view in a one-element array, because the
        // LayoutAdiCountDownBindingImpl constructor called here takes View[] and not a single
        // View.
        case  LAYOUT_LAYOUTADICOUNTDOWN: {
          // A merge layout whose one root view was added alone comes here, not to the View[] form.
          if ("layout/layout_adi_count_down_0".equals(tag)) {
            return new LayoutAdiCountDownBindingImpl(component, new View[] {view});
          }
          // A known layout with a tag that matches another layout, or no layout at all, fails
          // loudly here instead of returning null. The same pattern repeats in every case below.
          throw new IllegalArgumentException("The tag for layout_adi_count_down is invalid. Received: " + tag);
        }
        // From here on every case passes the single root view straight to its binding's
        // constructor. Apart from the count-down case above, the cases differ only in the expected
        // tag and the class they build.
        case  LAYOUT_FRAGMENTSHAREIMAGESCREEN: {
          if ("layout/fragment_share_image_screen_0".equals(tag)) {
            return new FragmentShareImageScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_image_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYLINECHATFULLIMAGE: {
          if ("layout/fragment_storyline_chat_full_image_0".equals(tag)) {
            return new FragmentStorylineChatFullImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storyline_chat_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORIALBOTTOM: {
          if ("layout/item_editorial_bottom_0".equals(tag)) {
            return new ItemEditorialBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editorial_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOPICKED: {
          if ("layout/item_photo_picked_0".equals(tag)) {
            return new ItemPhotoPickedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_picked is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTGENERAL: {
          if ("layout/item_product_general_0".equals(tag)) {
            return new ItemProductGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_general is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREMYSHOESWALL: {
          if ("layout/item_share_my_shoes_wall_0".equals(tag)) {
            return new ItemShareMyShoesWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_my_shoes_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADIAFTERSALESTEPSVIEW: {
          if ("layout/layout_adi_aftersale_steps_view_0".equals(tag)) {
            return new LayoutAdiAftersaleStepsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adi_aftersale_steps_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADIBUTTON: {
          if ("layout/layout_adi_button_0".equals(tag)) {
            return new LayoutAdiButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adi_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADICESSCORE: {
          if ("layout/layout_adi_ces_score_0".equals(tag)) {
            return new LayoutAdiCesScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adi_ces_score is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADICOUNTER: {
          if ("layout/layout_adi_counter_0".equals(tag)) {
            return new LayoutAdiCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adi_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADIPRODUCTITEMSMALL: {
          if ("layout/layout_adi_product_item_small_0".equals(tag)) {
            return new LayoutAdiProductItemSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adi_product_item_small is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADISTEPITEM: {
          if ("layout/layout_adi_step_item_0".equals(tag)) {
            return new LayoutAdiStepItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adi_step_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONUILIBRARY: {
          if ("layout/layout_button_ui_library_0".equals(tag)) {
            return new LayoutButtonUiLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_ui_library is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCELLUILIBRARY: {
          if ("layout/layout_cell_ui_library_0".equals(tag)) {
            return new LayoutCellUiLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cell_ui_library is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCTACGS: {
          if ("layout/layout_cta_cgs_0".equals(tag)) {
            return new LayoutCtaCgsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cta_cgs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCTACOUNTDOWN: {
          if ("layout/layout_cta_countdown_0".equals(tag)) {
            return new LayoutCtaCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cta_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCTADRAW: {
          if ("layout/layout_cta_draw_0".equals(tag)) {
            return new LayoutCtaDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cta_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCTAPROGRESS: {
          if ("layout/layout_cta_progress_0".equals(tag)) {
            return new LayoutCtaProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cta_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCTARTB: {
          if ("layout/layout_cta_rtb_0".equals(tag)) {
            return new LayoutCtaRtbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cta_rtb is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCTASECONDCHANCE: {
          if ("layout/layout_cta_second_chance_0".equals(tag)) {
            return new LayoutCtaSecondChanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cta_second_chance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCTASIZEADDRESS: {
          if ("layout/layout_cta_size_address_0".equals(tag)) {
            return new LayoutCtaSizeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cta_size_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPHASISLEFTITEM: {
          if ("layout/layout_emphasis_left_item_0".equals(tag)) {
            return new LayoutEmphasisLeftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_emphasis_left_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPHASISRIGHTITEM: {
          if ("layout/layout_emphasis_right_item_0".equals(tag)) {
            return new LayoutEmphasisRightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_emphasis_right_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYPAGE: {
          if ("layout/layout_empty_page_0".equals(tag)) {
            return new LayoutEmptyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATION: {
          if ("layout/layout_notification_0".equals(tag)) {
            return new LayoutNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRUSHTOBUY: {
          if ("layout/layout_rush_to_buy_0".equals(tag)) {
            return new LayoutRushToBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rush_to_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCELLSECONDARYLIST: {
          if ("layout/view_cell_secondary_list_0".equals(tag)) {
            return new ViewCellSecondaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cell_secondary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOUNTDOWN: {
          if ("layout/view_count_down_0".equals(tag)) {
            return new ViewCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINPUTFIELDS: {
          if ("layout/view_input_fields_0".equals(tag)) {
            return new ViewInputFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_input_fields is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEM: {
          if ("layout/view_list_item_0".equals(tag)) {
            return new ViewListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOSTERGTPIECES: {
          if ("layout/view_poster_gt_pieces_0".equals(tag)) {
            return new ViewPosterGtPiecesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_poster_gt_pieces is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOSTERMYSHOESWALLTITLE: {
          if ("layout/view_poster_my_shoes_wall_title_0".equals(tag)) {
            return new ViewPosterMyShoesWallTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_poster_my_shoes_wall_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOSTERSTORYLINEINVITECODE: {
          if ("layout/view_poster_storyline_invite_code_0".equals(tag)) {
            return new ViewPosterStorylineInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_poster_storyline_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOSTERWINNINGSCREEN: {
          if ("layout/view_poster_winning_screen_0".equals(tag)) {
            return new ViewPosterWinningScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_poster_winning_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is unknown, or when a known id has no case in this switch
    // (view_text_fields). The caller gets null either way.
    return null;
  }

  /**
   * Array form of the lookup. Unlike the single-view overload, it first guards against a null or
   * empty array, so callers may pass either without an exception. The tag is taken from the first
   * root only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array would otherwise fail at views[0] below with an index error. Returning null
    // keeps empty input on the same "not handled" path as an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an id is accepted here only if it was
    // also registered in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] carries the tag that is checked. The remaining roots are passed to the
      // binding constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // layout_adi_count_down is the one layout handled by both overloads. Here the caller's
        // whole array goes to the constructor, while the single-view overload wraps one view.
        case  LAYOUT_LAYOUTADICOUNTDOWN: {
          if ("layout/layout_adi_count_down_0".equals(tag)) {
            return new LayoutAdiCountDownBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_adi_count_down is invalid. Received: " + tag);
        }
        // view_text_fields is bound only through this array form. With a tag of
        // "layout/view_text_fields_0", views[0] must carry that tag, and the full array reaches
        // ViewTextFieldsBindingImpl.
        case  LAYOUT_VIEWTEXTFIELDS: {
          if ("layout/view_text_fields_0".equals(tag)) {
            return new ViewTextFieldsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_text_fields is invalid. Received: " + tag);
        }
      }
    }
    // Any other known layout, for instance item_photo_picked, returns null from this overload even
    // when the tag is valid, since only two layouts have cases here.
    return null;
  }

  /**
   * Reverse of the tag check: it turns a tag such as "layout/item_photo_picked_0" back into
   * R.layout.item_photo_picked. The value 0 is returned as the "unknown" signal, matching the
   * convention of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is touched, so the holder class below is not loaded
    // for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer. By
    // Java's class-initialization rules, the 36-entry map is therefore built only when a tag is
    // first resolved, not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing: a tag absent from the map yields a null Integer,
    // and unboxing it directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the field name for a BR id, for example 2 maps to "photo". No range check is made: an id
   * outside 0 to 3 returns whatever SparseArray.get gives for a missing key, which is null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys is what first initializes that holder class, so the four names
    // are filled in on the first call and not before.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers the runtime should also consult. This module's mapper returns null for
   * layouts it does not own, and those layouts are resolved through these three instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below, so the list does not
    // resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The library's base-adapters mapper comes first. The other two entries are this program's
    // skin and ui modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.skin.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id-to-name table in its own class so its static block runs only on the first
   * convertBrIdToString call. The ids and names must stay in step with the constants in BR, where
   * _all is 0 and textFields is 3.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is the "_all" entry, followed by one entry per bindable variable used by this
      // module's layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "files");
      sKeys.put(2, "photo");
      sKeys.put(3, "textFields");
    }
  }

  /**
   * Holds the tag-to-layout map in its own class so the map is built only when getLayoutId first
   * needs it. Each key is the same "layout/<name>_0" string that getDataBinder expects, so a tag
   * accepted there also resolves here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 36 layouts below. A HashMap with this capacity grows once its default load
     * factor is passed, so the number only affects when a resize happens, not whether entries fit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Key order carries no meaning in a HashMap. Only the pairing of each tag with its R.layout
      // id matters.
      sKeys.put("layout/fragment_share_image_screen_0", cn.lorvidex.confirmed.services.resource.R.layout.fragment_share_image_screen);
      sKeys.put("layout/fragment_storyline_chat_full_image_0", cn.lorvidex.confirmed.services.resource.R.layout.fragment_storyline_chat_full_image);
      sKeys.put("layout/item_editorial_bottom_0", cn.lorvidex.confirmed.services.resource.R.layout.item_editorial_bottom);
      sKeys.put("layout/item_photo_picked_0", cn.lorvidex.confirmed.services.resource.R.layout.item_photo_picked);
      sKeys.put("layout/item_product_general_0", cn.lorvidex.confirmed.services.resource.R.layout.item_product_general);
      sKeys.put("layout/item_share_my_shoes_wall_0", cn.lorvidex.confirmed.services.resource.R.layout.item_share_my_shoes_wall);
      sKeys.put("layout/layout_adi_aftersale_steps_view_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_aftersale_steps_view);
      sKeys.put("layout/layout_adi_button_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_button);
      sKeys.put("layout/layout_adi_ces_score_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_ces_score);
      sKeys.put("layout/layout_adi_count_down_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_count_down);
      sKeys.put("layout/layout_adi_counter_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_counter);
      sKeys.put("layout/layout_adi_product_item_small_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_product_item_small);
      sKeys.put("layout/layout_adi_step_item_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_adi_step_item);
      sKeys.put("layout/layout_button_ui_library_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_button_ui_library);
      sKeys.put("layout/layout_cell_ui_library_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_cell_ui_library);
      sKeys.put("layout/layout_cta_cgs_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_cgs);
      sKeys.put("layout/layout_cta_countdown_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_countdown);
      sKeys.put("layout/layout_cta_draw_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_draw);
      sKeys.put("layout/layout_cta_progress_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_progress);
      sKeys.put("layout/layout_cta_rtb_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_rtb);
      sKeys.put("layout/layout_cta_second_chance_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_second_chance);
      sKeys.put("layout/layout_cta_size_address_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_size_address);
      sKeys.put("layout/layout_emphasis_left_item_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_emphasis_left_item);
      sKeys.put("layout/layout_emphasis_right_item_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_emphasis_right_item);
      sKeys.put("layout/layout_empty_page_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_empty_page);
      sKeys.put("layout/layout_notification_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_notification);
      sKeys.put("layout/layout_rush_to_buy_0", cn.lorvidex.confirmed.services.resource.R.layout.layout_rush_to_buy);
      sKeys.put("layout/view_cell_secondary_list_0", cn.lorvidex.confirmed.services.resource.R.layout.view_cell_secondary_list);
      sKeys.put("layout/view_count_down_0", cn.lorvidex.confirmed.services.resource.R.layout.view_count_down);
      sKeys.put("layout/view_input_fields_0", cn.lorvidex.confirmed.services.resource.R.layout.view_input_fields);
      sKeys.put("layout/view_list_item_0", cn.lorvidex.confirmed.services.resource.R.layout.view_list_item);
      sKeys.put("layout/view_poster_gt_pieces_0", cn.lorvidex.confirmed.services.resource.R.layout.view_poster_gt_pieces);
      sKeys.put("layout/view_poster_my_shoes_wall_title_0", cn.lorvidex.confirmed.services.resource.R.layout.view_poster_my_shoes_wall_title);
      sKeys.put("layout/view_poster_storyline_invite_code_0", cn.lorvidex.confirmed.services.resource.R.layout.view_poster_storyline_invite_code);
      sKeys.put("layout/view_poster_winning_screen_0", cn.lorvidex.confirmed.services.resource.R.layout.view_poster_winning_screen);
      // view_text_fields closes the map just as it closes INTERNAL_LAYOUT_ID_LOOKUP. Its tag
      // resolves here even though only the View[] overload of getDataBinder builds its binding.
      sKeys.put("layout/view_text_fields_0", cn.lorvidex.confirmed.services.resource.R.layout.view_text_fields);
    }
  }
}
