/*
 * Abstract binding for the fragment_wechat_bind_screen layout. It holds the views the layout
 * exposes and one bindable WechatBindViewModel, and its static inflate and bind methods create or
 * attach a concrete binding through the ViewDataBinding runtime. The subclass implements
 * setViewModel and pushes view model values into the views.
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

public abstract class FragmentWechatBindScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView inputError;

  @NonNull
  public final LinearLayoutCompat inputLayout;

  @NonNull
  public final TextView inputSubTips;

  @NonNull
  public final TextView inputTips;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This is null until setViewModel is called. The subclass's text listener reads it at each
   * change.
   */
  @Bindable
  public WechatBindViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. Each view is assigned once
   * here and never changes.
   */
  public FragmentWechatBindScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneInput, AppCompatTextView inputError, LinearLayoutCompat inputLayout,
      TextView inputSubTips, TextView inputTips, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.inputError = inputError;
    this.inputLayout = inputLayout;
    this.inputSubTips = inputSubTips;
    this.inputTips = inputTips;
    this.rootLayout = rootLayout;
  }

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
  public static FragmentWechatBindScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_wechat_bind_screen and returns the binding made for it. The component may be
   * null.
   */
  @Deprecated
  @NonNull
  public static FragmentWechatBindScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWechatBindScreenBinding>inflateInternal(inflater, R.layout.fragment_wechat_bind_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the view.
   */
  @NonNull
  public static FragmentWechatBindScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWechatBindScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWechatBindScreenBinding>inflateInternal(inflater, R.layout.fragment_wechat_bind_screen, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static FragmentWechatBindScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWechatBindScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view having been inflated from fragment_wechat_bind_screen.
    return (FragmentWechatBindScreenBinding)bind(component, view, R.layout.fragment_wechat_bind_screen);
  }
}
