/*
 * Builds the single-image row binding by mapping the inflated tree into five slots: the root
 * FrameLayout in slot 0 and the four id-mapped views in slots 1 to 4. Slot 4 is the included
 * bottom bar's root, which is wrapped in its own ItemEditorialBottomBinding before it reaches the
 * superclass. With no variables or observed fields, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single pending flag.
 */
package cn.lorvidex.confirmed.app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.home.BR;
import cn.lorvidex.confirmed.app.home.R;

public class ItemHomeScreenListTypeSingleImageBindingImpl extends ItemHomeScreenListTypeSingleImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is not listed here. It lands in slot 0, which the constructor passes on as
        // rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.like, 3);
        sViewsWithIds.put(R.id.editorial_bottom, 4);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemHomeScreenListTypeSingleImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeScreenListTypeSingleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (bindings[4] != null) ? cn.lorvidex.confirmed.services.resource.databinding.ItemEditorialBottomBinding.bind((android.view.View) bindings[4]) : null
            );
        // rootLayout is the root here, so its tag is cleared before setRootTag records this
        // binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1, listed in the mapping below against null, is the only flag this class uses.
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
            // Swapping the flags to zero under the lock keeps a flag raised later for the next
            // pass. There are no views to update afterwards.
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
