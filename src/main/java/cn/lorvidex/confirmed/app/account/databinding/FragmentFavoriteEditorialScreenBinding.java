/*
 * Holds typed references to the views of fragment_favorite_editorial_screen, plus a bindable
 * AccountScreenViewModel. Those views are a head bar, a tips layout, a SmartRefreshLayout with its
 * AdiRefreshHeader, a SwipeMenuRecyclerView and the root LinearLayoutCompat. Every static inflate
 * and bind factory resolves to a ViewDataBinding call with that layout id and returns the concrete
 * binding for it. Screen code works through these public view fields directly, while the view
 * model is only stored and read back through setViewModel and getViewModel.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.AccountScreenViewModel;
import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;
import cn.lorvidex.confirmed.services.resource.widget.SwipeMenuRecyclerView;
import cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFavoriteEditorialScreenBinding extends ViewDataBinding {
  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final AdiRefreshHeader refreshHeader;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AdiTipsLayout tipsLayout;

  @NonNull
  public final SmartRefreshLayout xRefreshView;

  /**
   * Null until setViewModel runs. The subclass's executeBindings never reads it, so changing it
   * alters no view.
   */
  @Bindable
  public AccountScreenViewModel mViewModel;

  /**
   * Each view argument has already been located by the subclass from its bindings array.
   * _localFieldCount is how many observed-value slots the subclass registers, which is zero for
   * this screen.
   */
  public FragmentFavoriteEditorialScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiHeadBar headBar, SwipeMenuRecyclerView recyclerView,
      AdiRefreshHeader refreshHeader, LinearLayoutCompat rootLayout, AdiTipsLayout tipsLayout,
      SmartRefreshLayout xRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBar = headBar;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.rootLayout = rootLayout;
    this.tipsLayout = tipsLayout;
    this.xRefreshView = xRefreshView;
  }

  public abstract void setViewModel(@Nullable AccountScreenViewModel viewModel);

  @Nullable
  public AccountScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteEditorialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller adds the returned root to a hierarchy
    // itself, for example by returning it from onCreateView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteEditorialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit component may be null and is handed through unchanged.
    return ViewDataBinding.<FragmentFavoriteEditorialScreenBinding>inflateInternal(inflater, R.layout.fragment_favorite_editorial_screen, null, false, component);
  }

  @NonNull
  public static FragmentFavoriteEditorialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters for the inflated root even if attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteEditorialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteEditorialScreenBinding>inflateInternal(inflater, R.layout.fragment_favorite_editorial_screen, root, attachToRoot, component);
  }

  public static FragmentFavoriteEditorialScreenBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_favorite_editorial_screen. The binding class is
    // chosen by that layout id, so the view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteEditorialScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFavoriteEditorialScreenBinding)bind(component, view, R.layout.fragment_favorite_editorial_screen);
  }
}
