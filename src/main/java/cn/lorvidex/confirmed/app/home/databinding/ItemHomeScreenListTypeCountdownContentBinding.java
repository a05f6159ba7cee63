/*
 * Gives typed access to the countdown content item, holding its countdownText view. A subclass
 * supplies that view through the constructor. inflate and bind reach the data binding runtime for
 * item_home_screen_list_type_countdown_content, and overloads without a component pass
 * DataBindingUtil's default one. No binding variables are declared, so text is set on
 * countdownText directly.
 */
package cn.lorvidex.confirmed.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.home.R;

public abstract class ItemHomeScreenListTypeCountdownContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countdownText;

  /**
   * Stores the text view as given, already cast to AppCompatTextView by the subclass.
   */
  public ItemHomeScreenListTypeCountdownContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView countdownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownText = countdownText;
  }

  /**
   * Inflates detached from any parent, so the root gets no layout params until it is added to a
   * container.
   */
  @NonNull
  public static ItemHomeScreenListTypeCountdownContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeScreenListTypeCountdownContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ItemHomeScreenListTypeCountdownContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_screen_list_type_countdown_content, null, false, bindingComponent);
  }

  /**
   * Pass the eventual parent for correct layout params; with attachToRoot true, the view is also
   * added to that parent.
   */
  @NonNull
  public static ItemHomeScreenListTypeCountdownContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeScreenListTypeCountdownContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemHomeScreenListTypeCountdownContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_screen_list_type_countdown_content, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must come from item_home_screen_list_type_countdown_content, since the result is cast
   * to this type.
   */
  public static ItemHomeScreenListTypeCountdownContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScreenListTypeCountdownContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemHomeScreenListTypeCountdownContentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_home_screen_list_type_countdown_content);
  }
}
