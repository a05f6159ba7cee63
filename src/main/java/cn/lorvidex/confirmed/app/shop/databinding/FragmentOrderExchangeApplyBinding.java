/*
 * Holds typed handles to the exchange-application screen's views and to the view model they show,
 * and offers factory methods that inflate the fragment_order_exchange_apply layout or attach to a
 * view already inflated from it. A caller gets an instance from inflate or bind and then passes in
 * an ExchangeApplyScreenViewModel through setViewModel. A concrete subclass decides how view model
 * data reaches the views. The view fields are final and set once by the constructor, while
 * mViewModel can change and is read back by getViewModel. Overloads without a component argument
 * use DataBindingUtil's default component and delegate to the forms that take one.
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
import cn.lorvidex.confirmed.app.shop.ui.order.ExchangeApplyScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;
import cn.lorvidex.confirmed.services.resource.widget.AdiTextFields;

/**
 * Abstract because setViewModel has no body here; FragmentOrderExchangeApplyBindingImpl provides
 * it along with the logic that pushes view model values into these views.
 */
public abstract class FragmentOrderExchangeApplyBinding extends ViewDataBinding {
  @NonNull
  public final AdiButton submitButton;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiListItemView deliveryInfoItem;

  @NonNull
  public final AdiProductItemSmall productItem;

  @NonNull
  public final AdiListItemView reasonItem;

  @NonNull
  public final AdiListItemView sizeItem;

  @NonNull
  public final AdiTextFields descriptionField;

  /**
   * Public and writable, but assigning it directly skips the dirty flag and rebind request that
   * setViewModel makes in the subclass, so the views would not update.
   */
  @Bindable
  public ExchangeApplyScreenViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and each view argument
   * must already be resolved from the inflated layout.
   */
  public FragmentOrderExchangeApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiButton submitButton, AdiHeadBar headBar,
      AdiListItemView deliveryInfoItem, AdiProductItemSmall productItem,
      AdiListItemView reasonItem, AdiListItemView sizeItem, AdiTextFields descriptionField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.headBar = headBar;
    this.deliveryInfoItem = deliveryInfoItem;
    this.productItem = productItem;
    this.reasonItem = reasonItem;
    this.sizeItem = sizeItem;
    this.descriptionField = descriptionField;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind; null is
   * allowed and leaves the views with null values.
   */
  public abstract void setViewModel(@Nullable ExchangeApplyScreenViewModel viewModel);

  @Nullable
  public ExchangeApplyScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderExchangeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderExchangeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot return a detached tree that the caller must add to
    // a parent itself.
    return ViewDataBinding.<FragmentOrderExchangeApplyBinding>inflateInternal(inflater, R.layout.fragment_order_exchange_apply, null, false, component);
  }

  @NonNull
  public static FragmentOrderExchangeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderExchangeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentOrderExchangeApplyBinding>inflateInternal(inflater, R.layout.fragment_order_exchange_apply, root, attachToRoot, component);
  }

  public static FragmentOrderExchangeApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderExchangeApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout and casts the base-class
    // result to this type.
    return (FragmentOrderExchangeApplyBinding)bind(component, view, R.layout.fragment_order_exchange_apply);
  }
}
