/*
 * Declares the typed holder for the settings screen layout: sixteen non-null view fields, eleven
 * of them AdiListItemView rows, plus one bindable SettingScreenViewModel. The constructor fills
 * every view field once from the values that the concrete subclass passes. setViewModel is left
 * abstract for that subclass. Static inflate and bind methods resolve to inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_setting_screen, falling back to DataBindingUtil's
 * default component.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.app.account.ui.setting.SettingScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public abstract class FragmentSettingScreenBinding extends ViewDataBinding {
  /**
   * Rows listItem1 to listItem11 are named only by number, and nothing here ties a row number to a
   * particular setting.
   */
  @NonNull
  public final AdiListItemView listItem1;

  @NonNull
  public final AdiListItemView listItem2;

  @NonNull
  public final AdiListItemView listItem3;

  @NonNull
  public final AdiListItemView listItem4;

  @NonNull
  public final AdiListItemView listItem5;

  @NonNull
  public final AdiListItemView listItem6;

  @NonNull
  public final AdiListItemView listItem7;

  @NonNull
  public final AdiListItemView listItem8;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiLinkTextView linkTextView;

  /**
   * The numbering continues out of field order: listItem9 and listItem10 come after headBar and
   * linkTextView, and listItem11 follows scrollView.
   */
  @NonNull
  public final AdiListItemView listItem9;

  @NonNull
  public final AdiListItemView listItem10;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AdiListItemView listItem11;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Null until setViewModel runs in the subclass, and getViewModel returns it as stored.
   */
  @Bindable
  public SettingScreenViewModel mViewModel;

  public FragmentSettingScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiListItemView listItem1, AdiListItemView listItem2,
      AdiListItemView listItem3, AdiListItemView listItem4, AdiListItemView listItem5,
      AdiListItemView listItem6, AdiListItemView listItem7, AdiListItemView listItem8,
      AdiHeadBar headBar, AdiLinkTextView linkTextView, AdiListItemView listItem9,
      AdiListItemView listItem10, LinearLayoutCompat container, ScrollView scrollView,
      AdiListItemView listItem11, AppCompatTextView footerText) {
    // The constructor only keeps references and changes no view.
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem1 = listItem1;
    this.listItem2 = listItem2;
    this.listItem3 = listItem3;
    this.listItem4 = listItem4;
    this.listItem5 = listItem5;
    this.listItem6 = listItem6;
    this.listItem7 = listItem7;
    this.listItem8 = listItem8;
    this.headBar = headBar;
    this.linkTextView = linkTextView;
    this.listItem9 = listItem9;
    this.listItem10 = listItem10;
    this.container = container;
    this.scrollView = scrollView;
    this.listItem11 = listItem11;
    this.footerText = footerText;
  }

  /**
   * Abstract so the concrete subclass controls what assigning the model does.
   */
  public abstract void setViewModel(@Nullable SettingScreenViewModel viewModel);

  @Nullable
  public SettingScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot false, root only lends layout params, and a null root lends none.
    return ViewDataBinding.<FragmentSettingScreenBinding>inflateInternal(inflater, R.layout.fragment_setting_screen, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the four-argument overload with a null root and attach set to false.
    return ViewDataBinding.<FragmentSettingScreenBinding>inflateInternal(inflater, R.layout.fragment_setting_screen, null, false, _bindingComponent);
  }

  public static FragmentSettingScreenBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingScreenBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id selects which binding ViewDataBinding builds, and that is what the cast relies
    // on.
    return (FragmentSettingScreenBinding)bind(_bindingComponent, view, R.layout.fragment_setting_screen);
  }
}
