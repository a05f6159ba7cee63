/*
 * Declares the child view fields and the bindable checkout view model for the order address
 * layout. Setting the model is left to the concrete subclass, which applies it to the views.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() down. The rest hand the
 * layout id to ViewDataBinding.inflateInternal, which builds the matching implementation. bind
 * likewise resolves the implementation for an existing view through the same layout id and casts
 * it.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class LayoutOrderAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final AdiLinkTextView actionLink;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView consigneeText;

  @NonNull
  public final TextView mobileText;

  /**
   * Holds the last model passed to setViewModel and may be null; getViewModel returns it as is.
   */
  @Bindable
  public CheckoutScreenViewModel viewModel;

  /**
   * Receives child views that the subclass has already pulled out of its bindings array;
   * _localFieldCount is the number of LiveData observer slots the subclass registers.
   */
  public LayoutOrderAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailText, TextView areaText, AdiLinkTextView actionLink, ConstraintLayout nameLayout,
      TextView consigneeText, TextView mobileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.areaText = areaText;
    this.actionLink = actionLink;
    this.nameLayout = nameLayout;
    this.consigneeText = consigneeText;
    this.mobileText = mobileText;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CheckoutScreenViewModel viewModel);

  @Nullable
  public CheckoutScreenViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderAddressBinding>inflateInternal(inflater, R.layout.layout_order_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderAddressBinding>inflateInternal(inflater, R.layout.layout_order_address, null, false, component);
  }

  public static LayoutOrderAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding class to build for the view before the
    // cast.
    return (LayoutOrderAddressBinding)bind(component, view, R.layout.layout_order_address);
  }
}
