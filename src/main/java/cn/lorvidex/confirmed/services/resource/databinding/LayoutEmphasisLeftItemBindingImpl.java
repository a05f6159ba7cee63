/*
 * Turns the emphasis-left item's view tree into the handles declared by
 * LayoutEmphasisLeftItemBinding. The two-argument constructor has mapBindings collect the root and
 * fifteen identified views into a sixteen-slot array. The array constructor then casts each slot
 * and passes the views up in the parent's parameter order. No variables or observable fields
 * exist, so the lock-guarded dirty flag is the only state, and executeBindings only resets it.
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

public class LayoutEmphasisLeftItemBindingImpl extends LayoutEmphasisLeftItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 15 hold the identified views and slot 0 holds the root, which is why
        // mapBindings is asked for 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guide, 1);
        sViewsWithIds.put(R.id.vertical_center_guide, 2);
        sViewsWithIds.put(R.id.bottom_guide, 3);
        sViewsWithIds.put(R.id.icon_right, 4);
        sViewsWithIds.put(R.id.right_title_above, 5);
        sViewsWithIds.put(R.id.right_title, 6);
        sViewsWithIds.put(R.id.right_title_below, 7);
        sViewsWithIds.put(R.id.right_subtitle, 8);
        sViewsWithIds.put(R.id.left_title, 9);
        sViewsWithIds.put(R.id.left_subtitle, 10);
        sViewsWithIds.put(R.id.toggle, 11);
        sViewsWithIds.put(R.id.link_text, 12);
        sViewsWithIds.put(R.id.right_barrier, 13);
        sViewsWithIds.put(R.id.right_click_view, 14);
        sViewsWithIds.put(R.id.bottom_line, 15);
    }

    @NonNull
    public final ConstraintLayout mRoot;

    public LayoutEmphasisLeftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LayoutEmphasisLeftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bottomGuide comes first
        // and takes bindings[3] because bottom_guide was mapped to slot 3, while topGuide near the
        // end takes bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCheckbox) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; setting bit 0 is enough because there are
                // no other bindings to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock as its writers, so the latest value set on
            // another thread is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, although this layout declares no variables and the
        // value is ignored.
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
            // Nothing is pushed to views here; clearing the flags is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
