/*
 * Holds final references to the rush-to-buy layout's button, bottom frame, three included
 * call-to-action bindings and two subscription views, all passed in by a subclass constructor. The
 * static helpers either inflate layout_rush_to_buy through inflateInternal, attached or detached,
 * or wrap an already inflated view through bind. Variants without a component argument fall back
 * to DataBindingUtil's default component. Every helper casts its result to this type, so the
 * layout id must resolve to this binding class.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class LayoutRushToBuyBinding extends ViewDataBinding {
  @NonNull
  public final AdiButton adiButton;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * These fields are nested bindings for included layouts, not plain views. The subclass registers
   * them as contained bindings so that their rebinds run together with this one.
   */
  @NonNull
  public final LayoutCtaCgsBinding ctaCgs;

  @NonNull
  public final LayoutCtaDrawBinding ctaDraw;

  @NonNull
  public final LayoutCtaRtbBinding ctaRtb;

  @NonNull
  public final TextView subscriptionLabel;

  @NonNull
  public final AdiLinkTextView subscriptionOpen;

  /**
   * _localFieldCount is how many observable slots the base class tracks. The subclass passes 3,
   * one for each included binding.
   */
  public LayoutRushToBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiButton adiButton, FrameLayout bottomLayout, LayoutCtaCgsBinding ctaCgs,
      LayoutCtaDrawBinding ctaDraw, LayoutCtaRtbBinding ctaRtb, TextView subscriptionLabel,
      AdiLinkTextView subscriptionOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adiButton = adiButton;
    this.bottomLayout = bottomLayout;
    this.ctaCgs = ctaCgs;
    this.ctaDraw = ctaDraw;
    this.ctaRtb = ctaRtb;
    this.subscriptionLabel = subscriptionLabel;
    this.subscriptionOpen = subscriptionOpen;
  }

  @NonNull
  public static LayoutRushToBuyBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the caller must add the returned root to a view
    // hierarchy.
    return inflateLayoutDetached(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRushToBuyBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRushToBuyBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes root and attachToRoot through to the inflater. The cast holds only
    // when layout_rush_to_buy resolves to this binding class.
    return (LayoutRushToBuyBinding)inflateInternal(inflater, R.layout.layout_rush_to_buy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRushToBuyBinding inflateLayoutDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutRushToBuyBinding)inflateInternal(inflater, R.layout.layout_rush_to_buy, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_rush_to_buy instead of inflating a new one, using
   * the default component.
   */
  public static LayoutRushToBuyBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRushToBuyBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed to bind must be the one this class is built for, otherwise the cast to
    // LayoutRushToBuyBinding fails.
    return (LayoutRushToBuyBinding)bind(component, view, R.layout.layout_rush_to_buy);
  }
}
