/*
 * Gives typed access to the home screen layout's views and to its view-model variable, on top of
 * the data binding runtime. Callers get an instance from inflate or bind, which return the
 * concrete subclass for the fragment_home_screen layout. That subclass fills the final view fields
 * through the constructor and implements setViewModel. Each overload without a binding component
 * passes DataBindingUtil's default component, so every pair of overloads reaches the same runtime
 * call.
 */
package cn.lorvidex.confirmed.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.home.HomeRecyclerView;
import cn.lorvidex.confirmed.app.home.HomeScreenViewModel;
import cn.lorvidex.confirmed.app.home.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineRefreshHeader;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeScreenBinding
    extends ViewDataBinding {

  @NonNull
  public final AdiStorylineRefreshHeader adiHeader;

  @NonNull
  public final LinearLayout geoSnackBar;

  @NonNull
  public final TextView geoSnackBarText;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final HomeRecyclerView homeRecyclerView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutHomeSecondFloorBinding secondFloor;

  @NonNull
  public final AdiTipsLayout tipsLayout;

  @NonNull
  public final TwoLevelHeader twoLevelHeader;

  /**
   * Kept here so getViewModel can return it; only a subclass's setViewModel assigns it, so it
   * stays null until that is called.
   */
  @Bindable
  public HomeScreenViewModel viewModel;

  /**
   * Receives views the subclass has already located and stores them unchanged; the parent
   * constructor takes the binding component, the root view and the number of observed local
   * fields.
   */
  public FragmentHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiStorylineRefreshHeader adiHeader, LinearLayout geoSnackBar, TextView geoSnackBarText,
      FrameLayout header, HomeRecyclerView homeRecyclerView, AppCompatImageView logo,
      SmartRefreshLayout refreshLayout, LayoutHomeSecondFloorBinding secondFloor,
      AdiTipsLayout tipsLayout, TwoLevelHeader twoLevelHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adiHeader = adiHeader;
    this.geoSnackBar = geoSnackBar;
    this.geoSnackBarText = geoSnackBarText;
    this.header = header;
    this.homeRecyclerView = homeRecyclerView;
    this.logo = logo;
    this.refreshLayout = refreshLayout;
    this.secondFloor = secondFloor;
    this.tipsLayout = tipsLayout;
    this.twoLevelHeader = twoLevelHeader;
  }

  /**
   * Implemented by the concrete binding, which decides whether storing the model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HomeScreenViewModel viewModel);

  @Nullable
  public HomeScreenViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentHomeScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_screen, null, false, bindingComponent);
  }

  /**
   * Passing the eventual parent as root gives the root view correct layout params even when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentHomeScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_screen, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must have been inflated from fragment_home_screen, since the overload casts the
   * result to this binding type.
   */
  public static FragmentHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentHomeScreenBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home_screen);
  }
}
