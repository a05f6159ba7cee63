/*
 * Declares the binding base for the item_sf_date_picker layout, whose concrete subclass fills in
 * the three abstract setters. Every static factory ends in a ViewDataBinding call with this
 * layout's id and a binding component, which is the caller's or, in the short overloads,
 * DataBindingUtil's default. The getters only return the m* fields, so each value stays null until
 * a subclass setter stores it.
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

/**
 * Base binding for item_sf_date_picker. It holds title and v01, plus the entity, listener and
 * viewModel variables.
 */
public abstract class ItemSfDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View v01;

  @Bindable
  public SFTimePickerEntity mEntity;

  @Bindable
  public SFTimePickerBottomSheetViewModel.OnItemListener mListener;

  @Bindable
  public SFTimePickerBottomSheetViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the two views come in already found in
   * the inflated root, so title and v01 are fixed for the binding's life.
   */
  public ItemSfDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, View v01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.v01 = v01;
  }

  /**
   * Left abstract so the subclass decides how a new entity reaches the views; getEntity reads back
   * only what that setter has kept in mEntity.
   */
  public abstract void setEntity(@Nullable SFTimePickerEntity entity);

  @Nullable
  public SFTimePickerEntity getEntity() {
    return mEntity;
  }

  /**
   * Same pattern for the row's item listener: the subclass setter stores it, and getListener
   * returns null before that.
   */
  public abstract void setListener(
      @Nullable SFTimePickerBottomSheetViewModel.OnItemListener listener);

  @Nullable
  public SFTimePickerBottomSheetViewModel.OnItemListener getListener() {
    return mListener;
  }

  /**
   * The sheet's view model is handed to each row the same way; getViewModel returns null until the
   * setter runs.
   */
  public abstract void setViewModel(@Nullable SFTimePickerBottomSheetViewModel viewModel);

  @Nullable
  public SFTimePickerBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static ItemSfDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSfDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses layout item_sf_date_picker. With attachToRoot false, root only supplies the layout
    // params.
    return ViewDataBinding.<ItemSfDatePickerBinding>inflateInternal(inflater, R.layout.item_sf_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSfDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSfDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is never attached and gets no parent
    // layout params.
    return ViewDataBinding.<ItemSfDatePickerBinding>inflateInternal(inflater, R.layout.item_sf_date_picker, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, again with the default component.
   */
  public static ItemSfDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSfDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_sf_date_picker, or the cast to this type fails.
    return (ItemSfDatePickerBinding)bind(component, view, R.layout.item_sf_date_picker);
  }
}
