/*
 * Maps a dialog's view tree onto fixed fields and keeps one dirty-flag word as its only state. The
 * constructor that takes only the root calls mapBindings to walk the tree into a four-slot array.
 * The array constructor then casts each slot to its view. It passes the close image (slot 3) and a
 * product holder built from slot 2 to the parent class. invalidateAll sets the flag,
 * hasPendingBindings reads it and executeBindings clears it, each under this object's lock.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentHypeSurpriseScreenDialogBindingImpl extends FragmentHypeSurpriseScreenDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes read from the array below: 2 is the product
        // layout and 3 the close button, while slots 0 and 1 hold the two ConstraintLayouts kept
        // in this class.
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.layout_product, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.close, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentHypeSurpriseScreenDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slots 0 to 3; a smaller size would make the later read of bindings[3]
        // fail with an index exception.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentHypeSurpriseScreenDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (bindings[2] != null) ? cn.lorvidex.confirmed.app.cgs.databinding.ItemCfyProductBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once the view has been placed in the array, so the view no longer
        // carries the lookup tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already filled mDirtyFlags with all ones, so
        // this call narrows it to bit 0 and asks for the first bind.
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
            // Any set bit counts as pending, so the flags read true from construction until the
            // first executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every id and value yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed here, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step; after it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
