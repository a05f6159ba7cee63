/*
 * Concrete binding for item_sf_pickup_combine. It finds the root and four child views once and has
 * no expressions to evaluate, so every binding pass only clears the dirty flags. The views are
 * found by id through sViewsWithIds, and its indices decide which slot of the bindings array each
 * view fills.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemSfPickupCombineBindingImpl extends ItemSfPickupCombineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is kept for the root, and timeslot, address1, address2 and checkImage take 1 to
        // 4. That is why mapBindings below is asked for 5 slots.
        sViewsWithIds.put(R.id.timeslot, 1);
        sViewsWithIds.put(R.id.address1, 2);
        sViewsWithIds.put(R.id.address2, 3);
        sViewsWithIds.put(R.id.checkImage, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSfPickupCombineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSfPickupCombineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order, not index order: address1 is
        // slot 2, address2 slot 3, checkImage slot 4 and timeslot slot 1.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here, because the four children were matched by id rather
        // than by tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings
        // clears it.
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is dropped and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply. Clearing the flags under the lock is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
