/*
 * Routes data-binding requests for this feedback module's four layouts to their binding classes. A
 * layout resource id is first translated through layoutIdToCode into a small local code. The root
 * view's tag must then equal the expected "layout/<name>_0" string before the matching BindingImpl
 * is built. getLayoutId runs the reverse lookup from that tag string to the layout id.
 * collectDependencies lists the mappers of the library and service modules, and
 * convertBrIdToString turns a variable id back into its name.
 */
package cn.lorvidex.confirmed.app.feedback;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.feedback.databinding.FragmentCesScreenBindingImpl;
import cn.lorvidex.confirmed.app.feedback.databinding.FragmentNpsScreenBindingImpl;
import cn.lorvidex.confirmed.app.feedback.databinding.ItemFeedbackSurveyCesScoreBindingImpl;
import cn.lorvidex.confirmed.app.feedback.databinding.ItemSuggestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  public static final int LAYOUT_FRAGMENTCESSCREEN = 1;

  public static final int LAYOUT_FRAGMENTNPSSCREEN = 2;

  public static final int LAYOUT_ITEMFEEDBACKSURVEYCESSCORE = 3;

  public static final int LAYOUT_ITEMSUGGEST = 4;

  public static final SparseIntArray layoutIdToCode = new SparseIntArray(4);

  static {
    layoutIdToCode.put(R.layout.fragment_ces_screen, LAYOUT_FRAGMENTCESSCREEN);
    layoutIdToCode.put(R.layout.fragment_nps_screen, LAYOUT_FRAGMENTNPSSCREEN);
    layoutIdToCode.put(R.layout.item_feedback_survey_ces_score, LAYOUT_ITEMFEEDBACKSURVEYCESSCORE);
    layoutIdToCode.put(R.layout.item_suggest, LAYOUT_ITEMSUGGEST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds fresh mapper instances, one per dependent module, in the order added here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.resource.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.skin.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_suggest gives code 4, while a layout owned by another module gives 0
    // and falls through to the final return null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag ends in a RuntimeException instead of a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCESSCREEN: {
          // The tag must match exactly; the same layout id with any other tag string throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/fragment_ces_screen_0".equals(tag)) {
            return new FragmentCesScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ces_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNPSSCREEN: {
          if ("layout/fragment_nps_screen_0".equals(tag)) {
            return new FragmentNpsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nps_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKSURVEYCESSCORE: {
          if ("layout/item_feedback_survey_ces_score_0".equals(tag)) {
            return new ItemFeedbackSurveyCesScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_survey_ces_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGEST: {
          if ("layout/item_suggest_0".equals(tag)) {
            return new ItemSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggest is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant. A null or empty array yields null. For a known layout only the first
    // view's tag is checked for presence, and every path ends in null because none of these four
    // layouts is built here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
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
    // A null tag and an unknown tag both give 0, the same value layoutIdToCode returns for a
    // missing key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Variable names keyed by id, read only by convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cesItem");
      sKeys.put(2, "item");
      sKeys.put(3, "list");
      sKeys.put(4, "view");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder. Each string here is the exact tag getDataBinder
     * accepts for that layout, so the two tables must change together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_ces_screen_0", R.layout.fragment_ces_screen);
      sKeys.put("layout/fragment_nps_screen_0", R.layout.fragment_nps_screen);
      sKeys.put("layout/item_feedback_survey_ces_score_0", R.layout.item_feedback_survey_ces_score);
      sKeys.put("layout/item_suggest_0", R.layout.item_suggest);
    }
  }
}
