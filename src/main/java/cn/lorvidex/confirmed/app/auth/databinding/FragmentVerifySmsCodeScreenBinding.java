/*
 * Abstract holder for the SMS-code verification layout that keeps eight of its views and a
 * bindable LoginScreenViewModel reference. Its static inflate and bind methods create or attach
 * the layout through ViewDataBinding, using the default binding component when none is given.
 * Setting the model is left to a concrete subclass. getViewModel returns whatever that subclass
 * last stored in the viewModel field.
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

public abstract class FragmentVerifySmsCodeScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayoutCompat inputLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView subTipsText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sendCodeContainer;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final AppCompatTextView sendCodeButton;

  /**
   * Marked Bindable so the model property can be observed; the subclass's setViewModel writes it.
   */
  @Bindable
  public LoginScreenViewModel viewModel;

  public FragmentVerifySmsCodeScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView errorText, LinearLayoutCompat inputLayout,
      EditText phoneInput, TextView subTipsText, ProgressBar progressBar,
      LinearLayout sendCodeContainer, TextView tipsText, AppCompatTextView sendCodeButton) {
    // _localFieldCount comes from the subclass and sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.inputLayout = inputLayout;
    this.phoneInput = phoneInput;
    this.subTipsText = subTipsText;
    this.progressBar = progressBar;
    this.sendCodeContainer = sendCodeContainer;
    this.tipsText = tipsText;
    this.sendCodeButton = sendCodeButton;
  }

  /**
   * The implementation decides how storing a new model schedules the next binding pass.
   */
  public abstract void setViewModel(@Nullable LoginScreenViewModel viewModel);

  @Nullable
  public LoginScreenViewModel getViewModel() {
    // Returns null until a model has been set.
    return viewModel;
  }

  @NonNull
  public static FragmentVerifySmsCodeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifySmsCodeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentVerifySmsCodeScreenBinding>inflateInternal(inflater, R.layout.fragment_verify_sms_code_screen, null, false, component);
  }

  @NonNull
  public static FragmentVerifySmsCodeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifySmsCodeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifySmsCodeScreenBinding>inflateInternal(inflater, R.layout.fragment_verify_sms_code_screen, root, attachToRoot, component);
  }

  public static FragmentVerifySmsCodeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifySmsCodeScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding registered for this layout ID, hence the cast to
    // this type.
    return (FragmentVerifySmsCodeScreenBinding)bind(component, view, R.layout.fragment_verify_sms_code_screen);
  }
}
