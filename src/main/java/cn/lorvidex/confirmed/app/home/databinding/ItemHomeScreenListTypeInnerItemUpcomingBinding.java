/*
 * Gives typed access to the upcoming cell layout and its two exposed views, image and title. The
 * protected constructor stores the views its subclass has already resolved. inflate overloads
 * route through ViewDataBinding.inflateInternal with the upcoming layout id, supplying
 * DataBindingUtil.getDefaultComponent() when no component is passed. bind wraps an existing view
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
 * Upcoming cell of the legacy home list.
 */
public abstract class ItemHomeScreenListTypeInnerItemUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView title;

  /**
   * image and title arrive in that order, from bindings slots 1 and 2 of the subclass.
   */
  protected ItemHomeScreenListTypeInnerItemUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemHomeScreenListTypeInnerItemUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeInnerItemUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemHomeScreenListTypeInnerItemUpcomingBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_inner_item_upcoming, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeScreenListTypeInnerItemUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeInnerItemUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<ItemHomeScreenListTypeInnerItemUpcomingBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_inner_item_upcoming, null, false, component);
  }

  public static ItemHomeScreenListTypeInnerItemUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScreenListTypeInnerItemUpcomingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind build the binding for this view, and the result is
    // cast to this type.
    return (ItemHomeScreenListTypeInnerItemUpcomingBinding)bind(component, view, R.layout.item_home_screen_list_type_inner_item_upcoming);
  }
}
