/*
 * Typed handle for the layout_size_recommendation_tip layout: two text views plus one bindable
 * String variable, tipText. setTipText is abstract here, so storing the value and scheduling any
 * view update falls to the concrete subclass. The static factories inflate or bind the layout
 * through ViewDataBinding and cast the result to this type.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class LayoutSizeRecommendationTipBinding extends ViewDataBinding {

    public LayoutSizeRecommendationTipBinding(Object bindingComponent, View root,
        int localFieldCount, TextView titleText,
        TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    /**
     * Returns the tipText field as it currently stands.
     */
    @Nullable
    public String getTipText() {
        return this.tipText;
    }
    public abstract void setTipText(@Nullable String tipText);
    @Bindable
    public String tipText;

    /**
     * Inflates with no parent and never attaches.
     */
    @NonNull
    @Deprecated
    public static LayoutSizeRecommendationTipBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
    , @Nullable Object component
    ) {
        return (LayoutSizeRecommendationTipBinding)ViewDataBinding.inflateInternal(
            inflater, R.layout.layout_size_recommendation_tip, null, false, component);
    }

    /**
     * Uses the default component. When attachToParent is false, the parent only takes part in
     * inflation.
     */
    @NonNull
    public static LayoutSizeRecommendationTipBinding inflateWithParent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSizeRecommendationTipBinding inflateWithParentAndComponent(
        @NonNull LayoutInflater inflater
    , @Nullable ViewGroup parent
    , boolean attachToParent
    , @Nullable Object component
    ) {
        return (LayoutSizeRecommendationTipBinding)ViewDataBinding.inflateInternal(
            inflater, R.layout.layout_size_recommendation_tip, parent, attachToParent, component);
    }

    /**
     * Shortest path: default component, no parent.
     */
    @NonNull
    public static LayoutSizeRecommendationTipBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of layout_size_recommendation_tip.
     */
    public static LayoutSizeRecommendationTipBinding bind(
        @NonNull View view
    ) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSizeRecommendationTipBinding bind(
        @NonNull View view
    , @Nullable Object component
    ) {
        return (LayoutSizeRecommendationTipBinding)ViewDataBinding.bind(component, view, R.layout.layout_size_recommendation_tip);
    }

}
