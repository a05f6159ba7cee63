/*
 * Declares the typed binding for the SF pickup create layout, with a head bar, three list-item
 * rows and a submit button held as public final fields. There is no bindable variable, so the
 * binding only hands out view references. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_sf_pickup_create, and falls back
 * to DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public abstract class FragmentSfPickupCreateBinding extends ViewDataBinding {
  @NonNull
  public final AdiListItemView addressInfo;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiListItemView payInfo;

  @NonNull
  public final AdiButton submitButton;

  @NonNull
  public final AdiListItemView timeInfo;

  /**
   * The parameters follow alphabetical field order rather than screen order, so the subclass must
   * pass each view in the matching position.
   */
  public FragmentSfPickupCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiListItemView addressInfo, AdiHeadBar headBar,
      AdiListItemView payInfo, AdiButton submitButton, AdiListItemView timeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInfo = addressInfo;
    this.headBar = headBar;
    this.payInfo = payInfo;
    this.submitButton = submitButton;
    this.timeInfo = timeInfo;
  }

  @NonNull
  public static FragmentSfPickupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSfPickupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSfPickupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; otherwise root only contributes
    // layout parameters.
    return ViewDataBinding.<FragmentSfPickupCreateBinding>inflateInternal(inflater, R.layout.fragment_sf_pickup_create, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSfPickupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached inflate, with layout parameters taken only from the layout file.
    return ViewDataBinding.<FragmentSfPickupCreateBinding>inflateInternal(inflater, R.layout.fragment_sf_pickup_create, null, false, component);
  }

  public static FragmentSfPickupCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSfPickupCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is this layout's root.
    return (FragmentSfPickupCreateBinding)bind(component, view, R.layout.fragment_sf_pickup_create);
  }
}
