/*
 * Declares typed references to the views and included layouts of the fragment_checkout_screen
 * layout, plus the factories that create the binding. The inflate overloads inflate that layout,
 * bind wraps a view already inflated from it, and all of them go through ViewDataBinding with a
 * given component or DataBindingUtil's default one.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

/**
 * Each field is final and set once in the constructor; the three Layout…Binding fields hold nested
 * bindings for included layouts rather than plain views.
 */
public abstract class FragmentCheckoutScreenBinding extends ViewDataBinding {
  @NonNull
  public final LayoutOrderAddressBinding addressLayout;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AdiListItemView listItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AdiButton payButton;

  @NonNull
  public final LayoutOrderPaymentBinding paymentLayout;

  @NonNull
  public final AdiListItemView inventoryItem;

  @NonNull
  public final LayoutOrderPriceBinding priceLayout;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final AppCompatCheckBox regulationCheckBox;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final AdiSnackBar snackBar;

  @NonNull
  public final RelativeLayout productNameText;

  @NonNull
  public final RecyclerView inventorySizeText;

  @NonNull
  public final View regulationView;

  @Bindable
  public CheckoutScreenViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views are stored
   * as passed, with no checks, so callers must pass views from this layout in this order.
   */
  public FragmentCheckoutScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderAddressBinding addressLayout, AdiHeadBar headBar,
      ConstraintLayout rootLayout, View dividerTop, AdiListItemView listItem, View dividerBottom,
      AdiButton payButton, LayoutOrderPaymentBinding paymentLayout,
      AdiListItemView inventoryItem, LayoutOrderPriceBinding priceLayout, RecyclerView sizeList,
      AppCompatCheckBox regulationCheckBox, TextView discountText, AdiSnackBar snackBar,
      RelativeLayout productNameText, RecyclerView inventorySizeText, View regulationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.headBar = headBar;
    this.rootLayout = rootLayout;
    this.dividerTop = dividerTop;
    this.listItem = listItem;
    this.dividerBottom = dividerBottom;
    this.payButton = payButton;
    this.paymentLayout = paymentLayout;
    this.inventoryItem = inventoryItem;
    this.priceLayout = priceLayout;
    this.sizeList = sizeList;
    this.regulationCheckBox = regulationCheckBox;
    this.discountText = discountText;
    this.snackBar = snackBar;
    this.productNameText = productNameText;
    this.inventorySizeText = inventorySizeText;
    this.regulationView = regulationView;
  }

  /**
   * Left to the concrete binding, which stores the model and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable CheckoutScreenViewModel viewModel);

  @Nullable
  public CheckoutScreenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentCheckoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentCheckoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutScreenBinding>inflateInternal(inflater, R.layout.fragment_checkout_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-less overload but with an explicit component; null root and false keep
    // the view detached.
    return ViewDataBinding.<FragmentCheckoutScreenBinding>inflateInternal(inflater, R.layout.fragment_checkout_screen, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentCheckoutScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_checkout_screen.
    return (FragmentCheckoutScreenBinding)bind(component, view, R.layout.fragment_checkout_screen);
  }
}
