/*
 * Abstract data binding for the step item layout, holding final references to its dot, left line,
 * right line and title views. Static methods inflate layout_adi_step_item through
 * ViewDataBinding.inflateInternal or attach to an already inflated root through
 * ViewDataBinding.bind, casting the result to this type. LayoutAdiStepItemBindingImpl is the shown
 * subclass that fills the fields. The two default methods supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class LayoutAdiStepItemBinding extends ViewDataBinding {
  @NonNull
  public final View dot;

  @NonNull
  public final AppCompatImageView leftLine;

  @NonNull
  public final AppCompatImageView rightLine;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Fields are assigned once here and never change; the subclass supplies each view from the array
   * it mapped.
   */
  public LayoutAdiStepItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dot, AppCompatImageView leftLine, AppCompatImageView rightLine,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.title = title;
  }

  @NonNull
  public static LayoutAdiStepItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateWithComponentDetached with the default component: no parent, and the
    // view is not attached.
    return inflateWithComponentDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdiStepItemBinding inflateDefaultInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdiStepItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutAdiStepItemBinding) ViewDataBinding.<LayoutAdiStepItemBinding>inflateInternal(inflater, R.layout.layout_adi_step_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutAdiStepItemBinding inflateWithComponentDetached(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutAdiStepItemBinding) ViewDataBinding.<LayoutAdiStepItemBinding>inflateInternal(inflater, R.layout.layout_adi_step_item, null, false, bindingComponent);
  }

  @Deprecated
  public static LayoutAdiStepItemBinding bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast relies on bind building a binding for layout_adi_step_item, so root must come from
    // that layout.
    return (LayoutAdiStepItemBinding)bind(bindingComponent, root, R.layout.layout_adi_step_item);
  }

  public static LayoutAdiStepItemBinding bindDefault(@NonNull View root) {
    // Non-deprecated entry point for an existing view, using the default component.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }
}
