/*
 * Exposes the views of the item_order_detail_product layout (a divider, a small product item
 * widget and a tag) as final fields. Static factories either inflate that layout or wrap a view
 * already inflated from it, and all of them reach ViewDataBinding with the layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;
import cn.lorvidex.confirmed.services.resource.widget.AdiTag;

public abstract class ItemOrderDetailProductBinding extends ViewDataBinding {

  /**
   * The concrete subclass calls this with views it has already found in the inflated tree, and
   * must pass them in the order line, productItem, tips.
   */
  public ItemOrderDetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount, View line,
      AdiProductItemSmall productItem, AdiTag tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.productItem = productItem;
    this.tips = tips;
  }

  @NonNull
  public final View line;

  @NonNull
  public final AdiProductItemSmall productItem;

  @NonNull
  public final AdiTag tips;

  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailProductBinding>inflateInternal(inflater, R.layout.item_order_detail_product, null, false, component);
  }

  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailProductBinding>inflateInternal(inflater, R.layout.item_order_detail_product, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from item_order_detail_product. The binding
   * wraps those existing views and creates none.
   */
  public static ItemOrderDetailProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderDetailProductBinding)bind(component, view, R.layout.item_order_detail_product);
  }
}
