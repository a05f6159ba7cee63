/*
 * Typed binding for item_home_screen_list_type_title with a single view field, titleText, set by
 * the subclass through the protected constructor. Callers get it either by inflating the layout
 * through inflateInternal or by wrapping an inflated tree with bind. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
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
 * Title row of the legacy home list.
 */
public abstract class ItemHomeScreenListTypeTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The subclass passes 0 local fields, as the layout observes nothing.
   */
  protected ItemHomeScreenListTypeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemHomeScreenListTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lends its layout parameters without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeScreenListTypeTitleBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeScreenListTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<ItemHomeScreenListTypeTitleBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_title, null, false, component);
  }

  public static ItemHomeScreenListTypeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScreenListTypeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from the title layout. The library result is cast to this type.
    return (ItemHomeScreenListTypeTitleBinding)bind(component, view, R.layout.item_home_screen_list_type_title);
  }
}
