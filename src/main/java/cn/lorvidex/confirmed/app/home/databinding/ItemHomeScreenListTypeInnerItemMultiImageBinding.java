/*
 * Gives typed access to the multi-image cell layout and its one exposed ImageView, image. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the multi-image layout id, and
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). bind wraps a view
 * that is already inflated by passing the same layout id to ViewDataBinding.bind and casting the
 * result.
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
 * Image cell of the legacy home multi-image row.
 */
public abstract class ItemHomeScreenListTypeInnerItemMultiImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  /**
   * image is resolved by the implementing subclass from bindings slot 1 before reaching this
   * constructor.
   */
  protected ItemHomeScreenListTypeInnerItemMultiImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemHomeScreenListTypeInnerItemMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeInnerItemMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemHomeScreenListTypeInnerItemMultiImageBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_inner_item_multi_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeScreenListTypeInnerItemMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeInnerItemMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached, with no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemHomeScreenListTypeInnerItemMultiImageBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_inner_item_multi_image, null, false, component);
  }

  public static ItemHomeScreenListTypeInnerItemMultiImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScreenListTypeInnerItemMultiImageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to pick the binding for the view, and the result is
    // cast to this type.
    return (ItemHomeScreenListTypeInnerItemMultiImageBinding)bind(component, view, R.layout.item_home_screen_list_type_inner_item_multi_image);
  }
}
