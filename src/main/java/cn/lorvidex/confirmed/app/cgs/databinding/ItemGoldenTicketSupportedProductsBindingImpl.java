/*
 * Concrete binding for the supported-products layout, whose root ConstraintLayout includes the
 * empty-page layout and holds an id'd RecyclerView. The constructor maps three slots (root 0,
 * included binding 1, RecyclerView 2), links the included binding as a child and marks everything
 * dirty. Invalidation, pending-binding checks, lifecycle owner and execution are all passed on to
 * the included binding, so the two behave as one unit. The flags use bit 0x2 for a full
 * invalidation and bit 0x1 for a whole-object change reported by the included binding.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.lorvidex.confirmed.app.cgs.BR;
import cn.lorvidex.confirmed.services.resource.R;

public class ItemGoldenTicketSupportedProductsBindingImpl extends ItemGoldenTicketSupportedProductsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include list is sized for the three slots; setIncludes(0, ...) says the include sits
        // inside the view in slot 0 and its binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_page"},
            new int[] {1},
            new int[] {R.layout.layout_empty_page});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView takes slot 2 because slot 1 is already used by the include.
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.supportedProductsRV, 2);
    }
    /**
     * -1 sets every bit so pending work is reported before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemGoldenTicketSupportedProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemGoldenTicketSupportedProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, which onFieldChange treats as the empty-page binding.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutEmptyPageBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.constraintLayout.setTag(null);
        // Making this the containing binding routes rebind requests from the included binding
        // through this one.
        setContainedBinding(this.emptyPage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both refresh together on the next rebind.
        emptyPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has dirty state.
        if (emptyPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding's lifecycle owner the same as this binding's.
        emptyPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyPage((cn.lorvidex.confirmed.services.resource.databinding.LayoutEmptyPageBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyPage(cn.lorvidex.confirmed.services.resource.databinding.LayoutEmptyPageBinding EmptyPage, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property returns false and is not recorded.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the included binding runs its own pending bindings;
        // this binding has nothing of its own to set.
        executeBindingsOn(emptyPage);
    }
}
