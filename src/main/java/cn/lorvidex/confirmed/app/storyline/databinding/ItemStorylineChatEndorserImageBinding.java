/*
 * Abstract binding for the endorser image chat row. It holds the avatar, image and time views,
 * which a concrete subclass finds and passes in through the constructor. bind and inflate both
 * resolve through the default binding component and this layout id, so the module's mapper returns
 * ItemStorylineChatEndorserImageBindingImpl once the root's tag matches.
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
 * Endorser image row: avatar, the sent image and its time.
 */
public abstract class ItemStorylineChatEndorserImageBinding extends ViewDataBinding {

    /**
     * The three views are final and are set only here, so they point to the same widgets for the
     * binding's whole life.
     */
    public ItemStorylineChatEndorserImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, ImageView image, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatar = avatar;
        this.image = image;
        this.timeText = timeText;
    }

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView timeText;

    public static ItemStorylineChatEndorserImageBinding bind(@NonNull View view) {
        // A view that is not from this layout fails the mapper's tag check and throws.
        return (ItemStorylineChatEndorserImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_storyline_chat_endorser_image);
    }

    @NonNull
    public static ItemStorylineChatEndorserImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attachToParent false, the parent only provides layout
        // parameters.
        return (ItemStorylineChatEndorserImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_endorser_image, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
