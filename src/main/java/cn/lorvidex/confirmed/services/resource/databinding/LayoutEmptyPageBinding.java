/*
 * Declares handles for the empty-page layout's icon, link text and title, plus static factories
 * that inflate that layout or bind an existing view to it. The constructor stores the three views
 * once, and LayoutEmptyPageBindingImpl supplies them. Overloads without a component add
 * DataBindingUtil's default and forward to the deprecated forms, which pass
 * R.layout.layout_empty_page to inflateInternal or ViewDataBinding.bind.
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
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class LayoutEmptyPageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AdiLinkTextView linkText;
    @NonNull
    public final AppCompatTextView title;

    /**
     * The order is icon, linkText, title, and the subclass relies on it when placing its cast
     * slots.
     */
    public LayoutEmptyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon, AdiLinkTextView linkText, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.linkText = linkText;
        this.title = title;
    }

    @NonNull
    public static LayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged; only the default component is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutEmptyPageBinding>inflateInternal(inflater, R.layout.layout_empty_page, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and no attach, the returned root has no parent until the caller adds
        // it.
        return ViewDataBinding.<LayoutEmptyPageBinding>inflateInternal(inflater, R.layout.layout_empty_page, null, false, bindingComponent);
    }

    public static LayoutEmptyPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEmptyPageBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The base bind returns a general binding, so the result is cast to this layout's type.
        return (LayoutEmptyPageBinding)bind(bindingComponent, view, R.layout.layout_empty_page);
    }
}
