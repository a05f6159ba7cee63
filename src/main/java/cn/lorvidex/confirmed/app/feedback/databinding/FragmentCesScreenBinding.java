/*
 * Declares the typed view handles of the fragment_ces_screen layout and the factory methods that
 * inflate or bind it. Every inflate and bind overload ends in a ViewDataBinding call carrying
 * R.layout.fragment_ces_screen. That call goes through DataBinderMapperImpl, which creates a
 * FragmentCesScreenBindingImpl. The fields are set once in the constructor and never reassigned.
 */
package cn.lorvidex.confirmed.app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.feedback.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;

public abstract class FragmentCesScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout headerBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AdiButton submitButton;

  /**
   * The root view of the layout; the other four fields are views found beneath it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public FragmentCesScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, FrameLayout headerBar, RecyclerView recyclerView,
      AdiButton submitButton, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.headerBar = headerBar;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentCesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent, so the view is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters that depend on a parent are not created at
    // inflation time.
    return ViewDataBinding.<FragmentCesScreenBinding>inflateInternal(inflater, R.layout.fragment_ces_screen, null, false, component);
  }

  @NonNull
  public static FragmentCesScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCesScreenBinding>inflateInternal(inflater, R.layout.fragment_ces_screen, root, attachToRoot, component);
  }

  public static FragmentCesScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCesScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns a FragmentCesScreenBindingImpl for this layout. A
    // view whose root tag is missing or is not the expected one makes the mapper throw instead.
    return (FragmentCesScreenBinding)bind(component, view, R.layout.fragment_ces_screen);
  }
}
