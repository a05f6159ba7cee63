/*
 * Exposes the seven views of the storyline home invite layout, among them an edit text, an expand
 * layout and a Guideline, plus a bindable view-model slot. Each inflate or bind overload resolves
 * to a runtime call keyed by R.layout.layout_storyline_home_invite, and
 * DataBindingUtil.getDefaultComponent() fills in a missing component. The constructor stores each
 * view once in a final field.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenViewModel;
import cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineEditText;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpandLayout;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public abstract class LayoutStorylineHomeInviteBinding extends ViewDataBinding {
  @NonNull
  public final AdiPrinterTextView agreementText;

  @NonNull
  public final AdiStorylineEditText inviteCodeInput;

  @NonNull
  public final AdiStorylineExpandLayout inviteCodeLayout;

  @NonNull
  public final AppCompatImageView inviteIcon;

  @NonNull
  public final AdiStorylineTextView confirmedButton;

  @NonNull
  public final AdiStorylineTextView gainCodeButton;

  @NonNull
  public final Guideline inviteLine;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  public StorylineHomeScreenViewModel mViewModel;

  /**
   * confirmedButton and gainCodeButton share AdiStorylineTextView, so swapping them at the call
   * site still compiles but crosses the two buttons.
   */
  public LayoutStorylineHomeInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiPrinterTextView agreementText, AdiStorylineEditText inviteCodeInput,
      AdiStorylineExpandLayout inviteCodeLayout, AppCompatImageView inviteIcon,
      AdiStorylineTextView confirmedButton, AdiStorylineTextView gainCodeButton,
      Guideline inviteLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.inviteCodeInput = inviteCodeInput;
    this.inviteCodeLayout = inviteCodeLayout;
    this.inviteIcon = inviteIcon;
    this.confirmedButton = confirmedButton;
    this.gainCodeButton = gainCodeButton;
    this.inviteLine = inviteLine;
  }

  /**
   * The subclass decides how the model is stored; setVariable with the view-model id routes here.
   */
  public abstract void setViewModel(@Nullable StorylineHomeScreenViewModel viewModel);

  @Nullable
  public StorylineHomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutStorylineHomeInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStorylineHomeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStorylineHomeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStorylineHomeInviteBinding>inflateInternal(inflater, R.layout.layout_storyline_home_invite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStorylineHomeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the new tree out of any container.
    return ViewDataBinding.<LayoutStorylineHomeInviteBinding>inflateInternal(inflater, R.layout.layout_storyline_home_invite, null, false, component);
  }

  public static LayoutStorylineHomeInviteBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStorylineHomeInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through the inherited static bind for this layout id and casts it.
    return (LayoutStorylineHomeInviteBinding)bind(component, view, R.layout.layout_storyline_home_invite);
  }
}
