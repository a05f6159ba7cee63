/*
 * Gives typed access to the views of the fragment_edit_user_info_screen layout and to the
 * EditUserInfoScreenViewModel bound to it. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the concrete instance returned
 * there sets the view model and pushes its values into the fields. Callers inflate or bind first,
 * then call setViewModel; getViewModel reads back whatever was stored last.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.app.account.ui.userinfo.EditUserInfoScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields;

public abstract class FragmentEditUserInfoScreenBinding extends ViewDataBinding {
  @NonNull
  public final AdiLineInputFields birthField;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AdiLineInputFields genderField;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiLineInputFields fullNameField;

  @NonNull
  public final AdiLineInputFields mobileField;

  @NonNull
  public final AdiButton saveButton;

  @NonNull
  public final AdiLineInputFields preferredSizeField;

  /**
   * Written by the subclass's setViewModel and null until then, so getViewModel returns null
   * straight after inflation.
   */
  @Bindable
  public EditUserInfoScreenViewModel mViewModel;

  /**
   * Each view argument has already been located by the subclass from its bindings array.
   * _localFieldCount is the number of observed-value slots the subclass registers, and the base
   * class keeps one listener slot for each.
   */
  public FragmentEditUserInfoScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiLineInputFields birthField, NestedScrollView scrollView, AdiLineInputFields genderField,
      AdiHeadBar headBar, AdiLineInputFields fullNameField, AdiLineInputFields mobileField,
      AdiButton saveButton, AdiLineInputFields preferredSizeField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthField = birthField;
    this.scrollView = scrollView;
    this.genderField = genderField;
    this.headBar = headBar;
    this.fullNameField = fullNameField;
    this.mobileField = mobileField;
    this.saveButton = saveButton;
    this.preferredSizeField = preferredSizeField;
  }

  public abstract void setViewModel(@Nullable EditUserInfoScreenViewModel viewModel);

  @Nullable
  public EditUserInfoScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditUserInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself. The component comes from DataBindingUtil's default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditUserInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is handed through unchanged and may be null.
    return ViewDataBinding.<FragmentEditUserInfoScreenBinding>inflateInternal(inflater, R.layout.fragment_edit_user_info_screen, null, false, component);
  }

  @NonNull
  public static FragmentEditUserInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters for the inflated root view even if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditUserInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditUserInfoScreenBinding>inflateInternal(inflater, R.layout.fragment_edit_user_info_screen, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one. The view must come from
   * fragment_edit_user_info_screen.
   */
  public static FragmentEditUserInfoScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditUserInfoScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is found by layout id, so the cast holds only for a view from this layout.
    return (FragmentEditUserInfoScreenBinding)bind(component, view, R.layout.fragment_edit_user_info_screen);
  }
}
