/*
 * Declares the landing-page layout's eight views as non-null fields and holds a bindable
 * landing-page view model, leaving setViewModel to a concrete subclass. Every static inflate and
 * bind method ends on the same fragment_landing_page layout resource. The shorter forms fill in
 * the default binding component, and each result comes back as this type.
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

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageRecyclerView;
import cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton;
import cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLandingPageBinding extends ViewDataBinding {
  @NonNull
  public final RushToBuyFloatButton rushToBuyButton;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final AppCompatTextView wallCountText;

  @NonNull
  public final LandingPageRecyclerView recyclerView;

  @NonNull
  public final AdiRefreshHeader refreshHeader;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public LandingPageViewModel mViewModel;

  /**
   * Receives views already located by the concrete subclass, in the order listed here.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  public FragmentLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RushToBuyFloatButton rushToBuyButton, AppCompatImageView notificationIcon,
      AppCompatTextView wallCountText, LandingPageRecyclerView recyclerView,
      AdiRefreshHeader refreshHeader, AppCompatTextView titleText, AdiHeadBar headBar,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rushToBuyButton = rushToBuyButton;
    this.notificationIcon = notificationIcon;
    this.wallCountText = wallCountText;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.titleText = titleText;
    this.headBar = headBar;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Left abstract so each concrete binding decides what a new model triggers, whether a rebind or
   * only storing the reference.
   */
  public abstract void setViewModel(@Nullable LandingPageViewModel viewModel);

  @Nullable
  public LandingPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it. Both go to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the landing-page layout and returns the binding for it, with component used for any
    // component-scoped adapters.
    return ViewDataBinding.<FragmentLandingPageBinding>inflateInternal(inflater, R.layout.fragment_landing_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<FragmentLandingPageBinding>inflateInternal(inflater, R.layout.fragment_landing_page, null, false, component);
  }

  public static FragmentLandingPageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_landing_page using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_landing_page, because the layout id picks which
    // binding class is created.
    return (FragmentLandingPageBinding)bind(component, view, R.layout.fragment_landing_page);
  }
}
