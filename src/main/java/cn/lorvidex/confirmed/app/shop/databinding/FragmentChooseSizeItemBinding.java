/*
 * Declares the binding for one size entry: a CheckedTextView plus a bindable SkuUI variable held
 * in mSku. setSku is left to a subclass, while getSku returns whatever is currently in mSku, which
 * is null until something stores a value there. The static inflate overloads use DataBindingUtil's
 * default component when none is given and go through inflateInternal with
 * R.layout.fragment_choose_size_item. bind wraps a view already inflated from that layout.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.entity.stock.SkuUI;

public abstract class FragmentChooseSizeItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView sizeView;

  @Bindable
  public SkuUI mSku;

  public FragmentChooseSizeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView sizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeView = sizeView;
  }

  /**
   * An implementation has to store sku in mSku for getSku to return it.
   */
  public abstract void setSku(@Nullable SkuUI sku);

  @Nullable
  public SkuUI getSku() {
    return mSku;
  }

  @NonNull
  public static FragmentChooseSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies layout params for the root; with attachToParent true, the root is also added
   * to it.
   */
  @NonNull
  public static FragmentChooseSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseSizeItemBinding>inflateInternal(inflater, R.layout.fragment_choose_size_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChooseSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseSizeItemBinding>inflateInternal(inflater, R.layout.fragment_choose_size_item, null, false, component);
  }

  /**
   * Uses the default component and delegates to the overload below, which looks the binding up for
   * this layout id.
   */
  public static FragmentChooseSizeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseSizeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChooseSizeItemBinding)bind(component, view, R.layout.fragment_choose_size_item);
  }
}
