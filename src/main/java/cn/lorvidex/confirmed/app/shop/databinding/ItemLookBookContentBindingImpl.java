/*
 * Concrete binding for the look-book content item. It maps five view ids to slots 1 to 5, and the
 * root ConstraintLayout occupies slot 0. The constructor passes the root to the parent together
 * with the other views, so rootLayout here is the inherited field. Construction then tags the root
 * and calls invalidateAll. The dirty flag is guarded by the object's lock, and executeBindings
 * only clears it, because there are no variables or observed fields.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemLookBookContentBindingImpl extends ItemLookBookContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must agree with the indexes the constructor reads; for example, center_line
        // is slot 2 and is passed first as centerGuideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.center_line, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.page, 5);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ItemLookBookContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 6 covers the root slot plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemLookBookContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Read order is 2, 0, 3, 4, 1, 5. Slot 0 goes to the parent as rootLayout, which the other
        // item bindings keep in their own field instead.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Clears the tag on the inherited rootLayout before setRootTag links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag set, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit; hasPendingBindings treats any non-zero value as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag completes the rebind, since no view has a bound value.
            mDirtyFlags = 0;
        }
    }
}
