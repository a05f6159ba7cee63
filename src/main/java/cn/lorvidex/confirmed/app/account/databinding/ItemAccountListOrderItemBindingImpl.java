/*
 * Binds the order item row layout. Construction gathers the root and eight views found by id into
 * the base class's typed fields, then schedules a rebind. The binding declares no variables and
 * observes no fields, so setVariable accepts nothing and executeBindings only clears the dirty
 * flags.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.BR;
import cn.lorvidex.confirmed.app.account.R;

public class ItemAccountListOrderItemBindingImpl extends ItemAccountListOrderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 is the root, so the eight ids take
        // slots 1 to 8.
        sViewsWithIds.put(R.id.count_down, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.second_image, 4);
        sViewsWithIds.put(R.id.link_text_view, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.second_text_view, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAccountListOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAccountListOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each cast must match its slot in sViewsWithIds, and bindings[0], the
        // root, goes fourth in the base constructor's order.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCountDown) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the root's layout tag now that the views are mapped, and setRootTag stores this
        // binding on the view instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, mapped to null in the table below.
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
        // Returns false for every id, BR.product included.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock; there is nothing further to bind.
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
