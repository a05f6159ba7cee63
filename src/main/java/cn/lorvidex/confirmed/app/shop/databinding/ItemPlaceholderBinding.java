/*
 * Typed holder for the single plain View of the item_placeholder layout, exposed as
 * placeholderView. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.item_placeholder, and every bind overload reaches ViewDataBinding.bind with that id.
 * The short forms substitute DataBindingUtil's default component. The concrete subclass that the
 * runtime returns locates the view before this constructor stores it.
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

public abstract class ItemPlaceholderBinding extends ViewDataBinding {

    @NonNull
    public final View placeholderView;


    /**
     * placeholderView must already be resolved from the inflated tree. _localFieldCount configures
     * observable-field tracking in the base class.
     */
    public ItemPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  View placeholderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderView = placeholderView;
    }

    @NonNull
    public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, giving an unattached view with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPlaceholderBinding) ViewDataBinding.<ItemPlaceholderBinding>inflateInternal(inflater, R.layout.item_placeholder, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false yield a detached tree.
        return (ItemPlaceholderBinding) ViewDataBinding.<ItemPlaceholderBinding>inflateInternal(inflater, R.layout.item_placeholder, null, false, component);
    }

    /**
     * Binds an already-inflated item_placeholder view instead of inflating again.
     */
    public static ItemPlaceholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPlaceholderBinding) bind(component, view, R.layout.item_placeholder);
    }
}
