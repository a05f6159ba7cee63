/*
 * Abstract data binding type for layout_loading, giving direct access to six views. They are a
 * ConstraintLayout root and two sections, initializing and initialized, each a LinearLayout with a
 * Lottie animation view; the initialized section also has a TextView. The subclass hands in views
 * already found. The bind and inflate overloads go through ViewDataBinding with
 * R.layout.layout_loading, fall back to DataBindingUtil's default component, and cast the mapper's
 * result to this type.
 */
package cn.lorvidex.confirmed.services.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.ui.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LayoutLoadingBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView initializedImage;

  @NonNull
  public final LinearLayout initializedLayout;

  @NonNull
  public final TextView initializedText;

  @NonNull
  public final LottieAnimationView initializingImage;

  @NonNull
  public final LinearLayout initializingLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters are in alphabetical field order, not layout order; LayoutLoadingBindingImpl must
   * pass its mapped views in exactly this sequence, otherwise the casts there fail or same-typed
   * views swap.
   */
  public LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView initializedImage, LinearLayout initializedLayout, TextView initializedText,
      LottieAnimationView initializingImage, LinearLayout initializingLayout,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initializedImage = initializedImage;
    this.initializedLayout = initializedLayout;
    this.initializedText = initializedText;
    this.initializingImage = initializingImage;
    this.initializingLayout = initializingLayout;
    this.rootLayout = rootLayout;
  }

  public static LayoutLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoadingBinding)ViewDataBinding.bind(component, view, R.layout.layout_loading);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated unattached and without a parent; the caller adds the root to a container itself.
    return (LayoutLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_loading, null, false, component);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_loading, root, attachToRoot, component);
  }
}
