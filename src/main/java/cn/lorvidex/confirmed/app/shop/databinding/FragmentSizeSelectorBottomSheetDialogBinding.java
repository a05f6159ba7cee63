/*
 * Declares the views of a size selector bottom sheet dialog, including a size list, counter,
 * add-to-bag button, product item and an included size recommendation tip layout, together with a
 * bindable SizeSelectorBottomSheetDialogViewModel. A subclass implements setViewModel and fills
 * the fields through the constructor. The static inflate and bind overloads all use the
 * fragment_size_selector_bottom_sheet_dialog layout; those without a component argument fall back
 * to DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.pdp.SizeSelectorBottomSheetDialogViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiCounter;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;

public abstract class FragmentSizeSelectorBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final AdiButton addToBagButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AdiCounter counter;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View emptyArea;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AdiProductItemSmall productItem;

  @NonNull
  public final AppCompatTextView sizeLabel;

  @NonNull
  public final RecyclerView sizeRecycler;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references; it is a layout
   * helper and draws nothing.
   */
  @NonNull
  public final Barrier sizeSelectedBarrier;

  /**
   * Holds the binding of an included layout rather than a View, so the tip's own views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutSizeRecommendationTipBinding sizeRecommendationTip;

  @NonNull
  public final AdiLinkTextView sizingHowItFitsLink;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  public SizeSelectorBottomSheetDialogViewModel mViewModel;

  /**
   * The parameters come in a different order from the field declarations, for example the barrier
   * first and the size label last, so a subclass must pass its views in exactly this parameter
   * order or fields of the same type get swapped.
   */
  public FragmentSizeSelectorBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier sizeSelectedBarrier, AppCompatImageView closeIcon,
      AdiCounter counter, AdiButton addToBagButton, ConstraintLayout bottomLayout, View divider,
      View emptyArea, AppCompatImageView image, AdiProductItemSmall productItem,
      LinearLayoutCompat buttonLayout, LayoutSizeRecommendationTipBinding sizeRecommendationTip,
      AdiLinkTextView sizingHowItFitsLink, ConstraintLayout dialogLayout, RecyclerView sizeRecycler,
      AppCompatTextView sizeLabel) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeSelectedBarrier = sizeSelectedBarrier;
    this.closeIcon = closeIcon;
    this.counter = counter;
    this.addToBagButton = addToBagButton;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.emptyArea = emptyArea;
    this.image = image;
    this.productItem = productItem;
    this.buttonLayout = buttonLayout;
    this.sizeRecommendationTip = sizeRecommendationTip;
    this.sizingHowItFitsLink = sizingHowItFitsLink;
    this.dialogLayout = dialogLayout;
    this.sizeRecycler = sizeRecycler;
    this.sizeLabel = sizeLabel;
  }

  /**
   * Implementations store the view model in mViewModel and request a rebind so the layout reflects
   * it.
   */
  public abstract void setViewModel(@Nullable SizeSelectorBottomSheetDialogViewModel viewModel);

  @Nullable
  public SizeSelectorBottomSheetDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSizeSelectorBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSizeSelectorBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSizeSelectorBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the dialog layout and returns the binding created for it, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSizeSelectorBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_size_selector_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSizeSelectorBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSizeSelectorBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_size_selector_bottom_sheet_dialog, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentSizeSelectorBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSizeSelectorBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding for the given
    // layout id.
    return (FragmentSizeSelectorBottomSheetDialogBinding)bind(component, view, R.layout.fragment_size_selector_bottom_sheet_dialog);
  }
}
