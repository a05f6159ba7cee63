/*
 * Binds the login layout's phone-entry views to a LoginScreenViewModel. The phone number LiveData
 * is shown in the account EditText, and edits flow back into it through a text watcher. The
 * progress LiveData drives the progress bar, the phone-error LiveData enables or disables the
 * submit button, and a click on that button calls onSendSmsCode. setViewModel, the LiveData change
 * callbacks and invalidateAll all set bits in one shared dirtyFlags field. executeBindings takes
 * and clears those bits under the instance lock and refreshes only the views whose bits were set.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.auth.R;
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel;

import cn.lorvidex.confirmed.app.auth.BR;
import cn.lorvidex.confirmed.app.auth.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click listener created in the constructor reports
 * back through _internalCallbackOnClick.
 */
public class FragmentLoginScreenBindingImpl extends FragmentLoginScreenBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with IDs but no binding expressions take slots 4 to 7 of the bindings array. Slots 0
     * to 3 hold the root and the three bound views, which is why mapBindings is asked for 8 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.input_tips, 4);
        sViewsWithIds.put(R.id.input_sub_tips, 5);
        sViewsWithIds.put(R.id.input_layout, 6);
        sViewsWithIds.put(R.id.input_error, 7);
    }

    /**
     * Listener with source id 1 that forwards submit-button clicks to _internalCallbackOnClick. It
     * is attached to the button only when the 0x10 bit is processed.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding pass reads it.
     */
    public long dirtyFlags = -1L;

    public FragmentLoginScreenBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an 8-slot array, indexed by their tags and by
        // sViewsWithIds, and passes it to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentLoginScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 3 is the number of observed local fields: the progress, error and phone-number
        // LiveData that executeBindings registers as fields 0, 1 and 2.
        super(bindingComponent, root, 3
               , (android.widget.EditText) bindings[1]
               , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
               , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
               , (android.widget.TextView) bindings[5]
               , (android.widget.TextView) bindings[4]
               , (android.widget.ProgressBar) bindings[2]
               , (android.widget.LinearLayout) bindings[0]
               , (cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton) bindings[3]
               );
        // The tags were only needed by mapBindings to place the views, so they are cleared once
        // the views are found.
        this.accountInput.setTag(null);
        this.progress.setTag(null);
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Schedules the first full pass so every view is set from the model before the layout is
        // drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask that executeBindings tests. The next pass therefore re-reads
            // all three LiveData and also installs the text watcher and click listener, which no
            // other bit does.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived after the last pass, means
            // the views are out of date.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id changes nothing and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((LoginScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginScreenViewModel ViewModel) {
        // The field is written before bit 0x8 is set, so the pass that bit triggers reads the new
        // model. Bits 0x1, 0x2 and 0x4 need not be set, because every mask in executeBindings
        // includes 0x8.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's own viewModel property hear about the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    ) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is input progress, 1 is
        // phone error and 2 is phone number. Returning true tells the base class the change
        // matters, so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeInputPhoneProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePhoneError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInputPhoneProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelInputPhoneProgress, int fieldId) {
        // Only BR._all marks bit 0x1; any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneError, int fieldId) {
        // Same rule as the progress callback, marking bit 0x2 for the error state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Bit 0x4 is also reached by the text watcher's own write-back, so each edit schedules a
        // pass that sets the text again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and gets its own pass, instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelInputPhoneProgress = null;
        java.lang.String viewModelPhoneNumberGetValuePhoneNumber = null;
        java.lang.Boolean viewModelPhoneErrorGetValueJavaLangObjectNullViewModelPhoneError = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelInputPhoneProgress1 = null;
        java.lang.Boolean viewModelPhoneErrorGetValue = null;
        int viewModelInputPhoneProgressJavaLangObjectNullViewModelInputPhoneProgress = 0;
        boolean viewModelPhoneErrorGetValueJavaLangObjectNullViewModelPhoneErrorBooleanFalseBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPhoneError1 = null;

        // 0x1f covers all five bits. Each block below tests its own field bit together with the
        // model bit 0x8 and the full-refresh bit 0x10. Example: a new phone number sets only 0x4,
        // so only the 0x1c blocks run and just the EditText text is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPhoneProgress
                        viewModelInputPhoneProgress1 = viewModel.getInputPhoneProgress();
                    }
                    // Registering field 0 on every pass moves the observer to whatever LiveData
                    // the current model returns, and drops it when the model or its LiveData is
                    // null.
                    updateLiveDataRegistration(0, viewModelInputPhoneProgress1);


                    if (viewModelInputPhoneProgress1 != null) {
                        // read viewModel.inputPhoneProgress.getValue()
                        viewModelInputPhoneProgress = viewModelInputPhoneProgress1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inputPhoneProgress.getValue())
                    viewModelInputPhoneProgressJavaLangObjectNullViewModelInputPhoneProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputPhoneProgress);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phoneError
                        viewModelPhoneError1 = viewModel.isPhoneError();
                    }
                    updateLiveDataRegistration(1, viewModelPhoneError1);


                    if (viewModelPhoneError1 != null) {
                        // read viewModel.phoneError.getValue()
                        viewModelPhoneErrorGetValue = viewModelPhoneError1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneError.getValue())
                    viewModelPhoneErrorGetValueJavaLangObjectNullViewModelPhoneError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneErrorGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneError.getValue())
                    viewModelPhoneErrorGetValueJavaLangObjectNullViewModelPhoneErrorBooleanFalseBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneErrorGetValueJavaLangObjectNullViewModelPhoneError == null ? null : !viewModelPhoneErrorGetValueJavaLangObjectNullViewModelPhoneError);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    // Same re-registration as field 0, for the phone-number LiveData at index 2.
                    updateLiveDataRegistration(2, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValuePhoneNumber = viewModelPhoneNumber.getValue();
                    }
            }
        }
        // Text is pushed into the EditText on a model swap, a full refresh or a phone-number
        // change (mask 0x1c), even when the value is null.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelPhoneNumberGetValuePhoneNumber);
        }
        // Only invalidateAll sets 0x10, so the watcher and click listener are attached on full
        // refreshes and not on each model swap. Both read this.viewModel when they fire, so they
        // follow later swaps anyway.
        if ((dirtyFlags & 0x10L) != 0) {

            // The three nulls leave the before, on and after text hooks empty. textChanged1
            // receives each edit and writes it back into phoneNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, textChanged1);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.submitButton, this.clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on a model swap, a full refresh or a progress change (mask 0x19), passing 0
            // when the value is null.
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setAnimatedProgress(this.progress, viewModelInputPhoneProgressJavaLangObjectNullViewModelInputPhoneProgress);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for mask 0x1a, using the negated error flag worked out above.
            this.submitButton.setEnabled(viewModelPhoneErrorGetValueJavaLangObjectNullViewModelPhoneErrorBooleanFalseBoolean);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel viewModel = this.viewModel;



        // A click with no model attached does nothing. sourceId is not checked because 1 is the
        // only listener id.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSendSmsCode();
        }
    }
    public androidx.databinding.InverseBindingListener textChanged1 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber().value
            // is viewModel.phoneNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            // viewModel.phoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel
            cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel viewModel = FragmentLoginScreenBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the model or its phoneNumber LiveData is null, the edit is dropped and the model
            // keeps its old value.
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumber = viewModel.getPhoneNumber();

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber().setValue((java.lang.String) callbackArg_0)
                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.inputPhoneProgress
        flag 1 (0x2L): viewModel.phoneError
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
