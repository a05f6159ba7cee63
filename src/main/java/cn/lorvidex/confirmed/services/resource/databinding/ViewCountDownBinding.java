/*
 * Base binding for the count-down layout, holding the background animation view, the AdiCountDown
 * widget and the hint text. Each inflate or bind overload ends in the library's inflateInternal or
 * bind with R.layout.view_count_down, filling in the default binding component when none is given.
 * ViewCountDownBindingImpl supplies the three views through the constructor.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDown;

public abstract class ViewCountDownBinding extends ViewDataBinding {
  @NonNull
  public final View bgAnimate;

  @NonNull
  public final AdiCountDown countdown;

  @NonNull
  public final AppCompatTextView hint;

  public ViewCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgAnimate, AdiCountDown countdown, AppCompatTextView hint) {
    // _localFieldCount sizes the superclass's tracking of observable fields;
    // ViewCountDownBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnimate = bgAnimate;
    this.countdown = countdown;
    this.hint = hint;
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCountDownBinding>inflateInternal(inflater, R.layout.view_count_down, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCountDownBinding>inflateInternal(inflater, R.layout.view_count_down, null, false, component);
  }

  public static ViewCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_count_down, since bind picks the
    // binding class by that layout ID.
    return (ViewCountDownBinding)bind(component, view, R.layout.view_count_down);
  }
}
