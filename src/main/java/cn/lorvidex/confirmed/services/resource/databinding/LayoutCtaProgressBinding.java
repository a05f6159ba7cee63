/*
 * Holds direct references to the five views of layout_cta_progress and offers static factories
 * that inflate or bind it. Every inflate overload funnels into the four-argument form, which hands
 * the layout id to inflateInternal, and the overloads without a component use DataBindingUtil's
 * default component. The bind overloads follow the same pattern for a view that is already
 * inflated and cast the result to this type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class LayoutCtaProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView inProgressTitle;

  @NonNull
  public final TextView inProgressValue;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final AppCompatImageView gtLabel;

  /**
   * A subclass supplies the views from its mapBindings array; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  public LayoutCtaProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inProgressTitle, TextView inProgressValue, ContentLoadingProgressBar progressBar,
      TextView sizeText, AppCompatImageView gtLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inProgressTitle = inProgressTitle;
    this.inProgressValue = inProgressValue;
    this.progressBar = progressBar;
    this.sizeText = sizeText;
    this.gtLabel = gtLabel;
  }

  @NonNull
  public static LayoutCtaProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCtaProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view itself.
    return inflate(inflater, (ViewGroup) null, false, component);
  }

  @NonNull
  public static LayoutCtaProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCtaProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the default-component overloads and the deprecated ones end here, so this is the single
    // place the layout id is chosen.
    return ViewDataBinding.<LayoutCtaProgressBinding>inflateInternal(inflater, R.layout.layout_cta_progress, root, attachToRoot, component);
  }

  public static LayoutCtaProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCtaProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCtaProgressBinding)bind(component, view, R.layout.layout_cta_progress);
  }
}
