/*
 * Declares the typed views of the storyline invite-code poster layout for data binding: icon,
 * title, root layout, image, and the invite code text with its label. Its static inflate and bind
 * factories wrap ViewDataBinding.inflateInternal and ViewDataBinding.bind with layout
 * view_poster_storyline_invite_code. They fill in DataBindingUtil.getDefaultComponent() when no
 * component is given.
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

public abstract class ViewPosterStorylineInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView inviteCodeText;

  @NonNull
  public final AppCompatTextView inviteCodeLabel;

  public ViewPosterStorylineInviteCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, AppCompatTextView title,
      ConstraintLayout rootLayout, AppCompatImageView image, AppCompatTextView inviteCodeText,
      AppCompatTextView inviteCodeLabel) {
    // The superclass receives the component, root and local field count before the view fields are
    // stored. The fields are final and are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.rootLayout = rootLayout;
    this.image = image;
    this.inviteCodeText = inviteCodeText;
    this.inviteCodeLabel = inviteCodeLabel;
  }

  @NonNull
  public static ViewPosterStorylineInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component: no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPosterStorylineInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewPosterStorylineInviteCodeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_poster_storyline_invite_code, null, false, bindingComponent);
  }

  @NonNull
  public static ViewPosterStorylineInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPosterStorylineInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The attach decision is passed on unchanged to inflateInternal rather than handled here.
    return (ViewPosterStorylineInviteCodeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_poster_storyline_invite_code, parent, attachToParent, bindingComponent);
  }

  public static ViewPosterStorylineInviteCodeBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPosterStorylineInviteCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result of the shared bind is cast to this abstract type before it is returned.
    return (ViewPosterStorylineInviteCodeBinding)bind(bindingComponent, view, R.layout.view_poster_storyline_invite_code);
  }
}
