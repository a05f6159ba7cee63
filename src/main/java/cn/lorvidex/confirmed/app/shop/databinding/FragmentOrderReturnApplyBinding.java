/*
 * Holds typed handles to the return-application screen's views and its ReturnApplyScreenViewModel,
 * with factory methods that inflate the fragment_order_return_apply layout or attach to a view
 * already inflated from it. A caller obtains an instance through inflate or bind, then supplies
 * the view model through setViewModel, which a concrete subclass must implement. The five view
 * fields are final and set once by the constructor, while mViewModel can be reassigned and is read
 * back by getViewModel. Overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the forms that take one.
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
import cn.lorvidex.confirmed.app.shop.ui.order.ReturnApplyScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;
import cn.lorvidex.confirmed.services.resource.widget.AdiTextFields;

/**
 * Abstract because setViewModel has no body here; a concrete subclass supplies it together with
 * the code that writes view model values into these views.
 */
public abstract class FragmentOrderReturnApplyBinding extends ViewDataBinding {
  @NonNull
  public final AdiButton submitButton;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiProductItemSmall productItem;

  @NonNull
  public final AdiListItemView reasonItem;

  @NonNull
  public final AdiTextFields descriptionField;

  /**
   * Public and writable, but this class only reads it in getViewModel. Keeping it current is left
   * to setViewModel.
   */
  @Bindable
  public ReturnApplyScreenViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and each view argument
   * must already be resolved from the inflated layout.
   */
  public FragmentOrderReturnApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiButton submitButton, AdiHeadBar headBar,
      AdiProductItemSmall productItem, AdiListItemView reasonItem,
      AdiTextFields descriptionField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.headBar = headBar;
    this.productItem = productItem;
    this.reasonItem = reasonItem;
    this.descriptionField = descriptionField;
  }

  public abstract void setViewModel(@Nullable ReturnApplyScreenViewModel viewModel);

  @Nullable
  public ReturnApplyScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderReturnApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderReturnApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot return a detached tree that the caller must add to
    // a parent itself.
    return ViewDataBinding.<FragmentOrderReturnApplyBinding>inflateInternal(inflater, R.layout.fragment_order_return_apply, null, false, component);
  }

  @NonNull
  public static FragmentOrderReturnApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderReturnApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentOrderReturnApplyBinding>inflateInternal(inflater, R.layout.fragment_order_return_apply, root, attachToRoot, component);
  }

  public static FragmentOrderReturnApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderReturnApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for an existing view of this layout from the base class and casts it to
    // this type.
    return (FragmentOrderReturnApplyBinding)bind(component, view, R.layout.fragment_order_return_apply);
  }
}
