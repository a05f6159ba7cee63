/*
 * Typed access to the item_checkout_product layout, exposing two views: an AdiProductItemSmall as
 * productItem and an AdiTag as tipTag. The concrete subclass passes both to the constructor from
 * the mapped view array, and the final fields never change after that. Callers get an instance
 * through inflate, which builds a new tree from the layout id, or through bind, which wraps a tree
 * already inflated from that layout.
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
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;
import cn.lorvidex.confirmed.services.resource.widget.AdiTag;

@SuppressWarnings("deprecation")
public abstract class ItemCheckoutProductBinding extends ViewDataBinding {
  /**
   * Filled from the view with id product.
   */
  @NonNull
  public final AdiProductItemSmall productItem;

  /**
   * Filled from the view with id tips.
   */
  @NonNull
  public final AdiTag tipTag;

  public ItemCheckoutProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiProductItemSmall productItem, AdiTag tipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productItem = productItem;
    this.tipTag = tipTag;
  }

  @NonNull
  public static ItemCheckoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckoutProductBinding>inflateInternal(inflater, R.layout.item_checkout_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemCheckoutProductBinding>inflateInternal(inflater, R.layout.item_checkout_product, null, false, component);
  }

  public static ItemCheckoutProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckoutProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from item_checkout_product and narrows it
    // to this type.
    return (ItemCheckoutProductBinding)bind(component, view, R.layout.item_checkout_product);
  }
}
