/*
 * Binds one return-order record (EcpReturnOrderInfo) to a row that shows a single small product
 * card. Setting the order through setOrderInfo or setVariable stores it, sets bit 0x1 of
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags, reads the
 * order's first product, and pushes image, price, quantity, size prompt and title into
 * productItem. Bit 0x2 stands for a full refresh and is what invalidateAll sets, so the first pass
 * after construction binds everything. mDirtyFlags is only read or written while holding the lock
 * on this.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;

import cn.lorvidex.confirmed.app.shop.BR;

public class ItemExchangeProductInfoBindingImpl extends ItemExchangeProductInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayoutCompat layoutRoot;
    /**
     * The product card that receives every bound value; it is taken from binding slot 1.
     */
    @NonNull
    public final AdiProductItemSmall productItem;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemExchangeProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a two-slot array: slot 0 is the root
        // LinearLayoutCompat and slot 1 is the product card. Both views are found by binding tags,
        // so there is no included-layout table and no id table, hence the two nulls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemExchangeProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.layoutRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the binding holds a
        // direct reference to it.
        this.layoutRoot.setTag(null);
        this.productItem = (cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall) bindings[1];
        this.productItem.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to bind every value. If orderInfo is never set, the
        // card then receives nulls for all five properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x2 alone already passes every test in
                // executeBindings: each test checks 0x3 or a bit that is derived from it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the orderInfo id is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.orderInfo == variableId) {
            setOrderInfo((cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderInfo(@Nullable cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo OrderInfo) {
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            // Bit 0x1 marks the order as changed. notifyPropertyChanged then tells listeners on
            // this binding, and the rebind request schedules executeBindings rather than running
            // it here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field-change callback never causes a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during
            // binding therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer orderInfoFirstProductExchangeQuantity = null;
        cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo orderInfo = this.mOrderInfo;
        java.lang.Integer orderInfoFirstProductRefundQuantity = null;
        java.lang.String sizePrompt = null;
        java.lang.String exchangeQuantityText = null;
        java.lang.String orderInfoFirstProductPriceString = null;
        java.lang.String orderInfoFirstProductSkuTitle = null;
        boolean orderInfoMysteryBox = false;
        java.lang.String sizeText = null;
        java.lang.String orderInfoFirstProductMediaUrl = null;
        java.lang.String refundQuantityText = null;
        boolean orderInfoReturn = false;
        cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.Product orderInfoFirstProduct = null;
        java.lang.String orderInfoFirstProductSizeDescription = null;
        java.lang.String quantityText = null;

        // 0x3 means the order changed or everything was invalidated, and every read of orderInfo
        // happens only on this path. A null orderInfo leaves both booleans false and the first
        // product null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (orderInfo != null) {
                    // read orderInfo.isMysteryBox()
                    orderInfoMysteryBox = orderInfo.isMysteryBox();
                    // read orderInfo.getFirstProduct()
                    orderInfoFirstProduct = orderInfo.getFirstProduct();
                    // read orderInfo.isReturn()
                    orderInfoReturn = orderInfo.isReturn();
                }
            // 0x8: mystery box text, 0x4: size text
            if((dirtyFlags & 0x3L) != 0) {
                // These derived bits live only in the local copy. They choose which of two
                // alternative texts is built further down, so the unused alternative is never
                // computed.
                if(orderInfoMysteryBox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 0x20: refund quantity, 0x10: exchange quantity
            if((dirtyFlags & 0x3L) != 0) {
                // Example: a return order that is not a mystery box picks up 0x20 and 0x4, so only
                // the refund quantity and the size text are built. An exchange gets 0x10 instead.
                // A null order takes the 0x10 and 0x4 branches.
                if(orderInfoReturn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (orderInfoFirstProduct != null) {
                    // read orderInfo.getFirstProduct().getSkuTitle()
                    orderInfoFirstProductSkuTitle = orderInfoFirstProduct.getSkuTitle();
                    // read orderInfo.getFirstProduct().getPriceString()
                    orderInfoFirstProductPriceString = orderInfoFirstProduct.getPriceString();
                    // read orderInfo.getFirstProduct().getMediaUrl()
                    orderInfoFirstProductMediaUrl = orderInfoFirstProduct.getMediaUrl();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {



                // Each null check stops at the first missing piece. No product, or no refund
                // quantity, leaves refundQuantityText null, and the card then receives null as its
                // quantity.
                if (orderInfoFirstProduct != null) {
                    // read orderInfo.getFirstProduct().getRefundQuantity()
                    orderInfoFirstProductRefundQuantity = orderInfoFirstProduct.getRefundQuantity();
                }
                if (orderInfoFirstProductRefundQuantity != null) {
                    // read (orderInfo.getFirstProduct().getRefundQuantity()).toString()
                    refundQuantityText = orderInfoFirstProductRefundQuantity.toString();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {



                // Same chain as the refund branch: a missing product or exchange quantity leaves
                // exchangeQuantityText null.
                if (orderInfoFirstProduct != null) {
                    // read orderInfo.getFirstProduct().getExchangeQuantity()
                    orderInfoFirstProductExchangeQuantity = orderInfoFirstProduct.getExchangeQuantity();
                }
                if (orderInfoFirstProductExchangeQuantity != null) {
                    // read (orderInfo.getFirstProduct().getExchangeQuantity()).toString()
                    exchangeQuantityText = orderInfoFirstProductExchangeQuantity.toString();
                }
        }
        // The size string is formatted even when there is no product or no description; in that
        // case the format argument is null.
        if ((dirtyFlags & 0x4L) != 0) {



                if (orderInfoFirstProduct != null) {
                    // read orderInfo.getFirstProduct().getSizeDescription()
                    orderInfoFirstProductSizeDescription = orderInfoFirstProduct.getSizeDescription();
                }


                // read @string/product_item_size, orderInfo.getFirstProduct().getSizeDescription()
                sizeText = productItem.getResources().getString(R.string.product_item_size, orderInfoFirstProductSizeDescription);
        }
        // Picks between the precomputed alternatives. For example, a return with refund quantity 3
        // yields quantityText "3". A mystery box shows the fixed mystery_box_random_article string
        // in place of the size text.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read orderInfo.isReturn()? orderInfo.getFirstProduct().getRefundQuantity().toString() : orderInfo.getFirstProduct().getExchangeQuantity().toString()
                    quantityText = ((orderInfoReturn) ? (refundQuantityText) : (exchangeQuantityText));

                // read @string/mystery_box_random_article, @string/product_item_size, orderInfo.getFirstProduct().getSizeDescription()
                sizePrompt = ((orderInfoMysteryBox) ? (productItem.getResources().getString(R.string.mystery_box_random_article)) : (sizeText));
        }
        // Uses the same 0x3 test as the read step, so the card is updated exactly when the order
        // changed or everything was invalidated. Null values are passed to the setters unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setImage(this.productItem, orderInfoFirstProductMediaUrl);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setPrice(this.productItem, orderInfoFirstProductPriceString);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setQuantity(this.productItem, quantityText);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setSizePrompt(this.productItem, sizePrompt);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setTitle(this.productItem, orderInfoFirstProductSkuTitle);
        }
    }
}
