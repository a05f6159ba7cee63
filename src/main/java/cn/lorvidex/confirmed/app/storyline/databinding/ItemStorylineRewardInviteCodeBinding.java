/*
 * Holds typed references to the invite code text and the share button of
 * item_storyline_reward_invite_code, and provides static factories for getting such a binding.
 * Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads end in
 * ViewDataBinding.bind, both keyed by that layout id. Overloads lacking a component fill in
 * DataBindingUtil's default component. The concrete subclass resolves both views before calling
 * the constructor.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public abstract class ItemStorylineRewardInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final AdiStorylineTextView shareButton;

  /**
   * _localFieldCount is forwarded unchanged and is 0 in the shown subclass, which observes no
   * fields.
   */
  public ItemStorylineRewardInviteCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView inviteCode, AdiStorylineTextView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteCode = inviteCode;
    this.shareButton = shareButton;
  }

  @NonNull
  public static ItemStorylineRewardInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStorylineRewardInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStorylineRewardInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under an optional parent. With attachToRoot false, the parent only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_reward_invite_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStorylineRewardInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemStorylineRewardInviteCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_reward_invite_code, null, false, component);
  }

  public static ItemStorylineRewardInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStorylineRewardInviteCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view inflated elsewhere. The layout id selects the binding class the library builds.
    return (ItemStorylineRewardInviteCodeBinding)bind(component, view, R.layout.item_storyline_reward_invite_code);
  }
}
