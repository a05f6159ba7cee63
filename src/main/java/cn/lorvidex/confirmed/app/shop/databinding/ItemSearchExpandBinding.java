/*
 * Abstract binding type for item_search_expand, which exposes one TextView, title, filled by the
 * concrete subclass from the mapped views. Inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * inflateInternal or the base bind with R.layout.item_search_expand. There is no variable or
 * setter, so callers set the title's text directly on the field.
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
 * Binding for item_search_expand.
 */
public abstract class ItemSearchExpandBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;

    /**
     * title arrives already cast from slot 1 of the array built by mapBindings in the subclass.
     */
    public ItemSearchExpandBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ItemSearchExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, also becomes the parent
        // of the inflated view.
        return ViewDataBinding.<ItemSearchExpandBinding>inflateInternal(inflater, R.layout.item_search_expand, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is not attached to any view tree.
        return ViewDataBinding.<ItemSearchExpandBinding>inflateInternal(inflater, R.layout.item_search_expand, null, false, component);
    }

    public static ItemSearchExpandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchExpandBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view was inflated from item_search_expand.
        return (ItemSearchExpandBinding) bind(component, view, R.layout.item_search_expand);
    }
}
