/*
 * Declares the typed binding for the SF time-picker bottom sheet: a head bar, a content layout, a
 * picker container holding separate date and time lists, and a divider view, plus a bindable view
 * model. A concrete subclass supplies the six views through the constructor and implements
 * setViewModel. Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_sf_time_picker_bottom_sheet, and uses DataBindingUtil's default
 * component when the caller gives none.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.SFTimePickerBottomSheetViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public abstract class FragmentSfTimePickerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final LinearLayoutCompat pickerContainer;

  @NonNull
  public final RecyclerView timeList;

  @Bindable
  public SFTimePickerBottomSheetViewModel viewModel;

  /**
   * Views are passed in already located, in this parameter order, and _localFieldCount goes
   * straight to the base class.
   */
  public FragmentSfTimePickerBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dateList, ConstraintLayout contentLayout, View dividerView,
      AdiHeadBar headBar, LinearLayoutCompat pickerContainer, RecyclerView timeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateList = dateList;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.headBar = headBar;
    this.pickerContainer = pickerContainer;
    this.timeList = timeList;
  }

  @NonNull
  public static FragmentSfTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSfTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the caller only decides the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSfTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSfTimePickerBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_sf_time_picker_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSfTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached view.
    return ViewDataBinding.<FragmentSfTimePickerBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_sf_time_picker_bottom_sheet, null, false, component);
  }

  public static FragmentSfTimePickerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSfTimePickerBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of this layout.
    return (FragmentSfTimePickerBottomSheetBinding)bind(component, view, R.layout.fragment_sf_time_picker_bottom_sheet);
  }

  @Nullable
  public SFTimePickerBottomSheetViewModel getViewModel() {
    // Returns null until a model has been set.
    return viewModel;
  }

  /**
   * The concrete binding decides how a new model is stored and when the views are rebound.
   */
  public abstract void setViewModel(@Nullable SFTimePickerBottomSheetViewModel viewModel);
}
