/*
 * Provides the binding type for the item_rich_padding layout. The layout exposes no child views,
 * so callers reach only the root through getRoot(). All inflate overloads reach inflateInternal
 * with that layout id, and the bind overloads wrap a view already inflated from it. Overloads
 * lacking a component argument fill it from DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
/**
 * Binding for item_rich_padding. A blank spacer row whose height and colour the adapter sets.
 */
public abstract class ItemRichPaddingBinding extends ViewDataBinding {

    /**
     * There are no view fields to store, so only the component, the root and the observable count
     * reach the base class.
     */
    public ItemRichPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemRichPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRichPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the view is added to root. The binding is returned in both
        // cases.
        return ViewDataBinding.<ItemRichPaddingBinding>inflateInternal(inflater, R.layout.item_rich_padding, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRichPaddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRichPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated without a parent, so the caller must attach it to a container.
        return ViewDataBinding.<ItemRichPaddingBinding>inflateInternal(inflater, R.layout.item_rich_padding, null, false, component);
    }

    public static ItemRichPaddingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRichPaddingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type expects view to be a root inflated from item_rich_padding.
        return (ItemRichPaddingBinding) bind(component, view, R.layout.item_rich_padding);
    }
}
