/*
 * Binds the secondary list cell layout, whose root is a LinearLayoutCompat, to four child views.
 * The two-argument constructor has mapBindings fill a five-slot array from viewIdMap, and the
 * array constructor casts each slot into the superclass fields. No variables or observable fields
 * are tracked, so mDirtyFlags only records whether a rebind is pending, and executeBindings simply
 * clears it.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewCellSecondaryListBindingImpl extends ViewCellSecondaryListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * These slot numbers fix where each view lands in the bindings array; numbering starts at 1
     * because slot 0 holds the root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(cn.lorvidex.confirmed.services.resource.R.id.title, 1);
        viewIdMap.put(cn.lorvidex.confirmed.services.resource.R.id.content, 2);
        viewIdMap.put(cn.lorvidex.confirmed.services.resource.R.id.line, 3);
        viewIdMap.put(cn.lorvidex.confirmed.services.resource.R.id.label, 4);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 1
     * before construction ends.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ViewCellSecondaryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root slot plus the four mapped IDs, so adding an ID to viewIdMap means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    public ViewCellSecondaryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; the casts follow viewIdMap, so content comes from slot 2,
        // label from 4, line from 3 and title from 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
