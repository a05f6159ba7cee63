/*
 * Builds the lookbook bottom binding from an array of root views. It uses the first root as the
 * binding root and maps five views into slots. Slots 0 and 1 are the tagged icon and expand
 * layout, and slots 2 to 4 are found by id. There are no bound variables, so executeBindings only
 * clears the dirty flag. hasPendingBindings reports the flag that invalidateAll sets. That flag is
 * shared under the instance lock.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;

public class ViewLookbookBottomBindingImpl extends ViewLookbookBottomBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Gives the id-only views slots 2 to 4. These match the bullet icon, the bullet title and
        // the more icon.
        sViewsWithIds.put(R.id.bullet_iv, 2);
        sViewsWithIds.put(R.id.bullet_title, 3);
        sViewsWithIds.put(R.id.ic_more, 4);
    }

    public ViewLookbookBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Takes several roots, and mapBindings fills 5 slots across all of them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    public ViewLookbookBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root view.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (cn.lorvidex.confirmed.services.ui.widget.ExpandLinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.expandLayout.setTag(null);
        this.icon.setTag(null);
        // Tags every root, not just the first, so each one can be traced back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, so the flags are either 0x1 (pending) or 0 (clean).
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
        // No view values are set here. Clearing the flag is enough to end the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
