/*
 * Exposes four views of the item_page_immersive layout as public final fields: a LinearLayout, an
 * ImageView, a TextView and a plain View. It also provides static factories for the binding. The
 * inflate overloads funnel into inflateInternal with this layout and default the component from
 * DataBindingUtil, while bind attaches a binding to an existing view instead.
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

public abstract class ItemPageImmersiveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView logoImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.view.View nextPageView;

  /**
   * Field order here matches the order in which the subclass casts its mapped slots, from
   * contentLayout at slot 1 to nextPageView at slot 4.
   */
  protected ItemPageImmersiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout contentLayout,
      android.widget.ImageView logoImage,
      android.widget.TextView titleText,
      android.view.View nextPageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.nextPageView = nextPageView;
  }

  @NonNull
  public static ItemPageImmersiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageImmersiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPageImmersiveBinding>inflateInternal(inflater, R.layout.item_page_immersive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPageImmersiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageImmersiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPageImmersiveBinding>inflateInternal(inflater, R.layout.item_page_immersive, null, false, component);
  }

  public static ItemPageImmersiveBinding bind(@NonNull View view) {
    // Same as the two-argument form, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component instead of the default.
   */
  @Deprecated
  public static ItemPageImmersiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPageImmersiveBinding)bind(component, view, R.layout.item_page_immersive);
  }
}
