/*
 * Provides typed access to the views of the fragment_look_book2_screen layout, whose ten final
 * fields hold a ViewPager2, the progress group bar, head bar, snack bar, bottom overlay with title
 * and subtitle, bottom view, an animation view and a loading layout. The constructor fills these
 * fields once. The static helpers reach one of two base-class calls: inflateInternal to create new
 * views, or bind to attach to an existing tree, each with R.layout.fragment_look_book2_screen. The
 * forms without a component argument pass DataBindingUtil's default component. The class is
 * abstract and declares no bindable variables, so it only exposes views.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.view.LookBookBottomView;
import cn.lorvidex.confirmed.app.shop.view.LookBookProgressGroupBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.ui.widget.AdiLoadingLayout;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentLookBook2ScreenBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView confirmedWinnerView;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiLoadingLayout loadingLayout;

  @NonNull
  public final LookBookBottomView lookBookBottomLayout;

  @NonNull
  public final LookBookProgressGroupBar lookBookProgressGroup;

  @NonNull
  public final LinearLayout lookbookBottomOverlay;

  @NonNull
  public final AdiSnackBar snackBar;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views the subclass has already located and cast; _localFieldCount sizes the base
   * class's table of observed fields, and FragmentLookBook2ScreenBindingImpl passes 0 because this
   * layout observes nothing.
   */
  public FragmentLookBook2ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView confirmedWinnerView, AdiHeadBar headBar, AdiLoadingLayout loadingLayout,
      LookBookBottomView lookBookBottomLayout, LookBookProgressGroupBar lookBookProgressGroup,
      LinearLayout lookbookBottomOverlay, AdiSnackBar snackBar, AppCompatTextView subTitle,
      AppCompatTextView title, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmedWinnerView = confirmedWinnerView;
    this.headBar = headBar;
    this.loadingLayout = loadingLayout;
    this.lookBookBottomLayout = lookBookBottomLayout;
    this.lookBookProgressGroup = lookBookProgressGroup;
    this.lookbookBottomOverlay = lookbookBottomOverlay;
    this.snackBar = snackBar;
    this.subTitle = subTitle;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLookBook2ScreenBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Same as inflateLayoutWithComponent(inflater, null, false): with no container, the root's XML
    // layout params are not applied.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLookBook2ScreenBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it supplies layout params for the root even if attachToParent is
    // false; true also adds the root to parent.
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLookBook2ScreenBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding class registered for this layout
    // id.
    return (FragmentLookBook2ScreenBinding) inflateInternal(inflater, R.layout.fragment_look_book2_screen, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLookBook2ScreenBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentLookBook2ScreenBinding) inflateInternal(inflater, R.layout.fragment_look_book2_screen, null, false, component);
  }

  /**
   * Attaches to a view tree that is already inflated instead of creating one; view must be the
   * root of this layout, because bind resolves the binding by this layout id.
   */
  public static FragmentLookBook2ScreenBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLookBook2ScreenBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLookBook2ScreenBinding)bind(component, view, R.layout.fragment_look_book2_screen);
  }
}
