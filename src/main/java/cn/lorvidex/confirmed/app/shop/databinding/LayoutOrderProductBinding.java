/*
 * Declares the binding for the order product row layout. It holds typed references to the row's
 * image, four text views and a divider. It also holds three bindable inputs: an order product as
 * either of two entity types, and the order detail view model, whose setters a subclass
 * implements. Static inflate and bind methods create a binding, or attach one, for the
 * layout_order_product resource, using the default binding component unless one is given.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel;
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct;
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI;

public abstract class LayoutOrderProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView productImageView;

  @NonNull
  public final TextView productNameView;

  @NonNull
  public final TextView productPriceView;

  @NonNull
  public final TextView productSizeView;

  @NonNull
  public final TextView productQuantityView;

  @NonNull
  public final View dividerView;

  /**
   * These bindable inputs are exposed by the getters below, which return the last value stored and
   * null until a setter stores one.
   */
  @Bindable
  public EcpOrderProduct mEcpOrderProduct;

  @Bindable
  public OrderDetailScreenViewModel mOrderDetailViewModel;

  @Bindable
  public OrderProductUI mOrderProduct;

  /**
   * The views arrive already looked up, in the order of this signature. The local field count sets
   * how many observable fields the subclass can watch.
   */
  public LayoutOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView productImageView, TextView productNameView, TextView productPriceView,
      TextView productSizeView, TextView productQuantityView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImageView = productImageView;
    this.productNameView = productNameView;
    this.productPriceView = productPriceView;
    this.productSizeView = productSizeView;
    this.productQuantityView = productQuantityView;
    this.dividerView = dividerView;
  }

  @Nullable
  public EcpOrderProduct getEcpOrderProduct() {
    return mEcpOrderProduct;
  }

  public abstract void setEcpOrderProduct(@Nullable EcpOrderProduct ecpOrderProduct);

  @Nullable
  public OrderDetailScreenViewModel getOrderDetailViewModel() {
    return mOrderDetailViewModel;
  }

  public abstract void setOrderDetailViewModel(
      @Nullable OrderDetailScreenViewModel orderDetailViewModel);

  @Nullable
  public OrderProductUI getOrderProduct() {
    return mOrderProduct;
  }

  public abstract void setOrderProduct(@Nullable OrderProductUI orderProduct);

  /**
   * Inflates with no parent and the default component, so the row's root is returned unattached.
   */
  @NonNull
  public static LayoutOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated row is added to root. A non-null root also supplies
   * layout params for the row's root.
   */
  @NonNull
  public static LayoutOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates layout_order_product and returns its binding, cast to this type.
    return ViewDataBinding.<LayoutOrderProductBinding>inflateInternal(inflater, R.layout.layout_order_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderProductBinding>inflateInternal(inflater, R.layout.layout_order_product, null, false, component);
  }

  /**
   * Binds to a view that was already inflated instead of inflating a new one. The cast in the
   * overload below assumes the view came from layout_order_product.
   */
  public static LayoutOrderProductBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOrderProductBinding)bind(component, view, R.layout.layout_order_product);
  }
}
