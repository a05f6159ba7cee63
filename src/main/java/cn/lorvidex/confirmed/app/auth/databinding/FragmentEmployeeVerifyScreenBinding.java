/*
 * Gives typed access to the views of the employee password layout,
 * fragment_employee_verify_screen, and holds the bindable view model for it. The model type is the
 * same EmployeeLoginViewModel used by the employee code screen, so one instance can back both
 * steps. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated variants. Those variants pass
 * the layout id to ViewDataBinding and return the concrete subclass that implements setViewModel.
 * All view fields are final and set once in the constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.auth.R;
import cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiToolbar;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton;

/**
 * This class holds all view bindings for {@link cn.lorvidex.confirmed.app.auth.R.layout#fragment_employee_verify_screen}
 */
public abstract class FragmentEmployeeVerifyScreenBinding extends ViewDataBinding {
  /**
   * Taken from the view with id adi_tool_bar; the field name does not follow that id.
   */
  @NonNull
  public final AdiToolbar toolbar;

  @NonNull
  public final AppCompatTextView employeeWarning;

  /**
   * Tappable text; the concrete binding routes its clicks to the view model's onForgotPassword.
   */
  @NonNull
  public final AppCompatTextView forgotPassword;

  /**
   * Password entry field, kept in two-way sync with the view model's employeePassword value by the
   * concrete binding.
   */
  @NonNull
  public final EditText passwordInput;

  /**
   * The concrete binding never writes to inputError or employeeWarning, so their content is
   * managed only through these fields.
   */
  @NonNull
  public final AppCompatTextView inputError;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final TextView inputTips;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subTips;

  @NonNull
  public final RushToBuyFloatButton submitButton;

  /**
   * Public and non-final because the subclass setter writes it directly; null until a model is
   * set.
   */
  @Bindable
  public EmployeeLoginViewModel viewModel;

  /**
   * The argument order follows the field declarations, not the layout's slot numbers, and several
   * parameters share the AppCompatTextView type, so a swapped argument would compile yet put a
   * view in the wrong field.
   */
  public FragmentEmployeeVerifyScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiToolbar toolbar, AppCompatTextView employeeWarning,
      AppCompatTextView forgotPassword, EditText passwordInput, AppCompatTextView inputError,
      FrameLayout inputLayout, TextView inputTips, ProgressBar progress, LinearLayout rootLayout,
      TextView subTips, RushToBuyFloatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.employeeWarning = employeeWarning;
    this.forgotPassword = forgotPassword;
    this.passwordInput = passwordInput;
    this.inputError = inputError;
    this.inputLayout = inputLayout;
    this.inputTips = inputTips;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.subTips = subTips;
    this.submitButton = submitButton;
  }

  /**
   * Implementations store the model and mark it dirty; views update on the next binding pass.
   */
  public abstract void setViewModel(@Nullable EmployeeLoginViewModel viewModel);

  @Nullable
  public EmployeeLoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentEmployeeVerifyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmployeeVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false: the returned root is detached and must be added to a
    // container by the caller.
    return (FragmentEmployeeVerifyScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_verify_screen, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentEmployeeVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmployeeVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a root and attachToRoot true, the layout is added to root; with false, root only
    // supplies layout parameters.
    return (FragmentEmployeeVerifyScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_verify_screen, root, attachToRoot, bindingComponent);
  }

  public static FragmentEmployeeVerifyScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmployeeVerifyScreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_employee_verify_screen layout.
    return (FragmentEmployeeVerifyScreenBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_employee_verify_screen);
  }
}
