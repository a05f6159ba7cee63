/*
 * Abstract binding for layout_adi_button exposing four views: the ConstraintLayout buttonRoot, the
 * text views buttonText and buttonLabel, and the image buttonIcon. It declares no bindable
 * variables. The static bind and inflate overloads call ViewDataBinding's bind or inflateInternal
 * with R.layout.layout_adi_button. They supply DataBindingUtil's default component when the caller
 * gives none, and cast the result to this type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class LayoutAdiButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonRoot;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final AppCompatTextView buttonLabel;

  /**
   * The four views are passed in by a subclass after it maps the layout and are kept as final
   * fields for the binding's life.
   */
  public LayoutAdiButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonRoot, AppCompatTextView buttonText, AppCompatImageView buttonIcon,
      AppCompatTextView buttonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRoot = buttonRoot;
    this.buttonText = buttonText;
    this.buttonIcon = buttonIcon;
    this.buttonLabel = buttonLabel;
  }

  public static LayoutAdiButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdiButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The two-argument form is deprecated; bind(View) reaches it with the default component.
    return (LayoutAdiButtonBinding)bind(component, view, R.layout.layout_adi_button);
  }

  @NonNull
  public static LayoutAdiButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAdiButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_adi_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAdiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view comes back unattached.
    return (LayoutAdiButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_adi_button, null, false, component);
  }
}
