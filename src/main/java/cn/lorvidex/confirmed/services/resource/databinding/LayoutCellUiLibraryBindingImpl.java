/*
 * Concrete binding for layout_cell_ui_library that finds the widgets and, on each pending rebind,
 * pushes a fixed countdown value and label into the countdown view through PrimaryCountDownBind.
 * The constructor maps views, clears their tags and calls invalidateAll, which sets dirty bit 0
 * and schedules a rebind. executeBindings later takes a copy of the flags and clears them under
 * the object lock, then applies the two setters only if bit 0 was set.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCheckbox;
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields;
import cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownBind;
import cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownView;

public class LayoutCellUiLibraryBindingImpl extends LayoutCellUiLibraryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the three-argument constructor: the view with id
        // error fills slot 2 (checkbox) and the view with id input fills slot 3 (inputFields).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error, 2);
        sViewsWithIds.put(R.id.input, 3);
    }
    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public LayoutCellUiLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayoutCompat, 1 is the countdown view found through its
        // binding tag, and 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutCellUiLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, since no observable fields are tracked here.
        super(bindingComponent, root, 0
            , (PrimaryCountDownView) bindings[1]
            , (AdiCheckbox) bindings[2]
            , (AdiLineInputFields) bindings[3]
            );
        // Clears the tag that mapBindings used to find this view, so it no longer carries a
        // binding marker.
        this.countdownView.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction mDirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and both
        // setters run. A second executeBindings with no new invalidateAll reads 0 and does
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                PrimaryCountDownBind.setCountdown(this.countdownView, 100000L);
                PrimaryCountDownBind.setCountdownText(this.countdownView, "购买剩余时间");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
