/*
 * Declares the data-binding holder for the immersive golden-ticket layout, with five view fields
 * set once in the constructor. Its static inflateLayout and bindView overloads fall back to
 * DataBindingUtil.getDefaultComponent when no component is given. They then go through
 * ViewDataBinding.inflateInternal or bind with layout item_golden_ticket_immersive.
 * ItemGoldenTicketImmersiveBindingImpl in this package extends it and supplies the views from its
 * mapped array.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;

public abstract class ItemGoldenTicketImmersiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  /**
   * The Impl fills this from slot 0 of its view array, the same view whose tag it clears.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView immersiveImage;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout nextPage;

  /**
   * The Impl passes 0 for _localFieldCount, so there are no observed fields to track.
   */
  public ItemGoldenTicketImmersiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrow, ConstraintLayout root,
      AppCompatImageView immersiveImage, FrameLayout layoutContainer, LinearLayout nextPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.root = root;
    this.immersiveImage = immersiveImage;
    this.layoutContainer = layoutContainer;
    this.nextPage = nextPage;
  }

  @NonNull
  public static ItemGoldenTicketImmersiveBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Passing the default component lets callers without their own component share one code path
    // with the four-argument overload.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoldenTicketImmersiveBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, supplying the default one.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldenTicketImmersiveBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_golden_ticket_immersive into root and returns the matching
    // binding type; root may be null when attachToRoot is false.
    return ViewDataBinding.<ItemGoldenTicketImmersiveBinding>inflateInternal(inflater, R.layout.item_golden_ticket_immersive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoldenTicketImmersiveBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemGoldenTicketImmersiveBinding>inflateInternal(inflater, R.layout.item_golden_ticket_immersive, null, false, component);
  }

  public static ItemGoldenTicketImmersiveBinding bindView(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldenTicketImmersiveBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_golden_ticket_immersive, since
    // that layout id is what bind is asked to resolve.
    return (ItemGoldenTicketImmersiveBinding)bind(component, view, R.layout.item_golden_ticket_immersive);
  }
}
