/*
 * Keeps the choose-address bottom sheet's views in step with a ChooseAddressBottomSheetViewModel.
 * Five LiveData from the view model are watched in local slots 0–4: address info, the geofencing
 * prompt flag, the regulation check flag and two tip strings. A change in slot n sets dirty bit
 * 1<<n, setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears those
 * bits under the lock, re-reads only the groups whose mask matches, and then pushes text,
 * visibility and checked state onto the views. The checkbox also writes back: its listener stores
 * the user's tick into regulationCheck, which then comes round again as a slot 2 change.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.pdp.ChooseAddressBottomSheetViewModel;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentChooseAddressBottomSheetBindingImpl extends FragmentChooseAddressBottomSheetBinding  {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no expression to slots 11–21 of the bindings array. Slots
     * 0–10 are the views whose tags the constructor clears, so mapBindings is asked for 22 slots
     * in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_area, 11);
        sViewsWithIds.put(R.id.dialog_layout, 12);
        sViewsWithIds.put(R.id.head_bar, 13);
        sViewsWithIds.put(R.id.hype_layout, 14);
        sViewsWithIds.put(R.id.address_layout, 15);
        sViewsWithIds.put(R.id.address_title, 16);
        sViewsWithIds.put(R.id.arrow2, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.tandc, 19);
        sViewsWithIds.put(R.id.regulations_text, 20);
        sViewsWithIds.put(R.id.cta, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2 layout; its visibility follows whether an address is present, like the address texts.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Slot 4 text view; shows the address's mobile phone and hides along with the rest of the
     * address block when there is no address.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // Inverse Binding Event Handlers
    public InverseBindingListener regulationCheckBoxAndroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checkbox state back into viewModel.regulationCheck
            boolean checked = regulationCheckBox.isChecked();
            // mViewModel is read when the box is toggled, not when the listener is made, so a view
            // model set later via setViewModel still receives the write. With no view model, or no
            // regulationCheck LiveData, the tick is dropped.
            ChooseAddressBottomSheetViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> regulationCheck = viewModel.isRegulationCheck();
                if (regulationCheck != null) {
                    // Setting the value notifies the slot 2 observer, which marks bit 0x4 and
                    // schedules a pass that sets the checkbox to the state it already shows.
                    regulationCheck.setValue(checked);
                }
            }
        }
    };

    /**
     * Collects the root's 22 views, by binding tag and by sViewsWithIds, and hands the array to
     * the main constructor.
     */
    public FragmentChooseAddressBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 5 as the local field count, one slot per LiveData registered in executeBindings. Each
     * bindings index cast here must agree with sViewsWithIds and the layout's tags, or the cast
     * fails.
     */
    public FragmentChooseAddressBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            );
        // Clearing the tags removes the markers mapBindings matched on; setRootTag below then
        // stores this binding on the root view.
        this.titlePrimary.setTag(null);
        this.titleSecondary.setTag(null);
        this.textDiscount.setTag(null);
        this.textAction.setTag(null);
        this.textLabelFirst.setTag(null);
        this.textLabelSecond.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tipsText.setTag(null);
        this.regulationCheckBox.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, which every mask in executeBindings includes. The first pass therefore
        // reads all five LiveData, writes every bound view and attaches the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending field bits need not be kept, because 0x40 alone
                // makes every group rebind. requestRebind schedules executeBindings instead of
                // running it here.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any change, new view model or invalidate until the next executeBindings zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and the cast throws ClassCastException if another type is
     * passed under that id. Any other id returns false to tell the caller the variable is not part
     * of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.pdp.ChooseAddressBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.pdp.ChooseAddressBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five group masks, so the next pass re-fetches every LiveData and
            // moves each observer registration to the new view model. With null, every
            // registration is dropped: the address block shows its empty state, the prompt hides,
            // the checkbox clears and the tip texts are set to null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true is what asks for a rebind; unknown slots return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onAddressInfoChange((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.address.AddressInfo>) object, fieldId);
            case 1 :
                return onShowGeofencingPromptChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onRegulationCheckChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTips1Change((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onTips2Change((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 handler: only a whole-object change (BR._all) marks bit 0x1, and any other field id
     * is ignored and returns false. The handlers for slots 1–4 below follow the same pattern with
     * bits 0x2, 0x4, 0x8 and 0x10.
     */
    public final boolean onAddressInfoChange(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.address.AddressInfo> ViewModelAddressInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowGeofencingPromptChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowGeofencingPrompt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRegulationCheckChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRegulationCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTips1Change(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTips1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTips2Change(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTips2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from a single view model reference.
        cn.lorvidex.confirmed.app.shop.ui.pdp.ChooseAddressBottomSheetViewModel viewModel = mViewModel;
        // A group whose mask misses keeps these null, 0 or false defaults, but its views are
        // skipped in the apply phase too, so the defaults never reach the screen for that group.
        java.lang.String viewModelAddressInfoGetDetailAddress = null;
        java.lang.String viewModelAddressInfoGetArea = null;
        androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.entity.address.AddressInfo> viewModelAddressInfo = null;
        int viewModelShowGeofencingPromptViewVISIBLEVi = 0;
        java.lang.String viewModelAddressInfoGetConsignee = null;
        boolean booleanAddressNullViewModelAddressInfoViewGONEViewVISIBLE = false;
        java.lang.String viewModelAddressInfoGetMobilePhone = null;
        cn.lorvidex.confirmed.services.entity.address.AddressInfo viewModelAddressInfo1 = null;
        java.lang.String viewModelTips1Value = null;
        boolean regulationCheckBoxIsChecked = false;
        java.lang.String viewModelTips2Value = null;
        int addressNullViewModelAddressInfoViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTips1 = null;
        int addressNullViewModelAddressInfoViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRegulationCheck = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowGeofencingPrompt = null;
        boolean viewModelShowGeofencingPromptGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> tips2 = null;

        // 0x7f covers every stored bit: the five slots, the view model and invalidate. With none
        // set, the whole read phase is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Address group, entered for bit 0x1 (address LiveData changed), 0x20 (new view model)
            // or 0x40 (invalidate), since 0x61 = 0x40|0x20|0x1.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addressInfo
                    viewModelAddressInfo = viewModel.getAddressInfo();
                }
                // Registering before reading the value moves the slot 0 observer onto the current
                // LiveData, or clears it when there is none, so later address changes reach
                // onAddressInfoChange.
                updateLiveDataRegistration(0, viewModelAddressInfo);


                    // read viewModel.addressInfo.getValue()
                    viewModelAddressInfo1 = (viewModelAddressInfo != null) ? viewModelAddressInfo.getValue() : null;
                // With no address all four strings stay null, which clears the matching texts
                // below.
                if (viewModelAddressInfo1 != null) {
                    // read address.detailAddress
                    viewModelAddressInfoGetDetailAddress = viewModelAddressInfo1.getDetailAddress();
                    // read address.area
                    viewModelAddressInfoGetArea = viewModelAddressInfo1.getArea();
                    // read address.consignee
                    viewModelAddressInfoGetConsignee = viewModelAddressInfo1.getConsignee();
                    // read address.mobilePhone
                    viewModelAddressInfoGetMobilePhone = viewModelAddressInfo1.getMobilePhone();
                }


                    // read address == null
                    booleanAddressNullViewModelAddressInfoViewGONEViewVISIBLE = (viewModelAddressInfo1) == (null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(booleanAddressNullViewModelAddressInfoViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }


                    // read address == null ? View.VISIBLE : View.GONE
                    addressNullViewModelAddressInfoViewVISIBLEViewGONE = ((booleanAddressNullViewModelAddressInfoViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read address == null ? View.GONE : View.VISIBLE
                    addressNullViewModelAddressInfoViewGONEViewVISIBLE = ((booleanAddressNullViewModelAddressInfoViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Prompt group, entered for 0x2, 0x20 or 0x40. safeUnbox turns a missing LiveData or a
            // null value into false, so the prompt defaults to GONE.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showGeofencingPrompt
                    viewModelShowGeofencingPrompt = viewModel.getShowGeofencingPrompt();
                }
                updateLiveDataRegistration(1, viewModelShowGeofencingPrompt);


                    // read safeUnbox(viewModel.showGeofencingPrompt.getValue())
                    viewModelShowGeofencingPromptGetValue = ViewDataBinding.safeUnbox((viewModelShowGeofencingPrompt != null) ? viewModelShowGeofencingPrompt.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelShowGeofencingPromptGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showGeofencingPrompt.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowGeofencingPromptViewVISIBLEVi = ((viewModelShowGeofencingPromptGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Checkbox group, entered for 0x4, 0x20 or 0x40; a missing LiveData or a null value
            // reads as unchecked.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.regulationCheck
                    viewModelRegulationCheck = viewModel.isRegulationCheck();
                }
                updateLiveDataRegistration(2, viewModelRegulationCheck);


                    // read safeUnbox(viewModel.regulationCheck.getValue())
                    regulationCheckBoxIsChecked = ViewDataBinding.safeUnbox((viewModelRegulationCheck != null) ? viewModelRegulationCheck.getValue() : null);
            }

            // First tip group, entered for 0x8, 0x20 or 0x40; the value goes to textAction as it
            // is, null included.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tips1
                    viewModelTips1 = viewModel.getTips1();
                }
                updateLiveDataRegistration(3, viewModelTips1);


                    // read viewModel.tips1.getValue()
                    viewModelTips1Value = viewModelTips1 != null ? viewModelTips1.getValue() : null;
            }

            // Second tip group, entered for 0x10, 0x20 or 0x40; the value feeds textLabelFirst.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tips2
                    tips2 = viewModel.getTips2();
                }
                updateLiveDataRegistration(4, tips2);


                    // read viewModel.tips2.getValue()
                    viewModelTips2Value = tips2 != null ? tips2.getValue() : null;
            }
        }
        // The apply phase uses the same masks as the read phase, so a view is written only when
        // its inputs were re-read. With no address, titleSecondary becomes VISIBLE and
        // titlePrimary, textDiscount, mboundView2 and mboundView4 become GONE; with an address the
        // reverse holds. tipsText gets the consignee text, but its visibility is left alone.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titlePrimary, viewModelAddressInfoGetDetailAddress);
            this.titlePrimary.setVisibility(addressNullViewModelAddressInfoViewGONEViewVISIBLE);
            this.titleSecondary.setVisibility(addressNullViewModelAddressInfoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDiscount, viewModelAddressInfoGetArea);
            this.textDiscount.setVisibility(addressNullViewModelAddressInfoViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(addressNullViewModelAddressInfoViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAddressInfoGetMobilePhone);
            this.mboundView4.setVisibility(addressNullViewModelAddressInfoViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, viewModelAddressInfoGetConsignee);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAction, viewModelTips1Value);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabelFirst, viewModelTips2Value);
        }
        // Only visibility changes here: for example, a prompt value of true gives VISIBLE, and
        // null or false gives GONE.
        if ((dirtyFlags & 0x62L) != 0) {

            this.textLabelSecond.setVisibility(viewModelShowGeofencingPromptViewVISIBLEVi);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.regulationCheckBox, regulationCheckBoxIsChecked);
        }
        // Runs only when bit 0x40 is set, as after the constructor's invalidateAll, so a plain
        // setViewModel does not re-attach the listener. The null first argument means no plain
        // OnCheckedChangeListener is installed.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.regulationCheckBox, null, regulationCheckBoxAndroidCheckedAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
