/*
 * Wraps the single ImageView of the item_product_detail_item_immersive layout as a public final
 * field and supplies static factories for the binding. The inflate overloads route to
 * inflateInternal with this layout and fall back to DataBindingUtil's default component. bind
 * looks up a binding for an existing view rather than creating new views.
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
 * Binding for item_product_detail_item_immersive. The product's immersive image.
 */
public abstract class ItemProductDetailItemImmersiveBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    /**
     * Public, yet reachable only through a subclass since the class is abstract. It stores the
     * ImageView the subclass found.
     */
    public ItemProductDetailItemImmersiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
    public static ItemProductDetailItemImmersiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates against root for its layout params and attaches only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailItemImmersiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProductDetailItemImmersiveBinding>inflateInternal(inflater, R.layout.item_product_detail_item_immersive, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductDetailItemImmersiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailItemImmersiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProductDetailItemImmersiveBinding>inflateInternal(inflater, R.layout.item_product_detail_item_immersive, null, false, component);
    }

    public static ItemProductDetailItemImmersiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductDetailItemImmersiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for view under this layout's id to this type.
        return (ItemProductDetailItemImmersiveBinding) bind(component, view, R.layout.item_product_detail_item_immersive);
    }
}
