/*
 * Gives typed access to the single ImageView of the item_page_image_single layout, plus the static
 * factories that build a binding for it. The inflate overloads differ only in parent, attach flag
 * and component, and all reach inflateInternal. bind instead looks up a binding for a view that
 * already exists.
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

public abstract class ItemPageImageSingleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  /**
   * Stores the ImageView handed in by the subclass, which located it by id.
   */
  protected ItemPageImageSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemPageImageSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. Passing root lets the inflated root take layout
    // params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageImageSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPageImageSingleBinding>inflateInternal(inflater, R.layout.item_page_image_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPageImageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageImageSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPageImageSingleBinding>inflateInternal(inflater, R.layout.item_page_image_single, null, false, component);
  }

  public static ItemPageImageSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageImageSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the lookup builds the binding for item_page_image_single, then
    // casts the result to this type.
    return (ItemPageImageSingleBinding)bind(component, view, R.layout.item_page_image_single);
  }
}
