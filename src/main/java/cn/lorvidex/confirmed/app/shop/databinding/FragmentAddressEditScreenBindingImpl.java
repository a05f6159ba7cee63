/*
 * Binds an `AddressEditScreenViewModel` to the address edit inputs. Observed LiveData changes,
 * `setViewModel` and `invalidateAll` set bits in `mDirtyFlags` and request a rebind.
 * `executeBindings` then snapshots and clears those bits, re-reads only the LiveData the bits
 * select, moves observers to the current instances and pushes values and error states into the
 * widgets. Three inverse listeners write the detail, name and phone text back into the view
 * model's LiveData. A click on the address input calls `goAddressPicker`. The constructor calls
 * `invalidateAll`, so the first pass installs the listeners and binds every value.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.AddressEditScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class FragmentAddressEditScreenBindingImpl extends FragmentAddressEditScreenBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound expressions are located by id: `adi_tool_bar` fills slot 5
        // (`headBar`) and `save_button` fills slot 6 (`saveButton`). Slots 0–4 (root layout, name,
        // phone, address, detail) are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adi_tool_bar, 5);
        sViewsWithIds.put(R.id.save_button, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback0;
    // Inverse Binding Event Handlers
    public InverseBindingListener detailandroidDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the detail input's content back to viewModel.detail
            String content = AdiLineInputFieldsKt.getContent(detailInput);
            // The view model is read when the edit happens, not when the listener is created. If
            // it or its LiveData is null, the typed text is not stored anywhere.
            AddressEditScreenViewModel viewModel = FragmentAddressEditScreenBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDetail = viewModel.getDetail();
                if (viewModelDetail != null) {
                    viewModelDetail.setValue(content);
                }
            }
        }
    };
    public InverseBindingListener nameandroidDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the name input's content back to viewModel.name
            String content = AdiLineInputFieldsKt.getContent(nameInput);
            // Same path as the detail listener, so a null view model or null name LiveData leaves
            // the edit unrecorded.
            AddressEditScreenViewModel viewModel = FragmentAddressEditScreenBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(content);
                }
            }
        }
    };
    public InverseBindingListener phoneandroidDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the phone input's content back to viewModel.phone
            String content = AdiLineInputFieldsKt.getContent(phoneInput);
            // Same null handling as the other two listeners, here for the phone LiveData.
            AddressEditScreenViewModel viewModel = FragmentAddressEditScreenBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(content);
                }
            }
        }
    };

    public FragmentAddressEditScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array: slots 0–6 as used by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentAddressEditScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, matching `onFieldChange` cases 0–8 and dirty bits `0x1` to
        // `0x100`.
        super(bindingComponent, root, 9
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[6]
            );
        // Clears the tags that `mapBindings` used to locate these views.
        this.addressInput.setTag(null);
        this.detailInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        // Must run after `mCallback0` is assigned, because the pass it schedules installs that
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in `executeBindings` includes `0x400`, so
                // one pass refreshes everything. For example, `0x400 & 0x602` is nonzero, so the
                // name-valid block runs.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single LiveData bit, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so callers can tell the variable is not part of
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.checkout.AddressEditScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.AddressEditScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit `0x200` is in every field mask, so a new view model makes the next pass fetch
            // all of its LiveData and move the observers from the old instances.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the index given to `updateLiveDataRegistration`. Id n always maps to
        // dirty bit `1 << n`: id 4 (phone) sets `0x10`.
        switch (localFieldId) {
            case 0 :
                return onChangeDistrict((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNameValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDetailValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDetail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeProvince((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePhoneValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDistrict(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDistrict, int fieldId) {
        // LiveData changes arrive as `BR._all`. Returning true makes the base class request a
        // rebind; any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNameValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNameValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDetailValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProvince(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProvince, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a change that arrives mid-pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressEditScreenViewModel viewModel = this.viewModel;
        boolean viewModelNameValidToBoolean = false;
        boolean viewModelDetailValidToBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPhoneValid = null;
        java.lang.Boolean viewModelPhoneValid1 = null;
        java.lang.String viewModelDetailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDetail = null;
        java.lang.String viewModelAddress = null;
        boolean viewModelProvinceIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProvince = null;
        boolean viewModelDetailValidToBoolean1 = false;
        boolean viewModelNameValidToBoolean1 = false;
        java.lang.String viewModelDistrictGetValue = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDistrict = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCity = null;
        java.lang.String viewModelCityGetValue = null;
        java.lang.String viewModelProvinceCity = null;
        java.lang.String viewModelProvinceCityDistrict = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDetailValid = null;
        java.lang.Boolean viewModelDetailValid1 = null;
        boolean viewModelPhoneValidToBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNameValid = null;
        java.lang.Boolean viewModelNameValid1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelNameGetValue = null;
        boolean viewModelPhoneValidToBoolean1 = false;
        java.lang.String viewModelProvinceGetValue = null;

        // `0x7ff` covers flags 0–10, every bit that can reach `mDirtyFlags`.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // `0x602` is `nameValid (0x2) | viewModel (0x200) | invalidateAll (0x400)`. Each later
            // block's mask is built the same way from its own bit.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        viewModelNameValid = viewModel.isNameValid();
                    }
                    // Called even when `viewModelNameValid` is null. That drops any observer on
                    // the previous LiveData for slot 1.
                    updateLiveDataRegistration(1, viewModelNameValid);


                    if (viewModelNameValid != null) {
                        viewModelNameValid1 = viewModelNameValid.getValue();
                    }

                // the input shows an error while the name is not valid
                viewModelNameValidToBoolean1 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelNameValid1);
                // `safeUnbox` turns a null Boolean into false. A name-valid LiveData that is
                // missing or has no value therefore marks the name input as in error.
                viewModelNameValidToBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNameValidToBoolean1);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        viewModelDetailValid = viewModel.isDetailValid();
                    }
                    updateLiveDataRegistration(2, viewModelDetailValid);


                    if (viewModelDetailValid != null) {
                        viewModelDetailValid1 = viewModelDetailValid.getValue();
                    }

                // the input shows an error while the detail is not valid
                viewModelDetailValidToBoolean1 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelDetailValid1);
                // As with the name, a null detail-valid value unboxes to false and the detail
                // input shows an error.
                viewModelDetailValidToBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDetailValidToBoolean1);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        viewModelDetail = viewModel.getDetail();
                    }
                    updateLiveDataRegistration(3, viewModelDetail);


                    if (viewModelDetail != null) {
                        viewModelDetailGetValue = viewModelDetail.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(4, viewModelPhone);


                    if (viewModelPhone != null) {
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            // `0x661` also includes the district (`0x1`) and city (`0x20`) bits. The province
            // value is needed whenever the combined address text is rebuilt, even if only the city
            // or district changed.
            if ((dirtyFlags & 0x661L) != 0) {
                    if (viewModel != null) {
                        viewModelProvince = viewModel.getProvince();
                    }
                    updateLiveDataRegistration(6, viewModelProvince);


                    if (viewModelProvince != null) {
                        viewModelProvinceGetValue = viewModelProvince.getValue();
                    }

                // viewModel.province.getValue() == "", compared by reference
                viewModelProvinceIsEmpty = (viewModelProvinceGetValue) == ("");
            // Bits `0x800` and `0x1000` are set only in the local `dirtyFlags` snapshot, never in
            // `mDirtyFlags`. Exactly one of them is chosen from the province check.
            if((dirtyFlags & 0x661L) != 0) {
                if(viewModelProvinceIsEmpty) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        viewModelPhoneValid = viewModel.isPhoneValid();
                    }
                    updateLiveDataRegistration(7, viewModelPhoneValid);


                    if (viewModelPhoneValid != null) {
                        viewModelPhoneValid1 = viewModelPhoneValid.getValue();
                    }

                // the input shows an error while the phone is not valid
                viewModelPhoneValidToBoolean1 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneValid1);
                // A null phone-valid value unboxes to false, so the phone input shows an error.
                viewModelPhoneValidToBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneValidToBoolean1);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(8, viewModelName);


                    if (viewModelName != null) {
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // District and city are fetched, observed and read only in this branch, which is skipped
        // while the province value is `""`.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    viewModelDistrict = viewModel.getDistrict();
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(0, viewModelDistrict);
                updateLiveDataRegistration(5, viewModelCity);


                if (viewModelDistrict != null) {
                    viewModelDistrictGetValue = viewModelDistrict.getValue();
                }
                if (viewModelCity != null) {
                    viewModelCityGetValue = viewModelCity.getValue();
                }

                // province + " " + city + " " + district
                viewModelProvinceCity = viewModelProvinceGetValue + " " + viewModelCityGetValue;
                // Java string concatenation prints a null part as `null`. For example, province
                // `"P"`, city `"C"` and district `"D"` give `"P C D"`.
                viewModelProvinceCityDistrict = viewModelProvinceCity + " " + viewModelDistrictGetValue;
        }
        if ((dirtyFlags & 0x661L) != 0) {

                // empty address text while the province is ""
                viewModelAddress = ((viewModelProvinceIsEmpty) ? ("") : (viewModelProvinceCityDistrict));
        }
        if ((dirtyFlags & 0x661L) != 0) {
            // Runs for any change to province, city, district, the view model or a full
            // invalidation, after `viewModelAddress` has been chosen above.
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.addressInput, viewModelAddress);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Bit `0x400` comes only from `invalidateAll`, so the click callback and the three
            // content listeners are installed once per full invalidation, not on every value
            // change.
            ViewKt.onClickForBind(this.addressInput, mCallback0);
            // Only detail, name and phone get inverse listeners. The address input is filled from
            // the view model and reacts to clicks.
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContentListener(this.detailInput, detailandroidDatabindingInverseBindingListener);
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContentListener(this.nameInput, nameandroidDatabindingInverseBindingListener);
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContentListener(this.phoneInput, phoneandroidDatabindingInverseBindingListener);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Pushes the detail LiveData value into the input whenever that LiveData, the view
            // model or a full invalidation is dirty.
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.detailInput, viewModelDetailGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // `viewModelDetailValidToBoolean` is true when the detail is not valid or the valid
            // flag is null.
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.isError(this.detailInput, viewModelDetailValidToBoolean);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Runs under the same `0x700` mask that re-read the name LiveData above.
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.nameInput, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.isError(this.nameInput, viewModelNameValidToBoolean);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.phoneInput, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Error state for the phone input, driven by the inverted phone-valid value.
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.isError(this.phoneInput, viewModelPhoneValidToBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.lorvidex.confirmed.app.shop.ui.checkout.AddressEditScreenViewModel viewModel = this.viewModel;
        // The view model is copied into a local first, so the null check and the call below use
        // the same instance.
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((viewModelJavaLangObjectNull)) {


            // A click before any view model is set does nothing.
            viewModel.goAddressPicker();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.district
        flag 1 (0x2L): viewModel.nameValid
        flag 2 (0x4L): viewModel.detailValid
        flag 3 (0x8L): viewModel.detail
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.city
        flag 6 (0x40L): viewModel.province
        flag 7 (0x80L): viewModel.phoneValid
        flag 8 (0x100L): viewModel.name
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): viewModel.province.getValue() != ""
        flag 12 (0x1000L): viewModel.province.getValue() == ""
    flag mapping end*/
}
