/*
 * Abstract binding for the logistics-detail item layout. It exposes five views: the description
 * and time texts, a dot image, and two line views. Static inflate and bind overloads without a
 * component pass DataBindingUtil's default component to their deprecated counterparts. Those
 * counterparts inflate or bind R.layout.item_logistics_detail and return this type.
 * ItemLogisticsDetailBindingImpl maps the layout's views and supplies them to the constructor.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemLogisticsDetailBinding extends ViewDataBinding {
  /**
   * Text view with id desc, found at slot 4 by the subclass.
   */
  @NonNull
  public final AppCompatTextView descText;

  /**
   * Image view with id dot, at slot 1.
   */
  @NonNull
  public final AppCompatImageView dotImage;

  /**
   * Plain View with id line1, at slot 2.
   */
  @NonNull
  public final View line1View;

  /**
   * Plain View with id line2, at slot 3.
   */
  @NonNull
  public final View line2View;

  /**
   * Text view with id time, at slot 5.
   */
  @NonNull
  public final AppCompatTextView timeText;

  public ItemLogisticsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descText, AppCompatImageView dotImage, View line1View, View line2View,
      AppCompatTextView timeText) {
    // The base class receives the local field count first; the views are then stored in final
    // fields, so they cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.dotImage = dotImage;
    this.line1View = line1View;
    this.line2View = line2View;
    this.timeText = timeText;
  }

  @NonNull
  public static ItemLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_logistics_detail under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemLogisticsDetailBinding>inflateInternal(inflater, R.layout.item_logistics_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ItemLogisticsDetailBinding>inflateInternal(inflater, R.layout.item_logistics_detail, null, false, component);
  }

  public static ItemLogisticsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that was inflated from item_logistics_detail and casts it to
    // this type.
    return (ItemLogisticsDetailBinding)bind(component, view, R.layout.item_logistics_detail);
  }
}
