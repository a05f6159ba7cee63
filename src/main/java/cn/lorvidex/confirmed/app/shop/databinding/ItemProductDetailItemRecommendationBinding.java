/*
 * Abstract data-binding holder for the item_product_detail_item_recommendation layout, exposing
 * its root ConstraintLayout, a title text view and a RecyclerView. Each static inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout resource, and bind ends in
 * ViewDataBinding.bind. DataBindingUtil's default component is filled in wherever callers leave it
 * out. The object returned is the concrete subclass the library ties to this layout, which sets
 * the three view fields.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemProductDetailItemRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recommendationList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * The constructor takes its arguments in the order root, list, title, which differs from the
   * order the fields are declared in; the subclass passes the views from its mapped array in this
   * parameter order.
   */
  public ItemProductDetailItemRecommendationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView recommendationList,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recommendationList = recommendationList;
    this.titleView = titleView;
  }

  /**
   * The one-argument inflate leaves the view detached and without a parent to supply layout
   * params.
   */
  @NonNull
  public static ItemProductDetailItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductDetailItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductDetailItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailItemRecommendationBinding>inflateInternal(inflater, R.layout.item_product_detail_item_recommendation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProductDetailItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailItemRecommendationBinding>inflateInternal(inflater, R.layout.item_product_detail_item_recommendation, null, false, component);
  }

  /**
   * bind expects a view already inflated from this layout and returns the binding cast to this
   * type.
   */
  public static ItemProductDetailItemRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductDetailItemRecommendationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProductDetailItemRecommendationBinding)bind(component, view, R.layout.item_product_detail_item_recommendation);
  }
}
