/*
 * Exposes the views of the my-shoes wall screen and a bindable view model slot, plus static
 * factories that inflate fragment_my_shoes_wall_screen or bind an existing view of it. The
 * subclass constructor resolves the fifteen views and passes them in. setViewModel is left to the
 * subclass, which writes mViewModel, while getViewModel reads it back. Factory overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall.MyShoesWallScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentMyShoesWallScreenBinding extends ViewDataBinding {
  @NonNull
  public final AdiHeadBar adiHeadBar;

  @NonNull
  public final AppCompatTextView archiveRoom;

  @NonNull
  public final AppCompatImageView blueDot;

  @NonNull
  public final LottieAnimationView confirmedWinnerView;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final AppCompatTextView emptyTip;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView myShoesNumber;

  @NonNull
  public final AppCompatTextView myShoesSize;

  @NonNull
  public final AppCompatImageView shoesIcon;

  @NonNull
  public final AppCompatTextView mySizeTitle;

  @NonNull
  public final AppCompatTextView wallTitle;

  @NonNull
  public final RecyclerView shoesWall;

  @NonNull
  public final RushToBuyFloatButton rushToBuyButton;

  @NonNull
  public final AppCompatTextView totalShoesNumber;

  @Bindable
  public MyShoesWallScreenViewModel mViewModel;

  /**
   * The view arguments are matched by position only. Many of them share the type AppCompatTextView
   * or AppCompatImageView, so a reordered call would still compile but could put, say,
   * mySizeTitle's view into wallTitle.
   */
  public FragmentMyShoesWallScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiHeadBar adiHeadBar, AppCompatTextView archiveRoom,
      AppCompatImageView blueDot, LottieAnimationView confirmedWinnerView,
      AppCompatImageView divider, AppCompatTextView emptyTip, Guideline guideline,
      AppCompatTextView myShoesNumber, AppCompatTextView myShoesSize, AppCompatImageView shoesIcon,
      AppCompatTextView mySizeTitle, AppCompatTextView wallTitle, RecyclerView shoesWall,
      RushToBuyFloatButton rushToBuyButton, AppCompatTextView totalShoesNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adiHeadBar = adiHeadBar;
    this.archiveRoom = archiveRoom;
    this.blueDot = blueDot;
    this.confirmedWinnerView = confirmedWinnerView;
    this.divider = divider;
    this.emptyTip = emptyTip;
    this.guideline = guideline;
    this.myShoesNumber = myShoesNumber;
    this.myShoesSize = myShoesSize;
    this.shoesIcon = shoesIcon;
    this.mySizeTitle = mySizeTitle;
    this.wallTitle = wallTitle;
    this.shoesWall = shoesWall;
    this.rushToBuyButton = rushToBuyButton;
    this.totalShoesNumber = totalShoesNumber;
  }

  /**
   * The implementation in FragmentMyShoesWallScreenBindingImpl stores the value in mViewModel,
   * marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MyShoesWallScreenViewModel viewModel);

  /**
   * Returns null until a view model is set, and again after null is set.
   */
  @Nullable
  public MyShoesWallScreenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates detached (null parent, attachToRoot false); the caller adds the root view to its
   * container.
   */
  @NonNull
  public static FragmentMyShoesWallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyShoesWallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyShoesWallScreenBinding>inflateInternal(inflater, R.layout.fragment_my_shoes_wall_screen, null, false, component);
  }

  @NonNull
  public static FragmentMyShoesWallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyShoesWallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyShoesWallScreenBinding>inflateInternal(inflater, R.layout.fragment_my_shoes_wall_screen, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new view tree.
   */
  public static FragmentMyShoesWallScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyShoesWallScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create. The cast holds only for views
    // of fragment_my_shoes_wall_screen.
    return (FragmentMyShoesWallScreenBinding)bind(component, view, R.layout.fragment_my_shoes_wall_screen);
  }
}
