/*
 * Abstract binding for the logistics-company item layout, which holds its single view, an
 * AdiListItemView, and provides static factories for creating the binding. Each overload that
 * takes no component forwards to a deprecated overload, passing DataBindingUtil's default
 * component. That overload either inflates R.layout.item_logistics_company through inflateInternal
 * or, for bind, attaches to a view that is already inflated. ItemLogisticsCompanyBindingImpl
 * constructs the instance and supplies the view.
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
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public abstract class ItemLogisticsCompanyBinding extends ViewDataBinding {
  /**
   * The layout's root view itself; the subclass fills it from slot 0.
   */
  @NonNull
  public final AdiListItemView itemView;

  public ItemLogisticsCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiListItemView itemView) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ItemLogisticsCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component currently set as default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ItemLogisticsCompanyBinding>inflateInternal(inflater, R.layout.item_logistics_company, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogisticsCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the layout's root is inflated standalone, so the
    // caller must add it to a parent.
    return ViewDataBinding.<ItemLogisticsCompanyBinding>inflateInternal(inflater, R.layout.item_logistics_company, null, false, component);
  }

  public static ItemLogisticsCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was inflated from item_logistics_company. The cast
    // depends on the view coming from that layout.
    return (ItemLogisticsCompanyBinding)bind(component, view, R.layout.item_logistics_company);
  }
}
