/*
 * Typed handle for layout_cta_draw, whose root LinearLayout is exposed as rootLayout and which
 * embeds four layouts as nested bindings: countdown, progress, second chance and size/address.
 * Each nested field is a binding object of its own, so their views are reached through those
 * fields. As in the sibling handles, all bind and inflate overloads pass R.layout.layout_cta_draw
 * to bind with a component or to inflateInternal, then cast the result to this type.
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

/**
 * Abstract, so callers get instances only through the static factories below.
 */
public abstract class LayoutCtaDrawBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCtaCountdownBinding countdownBinding;

  @NonNull
  public final LayoutCtaProgressBinding progressBinding;

  @NonNull
  public final LayoutCtaSecondChanceBinding secondChanceBinding;

  @NonNull
  public final LayoutCtaSizeAddressBinding sizeAddressBinding;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Expects the four nested bindings and the root layout already created by the subclass;
   * _localFieldCount is the number of observable fields the base will track.
   */
  public LayoutCtaDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCtaCountdownBinding countdownBinding, LayoutCtaProgressBinding progressBinding,
      LayoutCtaSecondChanceBinding secondChanceBinding,
      LayoutCtaSizeAddressBinding sizeAddressBinding, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownBinding = countdownBinding;
    this.progressBinding = progressBinding;
    this.secondChanceBinding = secondChanceBinding;
    this.sizeAddressBinding = sizeAddressBinding;
    this.rootLayout = rootLayout;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). The view is expected to be the root of
   * layout_cta_draw, since the layout id is supplied rather than read from the view.
   */
  public static LayoutCtaDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCtaDrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCtaDrawBinding)bind(component, view, R.layout.layout_cta_draw);
  }

  @NonNull
  public static LayoutCtaDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCtaDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves parent and attach handling to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCtaDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCtaDrawBinding)inflateInternal(inflater, R.layout.layout_cta_draw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCtaDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shortcut that inflates with no parent and without attaching, so the root's XML layout params
    // are not resolved against a container.
    return (LayoutCtaDrawBinding)inflateInternal(inflater, R.layout.layout_cta_draw, null, false, component);
  }
}
