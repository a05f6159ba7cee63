/*
 * Abstract data-binding base for the reward fragment layout. It exposes the layout's text views,
 * containers, constraint groups, a barrier, an icon, a RecyclerView and an expandable layout as
 * final fields, and it has one bindable variable, a click listener. The subclass implements
 * setClickListener and passes the views to the constructor in its parameter order. The static
 * inflate and bind overloads pass this layout's resource id to ViewDataBinding, and the
 * non-deprecated ones supply DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpandLayout;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public abstract class FragmentStorylineRewardBinding extends ViewDataBinding {
    /**
     * Holds the listener last given to setClickListener. getClickListener returns null until one
     * is set.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final AdiStorylineTextView titleText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView pointsLabel;
    /**
     * A ConstraintLayout Group applies one visibility to all the views it references, so the
     * points views can be shown or hidden together through this field.
     */
    @NonNull
    public final Group pointsGroup;
    @NonNull
    public final ConstraintLayout rewardCard;
    @NonNull
    public final TextView rewardName;
    @NonNull
    public final TextView rewardValue;
    /**
     * Same group mechanism as pointsGroup, for the empty-state views.
     */
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView hintText;
    /**
     * A Barrier draws nothing itself. It takes its position from the furthest of its referenced
     * views, so the views constrained to it follow whichever of those views is largest.
     */
    @NonNull
    public final Barrier contentBarrier;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AdiStorylineTextView descriptionText;
    @NonNull
    public final ConstraintLayout ruleLayout;
    @NonNull
    public final AdiStorylineTextView ruleText;
    @NonNull
    public final ImageView ruleIcon;
    @NonNull
    public final TextView ruleLabel;
    /**
     * Nothing here sets an adapter or a layout manager on this list.
     */
    @NonNull
    public final RecyclerView rewardList;
    @NonNull
    public final TextView rewardHeader;
    @NonNull
    public final AdiStorylineExpandLayout expandLayout;
    @NonNull
    public final TextView expandTitle;
    @NonNull
    public final TextView expandHint;
    @NonNull
    public final AdiStorylineTextView footerText;
    /**
     * Same group mechanism as the other groups, covering the footer views.
     */
    @NonNull
    public final Group footerGroup;
    @NonNull
    public final TextView footerLabel;

    /**
     * The arguments are assigned to same-named fields, so a subclass has to pass each view in
     * exactly this order. _localFieldCount sets how many observed slots the base class allocates.
     */
    public FragmentStorylineRewardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AdiStorylineTextView titleText, TextView pointsText,
            TextView pointsLabel, Group pointsGroup, ConstraintLayout rewardCard,
            TextView rewardName, TextView rewardValue, Group emptyGroup, TextView emptyText,
            TextView hintText, Barrier contentBarrier, ConstraintLayout contentLayout,
            AdiStorylineTextView descriptionText, ConstraintLayout ruleLayout,
            AdiStorylineTextView ruleText, ImageView ruleIcon, TextView ruleLabel,
            RecyclerView rewardList, TextView rewardHeader, AdiStorylineExpandLayout expandLayout,
            TextView expandTitle, TextView expandHint, AdiStorylineTextView footerText,
            Group footerGroup, TextView footerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.pointsText = pointsText;
        this.pointsLabel = pointsLabel;
        this.pointsGroup = pointsGroup;
        this.rewardCard = rewardCard;
        this.rewardName = rewardName;
        this.rewardValue = rewardValue;
        this.emptyGroup = emptyGroup;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.contentBarrier = contentBarrier;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.ruleLayout = ruleLayout;
        this.ruleText = ruleText;
        this.ruleIcon = ruleIcon;
        this.ruleLabel = ruleLabel;
        this.rewardList = rewardList;
        this.rewardHeader = rewardHeader;
        this.expandLayout = expandLayout;
        this.expandTitle = expandTitle;
        this.expandHint = expandHint;
        this.footerText = footerText;
        this.footerGroup = footerGroup;
        this.footerLabel = footerLabel;
    }

    /**
     * The implementation is expected to store the listener in mClickListener and schedule a
     * rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentStorylineRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no container, so the inflated view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStorylineRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStorylineRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding created for it, cast to
        // this base type.
        return (FragmentStorylineRewardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_storyline_reward, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentStorylineRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no container and no attaching.
        return (FragmentStorylineRewardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_storyline_reward, null, false, component);
    }

    public static FragmentStorylineRewardBinding bind(@NonNull View view) {
        // Wraps a view tree that has already been inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStorylineRewardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for this layout's id on the given view and casts it to this base
        // type.
        return (FragmentStorylineRewardBinding)ViewDataBinding.bind(component, view, R.layout.fragment_storyline_reward);
    }
}
