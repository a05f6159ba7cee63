/*
 * Base binding for the input fields layout, holding an EditText, an AppCompatImageView icon, a
 * plain View named line and a TextView title. The inflate and bind overloads all reach
 * inflateInternal or bind with R.layout.view_input_fields, filling in the default binding
 * component when none is passed. The subclass supplies the four views through the constructor.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class ViewInputFieldsBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Parameters run edit, icon, line, title, matching the field order; ViewInputFieldsBindingImpl
   * fills them from slots 2, 3, 4 and 1.
   */
  public ViewInputFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, AppCompatImageView icon, View line, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.icon = icon;
    this.line = line;
    this.title = title;
  }

  @NonNull
  public static ViewInputFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInputFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form leaves attaching to the caller and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInputFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewInputFieldsBinding>inflateInternal(inflater, R.layout.view_input_fields, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewInputFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewInputFieldsBinding>inflateInternal(inflater, R.layout.view_input_fields, null, false, component);
  }

  public static ViewInputFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputFieldsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_input_fields, because bind is keyed by
    // that layout ID.
    return (ViewInputFieldsBinding)bind(component, view, R.layout.view_input_fields);
  }
}
