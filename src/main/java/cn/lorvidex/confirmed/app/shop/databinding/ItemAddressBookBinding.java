/*
 * Declares the view references and two bindable variables for the address book row layout, an
 * address record and an item listener, plus static helpers that inflate or bind that layout. The
 * setters are abstract and the getters return the fields those setters fill, so a caller sets both
 * variables through the implementing subclass and the row is redrawn on its next binding pass.
 * Each helper without a component argument passes the library's default component to the matching
 * deprecated overload. That overload does the actual inflation or binding against
 * R.layout.item_address_book.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.AddressBookScreenViewModel;
import cn.lorvidex.confirmed.services.entity.address.AddressInfo;

public abstract class ItemAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaText;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView editButton;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView consigneeText;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView mobileText;

  /**
   * Filled by setAddressInfo in the subclass and returned by getAddressInfo.
   */
  @Bindable
  public AddressInfo mAddressInfo;

  @Bindable
  public AddressBookScreenViewModel.OnItemListener mOnItemListener;

  /**
   * Stores views the subclass has already located; the parameter order decides which mapped slot
   * becomes which field, and _localFieldCount is passed straight to the base class.
   */
  public ItemAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaText, AppCompatImageView deleteButton, AppCompatImageView editButton,
      ConstraintLayout nameLayout, TextView consigneeText, TextView orderLabel, TextView mobileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaText = areaText;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.nameLayout = nameLayout;
    this.consigneeText = consigneeText;
    this.orderLabel = orderLabel;
    this.mobileText = mobileText;
  }

  public abstract void setAddressInfo(@Nullable AddressInfo addressInfo);

  @Nullable
  public AddressInfo getAddressInfo() {
    return mAddressInfo;
  }

  public abstract void setOnItemListener(
      @Nullable AddressBookScreenViewModel.OnItemListener onItemListener);

  @Nullable
  public AddressBookScreenViewModel.OnItemListener getOnItemListener() {
    return mOnItemListener;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, as the overload it calls passes null and false.
   */
  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBookBinding>inflateInternal(inflater, R.layout.item_address_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBookBinding>inflateInternal(inflater, R.layout.item_address_book, null, false, component);
  }

  @Deprecated
  public static ItemAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressBookBinding)bind(component, view, R.layout.item_address_book);
  }
}
