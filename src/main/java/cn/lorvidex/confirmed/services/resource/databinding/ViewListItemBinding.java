/*
 * Base binding for the list item layout, whose two emphasis areas are ViewStubs wrapped in
 * ViewStubProxy so that they can be inflated later on demand. The inflate and bind overloads reach
 * inflateInternal or bind with R.layout.view_list_item, adding the default binding component when
 * none is given. ViewListItemBindingImpl builds the proxies and passes them in.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class ViewListItemBinding extends ViewDataBinding {
  /**
   * Until its stub is inflated, the proxy holds only the ViewStub, and its getBinding returns
   * null, which ViewListItemBindingImpl checks for.
   */
  @NonNull
  public final ViewStubProxy emphasisLeft;

  @NonNull
  public final ViewStubProxy emphasisRight;

  public ViewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy emphasisLeft, ViewStubProxy emphasisRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emphasisLeft = emphasisLeft;
    this.emphasisRight = emphasisRight;
  }

  @NonNull
  public static ViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemBinding>inflateInternal(inflater, R.layout.view_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListItemBinding>inflateInternal(inflater, R.layout.view_list_item, null, false, component);
  }

  public static ViewListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_list_item.
    return (ViewListItemBinding)bind(component, view, R.layout.view_list_item);
  }
}
