/*
 * Keeps references to the title, subtitle and detail-link views of layout_cta_second_chance and
 * supplies static factories to inflate or bind it. Each inflate overload ends in the four-argument
 * form that passes the layout id to inflateInternal, and the overloads without a component use
 * DataBindingUtil's default component. bind follows the same pattern for an existing view and
 * casts the result to this type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class LayoutCtaSecondChanceBinding extends ViewDataBinding {
  @NonNull
  public final AdiLinkTextView checkDetail;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * A subclass passes the views in after resolving them by id; the detail link is an
   * AdiLinkTextView rather than a plain TextView.
   */
  public LayoutCtaSecondChanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiLinkTextView checkDetail, AppCompatTextView subTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDetail = checkDetail;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static LayoutCtaSecondChanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCtaSecondChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller attaches the returned root.
    return inflate(inflater, (ViewGroup) null, false, component);
  }

  @NonNull
  public static LayoutCtaSecondChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCtaSecondChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCtaSecondChanceBinding>inflateInternal(inflater, R.layout.layout_cta_second_chance, root, attachToRoot, component);
  }

  public static LayoutCtaSecondChanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCtaSecondChanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCtaSecondChanceBinding)bind(component, view, R.layout.layout_cta_second_chance);
  }
}
