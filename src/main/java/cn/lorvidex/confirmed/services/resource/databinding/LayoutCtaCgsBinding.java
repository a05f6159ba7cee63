/*
 * Typed handle for layout_cta_cgs, whose root LinearLayout is exposed as container and which
 * embeds layout_cta_countdown as the nested countdownBinding. All bind and inflate overloads pass
 * R.layout.layout_cta_cgs to bind with a component or to inflateInternal, then cast the result to
 * this type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class LayoutCtaCgsBinding extends ViewDataBinding {
  /**
   * The included layout is exposed as its own binding object, so its views are reached through
   * countdownBinding rather than directly on this class.
   */
  @NonNull
  public final LayoutCtaCountdownBinding countdownBinding;

  @NonNull
  public final LinearLayout container;

  public LayoutCtaCgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCtaCountdownBinding countdownBinding, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownBinding = countdownBinding;
    this.container = container;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). The view should be the root of layout_cta_cgs,
   * because the layout id is passed in rather than read from the view.
   */
  public static LayoutCtaCgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCtaCgsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCtaCgsBinding)bind(component, view, R.layout.layout_cta_cgs);
  }

  @NonNull
  public static LayoutCtaCgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCtaCgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCtaCgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCtaCgsBinding)inflateInternal(inflater, R.layout.layout_cta_cgs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCtaCgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (LayoutCtaCgsBinding)inflateInternal(inflater, R.layout.layout_cta_cgs, null, false, component);
  }
}
