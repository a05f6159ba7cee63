/*
 * Gives typed access to the item_exchange_product_info layout, which exposes no view fields, and
 * to its EcpReturnOrderInfo variable. The subclass implements setOrderInfo, and getOrderInfo
 * returns the stored mOrderInfo. The static inflate and bind methods create or wrap the view tree
 * through ViewDataBinding, defaulting the component to DataBindingUtil.getDefaultComponent().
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
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo;

public abstract class ItemExchangeProductInfoBinding extends ViewDataBinding {
  /**
   * This is null until order info is set, and getOrderInfo returns it unchanged.
   */
  @Bindable
  public EcpReturnOrderInfo mOrderInfo;

  /**
   * Only the root is passed up, and no child views are held here.
   */
  public ItemExchangeProductInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrderInfo(@Nullable EcpReturnOrderInfo orderInfo);

  @Nullable
  public EcpReturnOrderInfo getOrderInfo() {
    return mOrderInfo;
  }

  @NonNull
  public static ItemExchangeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExchangeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned tree is
    // unattached.
    return ViewDataBinding.<ItemExchangeProductInfoBinding>inflateInternal(inflater, R.layout.item_exchange_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExchangeProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExchangeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without container layout parameters.
    return ViewDataBinding.<ItemExchangeProductInfoBinding>inflateInternal(inflater, R.layout.item_exchange_product_info, null, false, component);
  }

  public static ItemExchangeProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExchangeProductInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_exchange_product_info tree, and the layout id tells the
    // runtime which binding to build.
    return (ItemExchangeProductInfoBinding)bind(component, view, R.layout.item_exchange_product_info);
  }
}
