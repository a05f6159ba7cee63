/*
 * Concrete binding for item_plp_double_column that has no variables. Construction maps the tree
 * into a two-slot array. The image view from slot 1 goes to the base class, and the
 * ConstraintLayout from slot 0 is kept in this class. Then the root tag is set and the binding is
 * invalidated. mDirtyFlags carries the pending state: invalidateAll sets it to 1, executeBindings
 * clears it, and hasPendingBindings reads it, all while holding the instance lock.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemPlpDoubleColumnBindingImpl extends ItemPlpDoubleColumnBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the view with id image to slot 1, which is cast to AppCompatImageView. Slot 0 is the
     * ConstraintLayout found by its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
    }

    /**
     * Exists only in this class, so code typed as the abstract binding cannot reach it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All bits set means a pass is pending from the start.
     */
    public long mDirtyFlags = -1L;

    public ItemPlpDoubleColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 covers the layout in slot 0 and the image in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemPlpDoubleColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout's tag so that setRootTag can then store this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // Returns true for any id but stores nothing, since there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
