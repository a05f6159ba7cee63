/*
 * Declares the endorser text row binding with its avatar, content text and time views; bind and
 * inflate both resolve it against item_storyline_chat_left_text with the default binding
 * component, and the object returned is the generated implementation.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;

/**
 * Endorser text row: avatar, message text and its time.
 */
public abstract class ItemStorylineChatLeftTextBinding extends ViewDataBinding {

    /**
     * The views arrive already found by the implementation's mapBindings call, so this constructor
     * only stores them; a local field count of 0 means nothing is observed.
     */
    public ItemStorylineChatLeftTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView contentText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatar = avatar;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    public static ItemStorylineChatLeftTextBinding bind(@NonNull View view) {
        return (ItemStorylineChatLeftTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_storyline_chat_left_text);
    }

    /**
     * Inflates a fresh row; pass attachToParent false when a list adapter adds the row itself.
     */
    @NonNull
    public static ItemStorylineChatLeftTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ItemStorylineChatLeftTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_left_text, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
