/*
 * Gives typed access to the item_storyline_chat_unknown layout, which exposes no child views, so
 * the binding only ties a root view to a binding object. The static factories either bind an
 * existing view or inflate the layout, and all of them end in ViewDataBinding.bind or
 * inflateInternal with R.layout.item_storyline_chat_unknown. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;

public abstract class ItemStorylineChatUnknownBinding extends ViewDataBinding {

    /**
     * Takes no view parameters, and the root stays reachable through getRoot().
     */
    public ItemStorylineChatUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * The view should be the root of item_storyline_chat_unknown, because bindWithComponent casts
     * the result to this type.
     */
    public static ItemStorylineChatUnknownBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStorylineChatUnknownBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here, not the view, decides which binding is created.
        return (ItemStorylineChatUnknownBinding) bind(bindingComponent, view, R.layout.item_storyline_chat_unknown);
    }

    @NonNull
    public static ItemStorylineChatUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attachment, so the caller must add the root to
        // a container.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStorylineChatUnknownBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // layout params.
        return inflateIntoWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStorylineChatUnknownBinding inflateIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemStorylineChatUnknownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_unknown, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemStorylineChatUnknownBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemStorylineChatUnknownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_unknown, null, false, bindingComponent);
    }
}
