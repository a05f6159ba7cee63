/*
 * Keeps the edit-user-info views in step with EditUserInfoScreenViewModel by observing two
 * LiveData values, preferredSize and myInfo, and copying their contents into the input fields.
 * Setters, LiveData callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates just the views whose inputs
 * changed. Text typed into the full-name field flows the other way through
 * fullNameFieldinputContentAttrChanged, which writes into the current UserInfo object.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import cn.lorvidex.confirmed.app.account.BR;
import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.app.account.ui.userinfo.EditUserInfoScreenViewModel;
import cn.lorvidex.confirmed.services.entity.account.UserInfo;
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt;

public class FragmentEditUserInfoScreenBindingImpl extends FragmentEditUserInfoScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only head_bar is looked up by id, at index 8. Indices 0 to 7 are filled by mapBindings
        // from the views' binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_bar, 8);
    }
    /**
     * The root view, at index 0. It is kept so its tag can be cleared; executeBindings never
     * writes to it.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    public InverseBindingListener fullNameFieldinputContentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.myInfo.fullName
            //         is viewModel.myInfo.setFullName((java.lang.String) callbackArg_0)
            String callbackArg_0 = AdiLineInputFieldsKt.getContent(fullNameField);
            // A null at any step (view model, myInfo or its current value) silently drops the
            // typed text. The name is set on the existing UserInfo in place rather than through
            // setValue, so myInfo observers, this binding included, get no notification and no
            // rebind follows.
            EditUserInfoScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData viewModelMyInfo = viewModel.getMyInfo();
                if (viewModelMyInfo != null) {
                    UserInfo myInfoValue = (UserInfo) viewModelMyInfo.getValue();
                    if (myInfoValue != null) {
                        myInfoValue.setFullName(callbackArg_0);
                    }
                }
            }
        }
    };

    public FragmentEditUserInfoScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots for indices 0 to 8, the highest index read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentEditUserInfoScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the LiveData slot count: slot 0 is preferredSize and slot 1 is myInfo, matching
        // onFieldChange and the updateLiveDataRegistration calls. The array index decides which
        // view each field refers to. For example, bindings[2] becomes fullNameField and
        // bindings[8] becomes headBar.
        super(bindingComponent, root, 2
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[8]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[7]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[6]
            );
        // Clears the binding tags that mapBindings read to find these views. headBar is left alone
        // because it was found by id.
        this.birthField.setTag(null);
        this.scrollView.setTag(null);
        this.genderField.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.fullNameField.setTag(null);
        this.mobileField.setTag(null);
        this.saveButton.setTag(null);
        this.preferredSizeField.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first pass, which also
        // attaches the full-name listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 falls inside every mask executeBindings tests (0xf,
                // 0xd, 0xe and 0x8), so the next pass redoes every view and no other bit is
                // needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is queued that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller learns the id was not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.account.ui.userinfo.EditUserInfoScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.account.ui.userinfo.EditUserInfoScreenViewModel ViewModel) {
        // Setting 0x4 reaches both the 0xd and 0xe branches of executeBindings, so both LiveData
        // objects are fetched from the new view model and re-registered. Passing null hides
        // scrollView and saveButton on the next pass, because myInfo then reads as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreferredSize(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelMyInfo(((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.account.UserInfo>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPreferredSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreferredSize, int fieldId) {
        // A LiveData value change arrives with BR._all and marks preferredSize dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the preferredSize handler but for slot 1. It marks 0x2 so that only the views
     * driven by myInfo are redone.
     */
    public final boolean onChangeViewModelMyInfo(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.account.UserInfo> ViewModelMyInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and then zeroes under the lock, so changes that arrive while views are being set
        // land in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMyInfoFullName = null;
        java.lang.String viewModelMyInfoGenderDes = null;
        // Read once, so the whole pass works against a single view model reference.
        cn.lorvidex.confirmed.app.account.ui.userinfo.EditUserInfoScreenViewModel viewModel = mViewModel;
        java.lang.String viewModelPreferredSizeValue = null;
        int viewModelMyInfoJavaLangObjectNullViewGONEViewVISIBLE = 0;
        cn.lorvidex.confirmed.services.entity.account.UserInfo viewModelMyInfoValue = null;
        java.lang.String viewModelMyInfoBirth = null;
        boolean viewModelMyInfoJavaLangObjectNull = false;
        LiveData viewModelMyInfo = null;
        java.lang.String viewModelMyInfoShowMobile = null;
        LiveData viewModelPreferredSize = null;

        // 0xf covers all four bits, so this block is skipped only when the pass runs with no
        // change recorded.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means preferredSize, viewModel or full rebind. With a null view model the
            // registration call still runs, passing null, which drops any observer left on an
            // earlier view model's LiveData.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preferredSize
                        viewModelPreferredSize = viewModel.getPreferredSize();
                    }
                    updateLiveDataRegistration(0, viewModelPreferredSize);
                    if (viewModelPreferredSize != null) {
                        // read viewModel.preferredSize.getValue()
                        viewModelPreferredSizeValue = (java.lang.String) viewModelPreferredSize.getValue();
                    }
            }
            // 0xe means myInfo, viewModel or full rebind. Example: a new myInfo value alone sets
            // 0x2. Since 0x2 & 0xd is 0, preferredSizeField is untouched, while 0x2 & 0xe is 2, so
            // this branch and the myInfo views are redone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myInfo
                        viewModelMyInfo = viewModel.getMyInfo();
                    }
                    updateLiveDataRegistration(1, viewModelMyInfo);
                    if (viewModelMyInfo != null) {
                        // read viewModel.myInfo.getValue()
                        viewModelMyInfoValue = (cn.lorvidex.confirmed.services.entity.account.UserInfo) viewModelMyInfo.getValue();
                    }
                // With a null UserInfo all four texts stay null and are passed to setContent as
                // null below, so no value from an earlier user is kept in the local copies.
                if (viewModelMyInfoValue != null) {


                    // read viewModel.myInfo.showBirth()
                    viewModelMyInfoBirth = viewModelMyInfoValue.showBirth();
                    // read viewModel.myInfo.getGenderDes()
                    viewModelMyInfoGenderDes = viewModelMyInfoValue.getGenderDes();
                    // read viewModel.myInfo.fullName
                    viewModelMyInfoFullName = viewModelMyInfoValue.getFullName();
                    // read viewModel.myInfo.getShowMobile()
                    viewModelMyInfoShowMobile = viewModelMyInfoValue.getShowMobile();
                }
                    // read viewModel.myInfo.getValue() == null
                    viewModelMyInfoJavaLangObjectNull = (viewModelMyInfoValue) == (null);


                    if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModelMyInfoJavaLangObjectNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read viewModel.myInfo.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelMyInfoJavaLangObjectNullViewGONEViewVISIBLE = (viewModelMyInfoJavaLangObjectNull) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Uses the same 0xe mask as the computation above, so these views are written exactly when
        // their values were freshly read. The shared visibility value makes scrollView and
        // saveButton GONE whenever myInfo, its value or the view model is null, and VISIBLE
        // otherwise.
        if ((dirtyFlags & 0xeL) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.birthField, viewModelMyInfoBirth);
            this.scrollView.setVisibility(viewModelMyInfoJavaLangObjectNullViewGONEViewVISIBLE);
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.genderField, viewModelMyInfoGenderDes);
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.fullNameField, viewModelMyInfoFullName);
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.mobileField, viewModelMyInfoShowMobile);
            this.saveButton.setVisibility(viewModelMyInfoJavaLangObjectNullViewGONEViewVISIBLE);
        }
        // Only the full-rebind bit attaches the listener, so it is set on the first pass and after
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContentListener(this.fullNameField, fullNameFieldinputContentAttrChanged);
        }
        // preferredSizeField is fed from its own LiveData rather than from UserInfo, and no
        // content listener is attached to it, so edits made there are not written back by this
        // binding.
        if ((dirtyFlags & 0xdL) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.preferredSizeField, viewModelPreferredSizeValue);
        }
    }
    // dirty flags: 0x1 preferredSize, 0x2 myInfo, 0x4 viewModel, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
