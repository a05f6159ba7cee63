/*
 * Implements the after-sale row binding. The constructor maps the root LinearLayout and two id'd
 * views, then forces a first bind. A Product set through setProduct or setVariable raises a dirty
 * bit and schedules executeBindings. That pass reads the product's media URL and SKU title and
 * hands them to the product widget's setImage and setTitle helpers. Bit 0x1 tracks the product and
 * bit 0x2 tracks a full invalidation, and both share mDirtyFlags under the object lock.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.BR;
import cn.lorvidex.confirmed.app.account.R;

public class ItemAfterSaleOrderListBindingImpl extends ItemAfterSaleOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so product_item takes slot 1 and order_state slot 2.
        sViewsWithIds.put(R.id.product_item, 1);
        sViewsWithIds.put(R.id.order_state, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAfterSaleOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAfterSaleOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the root's tag and then calling setRootTag leaves this binding findable from
        // the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit here because 0x1 belongs to product. Both fall
                // inside the 0x3 mask, so a full invalidation also pushes the product values.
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
        // For example, setVariable(BR.product, p) calls setProduct(p) and returns true. Any other
        // id returns false and changes nothing. A variable that is not a Product makes the cast
        // throw ClassCastException.
        if (BR.product == variableId) {
            setProduct((cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.Product Product) {
        // The field is written before the bit is raised, so a pass triggered by that bit reads the
        // new product.
        this.mProduct = Product;
        synchronized(this) {
            // OR keeps other pending bits; a waiting 0x2 stays set alongside 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding's own BR.product property. This is separate from
        // scheduling the view update below.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mProduct is read once, so the image and the title both come from the same Product even
        // if setProduct runs again meanwhile.
        cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.Product product = mProduct;
        java.lang.String productMediaUrl = null;
        java.lang.String productSkuTitle = null;

        // 0x3 covers both the product bit and the invalidate-all bit. For example, after
        // setProduct only, the flags are 0x1, and 0x1 & 0x3 = 1, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null product leaves both strings null, and those nulls are still passed to the
                // widget below, replacing whatever it showed before.
                if (product != null) {
                    // read product.mediaUrl
                    productMediaUrl = product.getMediaUrl();
                    // read product.skuTitle
                    productSkuTitle = product.getSkuTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setImage(this.productItem, productMediaUrl);
            // The image and the title are set in the same pass, from the values read above under
            // the same mask.
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setTitle(this.productItem, productSkuTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
