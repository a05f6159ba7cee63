/*
 * Shows the checkout delivery address and an add/edit action link. When an address is set, it
 * shows the consignee, mobile, area and detail lines; otherwise it shows an empty-state view. The
 * link is enabled by the model's addressEditable flag. setViewModel and the two LiveData callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings copies and clears those bits
 * under the lock, then updates only the view groups whose inputs changed. Reading each LiveData
 * also registers it in observer slot 0 or 1, which is how later value changes reach onFieldChange.
 * Both click callbacks end in the model's gotoAddress.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel;
import cn.lorvidex.confirmed.services.entity.address.AddressInfo;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class LayoutOrderAddressBindingImpl extends LayoutOrderAddressBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // name_layout carries no binding expression but is exposed as a field, so it is found by
        // id and placed in slot 7; slots 0 to 6 come from tagged views, 8 slots in all.
        sViewsWithIds.put(R.id.name_layout, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Empty-state view, visible only while no address is set; clicking it also goes to the address
     * screen.
     */
    @NonNull
    public final TextView mboundView6;
    /**
     * Click listener with source id 2, attached to mboundView6; clicks arrive in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to actionLink.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public LayoutOrderAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutOrderAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes addressInfo and slot 1 observes addressEditable.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (AdiLinkTextView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.areaText.setTag(null);
        this.actionLink.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.consigneeText.setTag(null);
        this.detailText.setTag(null);
        this.mobileText.setTag(null);
        setRootTag(root);
        // Listeners are created once here and attached only when executeBindings sees the
        // full-invalidate bit 0x8.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside each of the masks 0xd, 0xe and 0x8, so the first pass fills
                // every view and attaches both listeners.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable belongs elsewhere.
        if (BR.viewModel == variableId) {
            setViewModel((CheckoutScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so a new model rebinds the address views and the
            // link's enabled state but does not reattach listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for addressInfo, 1 for
        // addressEditable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddressInfo((MutableLiveData<AddressInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelAddressEditable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddressInfo(MutableLiveData<AddressInfo> ViewModelAddressInfo, int fieldId) {
        // Only whole-value changes, reported as BR._all, mark bit 0x1; returning true asks the
        // base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAddressEditable(MutableLiveData<Boolean> ViewModelAddressEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit meanings: 0x1 addressInfo changed, 0x2 addressEditable changed, 0x4 model replaced, 0x8
     * full invalidate. Mask 0xd (1, 4, 8) drives the address texts and visibilities, 0xe (2, 4, 8)
     * the link's enabled state, and 0x8 alone the listeners. Example: posting a new AddressInfo
     * sets only 0x1; then 0x1 & 0xd is nonzero while 0x1 & 0xe and 0x1 & 0x8 are zero, so only the
     * address views change.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAddressInfoDetailAddress = null;
        CheckoutScreenViewModel viewModel = this.viewModel;
        String viewModelAddressInfoArea = null;
        int viewModelAddressInfoEmptyViewGONEViewVISIBLE = 0;
        int viewModelAddressInfoEmptyViewVISIBLEViewGONE = 0;
        String viewModelAddressInfoConsignee = null;
        String viewModelAddressInfoMobilePhone = null;
        String viewModelAddressInfoEmptyAddEdit = null;
        LiveData<Boolean> viewModelAddressEditable = null;
        LiveData<AddressInfo> viewModelAddressInfo = null;
        boolean viewModelAddressInfoEmpty = false;
        AddressInfo viewModelAddressInfoValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAddressEditable = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.addressInfo
                    viewModelAddressInfo = viewModel.getAddressInfo();
                }
                // Registering on every pass, with null too, keeps slot 0 tied to the current
                // model's addressInfo rather than an earlier model's.
                updateLiveDataRegistration(0, viewModelAddressInfo);

                if (viewModelAddressInfo != null) {
                    // read viewModel.addressInfo.getValue()
                    viewModelAddressInfoValue = viewModelAddressInfo.getValue();
                }

                // With no model, no LiveData or a null value, the four texts stay null and are
                // bound as such.
                if (viewModelAddressInfoValue != null) {
                    viewModelAddressInfoDetailAddress = viewModelAddressInfoValue.getDetailAddress();
                    viewModelAddressInfoArea = viewModelAddressInfoValue.getArea();
                    viewModelAddressInfoConsignee = viewModelAddressInfoValue.getConsignee();
                    viewModelAddressInfoMobilePhone = viewModelAddressInfoValue.getMobilePhone();
                }
                // read viewModel.addressInfo.getValue() == null
                viewModelAddressInfoEmpty = (viewModelAddressInfoValue) == (null);
                // These extra bits go only into the local copy, never back into mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelAddressInfoEmpty) {
                            dirtyFlags |= 0x2a0L;
                    }
                    else {
                            dirtyFlags |= 0x150L;
                    }
                }

                // address fields are hidden and the empty hint is shown while no address is set
                viewModelAddressInfoEmptyViewGONEViewVISIBLE = ((viewModelAddressInfoEmpty) ? (View.GONE) : (View.VISIBLE));
                viewModelAddressInfoEmptyViewVISIBLEViewGONE = ((viewModelAddressInfoEmpty) ? (View.VISIBLE) : (View.GONE));
                // Example: with no address the link shows the add string, the empty-state view is
                // VISIBLE and the four text views are GONE; once an address is set the link shows
                // edit and both visibilities flip.
                viewModelAddressInfoEmptyAddEdit = ((viewModelAddressInfoEmpty) ? (this.actionLink.getResources().getString(R.string.add)) : (this.actionLink.getResources().getString(R.string.edit)));
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.addressEditable
                    viewModelAddressEditable = viewModel.getAddressEditable();
                }
                // Slot 1 follows the current model's addressEditable; safeUnbox then turns a null
                // model, LiveData or value into false, leaving the link disabled.
                updateLiveDataRegistration(1, viewModelAddressEditable);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.addressEditable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAddressEditable = ViewDataBinding.safeUnbox(viewModelAddressEditable != null ? viewModelAddressEditable.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.areaText, viewModelAddressInfoArea);
            this.areaText.setVisibility(viewModelAddressInfoEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.actionLink, viewModelAddressInfoEmptyAddEdit);
            this.mboundView6.setVisibility(viewModelAddressInfoEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.consigneeText, viewModelAddressInfoConsignee);
            this.consigneeText.setVisibility(viewModelAddressInfoEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.detailText, viewModelAddressInfoDetailAddress);
            this.detailText.setVisibility(viewModelAddressInfoEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mobileText, viewModelAddressInfoMobilePhone);
            this.mobileText.setVisibility(viewModelAddressInfoEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.actionLink.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelAddressEditable);
        }
        // The listeners depend on no model value, so they are attached only on the full invalidate
        // the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewKt.onClickForBind(this.actionLink, mCallback1);
            ViewKt.onClickForBind(this.mboundView6, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CheckoutScreenViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoAddress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CheckoutScreenViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoAddress();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
