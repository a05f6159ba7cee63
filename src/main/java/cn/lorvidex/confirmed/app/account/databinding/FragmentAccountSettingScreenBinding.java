/*
 * Abstract data binding for the fragment_account_setting_screen layout that exposes five views:
 * the two account list items, the head bar, the root layout and the scroll view. It has no
 * bindable variables. The inflate and bindView factories resolve this layout's id through
 * ViewDataBinding, and the shorter forms supply DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public abstract class FragmentAccountSettingScreenBinding extends ViewDataBinding {

  @NonNull
  public final AdiListItemView accountDeRegistration;

  @NonNull
  public final AdiListItemView accountInfo;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The subclass passes each view in this parameter order, which differs from the slot order of
   * its bindings array, so the two must change together.
   */
  public FragmentAccountSettingScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiListItemView accountDeRegistration, AdiListItemView accountInfo,
      AdiHeadBar headBar, LinearLayoutCompat rootLayout, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDeRegistration = accountDeRegistration;
    this.accountInfo = accountInfo;
    this.headBar = headBar;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentAccountSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingScreenBinding>inflateInternal(inflater, R.layout.fragment_account_setting_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view detached.
    return ViewDataBinding.<FragmentAccountSettingScreenBinding>inflateInternal(inflater, R.layout.fragment_account_setting_screen, null, false, component);
  }

  public static FragmentAccountSettingScreenBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSettingScreenBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must already hold this layout, and the result of bind is cast to this type.
    return (FragmentAccountSettingScreenBinding)bind(component, view, R.layout.fragment_account_setting_screen);
  }
}
