/*
 * Builds the winning-screen poster binding from the views mapBindings finds under one root. Seven
 * child ids map to slots 1 to 7, and slot 0 holds the root ConstraintLayout. The view in slot 1 is
 * wrapped in a ViewPosterFooterBinding so its children are reachable. With no variables, the
 * refresh cycle only sets and clears one dirty bit under the instance lock.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPosterWinningScreenBindingImpl extends ViewPosterWinningScreenBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide where each view lands, not the order of the parent's fields;
        // for example, the constructor reads slot 5 for its first view parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.footer_layout, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.product_image, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.mask, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.logo, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.confirmed_img, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.product_name, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.gt_label, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewPosterWinningScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ViewPosterWinningScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The footer is bound through its own binding class from the view in slot 1. If that slot
        // is null, footer receives null and no exception is thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (bindings[1] != null) ? cn.lorvidex.confirmed.services.resource.databinding.ViewPosterFooterBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag. requestRebind then schedules executeBindings,
                // which only resets the flags.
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
            // Clearing the flag is the whole pass, so hasPendingBindings becomes false without any
            // view being updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
