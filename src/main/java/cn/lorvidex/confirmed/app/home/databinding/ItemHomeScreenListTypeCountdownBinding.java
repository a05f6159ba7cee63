/*
 * Gives typed access to a countdown list item: a container frame, an inner RecyclerView and a
 * clicker view. A subclass supplies the views through the constructor. inflate and bind reach the
 * data binding runtime for item_home_screen_list_type_countdown, and overloads without a component
 * pass DataBindingUtil's default. The layout declares no binding variables, so no setter exists.
 */
package cn.lorvidex.confirmed.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.home.R;

public abstract class ItemHomeScreenListTypeCountdownBinding extends ViewDataBinding {
  @NonNull
  public final View clicker;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores the three views as given; the subclass supplies them already cast to the declared
   * types.
   */
  public ItemHomeScreenListTypeCountdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clicker, FrameLayout container, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clicker = clicker;
    this.container = container;
    this.recycler = recycler;
  }

  /**
   * Inflates detached from any parent, so the item root gets no layout params until it is added to
   * a list.
   */
  @NonNull
  public static ItemHomeScreenListTypeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeScreenListTypeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemHomeScreenListTypeCountdownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_screen_list_type_countdown, null, false, bindingComponent);
  }

  /**
   * In a list adapter, pass the RecyclerView as root with attachToRoot false; the list attaches
   * the item view itself.
   */
  @NonNull
  public static ItemHomeScreenListTypeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeScreenListTypeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemHomeScreenListTypeCountdownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_screen_list_type_countdown, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must come from item_home_screen_list_type_countdown, since the result is cast to this
   * type.
   */
  public static ItemHomeScreenListTypeCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScreenListTypeCountdownBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemHomeScreenListTypeCountdownBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_home_screen_list_type_countdown);
  }
}
