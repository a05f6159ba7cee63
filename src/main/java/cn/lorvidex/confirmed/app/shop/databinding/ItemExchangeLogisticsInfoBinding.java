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
import cn.lorvidex.confirmed.app.shop.ui.order.item.ExchangeLogisticsItem;

/**
 * Binding for R.layout.item_exchange_logistics_info. It exposes no id'd views, only the bindable
 * item, which the Impl applies to the root list item view.
 */
public abstract class ItemExchangeLogisticsInfoBinding extends ViewDataBinding {
  /**
   * executeBindings and onClick read this each time they run. A later setItem therefore changes
   * what a click acts on, even before the next rebind.
   */
  @Bindable
  public ExchangeLogisticsItem mItem;

  /**
   * There are no view fields. The Impl passes 0 local fields because item is not observed for
   * changes.
   */
  public ItemExchangeLogisticsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted. The right content is then cleared and clicks do nothing.
   */
  public abstract void setItem(@Nullable ExchangeLogisticsItem item);

  @Nullable
  public ExchangeLogisticsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemExchangeLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExchangeLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeLogisticsInfoBinding>inflateInternal(inflater, R.layout.item_exchange_logistics_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExchangeLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExchangeLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeLogisticsInfoBinding>inflateInternal(inflater, R.layout.item_exchange_logistics_info, null, false, component);
  }

  public static ItemExchangeLogisticsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExchangeLogisticsInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_exchange_logistics_info layout.
    return (ItemExchangeLogisticsInfoBinding)bind(component, view, R.layout.item_exchange_logistics_info);
  }
}
