/*
 * Gives typed access to the views of the item_shoes_selection_mode layout: two image views and a
 * plain view, fixed when the binding is built. The static factories either inflate the layout or
 * wrap a view that is already inflated. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to its deprecated twin, which hands the layout
 * id to ViewDataBinding so the runtime can build the matching concrete binding.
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

public abstract class ItemShoesSelectionModeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkedImage;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final View unselectedView;

  /**
   * Subclasses pass in the views they have already pulled out of the layout; the fields are final,
   * so each binding stays tied to the one view tree it was built for.
   */
  public ItemShoesSelectionModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkedImage, AppCompatImageView itemImage, View unselectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedImage = checkedImage;
    this.itemImage = itemImage;
    this.unselectedView = unselectedView;
  }

  @NonNull
  public static ItemShoesSelectionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShoesSelectionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ((ItemShoesSelectionModeBinding)ViewDataBinding.<ItemShoesSelectionModeBinding>inflateInternal(inflater, R.layout.item_shoes_selection_mode, null, false, component));
  }

  @NonNull
  public static ItemShoesSelectionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShoesSelectionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters.
    return ((ItemShoesSelectionModeBinding)ViewDataBinding.<ItemShoesSelectionModeBinding>inflateInternal(inflater, R.layout.item_shoes_selection_mode, parent, attachToParent, component));
  }

  public static ItemShoesSelectionModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoesSelectionModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout instead of inflating a new one; the layout id
    // tells the data binding runtime which concrete binding to build.
    return (ItemShoesSelectionModeBinding)bind(component, view, R.layout.item_shoes_selection_mode);
  }
}
