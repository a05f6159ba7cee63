/*
 * Gives typed access to the hype item layout, whose one exposed view is coverImage. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the hype item layout id, and those without
 * a component supply DataBindingUtil.getDefaultComponent(). bind wraps an already inflated view
 * through ViewDataBinding.bind with the same id.
 */
package cn.lorvidex.confirmed.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.home.R;

/**
 * Hype product page of the legacy home list.
 */
public abstract class ItemHomeScreenListTypeInnerItemHypeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverImage;

  /**
   * coverImage arrives already resolved from bindings slot 1 by the implementing subclass.
   */
  protected ItemHomeScreenListTypeInnerItemHypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }

  @NonNull
  public static ItemHomeScreenListTypeInnerItemHypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeInnerItemHypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false lets root lend only layout
    // parameters.
    return ViewDataBinding.<ItemHomeScreenListTypeInnerItemHypeItemBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_inner_item_hype_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeScreenListTypeInnerItemHypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeInnerItemHypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<ItemHomeScreenListTypeInnerItemHypeItemBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_inner_item_hype_item, null, false, component);
  }

  public static ItemHomeScreenListTypeInnerItemHypeItemBinding bind(@NonNull View view) {
    // The single-argument form uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScreenListTypeInnerItemHypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is what ViewDataBinding.bind uses to choose the binding for this view; the
    // result is cast to this type.
    return (ItemHomeScreenListTypeInnerItemHypeItemBinding)bind(component, view, R.layout.item_home_screen_list_type_inner_item_hype_item);
  }
}
