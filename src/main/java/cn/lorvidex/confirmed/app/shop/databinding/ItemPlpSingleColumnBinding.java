/*
 * Holds typed references to a single-column product row from item_plp_single_column: an image, the
 * tag, collection and title texts, and share and like icons. The static inflate and bind overloads
 * create the binding. Each variant without a component argument passes DataBindingUtil's default
 * component to its deprecated twin, which calls inflateInternal or ViewDataBinding.bind with this
 * layout id and casts the result.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemPlpSingleColumnBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView collectionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView likeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Views arrive in alphabetical field order, not slot order, and the subclass casts each one
     * from its mapBindings slot. Reordering the parameters here means changing the casts there as
     * well.
     */
    public ItemPlpSingleColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView collectionText
        , androidx.appcompat.widget.AppCompatImageView image
        , androidx.appcompat.widget.AppCompatImageView likeIcon
        , androidx.appcompat.widget.AppCompatImageView shareIcon
        , androidx.appcompat.widget.AppCompatTextView tagText
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectionText = collectionText;
        this.image = image;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.tagText = tagText;
        this.titleText = titleText;
    }
    @NonNull
    public static ItemPlpSingleColumnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPlpSingleColumnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return (ItemPlpSingleColumnBinding)inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_plp_single_column, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPlpSingleColumnBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPlpSingleColumnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPlpSingleColumnBinding)inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_plp_single_column, null, false, bindingComponent);
    }
    public static ItemPlpSingleColumnBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPlpSingleColumnBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemPlpSingleColumnBinding)bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.item_plp_single_column);
    }
}
