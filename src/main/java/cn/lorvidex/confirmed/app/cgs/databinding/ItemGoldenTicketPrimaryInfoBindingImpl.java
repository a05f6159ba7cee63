/*
 * Finds the primary info layout's seven views once, at construction, and passes them to the base
 * class. It then tags the root and schedules a rebind. No variables or observed fields exist, so
 * executeBindings only resets the dirty flag, and hasPendingBindings is true until that reset.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;

public class ItemGoldenTicketPrimaryInfoBindingImpl extends ItemGoldenTicketPrimaryInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapped array holds the root, so the six ids take slots 1 to 6 and
        // mapBindings gets a size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primaryImage, 1);
        sViewsWithIds.put(R.id.effective_time, 2);
        sViewsWithIds.put(R.id.descriptionText, 3);
        sViewsWithIds.put(R.id.gtAvailableContainer, 4);
        sViewsWithIds.put(R.id.gtAvailableText, 5);
        sViewsWithIds.put(R.id.gtAvailableDraws, 6);
    }

    /**
     * Begins as -1, with all bits dirty. invalidateAll in the constructor sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    public ItemGoldenTicketPrimaryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemGoldenTicketPrimaryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table. For example, gtAvailableDraws sits in slot 6 but is the
        // fifth view argument, and gtAvailableText sits in slot 5 but is passed after it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the root's mapping tag, attaches this binding to the root view, and then
        // invalidates, which sets the flag and requests the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This object's lock guards mDirtyFlags in every method that reads or writes it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has cleared whatever invalidateAll set.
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
