/*
 * Concrete binding for the unregister-success layout, which has no variables and no observed
 * fields. It only locates the root and three child views and keeps a one-bit dirty flag.
 * invalidateAll sets that bit, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.auth.R;

public class FragmentUnregisterSuccessScreenBindingImpl extends FragmentUnregisterSuccessScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The three child IDs take slots 1 to 3, matching the casts in the constructor. Slot 0 is
        // the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1L;

    public FragmentUnregisterSuccessScreenBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root plus the three mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentUnregisterSuccessScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observed fields, since nothing in this layout reads live data.
        super(bindingComponent, root, 0
               , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[3]
               , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
               , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[1]
               );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was only needed by mapBindings to find the root, so it is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    ) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the pending bit.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
