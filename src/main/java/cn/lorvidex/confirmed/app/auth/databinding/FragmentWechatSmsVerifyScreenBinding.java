/*
 * Abstract binding for the fragment_wechat_sms_verify_screen layout, typed to a
 * WechatBindViewModel. It keeps the views the layout exposes and the bindable view model. Its
 * static inflate and bind methods create or attach a concrete binding through the ViewDataBinding
 * runtime. A subclass supplies setViewModel and fills the views from the model.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.auth.R;
import cn.lorvidex.confirmed.app.login.ui.widget.wechat.WechatBindViewModel;

public abstract class FragmentWechatSmsVerifyScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LinearLayoutCompat inputLayout;

  @NonNull
  public final TextView inputTips;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText smsCodeInput;

  @NonNull
  public final TextView tipsPhoneNumber;

  /**
   * This is null until setViewModel is called.
   */
  @Bindable
  public WechatBindViewModel mViewModel;

  /**
   * The parameter order differs from the field order. errorText and hintText share a type, as do
   * inputTips and tipsPhoneNumber, so a subclass that swaps them still compiles but binds the
   * wrong views.
   */
  public FragmentWechatSmsVerifyScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView errorText, LinearLayoutCompat inputLayout,
      EditText smsCodeInput, TextView inputTips, LinearLayout rootLayout,
      TextView tipsPhoneNumber, AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.inputLayout = inputLayout;
    this.smsCodeInput = smsCodeInput;
    this.inputTips = inputTips;
    this.rootLayout = rootLayout;
    this.tipsPhoneNumber = tipsPhoneNumber;
    this.hintText = hintText;
  }

  /**
   * The subclass stores the model here and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable WechatBindViewModel viewModel);

  @Nullable
  public WechatBindViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static FragmentWechatSmsVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWechatSmsVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_wechat_sms_verify_screen and returns the binding made for it. The
    // component may be null.
    return ViewDataBinding.<FragmentWechatSmsVerifyScreenBinding>inflateInternal(inflater, R.layout.fragment_wechat_sms_verify_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the view.
   */
  @NonNull
  public static FragmentWechatSmsVerifyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWechatSmsVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWechatSmsVerifyScreenBinding>inflateInternal(inflater, R.layout.fragment_wechat_sms_verify_screen, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static FragmentWechatSmsVerifyScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWechatSmsVerifyScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view having been inflated from fragment_wechat_sms_verify_screen.
    return (FragmentWechatSmsVerifyScreenBinding)bind(component, view, R.layout.fragment_wechat_sms_verify_screen);
  }
}
