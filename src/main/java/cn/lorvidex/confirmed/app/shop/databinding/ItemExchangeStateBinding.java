/*
 * Declares the views and bindable variables of the item_exchange_state layout, together with
 * static factories that create a binding for it. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_exchange_state, and falls back to
 * DataBindingUtil's default component when none is passed. The four setters are abstract. The
 * concrete binding stores the value, marks it dirty and requests a rebind, while the getters here
 * only return the stored field.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState;
import cn.lorvidex.confirmed.services.resource.widget.AdiAfterSaleStepsView;

public abstract class ItemExchangeStateBinding extends ViewDataBinding {
  @NonNull
  public final AdiAfterSaleStepsView stepsView;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView stateText;

  /**
   * Controls whether infoText is shown; the concrete binding treats null as false.
   */
  @Bindable
  public Boolean visible;

  /**
   * Turned into a string resource for stateText when bound.
   */
  @Bindable
  public ExchangeOrderState state;

  /**
   * Passed to stepsView as its current step, including null.
   */
  @Bindable
  public Integer step;

  /**
   * Shown as the text of infoText.
   */
  @Bindable
  public String text;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields, and the concrete binding passes 0.
   */
  public ItemExchangeStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiAfterSaleStepsView stepsView, AppCompatTextView infoText, AppCompatTextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepsView = stepsView;
    this.infoText = infoText;
    this.stateText = stateText;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setState(@Nullable ExchangeOrderState state);

  @Nullable
  public ExchangeOrderState getState() {
    return state;
  }

  public abstract void setStep(@Nullable Integer step);

  @Nullable
  public Integer getStep() {
    return step;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  @NonNull
  public static ItemExchangeStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExchangeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. With a null root, no parent
    // layout parameters are applied.
    return ViewDataBinding.<ItemExchangeStateBinding>inflateInternal(inflater, R.layout.item_exchange_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemExchangeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeStateBinding>inflateInternal(inflater, R.layout.item_exchange_state, null, false, component);
  }

  public static ItemExchangeStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExchangeStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_exchange_state layout, because the result is cast to
    // this binding type.
    return (ItemExchangeStateBinding)bind(component, view, R.layout.item_exchange_state);
  }
}
