/*
 * Gives typed access to the views of the item_account_personal_info_percent layout: a circle
 * progress widget and two text views, held as final fields that callers set directly. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id. Each bind overload wraps
 * a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions that take one.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

/**
 * Personal-info progress row: the circle, the percent text and the edit link.
 */
public abstract class ItemAccountPersonalInfoPercentBinding extends ViewDataBinding {
  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiCircleProgress progress;

  @NonNull
  public final android.widget.TextView percent;

  @NonNull
  public final android.widget.TextView goToEdit;

  /**
   * The subclass looks the views up and passes them in, so each field is set once here.
   * _localFieldCount tells the base class how many observable fields it must watch for changes.
   */
  protected ItemAccountPersonalInfoPercentBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.lorvidex.confirmed.services.resource.widget.AdiCircleProgress progress, android.widget.TextView percent, android.widget.TextView goToEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.percent = percent;
    this.goToEdit = goToEdit;
  }

  @NonNull
  public static ItemAccountPersonalInfoPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountPersonalInfoPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the inflated view's layout parameters. With attachToRoot true the view is also
    // added to root, and the binding still refers to the inflated layout's own root.
    return ViewDataBinding.<ItemAccountPersonalInfoPercentBinding>inflateInternal(inflater, R.layout.item_account_personal_info_percent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountPersonalInfoPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountPersonalInfoPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned view has no parent and no parent layout parameters
    // until the caller adds it somewhere, as list adapters usually do.
    return ViewDataBinding.<ItemAccountPersonalInfoPercentBinding>inflateInternal(inflater, R.layout.item_account_personal_info_percent, null, false, component);
  }

  public static ItemAccountPersonalInfoPercentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountPersonalInfoPercentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_account_personal_info_percent; a view from
    // another layout maps to a different binding class.
    return (ItemAccountPersonalInfoPercentBinding)bind(component, view, R.layout.item_account_personal_info_percent);
  }
}
