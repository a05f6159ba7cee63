/*
 * Holds three text views and a divider for a list cell. Subclasses pass the mapped views to the
 * constructor. The static helpers either inflate view_cell_secondary_list or wrap an existing
 * view, using DataBindingUtil's default component unless one is supplied. The attached helper
 * passes the caller's parent and attach flag through to inflateInternal, while the detached one
 * always passes null and false.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class ViewCellSecondaryListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields. The views are stored as
   * given, without null checks.
   */
  public ViewCellSecondaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstText, AppCompatTextView secondText, View divider,
      AppCompatTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
    this.thirdText = thirdText;
  }

  @NonNull
  public static ViewCellSecondaryListBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, so the caller must add the root to a
    // hierarchy.
    return inflateLayoutDetached(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCellSecondaryListBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCellSecondaryListBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only when view_cell_secondary_list resolves to this binding class. root and
    // attachToRoot go straight to the inflater.
    return (ViewCellSecondaryListBinding)inflateInternal(inflater, R.layout.view_cell_secondary_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCellSecondaryListBinding inflateLayoutDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewCellSecondaryListBinding)inflateInternal(inflater, R.layout.view_cell_secondary_list, null, false, component);
  }

  public static ViewCellSecondaryListBinding bindFromView(@NonNull View view) {
    // Wraps a view already inflated from the cell layout, using the default component.
    return bindFromViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCellSecondaryListBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Passes this class's layout id to bind, and the result is cast to this type.
    return (ViewCellSecondaryListBinding)bind(component, view, R.layout.view_cell_secondary_list);
  }
}
