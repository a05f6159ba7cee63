/*
 * Declares the views and variables of the item_sf_time_picker row: a text view and a plain view,
 * plus an entity, an item listener and a view model that a subclass pushes into them. Getters read
 * the @Bindable fields directly, while the setters are abstract so the subclass can mark the
 * change dirty and schedule a rebind. Static inflate and bind overloads fill in the default
 * component where none is given and forward to ViewDataBinding with the layout id.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.SFTimePickerBottomSheetViewModel;
import cn.lorvidex.confirmed.app.shop.ui.order.entity.SFTimePickerEntity;

public abstract class ItemSfTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View view;

  /**
   * Written by the subclass setter. Assigning this public field directly skips the dirty flag, so
   * the views would not refresh from it.
   */
  @Bindable
  public SFTimePickerEntity mEntity;

  /**
   * Read when a click happens rather than during binding, so no view value depends on it.
   */
  @Bindable
  public SFTimePickerBottomSheetViewModel.OnItemListener mListener;

  @Bindable
  public SFTimePickerBottomSheetViewModel mViewModel;

  /**
   * textView and view are fixed here. The three variables start null until their setters are
   * called.
   */
  public ItemSfTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.view = view;
  }

  /**
   * Implementations set the dirty bit and request a rebind, so the change reaches the views on the
   * next pass.
   */
  public abstract void setEntity(@Nullable SFTimePickerEntity entity);

  @Nullable
  public SFTimePickerEntity getEntity() {
    return mEntity;
  }

  public abstract void setListener(
      @Nullable SFTimePickerBottomSheetViewModel.OnItemListener listener);

  @Nullable
  public SFTimePickerBottomSheetViewModel.OnItemListener getListener() {
    return mListener;
  }

  /**
   * Only the subclass decides whether a new view model triggers any rebind.
   */
  public abstract void setViewModel(@Nullable SFTimePickerBottomSheetViewModel viewModel);

  @Nullable
  public SFTimePickerBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSfTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot reach LayoutInflater unchanged, so with false the row is not added to
    // root but can take its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSfTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSfTimePickerBinding>inflateInternal(inflater, R.layout.item_sf_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSfTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSfTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSfTimePickerBinding>inflateInternal(inflater, R.layout.item_sf_time_picker, null, false, component);
  }

  public static ItemSfTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSfTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_sf_time_picker. The shared bind result is cast to this type.
    return (ItemSfTimePickerBinding)bind(component, view, R.layout.item_sf_time_picker);
  }
}
