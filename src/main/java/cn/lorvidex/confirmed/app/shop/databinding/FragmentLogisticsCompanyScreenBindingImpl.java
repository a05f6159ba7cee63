/*
 * Maps the company screen's root, head bar and list into typed fields and otherwise binds nothing.
 * The layout has no variables or observables, so executeBindings only clears the dirty flags and
 * onFieldChange never requests a rebind.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class FragmentLogisticsCompanyScreenBindingImpl extends FragmentLogisticsCompanyScreenBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Both child views are found by id. The head bar fills index 1, and R.id.list fills index
        // 2, which becomes recyclerView.
        viewIdMap.put(R.id.adi_head_bar, 1);
        viewIdMap.put(R.id.list, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1, which
     * stays until the first executeBindings clears it.
     */
    public long dirtyFlags = -0x1L;

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentLogisticsCompanyScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, and indices 1 and 2 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public FragmentLogisticsCompanyScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                      @NonNull Object[] bindings) {
        // Zero local observable slots, since nothing here is observed.
        super(bindingComponent, root, 0
                , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Instructs binding objects to process all pending
     * bindings.
     */
    @Override
    public void executeBindings() {
        // There is nothing to push into the views, so a pass only clears the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This layout declares no variables.
     * @param variableId id of the variable updated
     * @param variable variable value
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * callback receiver of observableField's listener method
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observables are registered, so no change can make this binding dirty.
        return false;
    }
}
