/*
 * Builds the emphasis-right item binding from a ConstraintLayout root and eleven identified
 * children. mapBindings fills a twelve-slot array from sViewsWithIds, and the array constructor
 * casts the slots into the parent's handles. It then clears the root layout's tag, registers the
 * binding on root and flags a rebind. With no variables, the lock-guarded dirty flag is the only
 * state and executeBindings merely clears it.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public class LayoutEmphasisRightItemBindingImpl extends LayoutEmphasisRightItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root; eleven ids reach slot 11, hence the
        // twelve-entry array below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guide, 1);
        sViewsWithIds.put(R.id.bottom_guide, 2);
        sViewsWithIds.put(R.id.icon_right, 3);
        sViewsWithIds.put(R.id.right_title_above, 4);
        sViewsWithIds.put(R.id.right_title, 5);
        sViewsWithIds.put(R.id.right_title_below, 6);
        sViewsWithIds.put(R.id.right_subtitle, 7);
        sViewsWithIds.put(R.id.left_title, 8);
        sViewsWithIds.put(R.id.left_subtitle, 9);
        sViewsWithIds.put(R.id.right_click_view, 10);
        sViewsWithIds.put(R.id.bottom_line, 11);
    }

    @NonNull
    public final ConstraintLayout mRoot;

    public LayoutEmphasisRightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LayoutEmphasisRightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: bottomGuide gets bindings[2]
        // (bottom_guide), and topGuide, passed last, gets bindings[1]; slots 4 to 6 are cast to
        // EllipsizingTextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers this binding on the root view passed in, so later lookups on that view return
        // it.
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
        // Accepts any id and reports it as set, although there is no variable to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
