/*
 * Gives typed access to the four AdiButton views of the layout_popup_snackbar_ui_library layout,
 * held as final fields. Callers attach a click handler to each button to trigger its variant. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id. The bind
 * overloads wrap a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions that take one.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

/**
 * Snack-bar samples of the UI-library screen: one button per variant.
 */
public abstract class LayoutPopupSnackbarUiLibraryBinding extends ViewDataBinding {
  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiButton snackBarDefault;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiButton snackBarWithImage;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiButton snackBarEmpty;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiButton snackBarPlain;

  /**
   * The buttons come in the same order as the fields: default, with image, empty, plain. A
   * subclass that swaps two arguments would wire each field to the wrong button without any error.
   */
  protected LayoutPopupSnackbarUiLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.lorvidex.confirmed.services.resource.widget.AdiButton snackBarDefault, cn.lorvidex.confirmed.services.resource.widget.AdiButton snackBarWithImage, cn.lorvidex.confirmed.services.resource.widget.AdiButton snackBarEmpty, cn.lorvidex.confirmed.services.resource.widget.AdiButton snackBarPlain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snackBarDefault = snackBarDefault;
    this.snackBarWithImage = snackBarWithImage;
    this.snackBarEmpty = snackBarEmpty;
    this.snackBarPlain = snackBarPlain;
  }

  @NonNull
  public static LayoutPopupSnackbarUiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopupSnackbarUiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot also adds the new view to root when true.
    return ViewDataBinding.<LayoutPopupSnackbarUiLibraryBinding>inflateInternal(inflater, R.layout.layout_popup_snackbar_ui_library, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPopupSnackbarUiLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopupSnackbarUiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must add the view itself.
    return ViewDataBinding.<LayoutPopupSnackbarUiLibraryBinding>inflateInternal(inflater, R.layout.layout_popup_snackbar_ui_library, null, false, component);
  }

  public static LayoutPopupSnackbarUiLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPopupSnackbarUiLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_popup_snackbar_ui_library.
    return (LayoutPopupSnackbarUiLibraryBinding)bind(component, view, R.layout.layout_popup_snackbar_ui_library);
  }
}
