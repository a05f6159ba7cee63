/*
 * Exposes the two text views, first and second, of the item_map_navigation_list_navigation_header
 * layout. There are no binding variables, so the class only holds the view references. Callers get
 * an instance from an inflate overload, which builds the layout, or from bind, which wraps a view
 * already inflated from it. All paths pass this layout's resource id to ViewDataBinding.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemMapNavigationListNavigationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView first;

  @NonNull
  public final AppCompatTextView second;

  /**
   * Both text views are stored once and never reassigned.
   */
  public ItemMapNavigationListNavigationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView first, AppCompatTextView second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
  }

  /**
   * Reaches the inflater-plus-component overload with the default component, so the result has no
   * parent.
   */
  @NonNull
  public static ItemMapNavigationListNavigationHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; when root is null there is no parent to attach to.
   */
  @NonNull
  public static ItemMapNavigationListNavigationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapNavigationListNavigationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMapNavigationListNavigationHeaderBinding>inflateInternal(inflater, R.layout.item_map_navigation_list_navigation_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMapNavigationListNavigationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMapNavigationListNavigationHeaderBinding>inflateInternal(inflater, R.layout.item_map_navigation_list_navigation_header, null, false, component);
  }

  /**
   * Delegates with the default component; the view must come from this layout for the cast to
   * hold.
   */
  public static ItemMapNavigationListNavigationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapNavigationListNavigationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMapNavigationListNavigationHeaderBinding)bind(component, view, R.layout.item_map_navigation_list_navigation_header);
  }
}
