/*
 * Declares the handles and variables for a text-fields layout: four plain views plus two bindable
 * variables, a list of files and an AdiTextFields object. The setters are abstract. The concrete
 * binding implements them by storing the value into mFiles or mTextFields and scheduling a
 * refresh, and the getters return those fields. The static inflate and bind overloads fill in
 * DataBindingUtil's default component and resolve R.layout.view_text_fields.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiTextFields;

import java.io.File;

public abstract class ViewTextFieldsBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Set by the concrete setFiles; as an observable list, its additions and removals can be watched
   * once the binding registers a listener on it.
   */
  @Bindable
  public ObservableArrayList<File> mFiles;

  @Bindable
  public AdiTextFields mTextFields;

  public ViewTextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, EditText editText, RecyclerView recyclerView, TextView hintView) {
    // The four view handles are fixed here, while both variables start null until a setter runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.hintView = hintView;
  }

  /**
   * Implementations must store the list into mFiles so that getFiles returns it; null is accepted.
   */
  public abstract void setFiles(@Nullable ObservableArrayList<File> files);

  @Nullable
  public ObservableArrayList<File> getFiles() {
    return mFiles;
  }

  public abstract void setTextFields(@Nullable AdiTextFields textFields);

  @Nullable
  public AdiTextFields getTextFields() {
    return mTextFields;
  }

  @NonNull
  public static ViewTextFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTextFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.view_text_fields, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTextFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.view_text_fields, null, false, component);
  }

  public static ViewTextFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextFieldsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTextFieldsBinding)bind(component, view, R.layout.view_text_fields);
  }
}
