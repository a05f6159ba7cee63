/*
 * Declares the binding type for the exchange size selector bottom sheet. It keeps final references
 * to ten views of that layout and holds the sizePanel variable, whose setter is left to the
 * subclass in the next file. Its static inflate and bind methods either inflate
 * R.layout.fragment_exchange_size_selector_bottom_sheet_dialog through
 * ViewDataBinding.inflateInternal or bind a view that already exists. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.entity.order.SizePanelUI;

public abstract class FragmentExchangeSizeSelectorBottomSheetDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiButton cta;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dialogLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View emptyArea;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall productItem;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView sizeChartBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sizeChartContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sizeRecyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @Bindable
  public SizePanelUI mSizePanel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields; the subclass
   * passes 0 because it observes nothing. The views are assigned once here and never change
   * afterwards.
   */
  public FragmentExchangeSizeSelectorBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView close,
      cn.lorvidex.confirmed.services.resource.widget.AdiButton cta,
      androidx.constraintlayout.widget.ConstraintLayout dialogLayout, View divider,
      View emptyArea, cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall productItem,
      cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView sizeChartBtn,
      androidx.constraintlayout.widget.ConstraintLayout sizeChartContainer,
      androidx.recyclerview.widget.RecyclerView sizeRecyclerView,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.cta = cta;
    this.dialogLayout = dialogLayout;
    this.divider = divider;
    this.emptyArea = emptyArea;
    this.productItem = productItem;
    this.sizeChartBtn = sizeChartBtn;
    this.sizeChartContainer = sizeChartContainer;
    this.sizeRecyclerView = sizeRecyclerView;
    this.title = title;
  }

  /**
   * Implementations store the panel and schedule a rebind; the field alone does not refresh any
   * view.
   */
  public abstract void setSizePanel(@Nullable SizePanelUI sizePanel);

  @Nullable
  public SizePanelUI getSizePanel() {
    return mSizePanel;
  }

  @NonNull
  public static FragmentExchangeSizeSelectorBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeSizeSelectorBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated unattached, so the caller
    // must add the returned root view to a parent itself.
    return ViewDataBinding.<FragmentExchangeSizeSelectorBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_exchange_size_selector_bottom_sheet_dialog, null, false, component);
  }

  @NonNull
  public static FragmentExchangeSizeSelectorBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeSizeSelectorBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentExchangeSizeSelectorBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_exchange_size_selector_bottom_sheet_dialog, root, attachToRoot, component);
  }

  public static FragmentExchangeSizeSelectorBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeSizeSelectorBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the cast holds only when the view
    // really came from R.layout.fragment_exchange_size_selector_bottom_sheet_dialog.
    return (FragmentExchangeSizeSelectorBottomSheetDialogBinding)bind(component, view, R.layout.fragment_exchange_size_selector_bottom_sheet_dialog);
  }
}
