/*
 * Holds typed references to the TabLayout and FrameLayout of the item_page_tab layout, and offers
 * static factories that produce such a holder. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_page_tab. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The short forms fill in DataBindingUtil's default
 * component. The object returned is a concrete subclass picked by the data binding runtime, and it
 * resolves the views before this constructor stores them.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

import com.google.android.material.tabs.TabLayout;

public abstract class ItemPageTabBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Both views must already be found in the inflated tree. _localFieldCount goes to the base
     * class, which tracks that many observable fields.
     */
    public ItemPageTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TabLayout tabLayout, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static ItemPageTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, so the view is inflated with no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPageTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPageTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPageTabBinding) ViewDataBinding.<ItemPageTabBinding>inflateInternal(inflater, R.layout.item_page_tab, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPageTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned tree is detached from any container.
        return (ItemPageTabBinding) ViewDataBinding.<ItemPageTabBinding>inflateInternal(inflater, R.layout.item_page_tab, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_page_tab instead of inflating a new one.
     */
    public static ItemPageTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPageTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPageTabBinding) bind(component, view, R.layout.item_page_tab);
    }
}
