/*
 * Declares the binding for item_return_detail_ref_refund_order. It has two bindable variables, a
 * referenced refund order and a listener for that item, and no public view references. The static
 * overloads inflate the layout or bind an existing view, using the default binding component when
 * none is given. Both setters are left abstract, and the getters return the stored fields.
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
import cn.lorvidex.confirmed.app.shop.ui.order.listener.OnRefRefundOrderItemListener;
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo;

public abstract class ItemReturnDetailRefRefundOrderBinding extends ViewDataBinding {

    /**
     * The refund order shown by the item; null until set.
     */
    @Bindable
    public EcpReturnOrderInfo.RefRefundOrder refRefundOrder;
    /**
     * The listener attached to this item; null until set.
     */
    @Bindable
    public OnRefRefundOrderItemListener refRefundOrderItemListener;

    /**
     * No view fields are passed to the base; only the component, root and local field count.
     */
    public ItemReturnDetailRefRefundOrderBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation supplies the storing and the rebind.
     */
    public abstract void setRefRefundOrder(
            @Nullable EcpReturnOrderInfo.RefRefundOrder refRefundOrder);

    @Nullable
    public EcpReturnOrderInfo.RefRefundOrder getRefRefundOrder() {
        return refRefundOrder;
    }

    /**
     * Abstract like the order setter; the getter below reads back whatever value the
     * implementation stored.
     */
    public abstract void setRefRefundOrderItemListener(
            @Nullable OnRefRefundOrderItemListener refRefundOrderItemListener);

    @Nullable
    public OnRefRefundOrderItemListener getRefRefundOrderItemListener() {
        return refRefundOrderItemListener;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemReturnDetailRefRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_return_detail_ref_refund_order and returns the concrete binding typed
     * as this class.
     */
    @NonNull
    @Deprecated
    public static ItemReturnDetailRefRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemReturnDetailRefRefundOrderBinding>inflateInternal(inflater, R.layout.item_return_detail_ref_refund_order, root, attachToRoot, bindingComponent);
    }

    /**
     * Single-argument form: no parent and the default component.
     */
    @NonNull
    public static ItemReturnDetailRefRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the view comes back detached.
     */
    @NonNull
    @Deprecated
    public static ItemReturnDetailRefRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemReturnDetailRefRefundOrderBinding>inflateInternal(inflater, R.layout.item_return_detail_ref_refund_order, null, false, bindingComponent);
    }

    /**
     * Binds an existing view using the default component.
     */
    public static ItemReturnDetailRefRefundOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view is the root of an item_return_detail_ref_refund_order layout.
     */
    @Deprecated
    public static ItemReturnDetailRefRefundOrderBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemReturnDetailRefRefundOrderBinding)ViewDataBinding.bind(component, view, R.layout.item_return_detail_ref_refund_order);
    }
}
