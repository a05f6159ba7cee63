/*
 * Gives typed access to the order-payment layout used with a CheckoutScreenViewModel: start and
 * end guidelines, a pay link, installment text, a payment icon and a payment name. Every static
 * inflate and bind overload ends in ViewDataBinding with R.layout.layout_order_payment, and the
 * shorter forms fill in DataBindingUtil's default component. A subclass implements setViewModel.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class LayoutOrderPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AdiLinkTextView payButton;

  @NonNull
  public final AppCompatTextView installmentText;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final Guideline endGuideline;

  /**
   * getViewModel reads this field and a subclass's setViewModel assigns it; it stays null until
   * then.
   */
  @Bindable
  public CheckoutScreenViewModel mViewModel;

  /**
   * Each view parameter is stored in the same-named final field, so these references stay fixed
   * for the binding's lifetime. The local field count goes to ViewDataBinding for its observable
   * slots.
   */
  public LayoutOrderPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, AdiLinkTextView payButton, AppCompatTextView installmentText,
      AppCompatImageView paymentIcon, TextView paymentName, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.payButton = payButton;
    this.installmentText = installmentText;
    this.paymentIcon = paymentIcon;
    this.paymentName = paymentName;
    this.endGuideline = endGuideline;
  }

  /**
   * Callers set the model here, and getViewModel later returns whatever the subclass stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable CheckoutScreenViewModel viewModel);

  @Nullable
  public CheckoutScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so binding adapters come from its global
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<LayoutOrderPaymentBinding>inflateInternal(inflater, R.layout.layout_order_payment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root view that has no parent layout params.
    return ViewDataBinding.<LayoutOrderPaymentBinding>inflateInternal(inflater, R.layout.layout_order_payment, null, false, component);
  }

  public static LayoutOrderPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_order_payment.
    return (LayoutOrderPaymentBinding)bind(component, view, R.layout.layout_order_payment);
  }
}
