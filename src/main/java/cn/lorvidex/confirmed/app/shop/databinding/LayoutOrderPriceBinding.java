/*
 * Declares the binding for the order price layout. It holds typed references to the layout's eight
 * text views and three bindable inputs: a discount amount and two screen view models, whose
 * setters a subclass implements. Static inflate and bind methods create a binding, or attach one,
 * through ViewDataBinding for the layout_order_price resource, using the default binding component
 * unless one is given.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel;
import cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel;

public abstract class LayoutOrderPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView productPriceView;

  @NonNull
  public final TextView deliveryPriceView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountView;

  @NonNull
  public final TextView subtotalView;

  @NonNull
  public final TextView totalPriceView;

  @NonNull
  public final TextView deliveryLabelView;

  @NonNull
  public final TextView toPayPriceView;

  /**
   * These bindable inputs are read by the subclass's executeBindings. The getters below return
   * whatever was last set, and that includes null.
   */
  @Bindable
  public String mDiscountAmount;

  @Bindable
  public OrderDetailScreenViewModel mOrderDetailViewModel;

  @Bindable
  public CheckoutScreenViewModel mCheckoutViewModel;

  /**
   * The views arrive already looked up, in the order of this signature. The local field count sets
   * how many observable fields the subclass can watch.
   */
  public LayoutOrderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productPriceView, TextView deliveryPriceView, TextView discountLabel,
      TextView discountView, TextView subtotalView, TextView totalPriceView,
      TextView deliveryLabelView, TextView toPayPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productPriceView = productPriceView;
    this.deliveryPriceView = deliveryPriceView;
    this.discountLabel = discountLabel;
    this.discountView = discountView;
    this.subtotalView = subtotalView;
    this.totalPriceView = totalPriceView;
    this.deliveryLabelView = deliveryLabelView;
    this.toPayPriceView = toPayPriceView;
  }

  @Nullable
  public String getDiscountAmount() {
    return mDiscountAmount;
  }

  /**
   * Setters are abstract, so storing the value and scheduling a rebind are left to the subclass.
   */
  public abstract void setDiscountAmount(@Nullable String discountAmount);

  @Nullable
  public OrderDetailScreenViewModel getOrderDetailViewModel() {
    return mOrderDetailViewModel;
  }

  public abstract void setOrderDetailViewModel(
      @Nullable OrderDetailScreenViewModel orderDetailViewModel);

  @Nullable
  public CheckoutScreenViewModel getCheckoutViewModel() {
    return mCheckoutViewModel;
  }

  public abstract void setCheckoutViewModel(@Nullable CheckoutScreenViewModel checkoutViewModel);

  /**
   * Uses the default component and no parent, so the layout's own root is returned unattached.
   */
  @NonNull
  public static LayoutOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. A non-null root also supplies
   * layout params for the inflated root.
   */
  @NonNull
  public static LayoutOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates layout_order_price and returns its binding, cast to this type.
    return ViewDataBinding.<LayoutOrderPriceBinding>inflateInternal(inflater, R.layout.layout_order_price, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderPriceBinding>inflateInternal(inflater, R.layout.layout_order_price, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated, rather than inflating a new one.
   */
  public static LayoutOrderPriceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from layout_order_price.
    return (LayoutOrderPriceBinding)bind(component, view, R.layout.layout_order_price);
  }
}
