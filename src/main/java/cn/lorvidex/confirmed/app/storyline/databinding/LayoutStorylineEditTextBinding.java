/*
 * Holds typed references to an edit text, eight text views and the LinearLayoutCompat that groups
 * them in layout_storyline_edit_text, and provides static factories for building such a binding.
 * Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, keyed by that layout id. Overloads without a component argument use
 * DataBindingUtil's default component. The subclass resolves all ten views and passes them in
 * constructor order.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;

public abstract class LayoutStorylineEditTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final LinearLayoutCompat textLayout;

  /**
   * Views arrive already resolved. _localFieldCount is forwarded unchanged and is 0 in the shown
   * subclass. The text1 to text8 parameters must be passed in that order, or the fields point at
   * the wrong views.
   */
  public LayoutStorylineEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editText, TextView text1, TextView text2,
      TextView text3, TextView text4, TextView text5, TextView text6, TextView text7,
      TextView text8, LinearLayoutCompat textLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.textLayout = textLayout;
  }

  @NonNull
  public static LayoutStorylineEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStorylineEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStorylineEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters to the inflated tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_storyline_edit_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutStorylineEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and no attaching.
    return (LayoutStorylineEditTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_storyline_edit_text, null, false, component);
  }

  public static LayoutStorylineEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStorylineEditTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view. The layout id picks the binding class the library builds.
    return (LayoutStorylineEditTextBinding)bind(component, view, R.layout.layout_storyline_edit_text);
  }
}
