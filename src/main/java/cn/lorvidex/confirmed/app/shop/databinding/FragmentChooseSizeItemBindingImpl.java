/*
 * Binds one SKU entry onto a CheckedTextView. setSku stores the SKU, marks bit 0x1 dirty and asks
 * for a rebind, and executeBindings later copies the SKU's pressed, enabled and content values
 * onto the view. The dirty bits are shared state guarded by synchronizing on the binding, and
 * invalidateAll sets bit 0x2 to force a full pass.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentChooseSizeItemBindingImpl extends FragmentChooseSizeItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChooseSizeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two binding slots: slot 0 is the root ConstraintLayout and slot 1 the size view.
        // There are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentChooseSizeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the sku variable id is accepted; any other id returns false and leaves state
        // unchanged.
        if (BR.sku == variableId) {
            setSku((cn.lorvidex.confirmed.services.entity.stock.SkuUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSku(@Nullable cn.lorvidex.confirmed.services.entity.stock.SkuUI Sku) {
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sku);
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
            // Flags are read and cleared under the lock, so a setSku that arrives during the pass
            // lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        cn.lorvidex.confirmed.services.entity.stock.SkuUI sku = mSku;
        boolean sizeViewEnabled = false;
        boolean sizeViewChecked = false;
        java.lang.String sizeViewContent = null;

        // Mask 0x3 covers both a new SKU (0x1) and invalidateAll (0x2). With a null SKU the view
        // ends up unchecked and disabled, and its text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read sku.pressed
            sizeViewChecked = (sku != null) ? sku.getPressed() : false;
            // read sku.enabled
            sizeViewEnabled = (sku != null) ? sku.getEnabled() : false;
            // read sku.content
            sizeViewContent = (sku != null) ? sku.getContent() : null;
        }

        // UI updates
        if ((dirtyFlags & 0x3L) != 0) {
            this.sizeView.setChecked(sizeViewChecked);
            this.sizeView.setEnabled(sizeViewEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, sizeViewContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): null
    flag mapping end*/
}
