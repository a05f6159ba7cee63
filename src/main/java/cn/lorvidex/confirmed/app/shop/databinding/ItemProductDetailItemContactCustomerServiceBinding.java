/*
 * Gives typed access to the ImageView and TextView of the
 * item_product_detail_item_contact_customer_service layout, plus static factories that create or
 * attach a binding for it. All inflate overloads route to inflateInternal with this layout,
 * filling in DataBindingUtil's default component when none is given. bind reuses a view that is
 * already inflated.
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
 * Binding for item_product_detail_item_contact_customer_service. Customer-service icon and the contact text with its live-chat link.
 */
public abstract class ItemProductDetailItemContactCustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView csIcon;
    @NonNull
    public final android.widget.TextView contactText;

    /**
     * Public, but the class is abstract, so only a subclass constructor can call it. The two views
     * are stored as given.
     */
    public ItemProductDetailItemContactCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView csIcon,
            android.widget.TextView contactText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.csIcon = csIcon;
        this.contactText = contactText;
    }

    @NonNull
    public static ItemProductDetailItemContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates against root for layout params. The views are added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailItemContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProductDetailItemContactCustomerServiceBinding>inflateInternal(inflater, R.layout.item_product_detail_item_contact_customer_service, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductDetailItemContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the returned root to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailItemContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProductDetailItemContactCustomerServiceBinding>inflateInternal(inflater, R.layout.item_product_detail_item_contact_customer_service, null, false, component);
    }

    public static ItemProductDetailItemContactCustomerServiceBinding bind(@NonNull View view) {
        // Delegates using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductDetailItemContactCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up a binding for view against this layout's id and casts it to this type.
        return (ItemProductDetailItemContactCustomerServiceBinding) bind(component, view, R.layout.item_product_detail_item_contact_customer_service);
    }
}
