/*
 * Declares the binding for the item_receive_address layout: one list item view plus a bindable
 * receiveAddressItem, and static factories that either inflate the layout or attach to a view that
 * already exists. The concrete binding supplies setReceiveAddressItem, which stores the item and
 * schedules the view update. The getter returns the stored field.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.item.ReceiveAddressItem;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public abstract class ItemReceiveAddressBinding extends ViewDataBinding {

    /**
     * Set once by the constructor and never reassigned; each binding pass writes the item's info
     * into this view's right-hand content.
     */
    @NonNull
    public final AdiListItemView listItemView;

    /**
     * Null until a value is set; a null item is bound by passing null text to the list item.
     */
    @Bindable
    public ReceiveAddressItem receiveAddressItem;

    public ItemReceiveAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdiListItemView listItemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItemView = listItemView;
    }

    public abstract void setReceiveAddressItem(@Nullable ReceiveAddressItem receiveAddressItem);

    @Nullable
    public ReceiveAddressItem getReceiveAddressItem() {
        return receiveAddressItem;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, the parent only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_receive_address through ViewDataBinding, which builds the concrete
     * binding for that layout and returns it typed as this class.
     */
    @NonNull
    @Deprecated
    public static ItemReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemReceiveAddressBinding>inflateInternal(inflater, R.layout.item_receive_address,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned view is detached and gets no layout parameters from
     * a container.
     */
    @NonNull
    public static ItemReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemReceiveAddressBinding>inflateInternal(inflater, R.layout.item_receive_address,
                null, false, bindingComponent);
    }

    /**
     * Binds a view that was already inflated; the cast assumes the view was inflated from
     * item_receive_address.
     */
    public static ItemReceiveAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReceiveAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemReceiveAddressBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_receive_address);
    }
}
