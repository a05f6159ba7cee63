/*
 * Declares the data-binding base type for the cart order-creation error dialog, exposing its
 * button, container, list, subtitle and title views as public fields. The inflate and bind
 * overloads fill in the default binding component when none is given, then pass through
 * ViewDataBinding with R.layout.dialog_cart_order_create_error. ViewDataBinding picks the concrete
 * subclass that is created and returned.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class DialogCartOrderCreateErrorBinding extends ViewDataBinding {
  @NonNull
  public final AdiLinkTextView button;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the five views are held
   * as final fields for the life of the binding.
   */
  public DialogCartOrderCreateErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiLinkTextView button, LinearLayoutCompat container,
      RecyclerView list, AppCompatTextView subTitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.list = list;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Supplies no parent and the process-wide default component, so the result is detached from any
   * container.
   */
  @NonNull
  public static DialogCartOrderCreateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCartOrderCreateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All the inflate paths end here or in the two-argument variant, and both hand the layout id to
   * inflateInternal, which does the inflation and builds the binding.
   */
  @NonNull
  @Deprecated
  public static DialogCartOrderCreateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogCartOrderCreateErrorBinding>inflateInternal(inflater, R.layout.dialog_cart_order_create_error, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogCartOrderCreateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCartOrderCreateErrorBinding>inflateInternal(inflater, R.layout.dialog_cart_order_create_error, null, false, component);
  }

  public static DialogCartOrderCreateErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an already inflated view using this layout's id; the cast assumes the
   * view was inflated from dialog_cart_order_create_error.
   */
  @Deprecated
  public static DialogCartOrderCreateErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCartOrderCreateErrorBinding)bind(component, view, R.layout.dialog_cart_order_create_error);
  }
}
