/*
 * Abstract binding type for the chat card layout. It exposes no views or variables. bind wraps a
 * view that is already inflated, and inflate creates a new one. Both go through the default
 * binding component and this layout id, so the module's mapper picks
 * ItemStorylineChatCardBindingImpl after checking the root's tag.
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

/**
 * Card row of the chat. The adapter binds nothing into it.
 */
public abstract class ItemStorylineChatCardBinding extends ViewDataBinding {

    public ItemStorylineChatCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemStorylineChatCardBinding bind(@NonNull View view) {
        // A view from another layout fails the mapper's tag check and throws, rather than
        // returning null.
        return (ItemStorylineChatCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_storyline_chat_card);
    }

    @NonNull
    public static ItemStorylineChatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout parameters; the caller adds
        // the root.
        return (ItemStorylineChatCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_card, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
