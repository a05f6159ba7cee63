/*
 * Exposes the single TextureMapView of the item_map_navigation_list_map layout, for list items
 * that display a map. Instances come from the inflate overloads or from bind on an already
 * inflated view. Each path passes this layout's resource id to ViewDataBinding, which creates the
 * concrete subclass.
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

import com.amap.api.maps.TextureMapView;

public abstract class ItemMapNavigationListMapBinding extends ViewDataBinding {
  @NonNull
  public final TextureMapView mapView;

  /**
   * Stores the map view once; the layout has no binding variables, so this is the only state the
   * abstract class holds.
   */
  public ItemMapNavigationListMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextureMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  /**
   * Inflates without a parent using the default component, via the two-argument overload.
   */
  @NonNull
  public static ItemMapNavigationListMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMapNavigationListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapNavigationListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMapNavigationListMapBinding>inflateInternal(inflater, R.layout.item_map_navigation_list_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMapNavigationListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMapNavigationListMapBinding>inflateInternal(inflater, R.layout.item_map_navigation_list_map, null, false, component);
  }

  /**
   * Expects the root view of this layout, because the returned binding is cast to this type.
   */
  public static ItemMapNavigationListMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapNavigationListMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMapNavigationListMapBinding)bind(component, view, R.layout.item_map_navigation_list_map);
  }
}
