/*
 * Gives typed access to the item_storyline_chat_options layout, whose only field is the
 * LinearLayout at its root, and offers static ways to bind an existing view or inflate the layout.
 * Every factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.item_storyline_chat_options. The overloads without a component argument pass
 * DataBindingUtil's default component. ItemStorylineChatOptionsBindingImpl supplies the dirty-flag
 * bookkeeping and passes the root view in as optionsLayout.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;

public abstract class ItemStorylineChatOptionsBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields this binding tracks, and the subclass
     * passes 0.
     */
    public ItemStorylineChatOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout optionsLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.optionsLayout = optionsLayout;
    }

    @NonNull
    public final LinearLayout optionsLayout;

    /**
     * The view should be the root of an inflated item_storyline_chat_options layout, because
     * bindWithComponent casts the result to this type.
     */
    public static ItemStorylineChatOptionsBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStorylineChatOptionsBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here, not anything read from the view, chooses which binding is
        // created.
        return (ItemStorylineChatOptionsBinding) bind(bindingComponent, view, R.layout.item_storyline_chat_options);
    }

    @NonNull
    public static ItemStorylineChatOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container, and the caller must attach the view.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStorylineChatOptionsBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // layout params.
        return inflateIntoWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStorylineChatOptionsBinding inflateIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemStorylineChatOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_options, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemStorylineChatOptionsBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemStorylineChatOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_options, null, false, bindingComponent);
    }
}
