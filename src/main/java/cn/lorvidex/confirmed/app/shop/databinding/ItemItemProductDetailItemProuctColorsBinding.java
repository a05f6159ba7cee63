/*
 * Typed access to a colour item layout made of a constraint-layout root, an image and a plain
 * indicator view, plus the inflate and bind factories each binding here exposes. Overloads without
 * a component fill in DataBindingUtil's default and delegate. The deprecated ones pass
 * R.layout.item_item_product_detail_item_prouct_colors to ViewDataBinding, so the library creates
 * the concrete binding for that layout.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemItemProductDetailItemProuctColorsBinding extends ViewDataBinding {
  /**
   * Holds the layout's outermost container, the same view the concrete binding passes as _root,
   * since both come from slot 0.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Typed only as View, so callers get general View methods such as visibility or background
   * without a cast.
   */
  @NonNull
  public final View indicator;

  public ItemItemProductDetailItemProuctColorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, AppCompatImageView image, View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.indicator = indicator;
  }

  @NonNull
  public static ItemItemProductDetailItemProuctColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemProductDetailItemProuctColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemProductDetailItemProuctColorsBinding>inflateInternal(inflater, R.layout.item_item_product_detail_item_prouct_colors, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemProductDetailItemProuctColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemProductDetailItemProuctColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemItemProductDetailItemProuctColorsBinding>inflateInternal(inflater, R.layout.item_item_product_detail_item_prouct_colors, null, false, component);
  }

  public static ItemItemProductDetailItemProuctColorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemProductDetailItemProuctColorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind maps an existing view for this layout id; the cast is needed
    // because that method returns the base type.
    return (ItemItemProductDetailItemProuctColorsBinding)bind(component, view, R.layout.item_item_product_detail_item_prouct_colors);
  }
}
