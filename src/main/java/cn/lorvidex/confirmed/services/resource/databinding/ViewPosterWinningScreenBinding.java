/*
 * Declares the view handles for the winning-screen poster layout and the static entry points that
 * produce a binding for it. Each overload without a component argument fills in DataBindingUtil's
 * default component. The inflate overloads then reach inflateInternal with
 * R.layout.view_poster_winning_screen, and bind does the same for a view that is already inflated.
 * The handles are final and set once in the constructor, so they stay the same for the life of the
 * binding.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class ViewPosterWinningScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView confirmedImg;

  /**
   * Holds the binding of an included layout rather than a plain view, so the footer's own children
   * are reached through this object.
   */
  @NonNull
  public final ViewPosterFooterBinding footer;

  @NonNull
  public final AppCompatImageView gtLabel;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final View mask;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  public ViewPosterWinningScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView confirmedImg, ViewPosterFooterBinding footer, AppCompatImageView gtLabel,
      AppCompatImageView logo, View mask, AppCompatImageView productImage,
      AppCompatTextView productName) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmedImg = confirmedImg;
    this.footer = footer;
    this.gtLabel = gtLabel;
    this.logo = logo;
    this.mask = mask;
    this.productImage = productImage;
    this.productName = productName;
  }

  @NonNull
  public static ViewPosterWinningScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPosterWinningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPosterWinningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.view_poster_winning_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPosterWinningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return inflateInternal(inflater, R.layout.view_poster_winning_screen, null, false, component);
  }

  public static ViewPosterWinningScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPosterWinningScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_poster_winning_screen.
    return (ViewPosterWinningScreenBinding)bind(component, view, R.layout.view_poster_winning_screen);
  }
}
