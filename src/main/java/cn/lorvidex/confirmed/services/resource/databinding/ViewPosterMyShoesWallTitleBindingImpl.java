/*
 * Concrete binding for the shoes-wall title layout. It maps six child ids plus the root to slots
 * and passes the cast views to ViewPosterMyShoesWallTitleBinding; the root ConstraintLayout also
 * serves as rootLayout. No variables are bound, so the dirty flag only tracks whether an
 * executeBindings pass is due.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.services.resource.R;

public class ViewPosterMyShoesWallTitleBindingImpl extends ViewPosterMyShoesWallTitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings keeps slot 0 for the root. With guideline at slot
        // 6, the array needs 7 entries, which matches the count passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.archive_room, 1);
        sViewsWithIds.put(R.id.my_shoes_wall, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.my_shoes_number, 4);
        sViewsWithIds.put(R.id.total_shoes_number, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    public ViewPosterMyShoesWallTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewPosterMyShoesWallTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // rootLayout is bindings[0], the root itself. Its tag is cleared here before setRootTag
        // associates this binding with root.
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
