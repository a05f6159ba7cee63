/*
 * Turns layout resource ids of the sign-in screens into binding objects for the data-binding
 * runtime, and answers its reverse lookups from tag to layout id and from variable id to name.
 * getDataBinder first maps the app-wide layout id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the matching binding.
 * Layouts not in that table yield null or 0, which leaves them to the mappers returned by
 * collectDependencies. The two nested lookup classes hold the tables read only by the reverse
 * lookups.
 */
package cn.lorvidex.confirmed.app.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.auth.databinding.FragmentEmployeeLoginScreenBindingImpl;
import cn.lorvidex.confirmed.app.auth.databinding.FragmentEmployeeVerifyScreenBindingImpl;
import cn.lorvidex.confirmed.app.auth.databinding.FragmentLoginScreenBindingImpl;
import cn.lorvidex.confirmed.app.auth.databinding.FragmentUnregisterSuccessScreenBindingImpl;
import cn.lorvidex.confirmed.app.auth.databinding.FragmentVerifySmsCodeScreenBindingImpl;
import cn.lorvidex.confirmed.app.auth.databinding.FragmentWechatBindScreenBindingImpl;
import cn.lorvidex.confirmed.app.auth.databinding.FragmentWechatSmsVerifyScreenBindingImpl;
import cn.lorvidex.confirmed.app.auth.databinding.FragmentWelcomeScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the sign-in module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * "not one of this module's layouts"; each number here must be unique and have its own case in
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTEMPLOYEELOGINSCREEN = 1;

  private static final int LAYOUT_FRAGMENTEMPLOYEEVERIFYSCREEN = 2;

  private static final int LAYOUT_FRAGMENTLOGINSCREEN = 3;

  private static final int LAYOUT_FRAGMENTUNREGISTERSUCCESSSCREEN = 4;

  private static final int LAYOUT_FRAGMENTVERIFYSMSCODESCREEN = 5;

  private static final int LAYOUT_FRAGMENTWECHATBINDSCREEN = 6;

  private static final int LAYOUT_FRAGMENTWECHATSMSVERIFYSCREEN = 7;

  private static final int LAYOUT_FRAGMENTWELCOMESCREEN = 8;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.auth.R.layout.fragment_employee_login_screen, LAYOUT_FRAGMENTEMPLOYEELOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.auth.R.layout.fragment_employee_verify_screen, LAYOUT_FRAGMENTEMPLOYEEVERIFYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.auth.R.layout.fragment_login_screen, LAYOUT_FRAGMENTLOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.auth.R.layout.fragment_unregister_success_screen, LAYOUT_FRAGMENTUNREGISTERSUCCESSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.auth.R.layout.fragment_verify_sms_code_screen, LAYOUT_FRAGMENTVERIFYSMSCODESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.auth.R.layout.fragment_wechat_bind_screen, LAYOUT_FRAGMENTWECHATBINDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.auth.R.layout.fragment_wechat_sms_verify_screen, LAYOUT_FRAGMENTWECHATSMSVERIFYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lorvidex.confirmed.app.auth.R.layout.fragment_welcome_screen, LAYOUT_FRAGMENTWELCOMESCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_login_screen gives 3, which picks LAYOUT_FRAGMENTLOGINSCREEN
    // below and, when the tag reads "layout/fragment_login_screen_0", returns a new
    // FragmentLoginScreenBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id with an untagged view throws instead of returning null, so it is
      // reported as an error rather than passed on to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEMPLOYEELOGINSCREEN: {
          // The tag must equal this exact string; any other value, such as the tag of a different
          // layout, throws IllegalArgumentException naming the expected layout and the received
          // tag.
          if ("layout/fragment_employee_login_screen_0".equals(tag)) {
            return new FragmentEmployeeLoginScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_login_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYEEVERIFYSCREEN: {
          if ("layout/fragment_employee_verify_screen_0".equals(tag)) {
            return new FragmentEmployeeVerifyScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_verify_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSCREEN: {
          if ("layout/fragment_login_screen_0".equals(tag)) {
            return new FragmentLoginScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNREGISTERSUCCESSSCREEN: {
          if ("layout/fragment_unregister_success_screen_0".equals(tag)) {
            return new FragmentUnregisterSuccessScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unregister_success_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYSMSCODESCREEN: {
          if ("layout/fragment_verify_sms_code_screen_0".equals(tag)) {
            return new FragmentVerifySmsCodeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_sms_code_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWECHATBINDSCREEN: {
          if ("layout/fragment_wechat_bind_screen_0".equals(tag)) {
            return new FragmentWechatBindScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wechat_bind_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWECHATSMSVERIFYSCREEN: {
          if ("layout/fragment_wechat_sms_verify_screen_0".equals(tag)) {
            return new FragmentWechatSmsVerifyScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wechat_sms_verify_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMESCREEN: {
          if ("layout/fragment_welcome_screen_0".equals(tag)) {
            return new FragmentWelcomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, since every case above either returns or throws;
    // null tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; the method then returns null in
    // every case and builds no binding from a view array.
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
    // A null tag returns 0 before the map is read, and an unknown tag also gives 0, the same "no
    // layout" value getDataBinder treats as a miss.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 give "_all" and "viewModel"; any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the base adapters library and three service modules, whose layouts and
    // variables this mapper does not resolve itself; the capacity of 4 equals the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.resource.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.skin.DataBinderMapperImpl());
    result.add(new cn.lorvidex.confirmed.services.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so its table is built on first access, when the class is initialized, rather than when
   * the mapper loads; its ids must stay in step with the module's BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by root tag; each key must match the tag string
   * tested in getDataBinder for the same layout, or getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_employee_login_screen_0", cn.lorvidex.confirmed.app.auth.R.layout.fragment_employee_login_screen);
      sKeys.put("layout/fragment_employee_verify_screen_0", cn.lorvidex.confirmed.app.auth.R.layout.fragment_employee_verify_screen);
      sKeys.put("layout/fragment_login_screen_0", cn.lorvidex.confirmed.app.auth.R.layout.fragment_login_screen);
      sKeys.put("layout/fragment_unregister_success_screen_0", cn.lorvidex.confirmed.app.auth.R.layout.fragment_unregister_success_screen);
      sKeys.put("layout/fragment_verify_sms_code_screen_0", cn.lorvidex.confirmed.app.auth.R.layout.fragment_verify_sms_code_screen);
      sKeys.put("layout/fragment_wechat_bind_screen_0", cn.lorvidex.confirmed.app.auth.R.layout.fragment_wechat_bind_screen);
      sKeys.put("layout/fragment_wechat_sms_verify_screen_0", cn.lorvidex.confirmed.app.auth.R.layout.fragment_wechat_sms_verify_screen);
      sKeys.put("layout/fragment_welcome_screen_0", cn.lorvidex.confirmed.app.auth.R.layout.fragment_welcome_screen);
    }
  }
}
