/*
 * Gives typed access to the item_storyline_chat_user_image layout through its image view and time
 * TextView. Binding an existing view or inflating the layout both route through ViewDataBinding
 * with R.layout.item_storyline_chat_user_image. The overloads without a component argument pass
 * DataBindingUtil's default component. ItemStorylineChatUserImageBindingImpl casts the two views
 * from its slot array and passes them to the constructor in order.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;

public abstract class ItemStorylineChatUserImageBinding extends ViewDataBinding {

    /**
     * Positional: the subclass passes slot 1 (image) and then slot 2 (time_text), so reordering
     * parameters without changing its indices puts views in the wrong fields or fails its casts.
     */
    public ItemStorylineChatUserImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.image = image;
        this.timeText = timeText;
    }

    /**
     * Typed as AppCompatImageView, so the layout must declare that class, or a subclass of it, at
     * id image.
     */
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView timeText;

    /**
     * The view should be the root of item_storyline_chat_user_image, because the result is cast to
     * this type.
     */
    public static ItemStorylineChatUserImageBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStorylineChatUserImageBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id supplied here, not the view, chooses which binding is created.
        return (ItemStorylineChatUserImageBinding) bind(bindingComponent, view, R.layout.item_storyline_chat_user_image);
    }

    @NonNull
    public static ItemStorylineChatUserImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStorylineChatUserImageBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // layout params.
        return inflateIntoWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStorylineChatUserImageBinding inflateIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemStorylineChatUserImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_user_image, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemStorylineChatUserImageBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemStorylineChatUserImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_storyline_chat_user_image, null, false, bindingComponent);
    }
}
