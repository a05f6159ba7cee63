/*
 * Gives typed access to the eighteen views of the mystery box size selector dialog layout and to a
 * bindable MysteryBoxSizeSelectorViewModel slot. The view references and the abstract setViewModel
 * are left to a subclass, while getViewModel reads the stored field back. The static inflate and
 * bind overloads create or attach a binding for fragment_mystery_box_size_selector_dialog.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.pdp.MysteryBoxSizeSelectorViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;

public abstract class FragmentMysteryBoxSizeSelectorDialogBinding extends ViewDataBinding {
  @NonNull
  public final AdiLinkTextView sizeGuideLink;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final AppCompatTextView selectedSizeText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AdiLinkTextView termsLink;

  @NonNull
  public final RecyclerView recommendedList;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AdiButton confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AdiProductItemSmall productItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AdiLinkTextView helpLink;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView countText;

  @Bindable
  public MysteryBoxSizeSelectorViewModel mViewModel;

  /**
   * The eighteen view arguments are matched by position only. Several share a type (three
   * RecyclerViews, three AdiLinkTextViews, five AppCompatTextViews and two plain Views), so a
   * reordered call would still compile but could attach, for instance, recommendedList's view to
   * sizeList.
   */
  public FragmentMysteryBoxSizeSelectorDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiLinkTextView sizeGuideLink, RecyclerView sizeList,
      AppCompatTextView selectedSizeText, AppCompatImageView closeIcon, AdiLinkTextView termsLink,
      RecyclerView recommendedList, AppCompatTextView priceText, AdiButton confirmButton,
      ConstraintLayout contentLayout, View topDivider, View bottomDivider,
      AdiProductItemSmall productItem, NestedScrollView scrollView, AdiLinkTextView helpLink,
      RecyclerView detailList, AppCompatTextView stockText, AppCompatTextView priceLabel,
      AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeGuideLink = sizeGuideLink;
    this.sizeList = sizeList;
    this.selectedSizeText = selectedSizeText;
    this.closeIcon = closeIcon;
    this.termsLink = termsLink;
    this.recommendedList = recommendedList;
    this.priceText = priceText;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.productItem = productItem;
    this.scrollView = scrollView;
    this.helpLink = helpLink;
    this.detailList = detailList;
    this.stockText = stockText;
    this.priceLabel = priceLabel;
    this.countText = countText;
  }

  /**
   * Left to the subclass, which decides whether setting a model also marks dirty flags and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable MysteryBoxSizeSelectorViewModel viewModel);

  @Nullable
  public MysteryBoxSizeSelectorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the dialog content is not attached anywhere
   * until the caller adds it.
   */
  @NonNull
  public static FragmentMysteryBoxSizeSelectorDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMysteryBoxSizeSelectorDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMysteryBoxSizeSelectorDialogBinding>inflateInternal(inflater, R.layout.fragment_mystery_box_size_selector_dialog, null, false, component);
  }

  /**
   * Delegates with the default component; passing attachToRoot as true adds the inflated tree to
   * root.
   */
  @NonNull
  public static FragmentMysteryBoxSizeSelectorDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMysteryBoxSizeSelectorDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMysteryBoxSizeSelectorDialogBinding>inflateInternal(inflater, R.layout.fragment_mystery_box_size_selector_dialog, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it again.
   */
  public static FragmentMysteryBoxSizeSelectorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMysteryBoxSizeSelectorDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must come from
    // fragment_mystery_box_size_selector_dialog.
    return (FragmentMysteryBoxSizeSelectorDialogBinding)bind(component, view, R.layout.fragment_mystery_box_size_selector_dialog);
  }
}
