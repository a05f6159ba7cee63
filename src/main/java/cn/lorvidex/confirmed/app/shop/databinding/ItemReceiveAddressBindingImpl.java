/*
 * Drives one list item view from a receiveAddressItem. Setting the item marks a dirty bit and
 * requests a rebind, and executeBindings later copies the item's info string into the view's
 * right-hand content. Dirty bits live in mDirtyFlags under the instance lock: 0x1 means the item
 * changed and 0x2 means a full rebind. No observable fields are tracked, so only a new call to the
 * setter refreshes the view; a change inside the item does not.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.ui.order.item.ReceiveAddressItem;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

public class ItemReceiveAddressBindingImpl extends ItemReceiveAddressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemReceiveAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single slot, which the next constructor reads back as the list item view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemReceiveAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdiListItemView) bindings[0]
            );
        this.listItemView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the view reflects the current item, null at this
        // point, without waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than receiveAddressItem; a value of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.receiveAddressItem == variableId) {
            setReceiveAddressItem((ReceiveAddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceiveAddressItem(@Nullable ReceiveAddressItem ReceiveAddressItem) {
        this.receiveAddressItem = ReceiveAddressItem;
        synchronized(this) {
            // The bit is ORed in under the lock so that executeBindings, which clears the flags,
            // cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before scheduling the rebind that actually updates
        // the view.
        notifyPropertyChanged(BR.receiveAddressItem);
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
            // Snapshot and clear happen under one lock. A setter that runs after this point sets a
            // fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiveAddressItem receiveAddressItem = this.receiveAddressItem;
        String receiveAddressItemInfoS = null;

        // 0x3 covers both an item change and a full rebind; either one rereads info.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the text stays null, and null is what reaches setRightContent.
                if (receiveAddressItem != null) {
                    // read receiveAddressItem.info
                    receiveAddressItemInfoS = receiveAddressItem.getInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                AdiListItemViewKt.setRightContent(this.listItemView, receiveAddressItemInfoS);
        }
    }
    /* flag mapping
        flag 0 (0x1L): receiveAddressItem
        flag 1 (0x2L): null
        flag mapping end*/
}
