/*
 * Gives typed access to the five views of the layout_huabei_payment layout: a divider, an icon, a
 * text view, a list, and the ConstraintLayout that roots them. The layout declares no variables,
 * so callers fill the text, icon and list themselves. The static factories inflate the layout or
 * wrap an existing view, forwarding to ViewDataBinding with the default component when none is
 * given.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class LayoutHuabeiPaymentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView itemIcon;

  /**
   * The layout's root view, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive in parameter order, which the subclass fills from the slots of its id map.
   */
  public LayoutHuabeiPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView itemIcon, ConstraintLayout rootLayout, TextView itemText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.itemIcon = itemIcon;
    this.rootLayout = rootLayout;
    this.itemText = itemText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutHuabeiPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHuabeiPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached; the caller adds the root to a hierarchy.
    return ((LayoutHuabeiPaymentBinding)ViewDataBinding.<LayoutHuabeiPaymentBinding>inflateInternal(inflater, R.layout.layout_huabei_payment, null, false, component));
  }

  @NonNull
  public static LayoutHuabeiPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHuabeiPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is non-null it supplies layout parameters; attachToParent decides whether the
    // root is also added to it.
    return ((LayoutHuabeiPaymentBinding)ViewDataBinding.<LayoutHuabeiPaymentBinding>inflateInternal(inflater, R.layout.layout_huabei_payment, parent, attachToParent, component));
  }

  public static LayoutHuabeiPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHuabeiPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return (LayoutHuabeiPaymentBinding)bind(component, view, R.layout.layout_huabei_payment);
  }
}
