/*
 * Concrete binding for layout_storyline_edit_text over a single root. mapBindings fills an
 * eleven-slot array. Slot 0 is the ConstraintLayout root, kept as mboundView0 because the parent
 * has no field for it, and slots 1 to 10 come from the id map. The constructor passes slots to the
 * parent in its own order, clears the root tag and marks itself dirty. No variables are declared,
 * so binding passes only reset the flags.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.storyline.R;

public class LayoutStorylineEditTextBindingImpl extends LayoutStorylineEditTextBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 10: text_layout is 1, text_1 to text_8 are 2 to 9, and edit_text
        // is 10. For example, text_5 ends up in slot 6.
        sViewsWithIds.put(R.id.text_layout, 1);
        sViewsWithIds.put(R.id.text_1, 2);
        sViewsWithIds.put(R.id.text_2, 3);
        sViewsWithIds.put(R.id.text_3, 4);
        sViewsWithIds.put(R.id.text_4, 5);
        sViewsWithIds.put(R.id.text_5, 6);
        sViewsWithIds.put(R.id.text_6, 7);
        sViewsWithIds.put(R.id.text_7, 8);
        sViewsWithIds.put(R.id.text_8, 9);
        sViewsWithIds.put(R.id.edit_text, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutStorylineEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 for the root plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutStorylineEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // edit_text comes first in the parent's parameter list but sits in the last slot (10),
        // while textLayout comes last but sits in slot 1. Each index must stay paired with its
        // cast type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was found by tag, so its tag is cleared once mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags drop from all bits set to 1, which keeps hasPendingBindings true until the
        // first pass.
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
        // With no variables, any id is reported as set and the value is not stored.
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
            // No view updates exist, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
