/*
 * Typed handle for layout_cta_countdown, exposing an AdiCountDown widget, a tips TextView and an
 * AppCompatImageView label as final fields. All bind and inflate overloads route to the
 * data-binding helpers with R.layout.layout_cta_countdown. The same type is used as the nested
 * countdown binding inside the cgs and draw handles.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDown;

public abstract class LayoutCtaCountdownBinding extends ViewDataBinding {
  @NonNull
  public final AdiCountDown countdownView;

  @NonNull
  public final TextView countdownTips;

  @NonNull
  public final AppCompatImageView gtLabel;

  /**
   * Takes the three views already located by the subclass; _localFieldCount tells the base how
   * many observable fields it will track.
   */
  public LayoutCtaCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiCountDown countdownView, TextView countdownTips, AppCompatImageView gtLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.countdownTips = countdownTips;
    this.gtLabel = gtLabel;
  }

  /**
   * Uses the default component. The view is expected to be the root of layout_cta_countdown, since
   * the layout id is supplied rather than read from the view.
   */
  public static LayoutCtaCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCtaCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCtaCountdownBinding)bind(component, view, R.layout.layout_cta_countdown);
  }

  @NonNull
  public static LayoutCtaCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCtaCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot has no container to act on and the layout comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCtaCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCtaCountdownBinding)inflateInternal(inflater, R.layout.layout_cta_countdown, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCtaCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shortcut that inflates detached, with no parent.
    return (LayoutCtaCountdownBinding)inflateInternal(inflater, R.layout.layout_cta_countdown, null, false, component);
  }
}
