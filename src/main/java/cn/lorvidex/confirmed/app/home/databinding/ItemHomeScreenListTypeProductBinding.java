/*
 * Gives typed access to the eight views of the item_home_screen_list_type_product layout, which
 * the concrete subclass pulls out of the inflated tree and hands to the protected constructor.
 * Instances are obtained through the static methods: inflate builds a new view tree from the
 * layout, and bind wraps a tree that already exists. Each variant without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the work through
 * ViewDataBinding.
 */
package cn.lorvidex.confirmed.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.home.R;

/**
 * Product carousel row of the legacy home list.
 */
public abstract class ItemHomeScreenListTypeProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView geoText;

  @NonNull
  public final androidx.viewpager.widget.ViewPager carousel;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.ViewPagerGalleryIndicator indicator;

  @NonNull
  public final android.view.View line1;

  @NonNull
  public final android.widget.TextView stateText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView allText;

  /**
   * The views arrive already cast and in a fixed order. The subclass passes 0 as _localFieldCount
   * because the layout observes no data.
   */
  protected ItemHomeScreenListTypeProductBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView geoText, androidx.viewpager.widget.ViewPager carousel, cn.lorvidex.confirmed.services.resource.widget.ViewPagerGalleryIndicator indicator, android.view.View line1, android.widget.TextView stateText, android.widget.TextView priceText, android.widget.TextView allText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.geoText = geoText;
    this.carousel = carousel;
    this.indicator = indicator;
    this.line1 = line1;
    this.stateText = stateText;
    this.priceText = priceText;
    this.allText = allText;
  }

  /**
   * Inflates a fresh row. With a non-null root and attachToRoot false, the root only supplies
   * layout parameters and the caller still has to add the view itself.
   */
  @NonNull
  public static ItemHomeScreenListTypeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeScreenListTypeProductBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeScreenListTypeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeScreenListTypeProductBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_product, null, false, component);
  }

  /**
   * Reuses a view tree built elsewhere instead of inflating one, using the default component.
   */
  public static ItemHomeScreenListTypeProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from item_home_screen_list_type_product. The library bind result is
   * cast to this type.
   */
  @Deprecated
  public static ItemHomeScreenListTypeProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeScreenListTypeProductBinding)bind(component, view, R.layout.item_home_screen_list_type_product);
  }
}
