/*
 * Declares the typed references for the endorser list screen. Two of them, toolbarLayout and
 * experienceLayout, are nested bindings of included layouts; the others are plain views such as a
 * ViewPager2 and a Guideline. Callers create instances through the static inflate and bind
 * methods. These route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's resource ID, falling back to DataBindingUtil's default component. The concrete subclass
 * supplies the field values and keeps the nested bindings in step with this one.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.lorvidex.confirmed.app.storyline.R;

public abstract class FragmentEndorserListScreenBinding extends ViewDataBinding {
  /**
   * This is a nested binding rather than a view: its own fields and invalidation are reached
   * through it, and the subclass forwards rebinds to it.
   */
  @NonNull
  public final LayoutStorylineExperienceBinding experienceLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LayoutStorylineToolbarBinding toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are stored exactly as given; the subclass chooses which mapped slot feeds each one.
   */
  public FragmentEndorserListScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutStorylineExperienceBinding experienceLayout, Guideline guideline,
      ConstraintLayout constraintLayout, LayoutStorylineToolbarBinding toolbarLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.experienceLayout = experienceLayout;
    this.guideline = guideline;
    this.constraintLayout = constraintLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentEndorserListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEndorserListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEndorserListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEndorserListScreenBinding>inflateInternal(inflater, R.layout.fragment_endorser_list_screen, root, attachToRoot, component);
  }

  public static FragmentEndorserListScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEndorserListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentEndorserListScreenBinding>inflateInternal(inflater, R.layout.fragment_endorser_list_screen, null, false, component);
  }

  @Deprecated
  public static FragmentEndorserListScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view inflated from fragment_endorser_list_screen, because bind selects
    // the binding class by that layout ID.
    return (FragmentEndorserListScreenBinding) bind(component, view, R.layout.fragment_endorser_list_screen);
  }
}
