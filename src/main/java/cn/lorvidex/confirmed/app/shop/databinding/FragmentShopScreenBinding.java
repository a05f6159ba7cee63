/*
 * Declares the views and the bindable view model of the shop screen layout, and leaves
 * setViewModel to a subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_shop_screen layout. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.shop.ShopScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.UnswipeableViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentShopScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final UnswipeableViewPager viewPager;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  public ShopScreenViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * FragmentShopScreenBindingImpl passes 0.
   */
  public FragmentShopScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView searchIcon, TabLayout tabs, ConstraintLayout topLayout,
      UnswipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.tabs = tabs;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ShopScreenViewModel viewModel);

  @Nullable
  public ShopScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShopScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_shop_screen and returns the binding created for that
    // layout.
    return ViewDataBinding.<FragmentShopScreenBinding>inflateInternal(inflater, R.layout.fragment_shop_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShopScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopScreenBinding>inflateInternal(inflater, R.layout.fragment_shop_screen, null, false, component);
  }

  public static FragmentShopScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (FragmentShopScreenBinding)bind(component, view, R.layout.fragment_shop_screen);
  }
}
