/*
 * Typed access to the item_cell_secondary_content layout, which binds one variable, a
 * CellSecondaryItem held in mItem. Instances come from inflate, which builds a new tree from the
 * layout id, or from bind, which wraps an already inflated one. The concrete subclass implements
 * setItem so that a new item marks the binding dirty and schedules a rebind that copies the item
 * into the views.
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
import cn.lorvidex.confirmed.app.shop.ui.order.item.CellSecondaryItem;

@SuppressWarnings("deprecation")
public abstract class ItemCellSecondaryContentBinding extends ViewDataBinding {

  /**
   * Marked Bindable so property-change listeners can be told about it. Write it through setItem,
   * because a direct assignment neither sets the dirty bit nor requests a rebind.
   */
  @Bindable
  public CellSecondaryItem mItem;

  public ItemCellSecondaryContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCellSecondaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCellSecondaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCellSecondaryContentBinding>inflateInternal(inflater, R.layout.item_cell_secondary_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCellSecondaryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCellSecondaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<ItemCellSecondaryContentBinding>inflateInternal(inflater, R.layout.item_cell_secondary_content, null, false, component);
  }

  public static ItemCellSecondaryContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCellSecondaryContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCellSecondaryContentBinding)bind(component, view, R.layout.item_cell_secondary_content);
  }

  /**
   * The implementation stores the item, flags it dirty and calls notifyPropertyChanged before
   * rebinding. A null item is accepted and leads to null values being pushed to the view.
   */
  public abstract void setItem(@Nullable CellSecondaryItem item);

  @Nullable
  public CellSecondaryItem getItem() {
    // Returns the last stored item, which is null until setItem is first called.
    return mItem;
  }
}
