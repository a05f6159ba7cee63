/*
 * Exposes the five views of the item_order_error_product layout (an image, a divider and three
 * text views) as final fields. The static inflate and bind factories both hand the layout id to
 * ViewDataBinding, which returns the concrete binding for it. The overloads without a component
 * argument use DataBindingUtil's default component, and the deprecated ones pass a caller-supplied
 * component through unchanged.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemOrderErrorProductBinding extends ViewDataBinding {

  /**
   * Parameter order is image, line, titleText, productSize, productNumber. The subclass picks each
   * one from its slot array to fit this order.
   */
  public ItemOrderErrorProductBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image,
      View line, AppCompatTextView titleText, AppCompatTextView productSize,
      AppCompatTextView productNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.line = line;
    this.titleText = titleText;
    this.productSize = productSize;
    this.productNumber = productNumber;
  }

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View line;

  /**
   * Filled from the view with id title_tv, so the field name and the layout id differ.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView productSize;

  @NonNull
  public final AppCompatTextView productNumber;

  @NonNull
  public static ItemOrderErrorProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderErrorProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderErrorProductBinding>inflateInternal(inflater, R.layout.item_order_error_product, null, false, component);
  }

  /**
   * When attachToParent is true, the inflated root is added to parent at once. Passing false with
   * a non-null parent only uses the parent to build layout params.
   */
  @NonNull
  public static ItemOrderErrorProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderErrorProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderErrorProductBinding>inflateInternal(inflater, R.layout.item_order_error_product, parent, attachToParent, component);
  }

  /**
   * Builds a binding over an existing hierarchy, whose root must come from
   * item_order_error_product.
   */
  public static ItemOrderErrorProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderErrorProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderErrorProductBinding)bind(component, view, R.layout.item_order_error_product);
  }
}
