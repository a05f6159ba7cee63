/*
 * Gives typed access to the views and view model of the order-detail top layout, which shows a
 * product image and a product name. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.layout_order_detail_top_show, and the shorter forms fill in DataBindingUtil's
 * default component. The Impl subclass supplies setViewModel and the code that writes the views.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel;

public abstract class LayoutOrderDetailTopShowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * The Impl subclass's setViewModel assigns this field and getViewModel reads it; it stays null
   * until a model is set.
   */
  @Bindable
  public OrderDetailScreenViewModel mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observable slots the subclass tracks. The
   * two views arrive already located in the inflated hierarchy.
   */
  public LayoutOrderDetailTopShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView productImage, TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.productName = productName;
  }

  /**
   * The Impl subclass stores the model and sets a dirty bit, then requests a rebind rather than
   * writing the views at once.
   */
  public abstract void setViewModel(@Nullable OrderDetailScreenViewModel viewModel);

  @Nullable
  public OrderDetailScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderDetailTopShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderDetailTopShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: root supplies the layout params, and when
    // attachToRoot is true it also becomes the parent.
    return ViewDataBinding.<LayoutOrderDetailTopShowBinding>inflateInternal(inflater, R.layout.layout_order_detail_top_show, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderDetailTopShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderDetailTopShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached root view that has no parent layout params.
    return ViewDataBinding.<LayoutOrderDetailTopShowBinding>inflateInternal(inflater, R.layout.layout_order_detail_top_show, null, false, component);
  }

  public static LayoutOrderDetailTopShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailTopShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_order_detail_top_show.
    return (LayoutOrderDetailTopShowBinding)bind(component, view, R.layout.layout_order_detail_top_show);
  }
}
