/*
 * Exposes five views of the item_map_navigation_list_navigation_item layout: title and subtitle
 * text, a divider, an icon and a label. The layout declares no variables, so the class holds only
 * these view references, set once in the constructor. Instances are created by the inflate
 * overloads or by bind on an existing view. Each route delegates with this layout's resource id to
 * ViewDataBinding, which builds the concrete subclass.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemMapNavigationListNavigationItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Arguments are stored in the order given; the subclass decides which mapped slot fills each
   * one.
   */
  public ItemMapNavigationListNavigationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView title, AppCompatTextView subtitle, View divider,
      AppCompatImageView icon, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
  }

  /**
   * Inflates with no parent through the two-argument overload and the default component.
   */
  @NonNull
  public static ItemMapNavigationListNavigationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Keeps the caller's parent and attach flag and adds the default component.
   */
  @NonNull
  public static ItemMapNavigationListNavigationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapNavigationListNavigationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMapNavigationListNavigationItemBinding>inflateInternal(inflater, R.layout.item_map_navigation_list_navigation_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMapNavigationListNavigationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMapNavigationListNavigationItemBinding>inflateInternal(inflater, R.layout.item_map_navigation_list_navigation_item, null, false, component);
  }

  /**
   * The view must be the root of this layout, since the result is cast to this type.
   */
  public static ItemMapNavigationListNavigationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapNavigationListNavigationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMapNavigationListNavigationItemBinding)bind(component, view, R.layout.item_map_navigation_list_navigation_item);
  }
}
