/*
 * Gives typed access to the item_rich_carousel_item layout: a root ConstraintLayout and an image
 * view, both filled in by a concrete subclass through the constructor. The static factories come
 * in two families. The inflate methods build a new view tree through
 * ViewDataBinding.inflateInternal, and the bind methods wrap an existing tree through
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so both families end in the same two base-class calls
 * with this layout id.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemRichCarouselItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The views arrive in the order rootLayout, then image, and are stored as given without any
     * check, so a subclass must pass them in exactly that order.
     */
    public ItemRichCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.image = image;
    }

    @NonNull
    public static ItemRichCarouselItemBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // container until the caller adds it to one.
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRichCarouselItemBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRichCarouselItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRichCarouselItemBinding>inflateInternal(inflater, R.layout.item_rich_carousel_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRichCarouselItemBinding inflateStandalone(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRichCarouselItemBinding>inflateInternal(inflater, R.layout.item_rich_carousel_item, null, false, component);
    }

    public static ItemRichCarouselItemBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRichCarouselItemBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ItemRichCarouselItemBinding)bind(component, view, R.layout.item_rich_carousel_item);
    }
}
