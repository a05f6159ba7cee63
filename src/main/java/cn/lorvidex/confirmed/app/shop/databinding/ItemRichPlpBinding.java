/*
 * Exposes the RecyclerView of the item_rich_plp layout as a final field and offers inflate and
 * bind entry points. The inflate overloads go through inflateInternal with that layout id. The
 * bind overloads attach to a view already inflated from it. The component-less overloads use
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so instances come from
 * these static methods or a subclass.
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

public abstract class ItemRichPlpBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes the RecyclerView it found by id, and this constructor only stores it.
   */
  protected ItemRichPlpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemRichPlpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRichPlpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root. The binding is returned either way.
    return ViewDataBinding.<ItemRichPlpBinding>inflateInternal(inflater, R.layout.item_rich_plp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRichPlpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRichPlpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root comes back without a parent, so the caller adds it to a container.
    return ViewDataBinding.<ItemRichPlpBinding>inflateInternal(inflater, R.layout.item_rich_plp, null, false, component);
  }

  public static ItemRichPlpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRichPlpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be a root inflated from item_rich_plp.
    return (ItemRichPlpBinding)bind(component, view, R.layout.item_rich_plp);
  }
}
