/*
 * Data-binding base for the snackbar layout: it exposes nine views of that layout as fields, and
 * its static methods create instances either by inflating the layout or by binding an already
 * inflated view. The implementing subclass fills the fields through the protected constructor.
 * Every overload funnels to ViewDataBinding, with the shorter ones supplying DataBindingUtil's
 * default component, and the component-taking overloads are deprecated.
 */
package cn.lorvidex.confirmed.services.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.ui.R;

public abstract class LayoutSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View actionTextUnderline;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSmall;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view fields are
   * final, so each is set once here.
   */
  protected LayoutSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, TextView actionText, View actionTextUnderline, View backgroundView,
      LinearLayout contentLayout, ImageView image, ImageView imageSmall, LinearLayout rootLayout,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.actionTextUnderline = actionTextUnderline;
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.imageSmall = imageSmall;
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the snackbar layout and returns the binding built for it, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutSnackbarBinding>inflateInternal(inflater, R.layout.layout_snackbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root gets no layout params from a container, and the caller adds
    // it wherever it is needed.
    return ViewDataBinding.<LayoutSnackbarBinding>inflateInternal(inflater, R.layout.layout_snackbar, null, false, component);
  }

  public static LayoutSnackbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the snackbar layout id, so the view must come from
    // that layout.
    return (LayoutSnackbarBinding)bind(component, view, R.layout.layout_snackbar);
  }
}
