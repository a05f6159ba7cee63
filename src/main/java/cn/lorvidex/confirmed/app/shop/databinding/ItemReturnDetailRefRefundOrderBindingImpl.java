/*
 * Binds one refund-order entry to a single product-item widget and forwards taps on that widget to
 * a listener. Each setter stores its value, sets a dirty bit under the instance lock and asks for
 * a rebind. Later, executeBindings takes and clears the bits, reads the order's fields and pushes
 * them into the widget through its static Kotlin setters. The click callback is attached only on a
 * full rebind. When a tap arrives, the callback reads whatever order and listener are stored at
 * that moment.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class ItemReturnDetailRefRefundOrderBindingImpl extends ItemReturnDetailRefRefundOrderBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall productItem;
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public ItemReturnDetailRefRefundOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array with the layout's bound views. Slot 0 is the product
        // widget. Both static tables are null, so there are no included layouts and no views found
        // only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemReturnDetailRefRefundOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.productItem = (cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall) bindings[0];
        // The view has already been mapped into the array, so the marker tag the layout put on it
        // is cleared.
        this.productItem.setTag(null);
        setRootTag(root);
        // The 1 comes back as sourceId in _internalCallbackOnClick. This binding has only one
        // callback, so that method ignores the id.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x4, the
                // full-rebind bit. executeBindings treats 0x4 as covering both the order fields
                // (mask 0x5) and the click listener. The all-ones field initializer is overwritten
                // here before any binding pass runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether field or full rebind, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item maps to the order and BR.onItemListener to the listener. Any other id returns
        // false so the caller knows this layout has no such variable. An object of the wrong type
        // makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setRefRefundOrder((cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.RefRefundOrder) variable);
        }
        else if (BR.onItemListener == variableId) {
            setRefRefundOrderItemListener((cn.lorvidex.confirmed.app.shop.ui.order.listener.OnRefRefundOrderItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefRefundOrder(@Nullable cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.RefRefundOrder RefRefundOrder) {
        this.refRefundOrder = RefRefundOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setRefRefundOrderItemListener(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.listener.OnRefRefundOrderItemListener RefRefundOrderItemListener) {
        this.refRefundOrderItemListener = RefRefundOrderItemListener;
        synchronized(this) {
            // Bit 0x2 is set here, but no branch in executeBindings tests it on its own. The
            // listener needs no view update because the click callback reads the field when the
            // tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A setter that runs during the
            // pass sets a fresh bit and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.RefRefundOrder refRefundOrder = this.refRefundOrder;
        java.lang.String refRefundOrderPriceString = null;
        java.lang.String refRefundOrderSizeDescription = null;
        java.lang.String refRefundOrderMediaUrl = null;
        int refRefundOrderQuantity = 0;
        java.lang.String refRefundOrderQuantityText = null;
        java.lang.String refRefundOrderSkuTitle = null;

        // The mask 0x5 is the order bit 0x1 or the full-rebind bit 0x4. For example, after only
        // setRefRefundOrder the flags are 0x1: 0x1 & 0x5 is non-zero, so the fields are re-read,
        // but 0x1 & 0x4 is zero, so the click listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null order, every string stays null and the quantity stays 0. The widget
                // then receives null image, price, size and title, and the quantity text "0".
                if (refRefundOrder != null) {
                    // read refRefundOrder.priceString
                    refRefundOrderPriceString = refRefundOrder.getPriceString();
                    // read refRefundOrder.sizeDescription
                    refRefundOrderSizeDescription = refRefundOrder.getSizeDescription();
                    // read refRefundOrder.mediaUrl
                    refRefundOrderMediaUrl = refRefundOrder.getMediaUrl();
                    // read refRefundOrder.quantity
                    refRefundOrderQuantity = refRefundOrder.getQuantity();
                    // read refRefundOrder.skuTitle
                    refRefundOrderSkuTitle = refRefundOrder.getSkuTitle();
                }

                // read ("") + (refRefundOrder.quantity)
                refRefundOrderQuantityText = ("" + refRefundOrderQuantity);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes after construction, so it is attached only on full
            // rebinds.
            this.productItem.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setImage(this.productItem, refRefundOrderMediaUrl);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setPrice(this.productItem, refRefundOrderPriceString);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setQuantity(this.productItem, refRefundOrderQuantityText);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setSize(this.productItem, refRefundOrderSizeDescription);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setTitle(this.productItem, refRefundOrderSkuTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.RefRefundOrder refRefundOrder = this.refRefundOrder;
        // Each field is read once into a local so the null check and the call see the same
        // listener.
        cn.lorvidex.confirmed.app.shop.ui.order.listener.OnRefRefundOrderItemListener refRefundOrderItemListener = this.refRefundOrderItemListener;

        // refRefundOrderItemListener != null
        boolean refRefundOrderItemListenerNotNull = false;

        refRefundOrderItemListenerNotNull = (refRefundOrderItemListener) != (null);
        // With no listener the tap does nothing. The order is passed as stored, which may be null.
        if (refRefundOrderItemListenerNotNull) {

            refRefundOrderItemListener.onClick(refRefundOrder);
        }
    }
    // dirty flags: 0x1 refRefundOrder, 0x2 listener, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
