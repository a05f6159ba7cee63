/*
 * Declares the data-binding base type for the more-product-info dialog content, exposing its
 * article id, colour and release text views, each with a label, plus a copy icon and a Barrier.
 * The inflate and bind overloads fill in the default binding component when none is given and
 * delegate to ViewDataBinding with R.layout.dialog_content_more_product_info. ViewDataBinding
 * returns the concrete subclass it creates.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

/**
 * All eight view fields are final and marked non-null; a subclass constructor supplies them once.
 */
public abstract class DialogContentMoreProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView articleId;

  @NonNull
  public final AppCompatTextView articleIdLabel;

  @NonNull
  public final AppCompatTextView color;

  @NonNull
  public final AppCompatTextView colorLabel;

  @NonNull
  public final AppCompatImageView copy;

  @NonNull
  public final Barrier line;

  @NonNull
  public final AppCompatTextView release;

  @NonNull
  public final AppCompatTextView releaseLabel;

  /**
   * The parameters are in alphabetical order by field name, and any subclass must pass its views
   * in that same order.
   */
  public DialogContentMoreProductInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView articleId, AppCompatTextView articleIdLabel,
      AppCompatTextView color, AppCompatTextView colorLabel, AppCompatImageView copy, Barrier line,
      AppCompatTextView release, AppCompatTextView releaseLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleId = articleId;
    this.articleIdLabel = articleIdLabel;
    this.color = color;
    this.colorLabel = colorLabel;
    this.copy = copy;
    this.line = line;
    this.release = release;
    this.releaseLabel = releaseLabel;
  }

  /**
   * Uses the default component and no parent, so the content is not attached to anything.
   */
  @NonNull
  public static DialogContentMoreProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogContentMoreProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContentMoreProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and binding construction happen inside inflateInternal, keyed by this layout id;
    // attachToParent is passed through unchanged.
    return ViewDataBinding.<DialogContentMoreProductInfoBinding>inflateInternal(inflater, R.layout.dialog_content_more_product_info, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogContentMoreProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogContentMoreProductInfoBinding>inflateInternal(inflater, R.layout.dialog_content_more_product_info, null, false, component);
  }

  public static DialogContentMoreProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses the binding for a view that was already inflated; the cast holds only if the view came
   * from dialog_content_more_product_info.
   */
  @Deprecated
  public static DialogContentMoreProductInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogContentMoreProductInfoBinding)bind(component, view, R.layout.dialog_content_more_product_info);
  }
}
