/*
 * Implements the percent-row binding. One walk of the view tree finds the root ConstraintLayout
 * and the three views with ids. Those three go to the parent constructor, and the binding then
 * records itself on the root. The layout has no variables and no observable fields, so
 * setVariable, onFieldChange and executeBindings only keep the dirty-flag bookkeeping. mDirtyFlags
 * is read and written under the object's lock by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.BR;
import cn.lorvidex.confirmed.app.account.R;

public class ItemAccountPersonalInfoPercentBindingImpl extends ItemAccountPersonalInfoPercentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, so the mapped ids take slots 1 to 3. For
        // example, the view with id progress lands in bindings[1] and is cast to AdiCircleProgress
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.percent, 2);
        sViewsWithIds.put(R.id.go_to_edit, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAccountPersonalInfoPercentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus three id'd views. Raising it without adding a mapping
        // leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAccountPersonalInfoPercentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCircleProgress) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the root's tag drops the marker that mapBindings needed. setRootTag then stores
        // this binding on the root so later bind calls on the same view can find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it means a full rebind. It replaces the all-ones
                // starting value, so hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later, so several invalidations before the
        // next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending is true whenever any bit is set. Reading inside the lock avoids seeing a
            // half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id returns false, which tells generic callers
        // that nothing was stored.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so any change notification is ignored
        // and no rebind is asked for.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a flag raised while binding runs
            // survives for the next pass. Here there are no values to push, so clearing is the
            // whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
