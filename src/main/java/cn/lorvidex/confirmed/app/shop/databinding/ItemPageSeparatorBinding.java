/*
 * Provides typed ways to create or attach a binding for the item_page_separator layout, which
 * exposes no child views. The inflate methods read the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap an already inflated view through
 * ViewDataBinding.bind, each keyed by this layout's resource id. The variants without a component
 * argument pass DataBindingUtil's default component to the variants that take one, and each result
 * is cast to this type.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPageSeparatorBinding extends ViewDataBinding {
    /**
     * Passes the local field count straight through; the subclass supplies 0 because this layout
     * observes no fields.
     */
    public ItemPageSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPageSeparatorBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root view stays unattached and
        // its XML layout params are not applied until a parent adds it.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPageSeparatorBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPageSeparatorBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPageSeparatorBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_page_separator, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemPageSeparatorBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPageSeparatorBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_page_separator, null, false, bindingComponent);
    }

    public static ItemPageSeparatorBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPageSeparatorBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view that was inflated from item_page_separator, since the result of bind is
        // cast to this type.
        return (ItemPageSeparatorBinding) ViewDataBinding.bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.item_page_separator);
    }
}
