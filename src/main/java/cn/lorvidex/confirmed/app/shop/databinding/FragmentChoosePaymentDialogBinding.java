/*
 * Declares the view fields for the payment-choice dialog layout and the static ways to create
 * them. The inflate overloads without a component fill in DataBindingUtil's default component, and
 * all of them end in inflateInternal with R.layout.fragment_choose_payment_dialog. bind wraps a
 * view already inflated from that layout instead of inflating a new one.
 * FragmentChoosePaymentDialogBindingImpl supplies the actual views through the constructor.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class FragmentChoosePaymentDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout container;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the views are stored
   * as handed in and never replaced.
   */
  public FragmentChoosePaymentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentChoosePaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies layout params for the root; with attachToParent true, the root is also added
   * to that parent.
   */
  @NonNull
  public static FragmentChoosePaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoosePaymentDialogBinding>inflateInternal(inflater, R.layout.fragment_choose_payment_dialog, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChoosePaymentDialogBinding>inflateInternal(inflater, R.layout.fragment_choose_payment_dialog, null, false, component);
  }

  /**
   * Uses the default component and delegates to the overload below, which looks the binding up for
   * this layout id.
   */
  public static FragmentChoosePaymentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoosePaymentDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChoosePaymentDialogBinding)bind(component, view, R.layout.fragment_choose_payment_dialog);
  }
}
