/*
 * Base binding for the address picker layout. It exposes only the head bar as a typed view, plus a
 * bindable `viewModel`. Its `inflate` and `bind` overloads resolve to
 * `R.layout.fragment_address_picker_screen`. Those without a component argument pass
 * `DataBindingUtil.getDefaultComponent()` to the deprecated forms, and a subclass supplies
 * `setViewModel`.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.AddressPickerScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public abstract class FragmentAddressPickerScreenBinding extends ViewDataBinding {
  @Bindable
  public AddressPickerScreenViewModel viewModel;

  @NonNull
  public final AdiHeadBar headBar;

  /**
   * `_localFieldCount` sizes the base class's observer slots for this layout's observed fields.
   */
  public FragmentAddressPickerScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiHeadBar headBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBar = headBar;
  }

  /**
   * Implemented by the concrete subclass, which decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable AddressPickerScreenViewModel viewModel);

  @Nullable
  public AddressPickerScreenViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAddressPickerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressPickerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and `attachToRoot` false, so the view is returned unattached.
    return ViewDataBinding.<FragmentAddressPickerScreenBinding>inflateInternal(inflater, R.layout.fragment_address_picker_screen, null, false, component);
  }

  @NonNull
  public static FragmentAddressPickerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressPickerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is true, `root` must be non-null.
    return ViewDataBinding.<FragmentAddressPickerScreenBinding>inflateInternal(inflater, R.layout.fragment_address_picker_screen, root, attachToRoot, component);
  }

  public static FragmentAddressPickerScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressPickerScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // `view` must be the root of `fragment_address_picker_screen`; the base result is cast to this
    // type.
    return (FragmentAddressPickerScreenBinding)bind(component, view, R.layout.fragment_address_picker_screen);
  }
}
