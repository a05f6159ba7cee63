/*
 * Gives typed access to the views of the item_after_sale_order_list layout: a small product widget
 * and a state text view. It also holds one bindable variable, a return-order Product, which the
 * subclass turns into the widget's image and title. Callers store the variable through the
 * abstract setProduct and read it back with getProduct. The inflate and bind overloads work as in
 * the other bindings, with the component-less ones forwarding
 * DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

/**
 * After-sale order row: the first product of the order and its state text.
 */
public abstract class ItemAfterSaleOrderListBinding extends ViewDataBinding {
  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall productItem;

  @NonNull
  public final android.widget.TextView orderState;

  @Bindable
  protected cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.Product mProduct;

  /**
   * The product is not a constructor argument; it starts null and comes only through setProduct.
   */
  protected ItemAfterSaleOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall productItem, android.widget.TextView orderState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productItem = productItem;
    this.orderState = orderState;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * change on the next pass, not during the call.
   */
  public abstract void setProduct(@Nullable cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.Product product);

  @Nullable
  public cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.Product getProduct() {
    // Returns the last value given to setProduct, or null if none was set.
    return mProduct;
  }

  @NonNull
  public static ItemAfterSaleOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAfterSaleOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root at once. A list adapter passes false and
    // lets the list attach it.
    return ViewDataBinding.<ItemAfterSaleOrderListBinding>inflateInternal(inflater, R.layout.item_after_sale_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAfterSaleOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAfterSaleOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<ItemAfterSaleOrderListBinding>inflateInternal(inflater, R.layout.item_after_sale_order_list, null, false, component);
  }

  public static ItemAfterSaleOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAfterSaleOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_after_sale_order_list.
    return (ItemAfterSaleOrderListBinding)bind(component, view, R.layout.item_after_sale_order_list);
  }
}
