/*
 * Creates the tail row binding. mapBindings fills a two-slot array with the root and the click
 * button, and the constructor passes the button to the superclass, clears the root's tag, tags it
 * as this binding's root and marks it dirty. No variables exist, so executeBindings only resets
 * the dirty flag.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

/**
 * No variables are bound; the views are set up by the code that holds the binding.
 */
public class ItemMapNavigationListNavigationTailBindingImpl extends ItemMapNavigationListNavigationTailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, because slot 0 is taken by the root view.
        sViewsWithIds.put(R.id.click_button, 1);
    }

    /**
     * The value -1 makes every bit dirty until invalidateAll sets it to 0x1. Either way,
     * hasPendingBindings is true until executeBindings clears the flag.
     */
    private long mDirtyFlags = -1;

    public ItemMapNavigationListNavigationTailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the click button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMapNavigationListNavigationTailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that will reset the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no view depends on bound data.
            mDirtyFlags = 0;
        }
    }
}
