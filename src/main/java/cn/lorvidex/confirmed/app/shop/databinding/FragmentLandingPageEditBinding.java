/*
 * Declares the landing-page edit layout's six views as non-null fields and holds a bindable edit
 * view model, leaving setViewModel to a concrete subclass. The static inflate and bind methods all
 * target the fragment_landing_page_edit layout. The shorter forms fill in the default binding
 * component before delegating.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageEditViewModel;
import cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageRecyclerView;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.TipsLayout;

public abstract class FragmentLandingPageEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LandingPageRecyclerView recyclerView;

  @NonNull
  public final TipsLayout tipsLayout;

  @NonNull
  public final AdiHeadBar headBar;

  @Bindable
  public LandingPageEditViewModel mViewModel;

  /**
   * Takes views already located by the subclass, in this parameter order. _localFieldCount tells
   * the base class how many observable slots to reserve.
   */
  public FragmentLandingPageEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView toolbarTitle, AppCompatTextView cancelText,
      ConstraintLayout rootLayout, LandingPageRecyclerView recyclerView, TipsLayout tipsLayout,
      AdiHeadBar headBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTitle = toolbarTitle;
    this.cancelText = cancelText;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tipsLayout = tipsLayout;
    this.headBar = headBar;
  }

  /**
   * Left abstract so the concrete binding decides whether a new model marks anything for
   * rebinding.
   */
  public abstract void setViewModel(@Nullable LandingPageEditViewModel viewModel);

  @Nullable
  public LandingPageEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLandingPageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so container layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLandingPageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and attachToRoot decides whether the view is added to it. Both
    // forward with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandingPageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_landing_page_edit and returns its binding, passing component through for
    // component-scoped adapters.
    return ViewDataBinding.<FragmentLandingPageEditBinding>inflateInternal(inflater, R.layout.fragment_landing_page_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLandingPageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<FragmentLandingPageEditBinding>inflateInternal(inflater, R.layout.fragment_landing_page_edit, null, false, component);
  }

  public static FragmentLandingPageEditBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLandingPageEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_landing_page_edit, since that layout
    // id selects the binding class.
    return (FragmentLandingPageEditBinding)bind(component, view, R.layout.fragment_landing_page_edit);
  }
}
