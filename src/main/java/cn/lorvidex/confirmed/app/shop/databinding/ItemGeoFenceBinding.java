/*
 * Holds references to the eight views of the item_geo_fence layout and offers static inflate and
 * bind factories for it. The layout has no bindable variables, so the class carries views only.
 * The concrete subclass fills the fields from its binding slots, and its rebinds only clear dirty
 * flags. Overloads without a component use DataBindingUtil's default one, and all of them end in
 * inflateInternal or bind with R.layout.item_geo_fence.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class ItemGeoFenceBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Comes from the title_2 id, while titleView comes from title_1.
   */
  @NonNull
  public final AdiLinkTextView linkTitleView;

  @NonNull
  public final AppCompatTextView titleImageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Views are assigned by position. textView, titleView and titleImageView share a type, so
   * passing two of them in the wrong order would compile and run with the wrong view in a field.
   */
  public ItemGeoFenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline guideEnd, Guideline guideStart,
      AppCompatImageView imageView, AppCompatTextView textView, AppCompatTextView titleView,
      AdiLinkTextView linkTitleView, AppCompatTextView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imageView = imageView;
    this.textView = textView;
    this.titleView = titleView;
    this.linkTitleView = linkTitleView;
    this.titleImageView = titleImageView;
  }

  @NonNull
  public static ItemGeoFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGeoFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGeoFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. With a null root, no parent
    // layout parameters are applied.
    return ViewDataBinding.<ItemGeoFenceBinding>inflateInternal(inflater, R.layout.item_geo_fence, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGeoFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGeoFenceBinding>inflateInternal(inflater, R.layout.item_geo_fence, null, false, component);
  }

  public static ItemGeoFenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGeoFenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_geo_fence layout, because the result is cast to this
    // binding type.
    return (ItemGeoFenceBinding)bind(component, view, R.layout.item_geo_fence);
  }
}
