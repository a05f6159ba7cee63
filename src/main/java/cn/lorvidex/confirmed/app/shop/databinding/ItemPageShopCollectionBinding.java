/*
 * Declares typed view references for the item_page_shop_collection layout, namely an image, five
 * text views and a RecyclerView, together with the static factories that inflate or bind that
 * layout. The subclass locates the views and passes them to the constructor, which stores each one
 * once in a final field, so callers can read them directly after inflation. The factories without
 * a component argument pass DataBindingUtil's default component to the ones that take a component,
 * and those cast the result of ViewDataBinding.inflateInternal or bind to this type.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPageShopCollectionBinding extends ViewDataBinding {
    /**
     * All seven view fields are assigned once in the constructor and never reassigned, so a holder
     * can keep the binding and reuse these references.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView label2Text;
    @NonNull
    public final TextView onSaleDateText;
    @NonNull
    public final RecyclerView plpRecyclerView;
    @NonNull
    public final TextView selectedProductQuantityTag;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The subclass must pass each view in exactly this position; several neighbouring parameters
     * share the TextView type, so a swapped argument still compiles and only shows up as wrong
     * text on screen.
     */
    public ItemPageShopCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView label2Text, TextView onSaleDateText, RecyclerView plpRecyclerView, TextView selectedProductQuantityTag, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.label2Text = label2Text;
        this.onSaleDateText = onSaleDateText;
        this.plpRecyclerView = plpRecyclerView;
        this.selectedProductQuantityTag = selectedProductQuantityTag;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemPageShopCollectionBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Creates a detached view tree because no parent is given and attachToRoot is false, so
        // the caller must add the root view itself.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPageShopCollectionBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root at once; with false, root only
        // supplies layout params.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPageShopCollectionBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPageShopCollectionBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_page_shop_collection, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemPageShopCollectionBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPageShopCollectionBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_page_shop_collection, null, false, bindingComponent);
    }

    public static ItemPageShopCollectionBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPageShopCollectionBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPageShopCollectionBinding) ViewDataBinding.bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.item_page_shop_collection);
    }
}
