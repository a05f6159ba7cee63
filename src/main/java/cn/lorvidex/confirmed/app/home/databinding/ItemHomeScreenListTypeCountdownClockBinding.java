/*
 * Gives typed access to the countdown clock item, whose root view is itself the countdown widget.
 * Instances come from inflate or bind, which go through the data binding runtime and return the
 * concrete subclass for this layout; overloads without a component use DataBindingUtil's default.
 * No variables are declared, so callers configure the widget directly through countDown.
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
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDownView;

public abstract class ItemHomeScreenListTypeCountdownClockBinding extends ViewDataBinding {
  @NonNull
  public final AdiCountDownView countDown;

  /**
   * countDown is the layout root, so it is the same view that getRoot returns.
   */
  public ItemHomeScreenListTypeCountdownClockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiCountDownView countDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ItemHomeScreenListTypeCountdownClockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeScreenListTypeCountdownClockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ItemHomeScreenListTypeCountdownClockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_screen_list_type_countdown_clock, null, false, bindingComponent);
  }

  /**
   * Pass the eventual parent for correct layout params; with attachToRoot true, the view is also
   * added to that parent.
   */
  @NonNull
  public static ItemHomeScreenListTypeCountdownClockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeScreenListTypeCountdownClockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemHomeScreenListTypeCountdownClockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_screen_list_type_countdown_clock, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must come from item_home_screen_list_type_countdown_clock, since the result is cast
   * to this type.
   */
  public static ItemHomeScreenListTypeCountdownClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScreenListTypeCountdownClockBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemHomeScreenListTypeCountdownClockBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_home_screen_list_type_countdown_clock);
  }
}
