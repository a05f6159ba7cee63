/*
 * Concrete binding for the employee info item. It fills a 23-slot array from the view tree, passes
 * the views to the base constructor by index and tracks one dirty bit. There are no variables or
 * observable fields, so the rebind requested in the constructor only clears mDirtyFlags, and
 * hasPendingBindings reports true only before that happens.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

public class ItemAccountListEmployeeInfoBindingImpl extends ItemAccountListEmployeeInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndices;
    static {
        includedLayouts = null;
        // Each id gets its own slot from 1 to 22. Slot 0 holds the root, which has no entry here.
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.profile_image, 1);
        viewIdIndices.put(R.id.name, 2);
        viewIdIndices.put(R.id.email, 3);
        viewIdIndices.put(R.id.line1, 4);
        viewIdIndices.put(R.id.member_id, 5);
        viewIdIndices.put(R.id.line3, 6);
        viewIdIndices.put(R.id.normal_discount_layout, 7);
        viewIdIndices.put(R.id.normal_discount, 8);
        viewIdIndices.put(R.id.normal_discount_img, 9);
        viewIdIndices.put(R.id.normal_discount_name, 10);
        viewIdIndices.put(R.id.normal_discount_tips1, 11);
        viewIdIndices.put(R.id.normal_discount_tips2, 12);
        viewIdIndices.put(R.id.normal_discount_progress, 13);
        viewIdIndices.put(R.id.line4, 14);
        viewIdIndices.put(R.id.special_discount_layout, 15);
        viewIdIndices.put(R.id.special_discount, 16);
        viewIdIndices.put(R.id.special_discount_img, 17);
        viewIdIndices.put(R.id.special_discount_name, 18);
        viewIdIndices.put(R.id.special_discount_tips1, 19);
        viewIdIndices.put(R.id.special_discount_tips2, 20);
        viewIdIndices.put(R.id.special_discount_progress, 21);
        viewIdIndices.put(R.id.line5, 22);
    }

    /**
     * -1 sets all 64 bits, so the binding counts as pending until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ItemAccountListEmployeeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 23 covers indices 0 through 22, the highest index put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdIndices));
    }
    public ItemAccountListEmployeeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, memberId takes bindings[5] because R.id.member_id was put at 5, and
        // specialDiscountProgress takes bindings[21].
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[14]
            , (View) bindings[22]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (ContentLoadingProgressBar) bindings[13]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[16]
            , (AppCompatImageView) bindings[17]
            , (ConstraintLayout) bindings[15]
            , (AppCompatTextView) bindings[18]
            , (ContentLoadingProgressBar) bindings[21]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            );
        // rootLayout is the root (bindings[0]); its plain tag is cleared before setRootTag
        // attaches this binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, so any rebind it triggers finds every field already set.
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
        // The lock keeps a concurrent invalidateAll or executeBindings from being seen half done,
        // since a long write is not guaranteed atomic without it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; the views keep whatever the layout gave them.
            mDirtyFlags = 0;
        }
    }
}
