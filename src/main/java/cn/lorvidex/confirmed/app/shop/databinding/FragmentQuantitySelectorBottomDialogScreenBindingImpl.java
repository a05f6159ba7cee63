/*
 * Binds a bottom-dialog quantity selector layout to one OrderProductUI value and copies its title,
 * size and thumbnail into the product item widget. setOrderProduct stores the value and sets bit
 * 0x1, and invalidateAll sets bit 0x2; both then ask for a rebind. executeBindings later takes and
 * clears the flags under the instance lock. If either bit is set, it pushes the three strings to
 * the widget. No observable fields are tracked, so a change made inside an OrderProductUI that is
 * already set reaches the screen only after setOrderProduct or invalidateAll is called again.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentQuantitySelectorBottomDialogScreenBindingImpl extends FragmentQuantitySelectorBottomDialogScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0 (the root) and 1 (the product
        // item) are absent because they carry binding tags instead, so the array needs nine slots,
        // 0 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_area, 2);
        sViewsWithIds.put(R.id.dialog_layout, 3);
        sViewsWithIds.put(R.id.adi_head_bar, 4);
        sViewsWithIds.put(R.id.quantity_layout, 5);
        sViewsWithIds.put(R.id.adi_counter, 6);
        sViewsWithIds.put(R.id.prompt_layout, 7);
        sViewsWithIds.put(R.id.cta, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentQuantitySelectorBottomDialogScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a nine-element array indexed as in sViewsWithIds, then
        // hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentQuantitySelectorBottomDialogScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is registered, so onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCounter) bindings[6]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.view.View) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags used while mapping are cleared from the bound views before the root tag is
        // set.
        this.mboundView0.setTag(null);
        this.productItem.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the widget is filled even if setOrderProduct is never
        // called; with no product, all three values are pushed as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them, using the full-rebind bit; 0x2 still
                // passes the 0x3 test in executeBindings.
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
        // Returns true only for the orderProduct variable id; any other id leaves the binding
        // untouched and returns false.
        if (BR.orderProduct == variableId) {
            setOrderProduct((OrderProductUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderProduct(@Nullable OrderProductUI OrderProduct) {
        this.mOrderProduct = OrderProduct;
        synchronized(this) {
            // Bit 0x1 records that the product changed. It is set under the same lock that
            // executeBindings uses to read and clear it, so the change cannot be lost between the
            // two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderProduct);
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
            // The flags are copied and zeroed in one locked step, so a change flagged while the
            // views are being updated lands in mDirtyFlags again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderProductImage1 = null;
        java.lang.String orderProductSize = null;
        cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI orderProduct = this.mOrderProduct;
        java.lang.String orderProductTitle = null;
        java.lang.String orderProductImage = null;

        // Example: after setOrderProduct the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // fields are read. Flags of 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null product leaves title, size and image null, and these nulls are still
                // written to the widget below.
                if (orderProduct != null) {
                    // read orderProduct.productTitle
                    orderProductTitle = orderProduct.getProductTitle();
                    // read orderProduct.size
                    orderProductSize = orderProduct.getSize();
                    // read orderProduct.imageThumbnail
                    orderProductImage = orderProduct.getImageThumbnail();
                }
                orderProductImage1 = orderProductImage;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setImage(this.productItem, orderProductImage1);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setSize(this.productItem, orderProductSize);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setTitle(this.productItem, orderProductTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
