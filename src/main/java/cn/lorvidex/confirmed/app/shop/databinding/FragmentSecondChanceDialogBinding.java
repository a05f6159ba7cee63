/*
 * Declares the view holder for the second-chance dialog layout, with six final references set once
 * by a concrete subclass constructor. It has no bindable variables. Every static inflate and bind
 * factory resolves against the fragment_second_chance_dialog layout resource and uses the default
 * binding component when the caller passes none.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class FragmentSecondChanceDialogBinding extends ViewDataBinding {
  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiButton button;

  @NonNull
  public final AdiLinkTextView detailLink;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * subTitle comes before title in this parameter list. Both are AppCompatTextView, so passing
   * them in the wrong order compiles but binds the wrong views.
   */
  public FragmentSecondChanceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiHeadBar headBar, AdiButton button, AdiLinkTextView detailLink,
      AppCompatImageView image, AppCompatTextView subTitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBar = headBar;
    this.button = button;
    this.detailLink = detailLink;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static FragmentSecondChanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSecondChanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component, so whatever component is set there is
    // used.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSecondChanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecondChanceDialogBinding>inflateInternal(inflater, R.layout.fragment_second_chance_dialog, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSecondChanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSecondChanceDialogBinding>inflateInternal(inflater, R.layout.fragment_second_chance_dialog, null, false, component);
  }

  public static FragmentSecondChanceDialogBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondChanceDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_second_chance_dialog; the layout id tells the library which
    // binding to build.
    return (FragmentSecondChanceDialogBinding)bind(component, view, R.layout.fragment_second_chance_dialog);
  }
}
