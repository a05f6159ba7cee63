/*
 * Builds the product row binding from a six-slot array: the root in slot 0 and the image and four
 * text views in slots 1 to 5, in the order of the id table. The constructor hands the five views
 * to the superclass, clears the root tag, tags the root and schedules one rebind. With no
 * variables, the dirty flag only tracks whether that pass has run.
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
public class ItemMapNavigationListProdBindingImpl extends ItemMapNavigationListProdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The order of this table fixes the slot of each view and must match the casts in the
        // constructor. For example, go_map_text is slot 5, which becomes goMapText.
        sViewsWithIds.put(R.id.product_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.tips_text, 3);
        sViewsWithIds.put(R.id.sub_tips_text, 4);
        sViewsWithIds.put(R.id.go_map_text, 5);
    }

    /**
     * Starts at -1, meaning all bits are dirty, until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemMapNavigationListProdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMapNavigationListProdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is pending right after construction.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, and none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
