/*
 * Gives typed access to the views of the employee code layout, fragment_employee_login_screen,
 * plus a bindable EmployeeLoginViewModel slot, and supplies the static entry points that create a
 * binding for that layout. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding and returns a concrete subclass, which implements setViewModel and
 * moves data between the model and the views. The view fields are assigned once in the constructor
 * and never change afterwards.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.auth.R;
import cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton;

/**
 * This class holds all view bindings for {@link cn.lorvidex.confirmed.app.auth.R.layout#fragment_employee_login_screen}
 */
public abstract class FragmentEmployeeLoginScreenBinding extends ViewDataBinding {
  /**
   * Code entry field; the concrete binding keeps its text and the view model's employee code value
   * in step in both directions.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final TextView inputSubTips;

  @NonNull
  public final TextView inputTips;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RushToBuyFloatButton submitButton;

  /**
   * Public and non-final because the subclass setter writes it directly; getViewModel returns null
   * until a model has been set.
   */
  @Bindable
  public EmployeeLoginViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable values it must track; the concrete
   * subclass passes 1, for the employee code LiveData.
   */
  public FragmentEmployeeLoginScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText codeInput, FrameLayout inputLayout, TextView inputSubTips,
      TextView inputTips, ProgressBar progress, LinearLayout rootLayout,
      RushToBuyFloatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.inputLayout = inputLayout;
    this.inputSubTips = inputSubTips;
    this.inputTips = inputTips;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
  }

  /**
   * Implementations store the model and mark it dirty, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable EmployeeLoginViewModel viewModel);

  @Nullable
  public EmployeeLoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentEmployeeLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmployeeLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the returned root view is detached and the caller
    // must place it in a container itself.
    return (FragmentEmployeeLoginScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_login_screen, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentEmployeeLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmployeeLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When root is given and attachToRoot is true, the inflated layout is added to root; with
    // false, root only supplies layout parameters.
    return (FragmentEmployeeLoginScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_login_screen, root, attachToRoot, bindingComponent);
  }

  public static FragmentEmployeeLoginScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmployeeLoginScreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_employee_login_screen layout, because the
    // child views are located from it.
    return (FragmentEmployeeLoginScreenBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_employee_login_screen);
  }
}
