/*
 * Exposes the three views of the fragment_cgs2 layout as final fields, a pull-to-refresh layout, a
 * header view and a ViewPager2, and offers static entry points that inflate or bind that layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_cgs2, and
 * both bind overloads go through ViewDataBinding.bind, which picks the concrete binding class for
 * the layout.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lorvidex.confirmed.app.cgs.R;

/**
 * Views of fragment_cgs2: the card pager inside the pull-to-refresh layout and its header.
 */
public abstract class FragmentCgs2Binding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader tintView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The subclass passes views it has already found in the inflated tree; _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  protected FragmentCgs2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader tintView, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.tintView = tintView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCgs2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent(), which stays null
    // unless the app has set a default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCgs2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCgs2Binding>inflateInternal(inflater, R.layout.fragment_cgs2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCgs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCgs2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the layout is inflated detached, so no parent layout params are applied to
    // its root.
    return ViewDataBinding.<FragmentCgs2Binding>inflateInternal(inflater, R.layout.fragment_cgs2, null, false, component);
  }

  public static FragmentCgs2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCgs2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_cgs2 layout.
    return (FragmentCgs2Binding)bind(component, view, R.layout.fragment_cgs2);
  }
}
