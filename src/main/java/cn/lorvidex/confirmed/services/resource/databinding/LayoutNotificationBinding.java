/*
 * Declares typed handles for the notification layout: a storyline text, an icon, a title and
 * subtitle, an action text and a divider. The constructor passes the component, root and local
 * field count to ViewDataBinding, then assigns each view once. Static overloads that omit the
 * component add DataBindingUtil's default and forward to the deprecated overloads. Those overloads
 * inflate R.layout.layout_notification through inflateInternal or attach to a view through
 * ViewDataBinding.bind.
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
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public abstract class LayoutNotificationBinding extends ViewDataBinding {
    @NonNull
    public final AdiStorylineTextView storylineText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final View divider;


    /**
     * Unlike the other bindings here, the parameters follow the field declaration order rather
     * than alphabetical order; a subclass must pass title, subtitle and actionText in that
     * sequence, since all three share a type and a swap would still compile.
     */
    public LayoutNotificationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AdiStorylineTextView storylineText, AppCompatImageView icon,
            AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView actionText,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storylineText = storylineText;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.divider = divider;
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the two-argument overload, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the inflated view is added to root; the component is the
        // only argument filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutNotificationBinding>inflateInternal(inflater, R.layout.layout_notification, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutNotificationBinding>inflateInternal(inflater, R.layout.layout_notification, null, false, bindingComponent);
    }

    public static LayoutNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNotificationBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The base bind returns a general binding, which is cast here to this layout's type.
        return (LayoutNotificationBinding)bind(bindingComponent, view, R.layout.layout_notification);
    }
}
