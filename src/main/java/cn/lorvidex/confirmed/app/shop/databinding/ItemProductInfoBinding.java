/*
 * Abstract data-binding holder for the item_product_info layout, exposing the thumbnail, title,
 * article number, price and size views. It also holds three bindable values: an OrderProductUI
 * product, a size string and a note string. The getters read the stored values, while the setters
 * are abstract so the concrete subclass can record which value changed and schedule a rebind. The
 * inflate and bind overloads all route to ViewDataBinding with this layout resource, using
 * DataBindingUtil's default component when none is supplied.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI;

public abstract class ItemProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleNumberView;

  @NonNull
  public final TextView priceView;

  /**
   * The subclass's setters write these bindable fields and also set a dirty bit; assigning a field
   * directly sets no bit, so the views keep showing the old value until something else marks the
   * binding dirty.
   */
  @Bindable
  public OrderProductUI mProduct;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final AppCompatImageView thumbnailView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public String mSize;

  @Bindable
  public String mNote;

  /**
   * The parent receives only the five views it declares; the note view and the root layout are
   * kept by the subclass.
   */
  public ItemProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnailView, TextView titleView, TextView articleNumberView,
      TextView priceView, TextView sizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
    this.articleNumberView = articleNumberView;
    this.priceView = priceView;
    this.sizeView = sizeView;
  }

  /**
   * In the subclass, a null note hides the note view.
   */
  public abstract void setNote(@Nullable String note);

  @Nullable
  public String getSize() {
    return mSize;
  }

  @Nullable
  public String getNote() {
    return mNote;
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductInfoBinding>inflateInternal(inflater, R.layout.item_product_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductInfoBinding>inflateInternal(inflater, R.layout.item_product_info, null, false, component);
  }

  public static ItemProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductInfoBinding)bind(component, view, R.layout.item_product_info);
  }

  @Nullable
  public OrderProductUI getProduct() {
    return mProduct;
  }

  public abstract void setProduct(@Nullable OrderProductUI product);

  /**
   * In the subclass, a null size makes the size line fall back to the product's own size.
   */
  public abstract void setSize(@Nullable String size);
}
