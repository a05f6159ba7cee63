/*
 * Concrete binding for the endorser list screen. It maps the inflated tree into five slots,
 * registers the two included bindings as observed children, and on a full rebind sets the toolbar
 * title from a string resource. Three bits share mDirtyFlags: 0x1 and 0x2 record changes reported
 * by the toolbar and experience bindings, and 0x4 marks this binding's own work. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach both children, so the
 * included layouts follow this binding's state.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import cn.lorvidex.confirmed.app.storyline.R;

import cn.lorvidex.confirmed.app.storyline.BR;

public class FragmentEndorserListScreenBindingImpl extends FragmentEndorserListScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which includes layout_storyline_toolbar and
        // layout_storyline_experience into slots 1 and 2. The two remaining IDs take slots 3 and
        // 4, which is why five slots are passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_storyline_toolbar", "layout_storyline_experience"},
            new int[] {1, 2},
            new int[] {R.layout.layout_storyline_toolbar,
                R.layout.layout_storyline_experience});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public FragmentEndorserListScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentEndorserListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves local field IDs 0 and 1 for the included bindings, matching the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutStorylineExperienceBinding) bindings[2]
            , (Guideline) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LayoutStorylineToolbarBinding) bindings[1]
            , (ViewPager2) bindings[4]
            );
        this.constraintLayout.setTag(null);
        // Registering the children lets their changes reach onFieldChange through the local field
        // IDs.
        setContainedBinding(this.experienceLayout);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initializer's all-ones value is narrowed here to 0x4 only. The children mark
                // themselves dirty through their own invalidateAll calls, which follow.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        experienceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, even when this binding's own flags are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (experienceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        experienceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((LayoutStorylineToolbarBinding) object, fieldId);
            case 1 :
                return onChangeExperienceLayout((LayoutStorylineExperienceBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(LayoutStorylineToolbarBinding ToolbarLayout, int fieldId) {
        // Only a whole-binding change, BR._all, marks the child dirty; any other field ID is
        // ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExperienceLayout(LayoutStorylineExperienceBinding ExperienceLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String toolbarLayoutText = null;

        // After construction dirtyFlags is 0x4, so the title is loaded and set. A later change
        // reported only by the toolbar gives 0x1; since 0x1 & 0x4 is 0, the title is left as it is
        // while the children still rebind below.
        if ((dirtyFlags & 0x4L) != 0) {
            toolbarLayoutText = getRoot().getResources().getString(R.string.storyline_endorser_list_title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            toolbarLayout.setText(toolbarLayoutText);
        }
        // Both children are executed on every pass, whichever bits were set.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(experienceLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): experienceLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
