/*
 * Holds typed handles to the seven named views of fragment_nps_screen and offers inflate and bind
 * factories for the layout. The handles include the ConstraintLayout helpers barrier and guideline
 * and the plain emptyView. Each factory passes R.layout.fragment_nps_screen to ViewDataBinding,
 * whose lookup through DataBinderMapperImpl creates a FragmentNpsScreenBindingImpl. The cast in
 * bind therefore holds only for views inflated from that layout. The layout root is not among
 * these fields; the implementation keeps it separately.
 */
package cn.lorvidex.confirmed.app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.feedback.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public abstract class FragmentNpsScreenBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * Typed as a plain View, so any view type at R.id.empty_view satisfies the cast in the
   * implementation.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to the view whose id is R.id.submit.
   */
  @NonNull
  public final AdiButton submitButton;

  public FragmentNpsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, LinearLayoutCompat contentLayout, View emptyView, Guideline guideline,
      AdiHeadBar headBar, RecyclerView recyclerView, AdiButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.guideline = guideline;
    this.headBar = headBar;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentNpsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNpsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNpsScreenBinding>inflateInternal(inflater, R.layout.fragment_nps_screen, null, false, component);
  }

  @NonNull
  public static FragmentNpsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying root lets its layout parameters apply to the inflated view even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNpsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNpsScreenBinding>inflateInternal(inflater, R.layout.fragment_nps_screen, root, attachToRoot, component);
  }

  public static FragmentNpsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNpsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which throws if the view's tag is missing or is not the one for
    // fragment_nps_screen.
    return (FragmentNpsScreenBinding)bind(component, view, R.layout.fragment_nps_screen);
  }
}
