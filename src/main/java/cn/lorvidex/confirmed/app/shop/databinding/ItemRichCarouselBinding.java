/*
 * Binding for a carousel row layout that exposes a root layout, a title view and a RecyclerView,
 * with no bindable variables. It holds references to those views and provides the static inflate
 * and bind factories tied to R.layout.item_rich_carousel. Populating the title and list is left to
 * the code that owns the binding.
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

public abstract class ItemRichCarouselBinding extends ViewDataBinding {
  /**
   * This is slot 0 of the mapped array, the layout's root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * The concrete subclass passes the views from its mapped array: slot 0 as the root, 2 as the
   * list and 1 as the title.
   */
  public ItemRichCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView listView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemRichCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRichCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the root is added to the parent or the parent only supplies
    // layout parameters.
    return ViewDataBinding.<ItemRichCarouselBinding>inflateInternal(inflater, R.layout.item_rich_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRichCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRichCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<ItemRichCarouselBinding>inflateInternal(inflater, R.layout.item_rich_carousel, null, false, component);
  }

  public static ItemRichCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRichCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rich_carousel.
    return (ItemRichCarouselBinding)bind(component, view, R.layout.item_rich_carousel);
  }
}
