/*
 * Holds typed references to the FrameLayout and AdiPageText views of the item_page_text layout,
 * and provides static ways to create that holder. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_page_text, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component use DataBindingUtil's
 * default one. The returned object is a concrete subclass built by the data binding runtime, which
 * finds both views before this constructor assigns them.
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
import cn.lorvidex.confirmed.services.resource.widget.content2.AdiPageText;

public abstract class ItemPageTextBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AdiPageText pageText;

    /**
     * The parameter order is frame first, then page text. A subclass must pass the resolved views
     * in that order. _localFieldCount sizes the base class's observable-field tracking.
     */
    public ItemPageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout frameLayout, AdiPageText pageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.pageText = pageText;
    }

    @NonNull
    public static ItemPageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument form with the default component, giving a view with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPageTextBinding) ViewDataBinding.<ItemPageTextBinding>inflateInternal(inflater, R.layout.item_page_text, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a tree that is not attached to any container.
        return (ItemPageTextBinding) ViewDataBinding.<ItemPageTextBinding>inflateInternal(inflater, R.layout.item_page_text, null, false, component);
    }

    /**
     * Expects a view already inflated from item_page_text and builds the binding over it.
     */
    public static ItemPageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPageTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPageTextBinding) bind(component, view, R.layout.item_page_text);
    }
}
