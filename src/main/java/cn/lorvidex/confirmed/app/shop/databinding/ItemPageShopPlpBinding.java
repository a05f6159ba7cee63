/*
 * Declares typed references for the item_page_shop_plp layout, namely the root ConstraintLayout, a
 * Barrier, an image, four text views and an AdiLinkTextView, plus static factories that inflate or
 * bind that layout. The subclass finds these views and passes them to the constructor, which
 * stores each one once in a final field. Factories without a component argument forward
 * DataBindingUtil's default component, and every factory casts the result of
 * ViewDataBinding.inflateInternal or bind to this type.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class ItemPageShopPlpBinding extends ViewDataBinding {
    @NonNull
    public final AdiLinkTextView actionText;
    @NonNull
    public final Barrier barrier;
    /**
     * The root ConstraintLayout is exposed as a typed field on this abstract type, so callers can
     * use it without casting getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;

    /**
     * Eight views arrive in a fixed order, and four of them share the TextView type, so a swapped
     * argument compiles and only shows up as wrong text on screen.
     */
    public ItemPageShopPlpBinding(Object _bindingComponent, View _root, int _localFieldCount, AdiLinkTextView actionText, Barrier barrier, ConstraintLayout rootLayout, ImageView imageView, TextView originalPriceText, TextView subtitleText, TextView tagText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.originalPriceText = originalPriceText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemPageShopPlpBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the layout params of the root element are not applied until
        // the view is added to one.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPageShopPlpBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPageShopPlpBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPageShopPlpBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_page_shop_plp, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemPageShopPlpBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPageShopPlpBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_page_shop_plp, null, false, bindingComponent);
    }

    public static ItemPageShopPlpBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPageShopPlpBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_page_shop_plp.
        return (ItemPageShopPlpBinding) ViewDataBinding.bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.item_page_shop_plp);
    }
}
