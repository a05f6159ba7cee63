/*
 * Concrete binding for layout_adi_aftersale_steps_view. A static map places the five step views in
 * slots 1 to 5 of a 6-slot array, and the constructor hands them to the superclass, takes the
 * LinearLayoutCompat root from slot 0 and requests a first rebind. There are no variables, so
 * executeBindings only clears the single full-binding flag.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public class LayoutAdiAftersaleStepsViewBindingImpl extends LayoutAdiAftersaleStepsViewBinding
    {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each step id maps to the slot of the same number, and the superclass parameter order
        // matches, so bindings[1] becomes step1.
        sViewsWithIds.put(R.id.step1, 1);
        sViewsWithIds.put(R.id.step2, 2);
        sViewsWithIds.put(R.id.step3, 3);
        sViewsWithIds.put(R.id.step4, 4);
        sViewsWithIds.put(R.id.step5, 5);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat stepsRoot;

    public LayoutAdiAftersaleStepsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root plus the five mapped steps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutAdiAftersaleStepsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStepItem) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStepItem) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStepItem) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStepItem) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStepItem) bindings[5]
            );
        this.stepsRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Only the root's tag is cleared here; the step views are located through sViewsWithIds.
        this.stepsRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the sole flag 0x1, so hasPendingBindings is true until the next
                // executeBindings.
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
            // Any id is reported as set, yet nothing is stored.
            return true;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullDataBinding
    flag mapping end*/
}
