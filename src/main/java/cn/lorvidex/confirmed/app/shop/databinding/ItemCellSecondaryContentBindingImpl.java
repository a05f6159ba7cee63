/*
 * Concrete binding that copies a CellSecondaryItem into an AdiCellSecondaryList, the layout's only
 * child view, through four static setters. mDirtyFlags uses bit 0x1 for a changed item and bit 0x2
 * for a full invalidate. setItem and invalidateAll each set their bit and request a rebind.
 * executeBindings takes and clears the flags under the lock, then rebinds when either bit was set.
 * Locking only the flag field keeps flag reads and writes consistent between the setters and
 * executeBindings, while the view updates run outside the lock.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.BR;

@SuppressWarnings("deprecation")
public class ItemCellSecondaryContentBindingImpl extends ItemCellSecondaryContentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryList mboundView1;

    public ItemCellSecondaryContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayoutCompat at index 0 and the list view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCellSecondaryContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryList) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so a pending item bit is dropped; 0x2 alone
                // still triggers the full rebind, which re-reads mItem.
                mDirtyFlags = 0x2L;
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
        // Only the item variable is accepted, and the cast throws ClassCastException for any other
        // type. Any other id returns false so the caller can tell the value was not used.
        if (BR.item == variableId) {
            setItem((cn.lorvidex.confirmed.app.shop.ui.order.item.CellSecondaryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.item.CellSecondaryItem Item) {
        // The field is written before the flag is set, so a rebind that sees bit 0x1 also reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the item changed, separately from the view
        // rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setItem that arrives during the
            // view updates sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.app.shop.ui.order.item.CellSecondaryItem item = mItem;
        java.lang.String title = null;
        java.lang.String caption = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> labelClickListener = null;
        java.lang.String label = null;

        // The 0x3 mask covers both bits: after setItem the flags are 0x1, after invalidateAll they
        // are 0x2, and either gives a nonzero result here.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips the reads, so all four values stay null and are passed to the
                // view setters as null.
                if (item != null) {
                    // read item.title
                    title = item.getTitle();
                    // read item.onLabelClick
                    labelClickListener = item.getOnLabelClick();
                    // read item.caption
                    caption = item.getCaption();
                    // read item.label
                    label = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The four setters run together whenever either bit is set. There is no per-property
            // check, so every value is reapplied on each change.
            cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryListKt.setCaption(this.mboundView1, caption);
            cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryListKt.setLabel(this.mboundView1, label);
            cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryListKt.setOnLabelClick(this.mboundView1, labelClickListener);
            cn.lorvidex.confirmed.services.resource.widget.AdiCellSecondaryListKt.setTitle(this.mboundView1, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
