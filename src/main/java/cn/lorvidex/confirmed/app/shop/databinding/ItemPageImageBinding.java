/*
 * Holds a label TextView and a RecyclerView from the item_page_image layout as public final
 * fields, and supplies static factories that create or attach a binding for that layout. Each
 * inflate overload ends in inflateInternal with this layout, and those without a component pass
 * DataBindingUtil's default one. bind wraps views that are already inflated rather than creating
 * new ones.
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

public abstract class ItemPageImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView imageLabel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView imageRecyclerView;

  /**
   * Called by the concrete subclass with views it has already located. _localFieldCount is passed
   * through as the number of observable slots.
   */
  protected ItemPageImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView imageLabel,
      androidx.recyclerview.widget.RecyclerView imageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLabel = imageLabel;
    this.imageRecyclerView = imageRecyclerView;
  }

  @NonNull
  public static ItemPageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root so its layout params apply. The new views are added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPageImageBinding>inflateInternal(inflater, R.layout.item_page_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemPageImageBinding>inflateInternal(inflater, R.layout.item_page_image, null, false, component);
  }

  public static ItemPageImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPageImageBinding)bind(component, view, R.layout.item_page_image);
  }
}
