/*
 * Gives typed access to the title and price text views of the primary-info item layout, and offers
 * the usual ways to obtain such a binding. Every inflate overload ends in inflateInternal with the
 * item_product_detail_item_primary_info layout id. Both bind overloads attach to a view already
 * inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views the subclass has
 * already located, so each field is set once.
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
 * Binding for item_product_detail_item_primary_info. Name and price of the product.
 */
public abstract class ItemProductDetailItemPrimaryInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView price;

    public ItemProductDetailItemPrimaryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView title,
            android.widget.TextView price) {
        // _localFieldCount tells the base class how many observable slots to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.price = price;
    }

    @NonNull
    public static ItemProductDetailItemPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailItemPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the new view is added to root. Either way the binding for it is
        // returned.
        return ViewDataBinding.<ItemProductDetailItemPrimaryInfoBinding>inflateInternal(inflater, R.layout.item_product_detail_item_primary_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductDetailItemPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailItemPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached and
        // its layout params are not resolved against a parent. The caller must add it to a
        // container.
        return ViewDataBinding.<ItemProductDetailItemPrimaryInfoBinding>inflateInternal(inflater, R.layout.item_product_detail_item_primary_info, null, false, component);
    }

    public static ItemProductDetailItemPrimaryInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductDetailItemPrimaryInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view should be a root inflated from
        // item_product_detail_item_primary_info.
        return (ItemProductDetailItemPrimaryInfoBinding) bind(component, view, R.layout.item_product_detail_item_primary_info);
    }
}
