/*
 * Abstract data-binding holder for the item_product_detail_item_prouct_colors layout, exposing its
 * root ConstraintLayout and a RecyclerView as final fields. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout resource. Where the
 * caller gives no component, DataBindingUtil's default component is filled in. The object returned
 * is the concrete binding the library ties to this layout, so callers never construct it directly.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemProductDetailItemProuctColorsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The constructor only stores the two views; the subclass passes them in from its mapped views
   * array, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemProductDetailItemProuctColorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView colorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.colorList = colorList;
  }

  @NonNull
  public static ItemProductDetailItemProuctColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root still supplies layout params for the inflated view, but the view
   * is not added to it.
   */
  @NonNull
  public static ItemProductDetailItemProuctColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductDetailItemProuctColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailItemProuctColorsBinding>inflateInternal(inflater, R.layout.item_product_detail_item_prouct_colors, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProductDetailItemProuctColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailItemProuctColorsBinding>inflateInternal(inflater, R.layout.item_product_detail_item_prouct_colors, null, false, component);
  }

  /**
   * bind wraps a view that is already inflated instead of inflating a new one; the view must come
   * from this layout, because the result is cast to this type.
   */
  public static ItemProductDetailItemProuctColorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductDetailItemProuctColorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProductDetailItemProuctColorsBinding)bind(component, view, R.layout.item_product_detail_item_prouct_colors);
  }
}
