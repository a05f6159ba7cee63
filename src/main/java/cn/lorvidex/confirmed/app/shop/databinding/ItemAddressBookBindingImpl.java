/*
 * Binds one address book row. It shows an address record's consignee, phone, area and detail, and
 * switches between an order label and a view group depending on whether the address is the order
 * address. Clicks on the row, the edit button and the delete button go to an item listener.
 * Setters store a variable, set its dirty bit under the lock and schedule a pass; executeBindings
 * takes and clears those bits, reads the address once, and writes texts and visibilities. The
 * three click callbacks are made once in the constructor, attached on the first pass, and read the
 * current address and listener only when clicked.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so all three click callbacks route back here, told apart by
 * source id.
 */
public class ItemAddressBookBindingImpl extends ItemAddressBookBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the name layout is found by id, at slot 9. Slots 0 to 8 hold the root and the eight
        // views found through their binding tags, ten slots in all.
        sViewsWithIds.put(R.id.name_layout, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView8;
    /**
     * Created in the constructor and never replaced, so the views keep the same listener objects
     * across passes.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    public ItemAddressBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast in the order of ItemAddressBookBinding's constructor parameters; for
     * example slot 4 becomes areaText and slot 1 consigneeText.
     */
    public ItemAddressBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on every located view after mapping.
        this.areaText.setTag(null);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.consigneeText.setTag(null);
        this.orderLabel.setTag(null);
        this.mobileText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that attaches the click callbacks, and 0x4 & 0x5 is also nonzero,
                // so a full invalidation refreshes both the callbacks and all address fields.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings takes the bits; the first pass after construction is pending
        // because invalidateAll set 0x4.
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
        // The address arrives under BR.data and the listener under BR.itemListener; an unmatched
        // id returns false with nothing changed.
        if (BR.data == variableId) {
            setAddressInfo((cn.lorvidex.confirmed.services.entity.address.AddressInfo) variable);
        }
        else if (BR.itemListener == variableId) {
            setOnItemListener((cn.lorvidex.confirmed.app.shop.ui.checkout.AddressBookScreenViewModel.OnItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressInfo(@Nullable cn.lorvidex.confirmed.services.entity.address.AddressInfo AddressInfo) {
        // The field is written before the bit is set, so a pass that sees 0x1 also reads this
        // address; notifyPropertyChanged then tells observers of BR.data.
        this.mAddressInfo = AddressInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setOnItemListener(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.AddressBookScreenViewModel.OnItemListener OnItemListener) {
        // A listener change sets only 0x2, which neither test in executeBindings matches, so no
        // view is rewritten; the callbacks pick up the new listener at click time.
        this.mOnItemListener = OnItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemListener);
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
            // Reading and clearing the bits in one locked step keeps a setter call made during
            // this pass from being lost, because its bit stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the address is null: all four texts are set to null and
        // dataIsOrderAddress stays false.
        java.lang.String dataAreaString = null;
        java.lang.String dataDetailString = null;
        boolean dataIsOrderAddress = false;
        java.lang.String dataMobilePhoneString = null;
        java.lang.String dataConsignee = null;
        cn.lorvidex.confirmed.services.entity.address.AddressInfo data = mAddressInfo;
        int dataIsOrderAddressViewVISIBLEViewGONE = 0;
        int dataIsOrderAddressViewVISIBLEViewGONE1 = 0;

        long dirtyFlags_4 = dirtyFlags & 0x5L;
        // Only a new address (0x1) or a full invalidation (0x4) makes this pass re-read the
        // address.
        if (dirtyFlags_4 != 0) {



                if (data != null) {
                    // read data.area
                    dataAreaString = data.getArea();
                    // read data.detail
                    dataDetailString = data.getDetail();
                    // read data.isOrderAddress
                    dataIsOrderAddress = data.isOrderAddress();
                    // read data.mobilePhone
                    dataMobilePhoneString = data.getMobilePhone();
                    // read data.consignee
                    dataConsignee = data.getConsignee();
                }
            if((dirtyFlags_4 & 0x5L) != 0) {
                if(dataIsOrderAddress) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read data.isOrderAddress ? View.VISIBLE : View.GONE
                dataIsOrderAddressViewVISIBLEViewGONE = ((dataIsOrderAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isOrderAddress ? View.GONE : View.VISIBLE
                dataIsOrderAddressViewVISIBLEViewGONE1 = ((dataIsOrderAddress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // mboundView5 receives the detail text, and mboundView8, a ConstraintLayout Group, takes
        // the visibility opposite to the label.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, dataAreaString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataDetailString);
            this.mboundView8.setVisibility(dataIsOrderAddressViewVISIBLEViewGONE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consigneeText, dataConsignee);
            this.orderLabel.setVisibility(dataIsOrderAddressViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, dataMobilePhoneString);
        }
        // Callbacks are attached only on the full pass, since they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.deleteButton, mCallback18);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.editButton, mCallback17);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.mboundView0, mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was created with: 1 item, 2 delete, 3 edit
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                cn.lorvidex.confirmed.services.entity.address.AddressInfo data = mAddressInfo;
                cn.lorvidex.confirmed.app.shop.ui.checkout.AddressBookScreenViewModel.OnItemListener itemListener = mOnItemListener;
                boolean itemListenerJavaLangObjectNull = false;

                // With no listener set the click is dropped; when a listener is present, the
                // address is passed through even if it is null.
                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {
                    itemListener.onItemClick(data);
                }
                break;
            }
            // Reached through callback id 2, which the constructor gave to the delete button.
            case 2: {
                // localize variables for thread safety
                cn.lorvidex.confirmed.services.entity.address.AddressInfo data = mAddressInfo;
                cn.lorvidex.confirmed.app.shop.ui.checkout.AddressBookScreenViewModel.OnItemListener itemListener = mOnItemListener;
                boolean itemListenerJavaLangObjectNull = false;

                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {
                    itemListener.onDeleteClick(data);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cn.lorvidex.confirmed.services.entity.address.AddressInfo data = mAddressInfo;
                cn.lorvidex.confirmed.app.shop.ui.checkout.AddressBookScreenViewModel.OnItemListener itemListener = mOnItemListener;
                boolean itemListenerJavaLangObjectNull = false;

                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {
                    itemListener.onEditClick(data);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): null
        flag 3 (0x8L): data.isOrderAddress ? View.GONE : View.VISIBLE
        flag 4 (0x10L): data.isOrderAddress ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data != null ? data.isOrderAddress ? View.GONE : View.VISIBLE : View.VISIBLE
        flag 6 (0x40L): data != null ? data.isOrderAddress ? View.VISIBLE : View.GONE : View.GONE
    flag mapping end*/
}
