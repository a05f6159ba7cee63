/*
 * Declares the handles for the page heading group item, which are an icon, two labels, title and
 * subtitle text, and a divider, plus the static factories. The protected constructor can be
 * reached only from subclasses, which resolve the six views and pass them in the order listed.
 * Inflate overloads without a component use DataBindingUtil's default and end in inflateInternal
 * with the heading group layout id, and bind resolves an existing view against the same id.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemPageHeadingGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView label2;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.view.View divider;

  /**
   * Parameter order is the contract with the generated subclass. label and label2 share a type, so
   * swapping them would compile without any error.
   */
  protected ItemPageHeadingGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView label,
      android.widget.TextView label2,
      android.widget.TextView titleText,
      android.widget.TextView subtitleText,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.label2 = label2;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @NonNull
  public static ItemPageHeadingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageHeadingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the root and attach choice through unchanged along with the heading group layout id.
    return ViewDataBinding.<ItemPageHeadingGroupBinding>inflateInternal(inflater, R.layout.item_page_heading_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPageHeadingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageHeadingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<ItemPageHeadingGroupBinding>inflateInternal(inflater, R.layout.item_page_heading_group, null, false, component);
  }

  public static ItemPageHeadingGroupBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageHeadingGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for this view, and the result is
    // cast to this type.
    return (ItemPageHeadingGroupBinding)bind(component, view, R.layout.item_page_heading_group);
  }
}
