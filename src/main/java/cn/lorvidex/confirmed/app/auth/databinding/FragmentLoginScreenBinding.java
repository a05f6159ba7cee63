/*
 * Gives typed access to the views of the account login layout, fragment_login_screen, and holds a
 * bindable LoginScreenViewModel for it, a different model type from the employee screens. The
 * inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to deprecated variants. Those variants pass the layout id to ViewDataBinding and return
 * a concrete subclass that implements setViewModel. All view fields are final and assigned once in
 * the constructor, so they can be used as soon as a binding exists.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.auth.R;
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton;

/**
 * This class holds all view bindings for {@link cn.lorvidex.confirmed.app.auth.R.layout#fragment_login_screen}
 */
public abstract class FragmentLoginScreenBinding extends ViewDataBinding {
  /**
   * Account entry field for this screen.
   */
  @NonNull
  public final EditText accountInput;

  /**
   * helperText and formLayout use the AppCompat view types, so code reading them gets those
   * classes rather than the plain widget classes used elsewhere in this layout.
   */
  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final LinearLayoutCompat formLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView subTipsText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RushToBuyFloatButton submitButton;

  /**
   * Public and non-final so the subclass setter can write it; getViewModel returns null until a
   * model is set.
   */
  @Bindable
  public LoginScreenViewModel viewModel;

  /**
   * _localFieldCount is the number of observable values the base class tracks. Parameters follow
   * the field declarations, and tipsText and subTipsText share the TextView type, so swapping them
   * would compile but mix up the fields.
   */
  public FragmentLoginScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, AppCompatTextView helperText, LinearLayoutCompat formLayout,
      TextView tipsText, TextView subTipsText, ProgressBar progress, LinearLayout rootLayout,
      RushToBuyFloatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.helperText = helperText;
    this.formLayout = formLayout;
    this.tipsText = tipsText;
    this.subTipsText = subTipsText;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
  }

  /**
   * Implementations decide how the model reaches the views; the base only stores and returns it
   * through the field.
   */
  public abstract void setViewModel(@Nullable LoginScreenViewModel viewModel);

  @Nullable
  public LoginScreenViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false: the returned root is detached and must be added to a
    // container by the caller.
    return (FragmentLoginScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_screen, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a root and attachToRoot true, the layout is added to root; with false, root only
    // supplies layout parameters.
    return (FragmentLoginScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_screen, root, attachToRoot, bindingComponent);
  }

  public static FragmentLoginScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginScreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_login_screen layout, since the child views
    // are located from it.
    return (FragmentLoginScreenBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_login_screen);
  }
}
