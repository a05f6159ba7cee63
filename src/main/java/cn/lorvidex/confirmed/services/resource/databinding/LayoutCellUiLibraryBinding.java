/*
 * Declares the typed handle for the layout_cell_ui_library layout. It exposes the layout's
 * countdown view, checkbox and input-field widget as final fields that are set once in the
 * constructor. Every bind and inflate overload ends in one of two data-binding helpers, bind with
 * a component or inflateInternal, and passes R.layout.layout_cell_ui_library, so the result can be
 * cast to this type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCheckbox;
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields;
import cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownView;

/**
 * Abstract, so callers get instances only through the static factories below.
 */
public abstract class LayoutCellUiLibraryBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryCountDownView countdownView;

  @NonNull
  public final AdiCheckbox checkbox;

  @NonNull
  public final AdiLineInputFields inputFields;

  public LayoutCellUiLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryCountDownView countdownView, AdiCheckbox checkbox, AdiLineInputFields inputFields) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.checkbox = checkbox;
    this.inputFields = inputFields;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). The view is expected to be the root of
   * layout_cell_ui_library, because the layout id is supplied here rather than read from the view.
   */
  public static LayoutCellUiLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCellUiLibraryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCellUiLibraryBinding)bind(component, view, R.layout.layout_cell_ui_library);
  }

  @NonNull
  public static LayoutCellUiLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and its root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCellUiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCellUiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others pass the default component
    // instead.
    return (LayoutCellUiLibraryBinding)inflateInternal(inflater, R.layout.layout_cell_ui_library, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCellUiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutCellUiLibraryBinding)inflateInternal(inflater, R.layout.layout_cell_ui_library, null, false, component);
  }
}
