/*
 * Gives typed access to the views of the item_choose_payment layout and the static methods that
 * create that access. The constructor fills the four view fields once from whatever a subclass
 * resolves, and they never change afterwards. The inflate overloads build a new view tree from
 * R.layout.item_choose_payment, while bind wraps a tree that already exists. All of them end in
 * ViewDataBinding, and the shorter overloads just supply DataBindingUtil.getDefaultComponent().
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

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemChoosePaymentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView itemText;

  /**
   * The caller must pass the views in this exact parameter order, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public ItemChoosePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView itemIcon, ConstraintLayout root, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.itemIcon = itemIcon;
    this.root = root;
    this.itemText = itemText;
  }

  @NonNull
  public static ItemChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new tree comes back
    // unattached.
    return ViewDataBinding.<ItemChoosePaymentBinding>inflateInternal(inflater, R.layout.item_choose_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root has no container layout parameters until something
    // adds it to one.
    return ViewDataBinding.<ItemChoosePaymentBinding>inflateInternal(inflater, R.layout.item_choose_payment, null, false, component);
  }

  public static ItemChoosePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoosePaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_choose_payment tree, and the layout id tells the
    // runtime which binding to build for it.
    return (ItemChoosePaymentBinding)bind(component, view, R.layout.item_choose_payment);
  }
}
