/*
 * Holds the view handles for one poster layout and runs its refresh cycle. The second constructor
 * takes the views found by mapBindings, passes six of them to the parent binding and keeps slot 0
 * as the root ConstraintLayout. The layout declares no variables, so the only state is
 * mDirtyFlags, one pending bit kept under the instance lock. It starts all ones, invalidateAll
 * sets it to 0x1, and executeBindings clears it without updating any view.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPosterStorylineInviteCodeBindingImpl extends ViewPosterStorylineInviteCodeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 belongs to the
        // root, so the six ids use slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.image, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.invite_code_layout, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.title_tv, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.invite_code, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.qr_image, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.share_desc, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;

    public ViewPosterStorylineInviteCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six mapped ids, so it must grow whenever an id is added
        // to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewPosterStorylineInviteCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot its id was given in sViewsWithIds; otherwise the
        // wrong view is bound or the cast fails.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag this binding defines.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
