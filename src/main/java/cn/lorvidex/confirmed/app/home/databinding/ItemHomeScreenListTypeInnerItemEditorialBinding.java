/*
 * Gives typed access to the editorial row layout's five id-bearing views: image, label, title,
 * subtitle and divider. The protected constructor receives them already resolved by the
 * implementing subclass and stores them in final fields. inflate overloads route to
 * ViewDataBinding.inflateInternal with the editorial layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. bind wraps an existing view
 * the same way.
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
 * Editorial row of the legacy home list.
 */
public abstract class ItemHomeScreenListTypeInnerItemEditorialBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final android.view.View divider;

  /**
   * The view arguments arrive in the order image, label, title, subtitle, divider, matching
   * bindings slots 1 to 5 in the subclass.
   */
  protected ItemHomeScreenListTypeInnerItemEditorialBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView label, android.widget.TextView title, android.widget.TextView subtitle, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @NonNull
  public static ItemHomeScreenListTypeInnerItemEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeInnerItemEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemHomeScreenListTypeInnerItemEditorialBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_inner_item_editorial, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeScreenListTypeInnerItemEditorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeInnerItemEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and takes no layout
    // parameters from one.
    return ViewDataBinding.<ItemHomeScreenListTypeInnerItemEditorialBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_inner_item_editorial, null, false, component);
  }

  public static ItemHomeScreenListTypeInnerItemEditorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScreenListTypeInnerItemEditorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeScreenListTypeInnerItemEditorialBinding)bind(component, view, R.layout.item_home_screen_list_type_inner_item_editorial);
  }
}
