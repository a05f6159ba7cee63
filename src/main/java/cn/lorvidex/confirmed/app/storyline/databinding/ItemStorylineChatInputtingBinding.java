/*
 * Declares the typing row binding, which exposes only the avatar view; the static bind and inflate
 * methods tie it to the item_storyline_chat_inputting layout and return the generated
 * implementation through the default binding component.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;

/**
 * Typing row: the endorser avatar next to the typing indicator.
 */
public abstract class ItemStorylineChatInputtingBinding extends ViewDataBinding {

    public ItemStorylineChatInputtingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatar = avatar;
    }

    @NonNull
    public final ImageView avatar;

    /**
     * Wraps an already inflated row with the default component instead of inflating a new one.
     */
    public static ItemStorylineChatInputtingBinding bind(@NonNull View view) {
        return (ItemStorylineChatInputtingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_storyline_chat_inputting);
    }

    /**
     * With attachToParent false the parent only supplies layout params, and the caller adds the
     * root itself.
     */
    @NonNull
    public static ItemStorylineChatInputtingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ItemStorylineChatInputtingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_inputting, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
