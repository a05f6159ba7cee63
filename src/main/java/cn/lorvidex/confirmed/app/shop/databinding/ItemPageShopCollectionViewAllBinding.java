/*
 * Supplies factories for the item_page_shop_collection_view_all layout, whose binding exposes no
 * child view fields, so only the root is reachable, through getRoot. Inflation goes through
 * ViewDataBinding.inflateInternal and binding an existing view goes through ViewDataBinding.bind,
 * both keyed by this layout's resource id. The default-component variants forward to the variants
 * that take an explicit component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPageShopCollectionViewAllBinding extends ViewDataBinding {
    public ItemPageShopCollectionViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPageShopCollectionViewAllBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPageShopCollectionViewAllBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the new view to root immediately; with false, root only
        // supplies layout params and the caller attaches the view later.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPageShopCollectionViewAllBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPageShopCollectionViewAllBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_page_shop_collection_view_all, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemPageShopCollectionViewAllBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false yields a free-standing tree owned by the caller.
        return (ItemPageShopCollectionViewAllBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_page_shop_collection_view_all, null, false, bindingComponent);
    }

    public static ItemPageShopCollectionViewAllBinding bindDefault(@NonNull View view) {
        // Expects a view already inflated from this layout, because the result is cast to this
        // type.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPageShopCollectionViewAllBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPageShopCollectionViewAllBinding) ViewDataBinding.bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.item_page_shop_collection_view_all);
    }
}
