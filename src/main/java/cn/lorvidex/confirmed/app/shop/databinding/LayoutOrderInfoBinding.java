/*
 * Gives typed access to the order-information layout: a payment cell, an invoice button and an
 * OrderDetailScreenViewModel variable. Every factory points at R.layout.layout_order_info, and the
 * shorter overloads use DataBindingUtil's default component. The Impl subclass drives visibility,
 * labels and the invoice click from the model.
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
import cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryList;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public abstract class LayoutOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final AdiCellSecondaryList paymentContent;

  @NonNull
  public final AdiListItemView invoiceButton;

  /**
   * The Impl's setViewModel assigns this field, and the invoice click handler reads it again at
   * click time.
   */
  @Bindable
  public OrderDetailScreenViewModel mViewModel;

  /**
   * The local field count is the number of LiveData slots the subclass observes, which is five in
   * the Impl.
   */
  public LayoutOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiCellSecondaryList paymentContent, AdiListItemView invoiceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentContent = paymentContent;
    this.invoiceButton = invoiceButton;
  }

  /**
   * The Impl stores the model, marks every expression dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable OrderDetailScreenViewModel viewModel);

  @Nullable
  public OrderDetailScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the binding adapters come from whatever DataBindingUtil has
    // set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderInfoBinding>inflateInternal(inflater, R.layout.layout_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns an unattached root view.
    return ViewDataBinding.<LayoutOrderInfoBinding>inflateInternal(inflater, R.layout.layout_order_info, null, false, component);
  }

  public static LayoutOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_order_info.
    return (LayoutOrderInfoBinding)bind(component, view, R.layout.layout_order_info);
  }
}
