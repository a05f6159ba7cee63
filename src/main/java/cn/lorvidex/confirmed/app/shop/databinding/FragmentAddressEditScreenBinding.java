/*
 * Base binding for the address edit layout. It holds typed references to four line inputs, a head
 * bar and a save button, plus the bindable `viewModel`. Its static `inflate` and `bind` overloads
 * all resolve to `R.layout.fragment_address_edit_screen`. Every overload without a component
 * argument forwards `DataBindingUtil.getDefaultComponent()` to its deprecated counterpart. The
 * concrete subclass must implement `setViewModel`, which keeps the views in step with the view
 * model.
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
import cn.lorvidex.confirmed.app.shop.ui.checkout.AddressEditScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields;

public abstract class FragmentAddressEditScreenBinding extends ViewDataBinding {
  @Bindable
  public AddressEditScreenViewModel viewModel;

  @NonNull
  public final AdiLineInputFields addressInput;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiLineInputFields detailInput;

  @NonNull
  public final AdiLineInputFields nameInput;

  @NonNull
  public final AdiLineInputFields phoneInput;

  @NonNull
  public final AdiButton saveButton;

  /**
   * `_localFieldCount` sizes the base class's per-field observer slots. The Impl passes 9, one for
   * each LiveData id 0–8 that it registers.
   */
  public FragmentAddressEditScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiLineInputFields addressInput, AdiHeadBar headBar,
      AdiLineInputFields detailInput, AdiLineInputFields nameInput, AdiLineInputFields phoneInput,
      AdiButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.headBar = headBar;
    this.detailInput = detailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable AddressEditScreenViewModel viewModel);

  @Nullable
  public AddressEditScreenViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAddressEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and `attachToRoot` false, matching the one-argument overload.
    return ViewDataBinding.<FragmentAddressEditScreenBinding>inflateInternal(inflater, R.layout.fragment_address_edit_screen, null, false, component);
  }

  @NonNull
  public static FragmentAddressEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When `attachToRoot` is true, `root` must be non-null for the inflated view to be added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressEditScreenBinding>inflateInternal(inflater, R.layout.fragment_address_edit_screen, root, attachToRoot, component);
  }

  public static FragmentAddressEditScreenBinding bind(@NonNull View view) {
    // Binds an already-inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressEditScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // `view` must be the root of `fragment_address_edit_screen`; the result of the base `bind` is
    // cast to this type.
    return (FragmentAddressEditScreenBinding)bind(component, view, R.layout.fragment_address_edit_screen);
  }
}
