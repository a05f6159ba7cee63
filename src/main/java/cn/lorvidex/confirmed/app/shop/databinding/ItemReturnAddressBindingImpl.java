/*
 * Binds a return address item and a logistics listener to the views of item_return_address. Each
 * setter records a dirty bit under the instance lock and requests a rebind. executeBindings then
 * snapshots the bits, reads every needed value from the item once, and writes texts, visibilities
 * and item callbacks whenever the item changed or a full rebind is due. The two link click
 * handlers are attached only on a full rebind and look up the current listener at click time, so a
 * new listener needs no view update. Changes made inside the item after it is set are not
 * observed; only calling the setter again refreshes the views.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.item.ReturnAddressItem;
import cn.lorvidex.confirmed.app.shop.ui.order.listener.OnLogisticsListener;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiButtonKt;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextViewKt;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Receives clicks from the two OnClickListener instances; each instance carries its own source id.
 */
public class ItemReturnAddressBindingImpl extends ItemReturnAddressBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives the id-addressed views fixed slots 9 to 14; mapBindings fills all 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.address_content, 10);
        sViewsWithIds.put(R.id.error_hint, 11);
        sViewsWithIds.put(R.id.error_btn_placeholder, 12);
        sViewsWithIds.put(R.id.prompt1, 13);
        sViewsWithIds.put(R.id.prompt2, 14);
    }

    // 0x1: logisticsListener, 0x2: returnAddressItem, 0x4: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Slot 0 of the mapped views.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * A group whose visibility is always the opposite of missWarehouse.
     */
    @NonNull
    public final Group mboundView1;

    /**
     * Shows the item's warehouseAddress.
     */
    @NonNull
    public final TextView mboundView3;

    /**
     * A group shown only when missWarehouse is true.
     */
    @NonNull
    public final Group mboundView5;

    /**
     * Click handler with source id 2, attached to requestConfigLink.
     */
    @Nullable
    public final View.OnClickListener mCallback22;

    /**
     * Click handler with source id 1, attached to copyAddressLink.
     */
    @Nullable
    public final View.OnClickListener mCallback21;

    public ItemReturnAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 to 8 for the tagged views, and 9 to 14 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ItemReturnAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable field is registered and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0

        , (LinearLayout) bindings[10]
        , (TextView) bindings[2]
        , (AdiButton) bindings[7]
        , (AdiLinkTextView) bindings[4]
        , (AdiLinkTextView) bindings[6]
        , (View) bindings[12]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (AdiLinkTextView) bindings[8]
        , (TextView) bindings[9]
        );
        // Tags are cleared only on views taken from slots 0 to 8; the id-table views are left
        // alone.
        this.receiverText.setTag(null);
        this.actionButton.setTag(null);
        this.copyAddressLink.setTag(null);
        this.requestConfigLink.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (Group) bindings[5];
        this.mboundView5.setTag(null);
        this.fillInLink.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Both callbacks exist before invalidateAll, so the first binding pass can attach them.
        mCallback22 = new OnClickListener(this, 2);
        mCallback21 = new OnClickListener(this, 1);
        // Sets only the full-rebind bit, which passes both the 0x6 check and the 0x4 check in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because 0x4 alone already selects every write in
                // executeBindings, and the listener bit 0x1 selects none.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the listener bit 0x1, which causes no view
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.logisticsListener == variableId) {
            setLogisticsListener((OnLogisticsListener) variable);
        }
        else if (BR.returnAddressItem == variableId) {
            setReturnAddressItem((ReturnAddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogisticsListener(@Nullable OnLogisticsListener LogisticsListener) {
        this.logisticsListener = LogisticsListener;
        synchronized(this) {
            // Sets 0x1, but no block in executeBindings is keyed on this bit, because clicks read
            // the field directly.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.logisticsListener);
        super.requestRebind();
    }

    @Override
    public void setReturnAddressItem(@Nullable ReturnAddressItem ReturnAddressItem) {
        this.returnAddressItem = ReturnAddressItem;
        synchronized(this) {
            // Sets 0x2, which passes the 0x6 check, so the next pass rewrites every item-driven
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.returnAddressItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock. A setter arriving mid-pass adds a fresh bit and
            // another rebind instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReturnAddressItem returnAddressItem = this.returnAddressItem;
        // These defaults apply when the item is null: both flags false, and strings and callbacks
        // null.
        boolean returnAddressItemCanSfPickup = false;
        boolean returnAddressItemMissWarehouse = false;
        Function0<Unit> returnAddressItemOnFillInClick = null;
        String returnAddressItemWarehouseReceiver = null;
        Function0<Unit> returnAddressItemOnButtonClick = null;
        String returnAddressItemWarehouseAddress = null;
        String actionButtonLeftText = null;
        int mboundView1Visibility = 0;
        int mboundView5Visibility = 0;
        int fillInLinkVisibility = 0;

        // Runs for an item change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // Each property is read once here and reused by all the view writes below.
                if (returnAddressItem != null) {
                    // read returnAddressItem.canSfPickup
                    returnAddressItemCanSfPickup = returnAddressItem.getCanSfPickup();
                    // read returnAddressItem.missWarehouse
                    returnAddressItemMissWarehouse = returnAddressItem.missWarehouse();
                    // read returnAddressItem.onFillInClick
                    returnAddressItemOnFillInClick = returnAddressItem.getOnFillInClick();
                    // read returnAddressItem.warehouseReceiver
                    returnAddressItemWarehouseReceiver = returnAddressItem.getWarehouseReceiver();
                    // read returnAddressItem.onButtonClick
                    returnAddressItemOnButtonClick = returnAddressItem.getOnButtonClick();
                    // read returnAddressItem.warehouseAddress
                    returnAddressItemWarehouseAddress = returnAddressItem.getWarehouseAddress();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(returnAddressItemCanSfPickup) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(returnAddressItemMissWarehouse) {
                        dirtyFlags |= 0x410L;
                }
                else {
                        dirtyFlags |= 0x208L;
                }
            }

            // Example: canSfPickup true gives R.string.sf_pickup_cta_title and a visible
            // fillInLink. False, which includes a null item, gives R.string.fill_logistics_title
            // and a gone link.
            actionButtonLeftText = this.actionButton.getResources().getString(
                    returnAddressItemCanSfPickup ? R.string.sf_pickup_cta_title : R.string.fill_logistics_title);
            fillInLinkVisibility = returnAddressItemCanSfPickup ? View.VISIBLE : View.GONE;
            // the address group is hidden and the missing-warehouse group shown when no warehouse is set
            mboundView5Visibility = returnAddressItemMissWarehouse ? View.VISIBLE : View.GONE;
            // Example: missWarehouse true makes mboundView5 VISIBLE and mboundView1 GONE; false,
            // or a null item, gives the reverse.
            mboundView1Visibility = returnAddressItemMissWarehouse ? View.GONE : View.VISIBLE;
        }
        // Every view is written unconditionally in this block, so a null item resets the texts and
        // callbacks to null as well as the visibilities.
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.receiverText, returnAddressItemWarehouseReceiver);
                AdiButtonKt.setLeftText(this.actionButton, actionButtonLeftText);
                // The item's callback is handed over as it is; a null item passes null to
                // setOnClick.
                AdiButtonKt.setOnClick(this.actionButton, returnAddressItemOnButtonClick);
                this.mboundView1.setVisibility(mboundView1Visibility);
                TextViewBindingAdapter.setText(this.mboundView3, returnAddressItemWarehouseAddress);
                this.mboundView5.setVisibility(mboundView5Visibility);
                this.fillInLink.setVisibility(fillInLinkVisibility);
                // fillInLink receives onFillInClick even when its visibility is GONE.
                AdiLinkTextViewKt.setOnLinkClickCallback(this.fillInLink, returnAddressItemOnFillInClick);
            }
        // The click listeners are fixed objects, so they are attached only on a full rebind, which
        // the constructor schedules.
        if ((dirtyFlags & 0x4L) != 0) {
                this.copyAddressLink.setOnClickListener(mCallback21);
                // The config link is wired through ViewKt.onClickForBind, while the copy link
                // takes the listener directly.
                ViewKt.onClickForBind(this.requestConfigLink, mCallback22);
            }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id each OnClickListener was built with: 1 for copyAddressLink, 2 for
        // requestConfigLink. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // The listener is copied into a local before the null check, so the check and the
                // call use the same object. With no listener set, the click is ignored.
                OnLogisticsListener logisticsListener1 = this.logisticsListener;
                if(logisticsListener1 != null) {

                    logisticsListener1.onCopyAddressClick();
                }
                break;
            }
            case 2: {
                OnLogisticsListener logisticsListener2 = this.logisticsListener;
                // Same pattern as case 1: the click has no effect while logisticsListener is null.
                if(logisticsListener2 != null) {

                    logisticsListener2.onRequestAppConfigurationClick();
                }
                break;
            }
        }
    }
}
