/*
 * Concrete binding for layout_storyline_experience over a single root. mapBindings fills a
 * three-slot array. Slot 0 is the FrameLayout root, held here as mboundView0 because the parent
 * has no field for it, and slots 1 and 2 come from the id map. There are no variables, so the
 * binding cycle only toggles mDirtyFlags.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.storyline.R;

public class LayoutStorylineExperienceBindingImpl extends LayoutStorylineExperienceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // exp_view takes slot 1 and bottom_logo slot 2, the reverse of the parent's parameter
        // order.
        sViewsWithIds.put(R.id.exp_view, 1);
        sViewsWithIds.put(R.id.bottom_logo, 2);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public LayoutStorylineExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers slot 0 for the root plus the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutStorylineExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (the logo) goes first and slot 1 (the exp view) second, matching the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root was located by tag, so its tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags drop from all bits set to 1, keeping a binding pass pending until
        // executeBindings.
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
        // No variables exist. Every id is reported as set and nothing is kept.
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
            // Nothing is written to views. The pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
