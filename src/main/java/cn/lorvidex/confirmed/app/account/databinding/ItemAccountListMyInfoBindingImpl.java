/*
 * Concrete binding for item_account_list_my_info that resolves view slots from the inflated tree
 * and passes them up to the abstract class. It binds no data and observes no fields:
 * executeBindings only clears the dirty flags that invalidateAll sets.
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

import cn.lorvidex.confirmed.app.account.R;

public class ItemAccountListMyInfoBindingImpl extends ItemAccountListMyInfoBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slot numbers index the array filled by mapBindings. Slot 0 is left for the root, which
        // the constructor reads as rootLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.profile_image, 1);
        viewIdMap.put(R.id.name, 2);
        viewIdMap.put(R.id.member, 3);
        viewIdMap.put(R.id.score, 4);
        viewIdMap.put(R.id.progress, 5);
        viewIdMap.put(R.id.member_tip, 6);
    }

    /**
     * Starts at -1 so every bit reads dirty before the first invalidateAll. Bit 0x1 is the only
     * one this class sets.
     */
    public long dirtyFlags = -1L;

    public ItemAccountListMyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six mapped ids. The size must be at least the
        // largest slot plus one, or mapBindings would write outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    public ItemAccountListMyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (ContentLoadingProgressBar) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        // setRootTag lets a later lookup by the root view return this instance, and invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
