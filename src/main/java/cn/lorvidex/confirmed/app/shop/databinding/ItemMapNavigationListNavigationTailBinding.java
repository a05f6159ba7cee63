/*
 * Declares the view handle for the navigation-list tail row, which is a single text view, along
 * with the static entry points that create it. Every inflate overload ends in inflateInternal with
 * the tail layout id, and both bind overloads cast the result of the library bind call. The
 * overloads that take no component argument pass DataBindingUtil's default component instead.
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
 * Binding for item_map_navigation_list_navigation_tail.
 */
public abstract class ItemMapNavigationListNavigationTailBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from slot 1 of the generated subclass's bindings array.
     */
    @NonNull
    public final android.widget.TextView clickButton;

    /**
     * Takes the already resolved text view from the generated subclass. _localFieldCount is the
     * number of observed fields, and the Impl passes 0.
     */
    public ItemMapNavigationListNavigationTailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView clickButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickButton = clickButton;
    }

    @NonNull
    public static ItemMapNavigationListNavigationTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMapNavigationListNavigationTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component object is passed straight through to inflateInternal along with the tail
        // layout id.
        return ViewDataBinding.<ItemMapNavigationListNavigationTailBinding>inflateInternal(inflater, R.layout.item_map_navigation_list_navigation_tail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMapNavigationListNavigationTailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMapNavigationListNavigationTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied
        // and the caller must add the root view itself.
        return ViewDataBinding.<ItemMapNavigationListNavigationTailBinding>inflateInternal(inflater, R.layout.item_map_navigation_list_navigation_tail, null, false, component);
    }

    public static ItemMapNavigationListNavigationTailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMapNavigationListNavigationTailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for this view. The result
        // is cast to this type.
        return (ItemMapNavigationListNavigationTailBinding) bind(component, view, R.layout.item_map_navigation_list_navigation_tail);
    }
}
