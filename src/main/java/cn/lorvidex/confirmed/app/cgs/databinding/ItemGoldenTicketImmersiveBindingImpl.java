/*
 * Builds the immersive golden-ticket binding from a five-slot view array. The constructor that
 * takes only the root calls mapBindings to fill the array, and the array constructor casts each
 * slot and hands them to the parent: arrow, root, immersive image, container and next-page row.
 * The only state is mDirtyFlags. invalidateAll sets it to bit 0, hasPendingBindings reports
 * whether any bit is set, and executeBindings clears it, each under this object's lock.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemGoldenTicketImmersiveBindingImpl extends ItemGoldenTicketImmersiveBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 must line up with the casts below: 1 is the image, 2 the container, 3 the
        // next-page row and 4 the arrow. Slot 0 is the root, which needs no id entry.
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.immersive_image, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.layoutContainer, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.next_page, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.arrow, 4);
    }

    public ItemGoldenTicketImmersiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slots 0 to 4; a smaller size would make the read of bindings[4] fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemGoldenTicketImmersiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // This clears the lookup tag on slot 0's view now that it is stored in the field.
        this.root.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with bit 0 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored: every id and value gives true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind; hasPendingBindings then stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
