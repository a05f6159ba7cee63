/*
 * Concrete binding for layout_cta_cgs that owns the nested countdown binding and relays
 * invalidation, pending-work checks, the lifecycle owner and rebinding to it. The constructor maps
 * the root and the included layout, registers the child with setContainedBinding, and calls
 * invalidateAll, which marks this binding dirty and invalidates the child. Changes reported by the
 * child arrive in onFieldChange as local field 0 and set dirty bit 0. executeBindings clears the
 * flags and runs the child's bindings through executeBindingsOn.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.lorvidex.confirmed.services.resource.R;

import cn.lorvidex.confirmed.services.resource.BR;

public class LayoutCtaCgsBindingImpl extends LayoutCtaCgsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots. The include entry for slot 0 (the root) places its layout_cta_countdown
        // include into slot 1, as a child binding rather than a bare view.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_cta_countdown"},
            new int[] {1},
            new int[] {R.layout.layout_cta_countdown});
        sViewsWithIds = null;
    }

    public LayoutCtaCgsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutCtaCgsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, for the single contained binding watched as field 0.
        super(bindingComponent, root, 1
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCountdownBinding) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Registers the child as local field 0, so changes in it are reported back through
        // onFieldChange.
        setContainedBinding(this.countdownBinding);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh of this layout also refreshes the countdown
        // views.
        countdownBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (countdownBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes against the same lifecycle.
        countdownBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; any other id falls through and returns
                // false.
                return onCountdownChanged((cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCountdownBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onCountdownChanged(LayoutCtaCountdownBinding Countdown, int fieldId) {
        switch (fieldId) {
            // Only the catch-all field id marks this binding dirty; any other field id from the
            // child returns false and sets nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the only work is running the child's
        // pending bindings.
        executeBindingsOn(countdownBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Countdown
        flag 1 (0x2L): null
    flag mapping end*/
}
