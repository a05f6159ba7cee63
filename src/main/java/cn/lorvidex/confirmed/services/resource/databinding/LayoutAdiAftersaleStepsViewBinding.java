/*
 * Abstract binding for layout_adi_aftersale_steps_view that exposes five AdiStepItem views, step1
 * to step5, and no bindable variables. The bind and inflate overloads send
 * R.layout.layout_adi_aftersale_steps_view to ViewDataBinding's bind or inflateInternal. They use
 * DataBindingUtil's default component when none is given, and cast the result to this type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiStepItem;

public abstract class LayoutAdiAftersaleStepsViewBinding extends ViewDataBinding {
  @NonNull
  public final AdiStepItem step1;

  @NonNull
  public final AdiStepItem step2;

  @NonNull
  public final AdiStepItem step3;

  @NonNull
  public final AdiStepItem step4;

  @NonNull
  public final AdiStepItem step5;

  /**
   * The five step views arrive in this parameter order from the subclass and are stored as final
   * fields, so they cannot be swapped after construction.
   */
  public LayoutAdiAftersaleStepsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiStepItem step1, AdiStepItem step2, AdiStepItem step3,
      AdiStepItem step4, AdiStepItem step5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
  }

  /**
   * Uses the default component; the overload taking a component is deprecated.
   */
  public static LayoutAdiAftersaleStepsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdiAftersaleStepsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAdiAftersaleStepsViewBinding)bind(component, view, R.layout.layout_adi_aftersale_steps_view);
  }

  @NonNull
  public static LayoutAdiAftersaleStepsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdiAftersaleStepsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdiAftersaleStepsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAdiAftersaleStepsViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_adi_aftersale_steps_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAdiAftersaleStepsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root is returned with no parent.
    return (LayoutAdiAftersaleStepsViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_adi_aftersale_steps_view, null, false, component);
  }
}
