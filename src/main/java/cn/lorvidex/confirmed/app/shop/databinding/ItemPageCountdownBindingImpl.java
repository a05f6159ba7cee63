/*
 * Concrete binding for item_page_countdown. A single tree walk fills seven slots, the
 * ConstraintLayout root plus six identified views, and these become the superclass fields. Dirty
 * state is one long read and written only under this object's lock. It is set on construction and
 * by invalidateAll, and cleared by executeBindings, which updates no view.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemPageCountdownBindingImpl extends ItemPageCountdownBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.placeholderText, 1);
        sViewsWithIds.put(R.id.countdownViewFlipper, 2);
        sViewsWithIds.put(R.id.countdownTimerContainer, 3);
        sViewsWithIds.put(R.id.countdownTimer, 4);
        sViewsWithIds.put(R.id.countdownTitleContainer, 5);
        sViewsWithIds.put(R.id.countdownTitle, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPageCountdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemPageCountdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its widget type. A layout whose view at that id has another type
        // would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCountDown) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiViewFlipper) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are set, so the scheduled rebind sees a fully built
        // binding.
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
        // True from construction or invalidateAll until executeBindings has run.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
