/*
 * Holds the views of a swipeable row (image, title, a collection text and a delete area with its
 * label) under a SwipeLayout root, and tracks a single dirty flag. The constructor finds each view
 * through its index in viewIdIndices, tags the root and requests one rebind. No variables or
 * observable fields are bound, so executeBindings only clears the flag.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.SwipeLayout;

public class ItemAccountFavoriteEditorialBindingImpl extends ItemAccountFavoriteEditorialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndices;
    static {
        includedLayouts = null;
        // Index 0 is kept for the root view and the seven ids take 1 to 7, which is why
        // mapBindings below is asked for an array of 8.
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.contentLayout, 1);
        viewIdIndices.put(R.id.image, 2);
        viewIdIndices.put(R.id.guide_line, 3);
        viewIdIndices.put(R.id.collection, 4);
        viewIdIndices.put(R.id.title, 5);
        viewIdIndices.put(R.id.delete, 6);
        viewIdIndices.put(R.id.deleteTxt, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemAccountFavoriteEditorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndices));
    }
    public ItemAccountFavoriteEditorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the indices. For example, collection
        // is bindings[4] because R.id.collection was put at 4, and the SwipeLayout root is
        // bindings[0].
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (AdiLinkTextView) bindings[7]
            , (Guideline) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (SwipeLayout) bindings[0]
            , (TextView) bindings[5]
            );
        swipeLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag and updates no view, so hasPendingBindings returns false from
            // here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
