/*
 * Concrete binding for the waiting-room layout. Of the eleven mapped view slots, only the product
 * name text view is bound, and it shows the name from the view model's productInfo LiveData.
 * setViewModel and changes to that LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the productInfo observer
 * and sets the text.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentWaittingRoomBindingImpl extends FragmentWaittingRoomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Maps ids to slots 2 to 10. Slot 1, the product name, is found by its binding tag, and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.room_image, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.layoutContainer, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.text_switcher, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.adi_tool_bar, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.bottom_layout, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.waiting_in_queue_label, 7);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.dots, 8);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.product_image, 9);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.size_label, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWaittingRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentWaittingRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single productInfo observer, registered at id 0.
        super(bindingComponent, root, 1
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextSwitcher) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // productName is the only view here with a binding expression, so it is the only child
        // view whose tag is cleared.
        this.productName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x7 mask in executeBindings, so the next pass reloads the
                // name.
                mDirtyFlags = 0x4L;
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
        // Only the vm variable is accepted. Other ids return false.
        if (BR.vm == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.waitingroom.WaitingRoomScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.waitingroom.WaitingRoomScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The vm bit 0x2 makes the next pass re-read productInfo from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductInfo((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductInfo(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> ProductInfo, int fieldId) {
        // LiveData changes arrive as BR._all. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock keeps changes that arrive during
        // the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productGetValueName = null;
        androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> vmProductInfo = null;
        cn.lorvidex.confirmed.services.entity.pdp.ProductInfo productGetValue = null;
        cn.lorvidex.confirmed.app.shop.ui.waitingroom.WaitingRoomScreenViewModel vm = mViewModel;

        // 0x7 covers productInfo, vm and invalidate-all, so any of them reloads the name.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.productInfo
                    vmProductInfo = vm.getProductInfo();
                }
            // Moves observer slot 0 to the current productInfo LiveData, or drops it when the view
            // model is null.
            updateLiveDataRegistration(0, vmProductInfo);


                if (vmProductInfo != null) {
                    // read vm.productInfo.getValue()
                    productGetValue = vmProductInfo.getValue();
                }


                // A missing view model, LiveData or value leaves the name null, and that null is
                // passed to the text view.
                if (productGetValue != null) {
                    // read vm.productInfo.getValue().getName()
                    productGetValueName = productGetValue.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productGetValueName);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.productInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
