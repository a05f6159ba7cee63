/*
 * Binds the count-down layout, whose root is a ConstraintLayout, to its three child views. The
 * two-argument constructor has mapBindings fill a four-slot array from viewIdMap, with slot 0 as
 * the root, and the array constructor casts the slots into the superclass fields. With no
 * variables or observable fields, mDirtyFlags only marks a pending rebind, and executeBindings
 * just clears it.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewCountDownBindingImpl extends ViewCountDownBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(cn.lorvidex.confirmed.services.resource.R.id.bg_animate, 1);
        viewIdMap.put(cn.lorvidex.confirmed.services.resource.R.id.hint, 2);
        viewIdMap.put(cn.lorvidex.confirmed.services.resource.R.id.countdown, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewCountDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus bg_animate, hint and countdown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public ViewCountDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes bgAnimate, countdown and hint in that order, so slots 1, 3 and 2
        // are passed, matching the numbers in viewIdMap.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCountDown) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending in hasPendingBindings; requestRebind then
            // schedules executeBindings, which resets it to 0.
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
