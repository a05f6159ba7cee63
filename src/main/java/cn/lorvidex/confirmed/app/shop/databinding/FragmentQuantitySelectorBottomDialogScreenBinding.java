/*
 * Abstract data-binding base for the quantity selector bottom dialog. It exposes the dialog's
 * views as final fields and a bindable OrderProductUI variable, whose setter a subclass
 * implements. The static factories either inflate the layout or bind an existing view. They all
 * route through ViewDataBinding's inflateInternal or bind with this layout's ID. The overloads
 * without a component supply DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiCounter;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;

public abstract class FragmentQuantitySelectorBottomDialogScreenBinding extends ViewDataBinding {
  @NonNull
  public final AdiCounter counter;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiButton actionButton;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AdiProductItemSmall productItem;

  @NonNull
  public final LinearLayoutCompat quantityLayout;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  /**
   * Backing field for the bindable orderProduct variable; getOrderProduct only returns it, and
   * updating it is left to the subclass setter.
   */
  @Bindable
  public OrderProductUI mOrderProduct;

  public FragmentQuantitySelectorBottomDialogScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiCounter counter, AdiHeadBar headBar, AdiButton actionButton,
      LinearLayoutCompat containerLayout, View divider, AdiProductItemSmall productItem,
      LinearLayoutCompat quantityLayout, LinearLayoutCompat footerLayout) {
    // _localFieldCount sizes the superclass's table of observed fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.counter = counter;
    this.headBar = headBar;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.productItem = productItem;
    this.quantityLayout = quantityLayout;
    this.footerLayout = footerLayout;
  }

  /**
   * Implementations decide how the value is stored and how the views are refreshed.
   */
  public abstract void setOrderProduct(@Nullable OrderProductUI orderProduct);

  @Nullable
  public OrderProductUI getOrderProduct() {
    return mOrderProduct;
  }

  @NonNull
  public static FragmentQuantitySelectorBottomDialogScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuantitySelectorBottomDialogScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuantitySelectorBottomDialogScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the data-binding mapper returning this class for the layout ID.
    // attachToRoot decides whether the inflated tree is added to root.
    return (FragmentQuantitySelectorBottomDialogScreenBinding)inflateInternal(inflater, R.layout.fragment_quantity_selector_bottom_dialog_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuantitySelectorBottomDialogScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (FragmentQuantitySelectorBottomDialogScreenBinding)inflateInternal(inflater, R.layout.fragment_quantity_selector_bottom_dialog_screen, null, false, component);
  }

  public static FragmentQuantitySelectorBottomDialogScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuantitySelectorBottomDialogScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one, and casts the
    // result to this class.
    return (FragmentQuantitySelectorBottomDialogScreenBinding)bind(component, view, R.layout.fragment_quantity_selector_bottom_dialog_screen);
  }
}
