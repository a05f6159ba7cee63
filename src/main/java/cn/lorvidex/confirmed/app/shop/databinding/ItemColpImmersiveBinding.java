/*
 * Gives typed access to the nine views of the item_colp_immersive layout and holds a
 * ColpScreenViewModel variable for it. The constructor stores each view once. Setting the view
 * model is left to the subclass, and getViewModel simply reads back mViewModel. The inflate
 * overloads create a new tree from R.layout.item_colp_immersive and bind wraps an existing one.
 * Each routes through ViewDataBinding, and the shorter forms fill in
 * DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.colp.ColpScreenViewModel;

public abstract class ItemColpImmersiveBinding extends ViewDataBinding {
  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final AppCompatImageView like;

  @NonNull
  public final LinearLayout nextPage;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * This is null until a view model is assigned, and getViewModel returns it unchanged.
   */
  @Bindable
  public ColpScreenViewModel mViewModel;

  /**
   * Views must arrive in this parameter order, which is not the layout's id order; the subclass
   * picks each one from its bindings slot.
   */
  public ItemColpImmersiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerLine, ConstraintLayout root, AppCompatImageView image, AppCompatTextView label,
      FrameLayout layoutContainer, AppCompatImageView like, LinearLayout nextPage,
      AppCompatTextView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLine = centerLine;
    this.root = root;
    this.image = image;
    this.label = label;
    this.layoutContainer = layoutContainer;
    this.like = like;
    this.nextPage = nextPage;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * A null argument clears the variable.
   */
  public abstract void setViewModel(@Nullable ColpScreenViewModel viewModel);

  @Nullable
  public ColpScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemColpImmersiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColpImmersiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is returned
    // unattached.
    return ViewDataBinding.<ItemColpImmersiveBinding>inflateInternal(inflater, R.layout.item_colp_immersive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColpImmersiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColpImmersiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemColpImmersiveBinding>inflateInternal(inflater, R.layout.item_colp_immersive, null, false, component);
  }

  public static ItemColpImmersiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColpImmersiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_colp_immersive tree, and the layout id tells
    // ViewDataBinding which binding to build for it.
    return (ItemColpImmersiveBinding)bind(component, view, R.layout.item_colp_immersive);
  }
}
