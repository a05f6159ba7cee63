/*
 * Abstract binding for the item_product_general layout that only exposes seven views as final
 * fields: a divider line, the product image, and text views for name, size, number, price and
 * original price. It declares no bindable variables, so the binding itself sets no view content.
 * The bind and inflate overloads route to ViewDataBinding with R.layout.item_product_general. They
 * substitute DataBindingUtil's default component when none is given, and cast the result to this
 * type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class ItemProductGeneralBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productNumber;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productSize;

  /**
   * The subclass passes the views in the order of these parameters after mapping them from the
   * layout; each is stored once and never reassigned.
   */
  public ItemProductGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, AppCompatTextView originalPrice, AppCompatImageView productImage,
      AppCompatTextView productName, AppCompatTextView productNumber,
      AppCompatTextView productPrice, AppCompatTextView productSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.originalPrice = originalPrice;
    this.productImage = productImage;
    this.productName = productName;
    this.productNumber = productNumber;
    this.productPrice = productPrice;
    this.productSize = productSize;
  }

  /**
   * The one-argument bind uses the default component; the two-argument form taking a component is
   * marked deprecated.
   */
  public static ItemProductGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductGeneralBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProductGeneralBinding)bind(component, view, R.layout.item_product_general);
  }

  @NonNull
  public static ItemProductGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProductGeneralBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_general, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProductGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root is returned without a parent.
    return (ItemProductGeneralBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_general, null, false, component);
  }
}
