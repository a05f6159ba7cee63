/*
 * Declares the typed binding for the series bottom-sheet layout: three view references filled in
 * by a concrete subclass, plus a bindable view model. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_series_bottom_sheet_dialog,
 * and supplies DataBindingUtil's default component when none is passed. Callers replace the model
 * through the abstract setViewModel, whose implementation records it and schedules a rebind, while
 * getViewModel only reads the field.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.editorial.SeriesBottomSheetDialogViewModel;

public abstract class FragmentSeriesBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView sizeRecyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  public SeriesBottomSheetDialogViewModel viewModel;

  /**
   * The subclass passes views it has already located in the inflated hierarchy, and
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  public FragmentSeriesBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIcon, RecyclerView sizeRecyclerView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.sizeRecyclerView = sizeRecyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentSeriesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSeriesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSeriesBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_series_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeriesBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_series_bottom_sheet_dialog, null, false, component);
  }

  public static FragmentSeriesBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeriesBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast assumes the view was inflated from
    // this layout.
    return (FragmentSeriesBottomSheetDialogBinding)bind(component, view, R.layout.fragment_series_bottom_sheet_dialog);
  }

  @Nullable
  public SeriesBottomSheetDialogViewModel getViewModel() {
    // May return null until a model has been set.
    return viewModel;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind so the count text
   * and click target follow the new model.
   */
  public abstract void setViewModel(@Nullable SeriesBottomSheetDialogViewModel viewModel);
}
