/*
 * Declares the countdown view and two bindable models for a layout that shows one countdown from
 * whichever model applies. One model is the checkout model and the other is the order-detail
 * model. The concrete subclass implements both setters. The inflate and bind overloads pass the
 * default binding component when none is given. They resolve the implementation through the layout
 * id, using either inflateInternal or the base bind.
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
import cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel;
import cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDownView;

public abstract class LayoutOrderCountdownBinding extends ViewDataBinding {
  @NonNull
  public final AdiCountDownView countDownView;

  /**
   * Set through setViewModel; the subclass routes the checkoutViewModel variable id here.
   */
  @Bindable
  public CheckoutScreenViewModel viewModel;

  /**
   * Serves as the countdown source only while viewModel is null.
   */
  @Bindable
  public OrderDetailScreenViewModel orderViewModel;

  /**
   * Receives countDownView already taken from the subclass's bindings array; _localFieldCount
   * counts the LiveData observer slots, one per model's countdown.
   */
  public LayoutOrderCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiCountDownView countDownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
  }

  public abstract void setViewModel(@Nullable CheckoutScreenViewModel viewModel);

  @Nullable
  public CheckoutScreenViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setOrderViewModel(@Nullable OrderDetailScreenViewModel orderViewModel);

  @Nullable
  public OrderDetailScreenViewModel getOrderViewModel() {
    return orderViewModel;
  }

  @NonNull
  public static LayoutOrderCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOrderCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so the new view can be added to the given
    // parent.
    return ViewDataBinding.<LayoutOrderCountdownBinding>inflateInternal(inflater, R.layout.layout_order_countdown, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOrderCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderCountdownBinding>inflateInternal(inflater, R.layout.layout_order_countdown, null, false, component);
  }

  public static LayoutOrderCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOrderCountdownBinding)bind(component, view, R.layout.layout_order_countdown);
  }
}
