/*
 * Finds the piece layout's views once, at construction. The four views go to the base class, and
 * the root constraint layout is kept in a field declared here. With no variables or observed
 * fields, a rebind requested by invalidateAll leads to an executeBindings that just clears the
 * dirty flag, and hasPendingBindings reports whether that has happened yet.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;

public class ItemGoldenTicketPieceBindingImpl extends ItemGoldenTicketPieceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapped array is the root, so the four ids take slots 1 to 4 and
        // mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.golden_ticket_piece_unchecked, 2);
        sViewsWithIds.put(R.id.golden_ticket_piece_checked, 3);
        sViewsWithIds.put(R.id.ic_checked, 4);
    }
    /**
     * Unlike the view fields passed to the base class, the root layout reference lives only in
     * this class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * This begins as -1, so all bits are dirty, and becomes 0x1 once the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public ItemGoldenTicketPieceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemGoldenTicketPieceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table, not the parameter order. The checked image is slot 3, and
        // the unchecked image is slot 2 even though it comes later in the parameter list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag the root carried for mapping and stores this binding on the root view.
        // The order matters: the root is tagged before the first rebind is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to the flags share this object's lock with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings has cleared the flag that construction or a later
            // invalidateAll set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
