/*
 * Declares two bindable variables for an address picker row, a division record and an item
 * listener. It has abstract setters, getters that return the stored fields, and static helpers
 * that inflate or bind R.layout.item_address_picker. No view fields are exposed, so callers reach
 * the layout only through these variables and the root view. Overloads without a component
 * argument use the library's default component.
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
import cn.lorvidex.confirmed.services.entity.division.DivisionData;

public abstract class ItemAddressPickerBinding extends ViewDataBinding {
  @Bindable
  public DivisionData mDivisionData;

  @Bindable
  public AddressPickerScreenViewModel.OnItemListener mOnItemListener;

  /**
   * Takes no view references; only the root is held by the base class.
   */
  public ItemAddressPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDivisionData(@Nullable DivisionData divisionData);

  @Nullable
  public DivisionData getDivisionData() {
    return mDivisionData;
  }

  public abstract void setOnItemListener(
      @Nullable AddressPickerScreenViewModel.OnItemListener onItemListener);

  @Nullable
  public AddressPickerScreenViewModel.OnItemListener getOnItemListener() {
    return mOnItemListener;
  }

  @NonNull
  public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the overload that passes null and
   * false.
   */
  @NonNull
  public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view from this layout instead of inflating a new one.
   */
  public static ItemAddressPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressPickerBinding>inflateInternal(inflater, R.layout.item_address_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressPickerBinding>inflateInternal(inflater, R.layout.item_address_picker, null, false, component);
  }

  /**
   * Casts the result of the base class bind to this type.
   */
  @Deprecated
  public static ItemAddressPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressPickerBinding)bind(component, view, R.layout.item_address_picker);
  }
}
