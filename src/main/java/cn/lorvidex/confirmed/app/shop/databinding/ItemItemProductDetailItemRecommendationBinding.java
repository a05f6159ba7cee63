/*
 * Typed access to a recommendation item layout with a root container, an image and two text views
 * for price and title, plus inflate and bind factories keyed to
 * R.layout.item_item_product_detail_item_recommendation. Callers can inflate a fresh tree, with or
 * without a parent, or wrap a view already inflated from that layout. Each overload without a
 * component supplies DataBindingUtil's default component and defers to a deprecated one.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemItemProductDetailItemRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameter order here is root, image, price, title, which differs from the slot order in the
   * concrete class (title 2, price 3), so that class must pick slots by id rather than by position
   * in this list.
   */
  public ItemItemProductDetailItemRecommendationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, AppCompatImageView image,
      AppCompatTextView price, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.price = price;
    this.title = title;
  }

  @NonNull
  public static ItemItemProductDetailItemRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false still lets that parent's layout params shape the
    // inflated view without adding it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemProductDetailItemRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemItemProductDetailItemRecommendationBinding>inflateInternal(inflater, R.layout.item_item_product_detail_item_recommendation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemProductDetailItemRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemProductDetailItemRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, layout attributes on the item's root are not applied until a container
    // adds the view.
    return ViewDataBinding.<ItemItemProductDetailItemRecommendationBinding>inflateInternal(inflater, R.layout.item_item_product_detail_item_recommendation, null, false, component);
  }

  public static ItemItemProductDetailItemRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemProductDetailItemRecommendationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemItemProductDetailItemRecommendationBinding)bind(component, view, R.layout.item_item_product_detail_item_recommendation);
  }
}
