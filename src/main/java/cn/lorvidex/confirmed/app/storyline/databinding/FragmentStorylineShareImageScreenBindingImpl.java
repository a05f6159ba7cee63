/*
 * Concrete binding for the share-image screen, whose layout has no variables or expressions. The
 * constructor finds the fifteen views by id into a sixteen-slot array, passes them to the parent
 * and requests one bind. Dirty tracking follows the same pattern as the other bindings, but
 * executeBindings has nothing to apply, so a bind just clears the single flag bit and
 * hasPendingBindings turns false.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.storyline.R;

public class FragmentStorylineShareImageScreenBindingImpl extends FragmentStorylineShareImageScreenBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.back_btn, 1);
        viewIdMap.put(R.id.close_btn, 2);
        viewIdMap.put(R.id.share_code_title, 3);
        viewIdMap.put(R.id.scrollView, 4);
        viewIdMap.put(R.id.share_image, 5);
        viewIdMap.put(R.id.share_layout, 6);
        viewIdMap.put(R.id.share_title, 7);
        viewIdMap.put(R.id.share_friend_icon, 8);
        viewIdMap.put(R.id.share_friend_text, 9);
        viewIdMap.put(R.id.share_moments_icon, 10);
        viewIdMap.put(R.id.share_moments_text, 11);
        viewIdMap.put(R.id.share_other_icon, 12);
        viewIdMap.put(R.id.share_other_text, 13);
        viewIdMap.put(R.id.barrier, 14);
        viewIdMap.put(R.id.snackbar, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentStorylineShareImageScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 holds slot 0 for the root plus slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    public FragmentStorylineShareImageScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the parent constructor's parameters; for example slot 14,
        // R.id.barrier, goes second, to the Barrier parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (cn.lorvidex.confirmed.services.resource.share.LongImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so hasPendingBindings reports true until
        // the first scheduled bind clears it.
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
        // No variable is declared, so nothing is stored for any id, and the method returns true
        // whatever id it is given.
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
            // Only the flags are cleared; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
