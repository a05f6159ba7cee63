/*
 * Provides typed access to the fragment_look_book_screen layout through six final view fields and
 * the bindable mViewModel, which getViewModel returns. One field, incContent, is a
 * ViewNextContentBinding for an included layout rather than a plain View. Subclasses must
 * implement setViewModel, the route by which a LookBookScreenViewModel reaches the layout. The
 * static helpers end in inflateInternal or bind with R.layout.fragment_look_book_screen, and the
 * shorter forms supply DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.lookbook.LookBookScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton;

public abstract class FragmentLookBookScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final RushToBuyFloatButton button;

  @NonNull
  public final View guideBottom;

  /**
   * A nested binding whose root lies inside this layout; FragmentLookBookScreenBindingImpl
   * forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final ViewNextContentBinding incContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Starts null; getViewModel returns whatever was last stored here, so callers must handle null.
   */
  @Bindable
  public LookBookScreenViewModel mViewModel;

  /**
   * FragmentLookBookScreenBindingImpl passes 1 for _localFieldCount because incContent is observed
   * as local field 0.
   */
  public FragmentLookBookScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bar, RushToBuyFloatButton button, View guideBottom,
      ViewNextContentBinding incContent, RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.button = button;
    this.guideBottom = guideBottom;
    this.incContent = incContent;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind; the subclass's click
   * handler reads that same field.
   */
  public abstract void setViewModel(@Nullable LookBookScreenViewModel viewModel);

  @Nullable
  public LookBookScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLookBookScreenBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLookBookScreenBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLookBookScreenBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentLookBookScreenBinding) inflateInternal(inflater, R.layout.fragment_look_book_screen, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLookBookScreenBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's XML layout params are not applied.
    return (FragmentLookBookScreenBinding) inflateInternal(inflater, R.layout.fragment_look_book_screen, null, false, component);
  }

  /**
   * Attaches to an already inflated tree; bind resolves the binding by this layout id, so view
   * must be this layout's root.
   */
  public static FragmentLookBookScreenBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLookBookScreenBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLookBookScreenBinding)bind(component, view, R.layout.fragment_look_book_screen);
  }
}
