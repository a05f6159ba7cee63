/*
 * Declares the single image view of the item_shoes layout and the static factories that inflate
 * that layout or bind to an existing view of it. Overloads without a component use
 * DataBindingUtil's default component and forward to the versions that take one.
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

public abstract class ItemShoesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * image is fixed at construction, and the layout defines no variables.
   */
  public ItemShoesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemShoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShoesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShoesBinding>inflateInternal(inflater, R.layout.item_shoes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShoesBinding>inflateInternal(inflater, R.layout.item_shoes, null, false, component);
  }

  public static ItemShoesBinding bind(@NonNull View view) {
    // view must be the root of an item_shoes layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoesBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to this type.
    return (ItemShoesBinding)bind(component, view, R.layout.item_shoes);
  }
}
