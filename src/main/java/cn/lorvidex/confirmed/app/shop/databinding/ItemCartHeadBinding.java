/*
 * Typed access to the item_cart_head layout, which exposes no view fields and no variables.
 * Instances come from inflate, which builds a new tree from the layout id, or from bind, which
 * wraps a tree already inflated from that layout. The subclass in this package supplies the
 * concrete binding.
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

@SuppressWarnings("deprecation")
public abstract class ItemCartHeadBinding extends ViewDataBinding {

  /**
   * Forwards the component, root view and observed-field count unchanged, since this type adds no
   * state of its own.
   */
  public ItemCartHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library inflates item_cart_head and returns its binding typed as
    // this class.
    return ViewDataBinding.<ItemCartHeadBinding>inflateInternal(inflater, R.layout.item_cart_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<ItemCartHeadBinding>inflateInternal(inflater, R.layout.item_cart_head, null, false, component);
  }

  public static ItemCartHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCartHeadBinding)bind(component, view, R.layout.item_cart_head);
  }
}
