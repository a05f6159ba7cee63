/*
 * Binding type for item_home_screen_list_type_space, which exposes no view fields and only carries
 * the root view through ViewDataBinding. The static methods either inflate the layout with
 * inflateInternal or wrap an existing tree with bind. Each no-component overload delegates to its
 * deprecated twin with DataBindingUtil.getDefaultComponent().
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
 * Spacer row of the legacy home list.
 */
public abstract class ItemHomeScreenListTypeSpaceBinding extends ViewDataBinding {
  /**
   * Takes no views beyond the root, which the superclass keeps.
   */
  protected ItemHomeScreenListTypeSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeScreenListTypeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the row is added to root during inflation.
    return ViewDataBinding.<ItemHomeScreenListTypeSpaceBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeScreenListTypeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout parameters are applied.
    return ViewDataBinding.<ItemHomeScreenListTypeSpaceBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_space, null, false, component);
  }

  public static ItemHomeScreenListTypeSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScreenListTypeSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the space layout.
    return (ItemHomeScreenListTypeSpaceBinding)bind(component, view, R.layout.item_home_screen_list_type_space);
  }
}
