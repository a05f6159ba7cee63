/*
 * Declares the typed holder for the language switch layout: five non-null views plus two bindable
 * variables, a LanguageSwitchScreenFragment and a SettingScreenViewModel. The setters are
 * abstract, so the concrete subclass decides what each assignment triggers; the getters here just
 * return the stored fields. Static inflate and bind methods route into inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_setting_language_switch_screen. They use
 * DataBindingUtil's default component when none is passed.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.app.account.ui.setting.LanguageSwitchScreenFragment;
import cn.lorvidex.confirmed.app.account.ui.setting.SettingScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public abstract class FragmentSettingLanguageSwitchScreenBinding extends ViewDataBinding {
  @NonNull
  public final AdiButton confirmButton;

  @NonNull
  public final AdiHeadBar headBar;

  /**
   * This item and chineseItem are the two rows whose right-hand icon the subclass toggles from the
   * selected language.
   */
  @NonNull
  public final AdiListItemView englishItem;

  @NonNull
  public final AdiListItemView chineseItem;

  @NonNull
  public final LinearLayoutCompat container;

  @Bindable
  public LanguageSwitchScreenFragment mLanguageSwitchScreenFragment;

  /**
   * Stored by setViewModel. The subclass's rebind reads the language from the fragment variable
   * above, not from this one.
   */
  @Bindable
  public SettingScreenViewModel mViewModel;

  public FragmentSettingLanguageSwitchScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiButton confirmButton, AdiHeadBar headBar,
      AdiListItemView englishItem, AdiListItemView chineseItem, LinearLayoutCompat container) {
    // Passes the observed-field count through, and the subclass supplies 1 for its single
    // LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.headBar = headBar;
    this.englishItem = englishItem;
    this.chineseItem = chineseItem;
    this.container = container;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setLanguageSwitchScreenFragment(
      @Nullable LanguageSwitchScreenFragment languageSwitchScreenFragment);

  @Nullable
  public LanguageSwitchScreenFragment getLanguageSwitchScreenFragment() {
    // Null until a fragment has been set.
    return mLanguageSwitchScreenFragment;
  }

  /**
   * The subclass only stores the value.
   */
  public abstract void setViewModel(@Nullable SettingScreenViewModel viewModel);

  @Nullable
  public SettingScreenViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingLanguageSwitchScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingLanguageSwitchScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingLanguageSwitchScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // With attachToRoot false, root only supplies layout params; with it true, the view is added
    // to root.
    return ViewDataBinding.<FragmentSettingLanguageSwitchScreenBinding>inflateInternal(inflater, R.layout.fragment_setting_language_switch_screen, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingLanguageSwitchScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Same as the four-argument overload with a null root and attach set to false.
    return ViewDataBinding.<FragmentSettingLanguageSwitchScreenBinding>inflateInternal(inflater, R.layout.fragment_setting_language_switch_screen, null, false, _bindingComponent);
  }

  public static FragmentSettingLanguageSwitchScreenBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingLanguageSwitchScreenBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id selects the binding class that the cast expects.
    return (FragmentSettingLanguageSwitchScreenBinding)bind(_bindingComponent, view, R.layout.fragment_setting_language_switch_screen);
  }
}
