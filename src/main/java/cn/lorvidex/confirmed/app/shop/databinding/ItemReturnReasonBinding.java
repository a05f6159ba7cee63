/*
 * Abstract binding for the return-reason row layout. It holds the bindable reason data and the
 * item listener, and supplies static factories tied to R.layout.item_return_reason. The setters
 * are abstract, so the concrete subclass decides how storing a value schedules a view update. The
 * simpler overloads of inflate and bind delegate to the deprecated ones, passing the default
 * binding component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenViewModel;
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData;

public abstract class ItemReturnReasonBinding extends ViewDataBinding {
  /**
   * The getter returns this field. Only the subclass setter writes it, and that setter also marks
   * the binding dirty.
   */
  @Bindable
  public ReturnReasonData mReturnReason;

  @Bindable
  public ReturnReasonScreenViewModel.OnItemListener mOnItemListener;

  @NonNull
  public static ItemReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses whatever component DataBindingUtil holds as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent or only uses it
    // for layout parameters.
    return ViewDataBinding.<ItemReturnReasonBinding>inflateInternal(inflater, R.layout.item_return_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return ViewDataBinding.<ItemReturnReasonBinding>inflateInternal(inflater, R.layout.item_return_reason, null, false, component);
  }

  public static ItemReturnReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReturnReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_return_reason.
    return (ItemReturnReasonBinding)bind(component, view, R.layout.item_return_reason);
  }

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The concrete
   * subclass passes 0.
   */
  public ItemReturnReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ReturnReasonData getReturnReason() {
    return mReturnReason;
  }

  /**
   * Implementations store the value and request a rebind so the title text follows it.
   */
  public abstract void setReturnReason(@Nullable ReturnReasonData returnReason);

  @Nullable
  public ReturnReasonScreenViewModel.OnItemListener getOnItemListener() {
    return mOnItemListener;
  }

  public abstract void setOnItemListener(@Nullable
      ReturnReasonScreenViewModel.OnItemListener onItemListener);
}
