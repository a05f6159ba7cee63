/*
 * Gives typed access to the item_storyline_chat_right_text layout through its content and time
 * TextViews. Binding an existing view or inflating that layout both go through ViewDataBinding
 * with R.layout.item_storyline_chat_right_text. The overloads without a component argument pass
 * DataBindingUtil's default component. ItemStorylineChatRightTextBindingImpl supplies both views
 * to the constructor by position.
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

public abstract class ItemStorylineChatRightTextBinding extends ViewDataBinding {

    /**
     * The arguments are positional: the subclass passes slot 1 (content_text) and then slot 2
     * (time_text), so swapping these parameters swaps the fields.
     */
    public ItemStorylineChatRightTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.contentText = contentText;
        this.timeText = timeText;
    }

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    /**
     * The view should be the root of item_storyline_chat_right_text, because the result is cast to
     * this type.
     */
    public static ItemStorylineChatRightTextBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStorylineChatRightTextBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id given here, not anything read from the view, selects the binding to
        // create.
        return (ItemStorylineChatRightTextBinding) bind(bindingComponent, view, R.layout.item_storyline_chat_right_text);
    }

    @NonNull
    public static ItemStorylineChatRightTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStorylineChatRightTextBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // layout params.
        return inflateIntoWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStorylineChatRightTextBinding inflateIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemStorylineChatRightTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_right_text, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemStorylineChatRightTextBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemStorylineChatRightTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_right_text, null, false, bindingComponent);
    }
}
