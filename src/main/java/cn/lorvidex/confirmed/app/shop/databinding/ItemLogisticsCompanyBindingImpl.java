/*
 * Concrete binding for the logistics-company item, whose layout has one bound view: the root
 * AdiListItemView. For that reason there is no id table, and both static tables are null. The
 * constructor maps the single slot, hands it to the parent as itemView, tags the root, and marks a
 * rebind as pending through invalidateAll. executeBindings only clears that flag, because the
 * layout has no expressions.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLogisticsCompanyBindingImpl extends ItemLogisticsCompanyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ItemLogisticsCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, only the root needs a slot, so the array has length 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemLogisticsCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, and it becomes the parent's itemView field.
        super(bindingComponent, root, 0
                , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[0]
        );
        // itemView is the root here, so its tag is the one cleared before setRootTag.
        this.itemView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Reset under the lock so that a concurrent hasPendingBindings sees either the old
            // state or the new one.
            mDirtyFlags = 0;
        }
    }
}
