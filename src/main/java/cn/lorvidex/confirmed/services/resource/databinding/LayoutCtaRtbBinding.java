/*
 * Exposes the root LinearLayout of layout_cta_rtb together with the bindings of its two included
 * layouts, countdown and size/address, and provides static factories to inflate or bind it. The
 * inflate overloads all end in the four-argument form, which passes the layout id to
 * inflateInternal, and the overloads without a component use DataBindingUtil's default component.
 * bind does the same for a view that already exists.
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

public abstract class LayoutCtaRtbBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCtaCountdownBinding countdownBinding;

  @NonNull
  public final LayoutCtaSizeAddressBinding sizeAddressBinding;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The child bindings arrive already built by a subclass; this class only keeps them in final
   * fields.
   */
  public LayoutCtaRtbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCtaCountdownBinding countdownBinding, LayoutCtaSizeAddressBinding sizeAddressBinding,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownBinding = countdownBinding;
    this.sizeAddressBinding = sizeAddressBinding;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutCtaRtbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCtaRtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached for the caller to
    // add.
    return inflate(inflater, (ViewGroup) null, false, component);
  }

  @NonNull
  public static LayoutCtaRtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCtaRtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCtaRtbBinding>inflateInternal(inflater, R.layout.layout_cta_rtb, root, attachToRoot, component);
  }

  public static LayoutCtaRtbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCtaRtbBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCtaRtbBinding)bind(component, view, R.layout.layout_cta_rtb);
  }
}
