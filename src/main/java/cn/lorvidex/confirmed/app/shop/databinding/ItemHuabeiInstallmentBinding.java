/*
 * Exposes the title and subtitle text views of a two-line item layout, along with static inflate
 * and bind factories for it. The layout has no bindable variables, and the concrete subclass
 * supplies the two views. Factories without a component argument use DataBindingUtil's default
 * component. All of them end in inflateInternal or bind with this layout's id.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemHuabeiInstallmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * subtitleView comes before titleView. Both have the same type, so passing them swapped would
   * compile and put each view in the other's field.
   */
  public ItemHuabeiInstallmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView subtitleView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemHuabeiInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHuabeiInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHuabeiInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. With a null root, no parent
    // layout parameters are applied.
    return ViewDataBinding.<ItemHuabeiInstallmentBinding>inflateInternal(inflater, R.layout.item_huabei_installment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHuabeiInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHuabeiInstallmentBinding>inflateInternal(inflater, R.layout.item_huabei_installment, null, false, component);
  }

  public static ItemHuabeiInstallmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHuabeiInstallmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ItemHuabeiInstallmentBinding)bind(component, view, R.layout.item_huabei_installment);
  }
}
