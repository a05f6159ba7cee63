/*
 * Gives typed access to the chat reward item: avatar image and avatar container, reward image,
 * expandable reward area, status text, reward text and timestamp, all non-null fields. An instance
 * comes either from binding an already inflated view or from inflating
 * R.layout.item_storyline_chat_reward. Each path ends in ViewDataBinding.bind or inflateInternal
 * with that layout id, and the overloads without a component pass DataBindingUtil's default one.
 * The constructor assigns each view once from arguments that the subclass casts out of its slot
 * array.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineAvatarLayout;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpandLayout;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public abstract class ItemStorylineChatRewardBinding extends ViewDataBinding {

    /**
     * Views are matched by position, not by id, so reordering these parameters without changing
     * the subclass's bindings indices puts views in the wrong fields or fails its casts.
     */
    public ItemStorylineChatRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatarImage, AdiStorylineAvatarLayout avatarLayout, ImageView rewardImage, AdiStorylineExpandLayout rewardLayout, AdiStorylineTextView rewardStatus, TextView rewardText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.rewardImage = rewardImage;
        this.rewardLayout = rewardLayout;
        this.rewardStatus = rewardStatus;
        this.rewardText = rewardText;
        this.timeText = timeText;
    }

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AdiStorylineAvatarLayout avatarLayout;

    @NonNull
    public final ImageView rewardImage;

    /**
     * A custom container from this module's widget package, so the layout must declare exactly
     * this class at that id.
     */
    @NonNull
    public final AdiStorylineExpandLayout rewardLayout;

    /**
     * Typed as the resource module's AdiStorylineTextView, so a plain TextView at this id would
     * make the subclass's cast throw ClassCastException.
     */
    @NonNull
    public final AdiStorylineTextView rewardStatus;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView timeText;

    /**
     * Delegates with the default component, and the view should be the root of
     * item_storyline_chat_reward.
     */
    public static ItemStorylineChatRewardBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStorylineChatRewardBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here, not the view, chooses which binding is created before the
        // cast.
        return (ItemStorylineChatRewardBinding) bind(bindingComponent, view, R.layout.item_storyline_chat_reward);
    }

    @NonNull
    public static ItemStorylineChatRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent, not attached, and the caller adds the root to a container.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStorylineChatRewardBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // layout params.
        return inflateIntoWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStorylineChatRewardBinding inflateIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemStorylineChatRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_reward, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemStorylineChatRewardBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemStorylineChatRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_reward, null, false, bindingComponent);
    }
}
