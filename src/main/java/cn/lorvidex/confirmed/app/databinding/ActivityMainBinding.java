/*
 * Holds typed references to the seventeen views of the main activity layout, and offers static
 * entry points that either inflate that layout or bind a view tree already built from it. Every
 * entry point ends in one of two ViewDataBinding helpers, bind or inflateInternal. Each passes
 * R.layout.activity_main and casts the result back to this type. The overloads without a component
 * argument fill in DataBindingUtil's default component, so callers normally use bind, inflate or
 * inflateWithParent. The constructor only stores the views it is handed, and finding them inside
 * the tree is left to the subclass that calls it.
 */
package cn.lorvidex.confirmed.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import cn.lorvidex.confirmed.app.R;
import cn.lorvidex.confirmed.app.ui.widget.BottomTabBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiNotification;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView confirmedWinnerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView gtImageView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loading1TitleText;

  @NonNull
  public final LottieAnimationView loadingAnimationView1;

  @NonNull
  public final LottieAnimationView loadingAnimationView2;

  @NonNull
  public final LottieAnimationView loadingAnimationView3;

  @NonNull
  public final LinearLayout loadingAnimationViewLayout1;

  @NonNull
  public final LinearLayout loadingAnimationViewLayout2;

  @NonNull
  public final LinearLayout loadingAnimationViewLayout3;

  @NonNull
  public final TextView loadingTitleText;

  @NonNull
  public final FragmentContainerView navDelegate;

  @NonNull
  public final BottomTabBar navigation;

  @NonNull
  public final AdiNotification notificationLayout;

  @NonNull
  public final AdiSnackBar snackBar;

  @NonNull
  public final FrameLayout winningAnimLayout;

  /**
   * Receives each view already located in the tree and passes the component, root and count of
   * observed local fields up to ViewDataBinding. A subclass must supply the views in exactly this
   * argument order. Several share a type (three LottieAnimationView, three LinearLayout, two
   * ConstraintLayout, two TextView), so a swapped pair would still compile but wire the wrong view
   * to a field.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView confirmedWinnerView, ConstraintLayout rootLayout,
      AppCompatImageView gtImageView, ConstraintLayout loadingLayout, TextView loading1TitleText,
      LottieAnimationView loadingAnimationView1, LottieAnimationView loadingAnimationView2,
      LottieAnimationView loadingAnimationView3, LinearLayout loadingAnimationViewLayout1,
      LinearLayout loadingAnimationViewLayout2, LinearLayout loadingAnimationViewLayout3,
      TextView loadingTitleText, FragmentContainerView navDelegate, BottomTabBar navigation,
      AdiNotification notificationLayout, AdiSnackBar snackBar, FrameLayout winningAnimLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmedWinnerView = confirmedWinnerView;
    this.rootLayout = rootLayout;
    this.gtImageView = gtImageView;
    this.loadingLayout = loadingLayout;
    this.loading1TitleText = loading1TitleText;
    this.loadingAnimationView1 = loadingAnimationView1;
    this.loadingAnimationView2 = loadingAnimationView2;
    this.loadingAnimationView3 = loadingAnimationView3;
    this.loadingAnimationViewLayout1 = loadingAnimationViewLayout1;
    this.loadingAnimationViewLayout2 = loadingAnimationViewLayout2;
    this.loadingAnimationViewLayout3 = loadingAnimationViewLayout3;
    this.loadingTitleText = loadingTitleText;
    this.navDelegate = navDelegate;
    this.navigation = navigation;
    this.notificationLayout = notificationLayout;
    this.snackBar = snackBar;
    this.winningAnimLayout = winningAnimLayout;
  }

  /**
   * Use this when the main layout has already been inflated elsewhere and only the references are
   * needed; nothing is inflated on this path.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  public static ActivityMainBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the binding ViewDataBinding produces for R.layout.activity_main is of
    // this type, so the view must come from that layout.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // parameters and the caller must place getRoot() in the hierarchy itself.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root's layout parameters be resolved against it even when
    // attachToParent is false; with true the root is also added to the parent during inflation.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  @NonNull
  public static ActivityMainBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, bindingComponent);
  }

	@Deprecated
  @NonNull
  public static ActivityMainBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This takes the same path as inflateWithParentAndComponent, with parent fixed to null and
    // attachToParent fixed to false.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }
}
