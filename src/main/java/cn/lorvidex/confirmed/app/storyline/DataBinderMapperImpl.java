/*
 * Turns a layout resource id and an inflated root, or an array of roots, into the matching binding
 * object for this module's layouts. A resource id is first mapped to a small internal id, which
 * selects a case. The root's tag must then equal that layout's tag string before the binding class
 * is built. getLayoutId runs the other way, from tag to resource id, and convertBrIdToString names
 * a variable id. Both reverse tables sit in nested holder classes. collectDependencies lists the
 * mappers of other modules, so their layouts and variable ids can be resolved alongside these.
 */
package cn.lorvidex.confirmed.app.storyline;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.databinding.DialogEndorserIntroduceDetailBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentEndorserListScreenBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineChatScreenBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineHomeScreenBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineRewardBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineShareImageScreenBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemEndorserContentBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatAsideBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatCardBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatEndorserImageBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatInputtingBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatLeftTextBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatOptionsBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatRewardBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatRightTextBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatUnknownBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatUserImageBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineExpVeiwBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineRewardInviteCodeBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineEditTextBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineExperienceBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeAgreementBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeInviteBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeLoadingBindingImpl;
import cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the storyline module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 25, one per layout in alphabetical order of layout name. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, so a lookup result of 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_DIALOGENDORSERINTRODUCEDETAIL = 1;

  private static final int LAYOUT_FRAGMENTENDORSERLISTSCREEN = 2;

  private static final int LAYOUT_FRAGMENTSTORYLINECHATSCREEN = 3;

  private static final int LAYOUT_FRAGMENTSTORYLINEHOMESCREEN = 4;

  private static final int LAYOUT_FRAGMENTSTORYLINEREWARD = 5;

  private static final int LAYOUT_FRAGMENTSTORYLINESHAREIMAGESCREEN = 6;

  private static final int LAYOUT_ITEMENDORSERCONTENT = 7;

  private static final int LAYOUT_ITEMSTORYLINECHATASIDE = 8;

  private static final int LAYOUT_ITEMSTORYLINECHATCARD = 9;

  private static final int LAYOUT_ITEMSTORYLINECHATENDORSERIMAGE = 10;

  private static final int LAYOUT_ITEMSTORYLINECHATINPUTTING = 11;

  private static final int LAYOUT_ITEMSTORYLINECHATLEFTTEXT = 12;

  private static final int LAYOUT_ITEMSTORYLINECHATOPTIONS = 13;

  private static final int LAYOUT_ITEMSTORYLINECHATREWARD = 14;

  private static final int LAYOUT_ITEMSTORYLINECHATRIGHTTEXT = 15;

  private static final int LAYOUT_ITEMSTORYLINECHATUNKNOWN = 16;

  private static final int LAYOUT_ITEMSTORYLINECHATUSERIMAGE = 17;

  /**
   * Id 18 is built only by the View[] overload below; the single-view switch has no case for it.
   */
  private static final int LAYOUT_ITEMSTORYLINEEXPVEIW = 18;

  private static final int LAYOUT_ITEMSTORYLINEREWARDINVITECODE = 19;

  private static final int LAYOUT_LAYOUTSTORYLINEEDITTEXT = 20;

  private static final int LAYOUT_LAYOUTSTORYLINEEXPERIENCE = 21;

  private static final int LAYOUT_LAYOUTSTORYLINEHOMEAGREEMENT = 22;

  private static final int LAYOUT_LAYOUTSTORYLINEHOMEINVITE = 23;

  private static final int LAYOUT_LAYOUTSTORYLINEHOMELOADING = 24;

  /**
   * The highest id, 25, equals the number of layouts, and both lookup tables are sized for that
   * count.
   */
  private static final int LAYOUT_LAYOUTSTORYLINETOOLBAR = 25;

  /**
   * Maps each R.layout resource id to its internal id, so the switches can branch on the constant
   * labels above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class is initialised. A layout added to the module needs four things:
    // an entry here, a constant, a switch case and a tag entry in InnerLayoutIdLookup. Without
    // them it resolves to null or to 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.dialog_endorser_introduce_detail, LAYOUT_DIALOGENDORSERINTRODUCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.fragment_endorser_list_screen, LAYOUT_FRAGMENTENDORSERLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.fragment_storyline_chat_screen, LAYOUT_FRAGMENTSTORYLINECHATSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.fragment_storyline_home_screen, LAYOUT_FRAGMENTSTORYLINEHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.fragment_storyline_reward, LAYOUT_FRAGMENTSTORYLINEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.fragment_storyline_share_image_screen, LAYOUT_FRAGMENTSTORYLINESHAREIMAGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_endorser_content, LAYOUT_ITEMENDORSERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_aside, LAYOUT_ITEMSTORYLINECHATASIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_card, LAYOUT_ITEMSTORYLINECHATCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_endorser_image, LAYOUT_ITEMSTORYLINECHATENDORSERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_inputting, LAYOUT_ITEMSTORYLINECHATINPUTTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_left_text, LAYOUT_ITEMSTORYLINECHATLEFTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_options, LAYOUT_ITEMSTORYLINECHATOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_reward, LAYOUT_ITEMSTORYLINECHATREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_right_text, LAYOUT_ITEMSTORYLINECHATRIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_unknown, LAYOUT_ITEMSTORYLINECHATUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_user_image, LAYOUT_ITEMSTORYLINECHATUSERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_exp_veiw, LAYOUT_ITEMSTORYLINEEXPVEIW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_reward_invite_code, LAYOUT_ITEMSTORYLINEREWARDINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_edit_text, LAYOUT_LAYOUTSTORYLINEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_experience, LAYOUT_LAYOUTSTORYLINEEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_home_agreement, LAYOUT_LAYOUTSTORYLINEHOMEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_home_invite, LAYOUT_LAYOUTSTORYLINEHOMEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_home_loading, LAYOUT_LAYOUTSTORYLINEHOMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_toolbar, LAYOUT_LAYOUTSTORYLINETOOLBAR);
  }

  /**
   * For example, R.layout.item_storyline_chat_card with a root tagged
   * "layout/item_storyline_chat_card_0" gives internal id 9, which builds
   * ItemStorylineChatCardBindingImpl. A layout id from another module gives 0 and returns null
   * without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All internal ids are positive, so this test passes only for registered layouts.
    if(localizedLayoutId > 0) {
      // Only the root's tag is checked; child views are not inspected here.
      final Object tag = view.getTag();
      // A registered layout whose root carries no tag fails loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. A registered id without a case here, such as 18, leaves the
      // switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGENDORSERINTRODUCEDETAIL: {
          // equals is called on the literal, so a tag that is not a String simply fails the test
          // and reaches the throw.
          if ("layout/dialog_endorser_introduce_detail_0".equals(tag)) {
            return new DialogEndorserIntroduceDetailBindingImpl(component, view);
          }
          // The message carries the received tag, which shows which layout the view really came
          // from.
          throw new IllegalArgumentException("The tag for dialog_endorser_introduce_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENDORSERLISTSCREEN: {
          if ("layout/fragment_endorser_list_screen_0".equals(tag)) {
            return new FragmentEndorserListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_endorser_list_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYLINECHATSCREEN: {
          if ("layout/fragment_storyline_chat_screen_0".equals(tag)) {
            return new FragmentStorylineChatScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storyline_chat_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYLINEHOMESCREEN: {
          if ("layout/fragment_storyline_home_screen_0".equals(tag)) {
            return new FragmentStorylineHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storyline_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYLINEREWARD: {
          if ("layout/fragment_storyline_reward_0".equals(tag)) {
            return new FragmentStorylineRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storyline_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYLINESHAREIMAGESCREEN: {
          if ("layout/fragment_storyline_share_image_screen_0".equals(tag)) {
            return new FragmentStorylineShareImageScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storyline_share_image_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENDORSERCONTENT: {
          if ("layout/item_endorser_content_0".equals(tag)) {
            return new ItemEndorserContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_endorser_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYLINECHATASIDE: {
          if ("layout/item_storyline_chat_aside_0".equals(tag)) {
            return new ItemStorylineChatAsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_chat_aside is invalid. Received: " + tag);
        }
        // The card row's binding maps only its root LinearLayout and binds no variables.
        case  LAYOUT_ITEMSTORYLINECHATCARD: {
          if ("layout/item_storyline_chat_card_0".equals(tag)) {
            return new ItemStorylineChatCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_chat_card is invalid. Received: " + tag);
        }
        // The endorser image row's binding exposes avatar, image and time views.
        case  LAYOUT_ITEMSTORYLINECHATENDORSERIMAGE: {
          if ("layout/item_storyline_chat_endorser_image_0".equals(tag)) {
            return new ItemStorylineChatEndorserImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_chat_endorser_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYLINECHATINPUTTING: {
          if ("layout/item_storyline_chat_inputting_0".equals(tag)) {
            return new ItemStorylineChatInputtingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_chat_inputting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYLINECHATLEFTTEXT: {
          if ("layout/item_storyline_chat_left_text_0".equals(tag)) {
            return new ItemStorylineChatLeftTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_chat_left_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYLINECHATOPTIONS: {
          if ("layout/item_storyline_chat_options_0".equals(tag)) {
            return new ItemStorylineChatOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_chat_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYLINECHATREWARD: {
          if ("layout/item_storyline_chat_reward_0".equals(tag)) {
            return new ItemStorylineChatRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_chat_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYLINECHATRIGHTTEXT: {
          if ("layout/item_storyline_chat_right_text_0".equals(tag)) {
            return new ItemStorylineChatRightTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_chat_right_text is invalid. Received: " + tag);
        }
        // The unknown-message row resolves like any other layout: it is a fixed tag match, not a
        // fallback for unmatched tags.
        case  LAYOUT_ITEMSTORYLINECHATUNKNOWN: {
          if ("layout/item_storyline_chat_unknown_0".equals(tag)) {
            return new ItemStorylineChatUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_chat_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYLINECHATUSERIMAGE: {
          if ("layout/item_storyline_chat_user_image_0".equals(tag)) {
            return new ItemStorylineChatUserImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_chat_user_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYLINEREWARDINVITECODE: {
          if ("layout/item_storyline_reward_invite_code_0".equals(tag)) {
            return new ItemStorylineRewardInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyline_reward_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTORYLINEEDITTEXT: {
          if ("layout/layout_storyline_edit_text_0".equals(tag)) {
            return new LayoutStorylineEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_storyline_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTORYLINEEXPERIENCE: {
          if ("layout/layout_storyline_experience_0".equals(tag)) {
            return new LayoutStorylineExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_storyline_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTORYLINEHOMEAGREEMENT: {
          if ("layout/layout_storyline_home_agreement_0".equals(tag)) {
            return new LayoutStorylineHomeAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_storyline_home_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTORYLINEHOMEINVITE: {
          if ("layout/layout_storyline_home_invite_0".equals(tag)) {
            return new LayoutStorylineHomeInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_storyline_home_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTORYLINEHOMELOADING: {
          if ("layout/layout_storyline_home_loading_0".equals(tag)) {
            return new LayoutStorylineHomeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_storyline_home_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTORYLINETOOLBAR: {
          if ("layout/layout_storyline_toolbar_0".equals(tag)) {
            return new LayoutStorylineToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_storyline_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts not in the lookup and for registered ids with no single-view case.
    return null;
  }

  /**
   * Handles layouts whose bindings take several root views; only internal id 18 has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag decides the match; the other roots are passed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any other registered id, although the single-view overload handles it, falls through to
      // null here.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMSTORYLINEEXPVEIW: {
          // A merge layout: its roots are bound together.
          if ("layout/item_storyline_exp_veiw_0".equals(tag)) {
            return new ItemStorylineExpVeiwBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_storyline_exp_veiw is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts, for registered layouts other than id 18, and after an unmatched
    // switch.
    return null;
  }

  /**
   * The inverse of the tag check. "layout/item_storyline_chat_card_0" gives
   * R.layout.item_storyline_chat_card, while a null or unknown tag such as "layout/foo_0" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test, so an unknown tag cannot raise a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For example, 4 gives "viewModel". An id outside 0 to 5 gives null, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list with new mapper instances is built on every call. Its capacity of 3 matches the
   * three mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry is the library's base-adapter mapper; the next two belong to this app's
    // shared service modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.resource.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: its table is built the first time convertBrIdToString touches it, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the six variable ids 0 to 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The reserved id 0, "_all", is named too, so every BR constant can be converted.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.clickListener, "clickListener");
      sKeys.put(BR.endorser, "endorser");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.visible, "visible");
    }
  }

  /**
   * Holder for the tag table, built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal, character for character, the tag literals checked in getDataBinder. Values
     * are resource ids, not internal ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is the layout name wrapped as "layout/<name>_0", the same form the root views are
      // tagged with.
      sKeys.put("layout/dialog_endorser_introduce_detail_0", cn.lorvidex.confirmed.app.storyline.R.layout.dialog_endorser_introduce_detail);
      sKeys.put("layout/fragment_endorser_list_screen_0", cn.lorvidex.confirmed.app.storyline.R.layout.fragment_endorser_list_screen);
      sKeys.put("layout/fragment_storyline_chat_screen_0", cn.lorvidex.confirmed.app.storyline.R.layout.fragment_storyline_chat_screen);
      sKeys.put("layout/fragment_storyline_home_screen_0", cn.lorvidex.confirmed.app.storyline.R.layout.fragment_storyline_home_screen);
      sKeys.put("layout/fragment_storyline_reward_0", cn.lorvidex.confirmed.app.storyline.R.layout.fragment_storyline_reward);
      sKeys.put("layout/fragment_storyline_share_image_screen_0", cn.lorvidex.confirmed.app.storyline.R.layout.fragment_storyline_share_image_screen);
      sKeys.put("layout/item_endorser_content_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_endorser_content);
      sKeys.put("layout/item_storyline_chat_aside_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_aside);
      sKeys.put("layout/item_storyline_chat_card_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_card);
      sKeys.put("layout/item_storyline_chat_endorser_image_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_endorser_image);
      sKeys.put("layout/item_storyline_chat_inputting_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_inputting);
      sKeys.put("layout/item_storyline_chat_left_text_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_left_text);
      sKeys.put("layout/item_storyline_chat_options_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_options);
      sKeys.put("layout/item_storyline_chat_reward_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_reward);
      sKeys.put("layout/item_storyline_chat_right_text_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_right_text);
      sKeys.put("layout/item_storyline_chat_unknown_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_unknown);
      sKeys.put("layout/item_storyline_chat_user_image_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_chat_user_image);
      // This entry is here even though only the array overload can build the binding for it.
      sKeys.put("layout/item_storyline_exp_veiw_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_exp_veiw);
      sKeys.put("layout/item_storyline_reward_invite_code_0", cn.lorvidex.confirmed.app.storyline.R.layout.item_storyline_reward_invite_code);
      sKeys.put("layout/layout_storyline_edit_text_0", cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_edit_text);
      sKeys.put("layout/layout_storyline_experience_0", cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_experience);
      sKeys.put("layout/layout_storyline_home_agreement_0", cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_home_agreement);
      sKeys.put("layout/layout_storyline_home_invite_0", cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_home_invite);
      sKeys.put("layout/layout_storyline_home_loading_0", cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_home_loading);
      // 25 entries, one per layout registered in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_storyline_toolbar_0", cn.lorvidex.confirmed.app.storyline.R.layout.layout_storyline_toolbar);
    }
  }
}
