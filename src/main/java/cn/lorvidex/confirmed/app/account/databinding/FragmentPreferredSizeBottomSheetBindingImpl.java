/*
 * Maps the six id-bearing views and the LinearLayout root of the preferred-size bottom sheet into
 * a concrete binding. The static table assigns slots 1–6, and mapBindings fills a seven-entry
 * array that the constructor unpacks, keeping slot 0 as mboundView0. No variables or observed
 * fields exist, so the dirty flags only go from set (invalidateAll) to cleared (executeBindings).
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPreferredSizeBottomSheetBindingImpl extends FragmentPreferredSizeBottomSheetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1–6 in this table are the indices the constructor reads from bindings.
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.empty_area, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.dialog_layout, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.title, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.close_btn, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.wheel_layout, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.size_wheel, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentPreferredSizeBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentPreferredSizeBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, closeButton is slot 4 and dialogLayout is slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Slot 0 is the root view. The parent has no field for it, so this class keeps it in its
        // own field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and any nonzero value counts as a pending binding.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
