/*
 * Gives typed access to a layout whose only exposed view is one image, and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each overload without a
 * component forwards to its deprecated twin with DataBindingUtil's default component, and the
 * twins hand the layout id to ViewDataBinding, which builds the concrete binding.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemItemLogisticsListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * Subclasses pass the view found at each mapped slot; the field is final, so the image reference
   * stays fixed for the life of the binding.
   */
  public ItemItemLogisticsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemItemLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemLogisticsListBinding>inflateInternal(inflater, R.layout.item_item_logistics_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemLogisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and its layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemItemLogisticsListBinding>inflateInternal(inflater, R.layout.item_item_logistics_list, null, false, component);
  }

  public static ItemItemLogisticsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemLogisticsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemItemLogisticsListBinding)bind(component, view, R.layout.item_item_logistics_list);
  }
}
