/*
 * Keeps the logistics bottom-sheet widgets and its view model in step in both directions. A
 * dirty-flag word records what changed: bit 0x1 the number LiveData, 0x2 the company-name
 * LiveData, 0x4 the view model itself, and 0x8 a full invalidation. executeBindings reads and
 * clears that word, re-registers and reads whichever LiveData is affected, and pushes the values
 * into the two input fields. Edits typed into the fields flow back through the two inverse
 * listeners into the same LiveData. Taps on the company field and the button's commit callback are
 * routed into the view model's onChooseCompany and onCommit.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.Function0;
import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class FragmentLogisticsBottomSheetDialogBindingImpl extends FragmentLogisticsBottomSheetDialogBinding implements OnClickListener.Listener, Function0.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the head bar is found by id, at index 4; indices 0 to 3 (root, company field,
        // number field, button) are filled by mapBindings without an entry here.
        viewIdMap.put(R.id.adi_head_bar, 4);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // callback functions
    @Nullable
    public final View.OnClickListener chooseCompanyClickListener;
    @Nullable
    public final kotlin.jvm.functions.Function0 commitCallback;

    // Inverse Binding Event Handlers

    public InverseBindingListener companyNameListener = new InverseBindingListener() {
        // Runs when the company field reports an edit: it copies the field's text into
        // viewModel.logisticsCompanyName, and does nothing when the view model or that LiveData is
        // null. Setting the LiveData also wakes this binding's own observer, which marks bit 0x2,
        // so the next pass writes the value back into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.logisticsCompanyName.getValue()
            String content = AdiLineInputFieldsKt.getContent(companyField);
            LogisticsBottomSheetDialogViewModel viewModel = FragmentLogisticsBottomSheetDialogBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelLogisticsCompanyName = null;
            if (viewModel != null) {
                // viewModel.logisticsCompanyName
                viewModelLogisticsCompanyName = viewModel.getLogisticsCompanyName();
                if (viewModelLogisticsCompanyName != null) {
                    viewModelLogisticsCompanyName.setValue(content);
                }
            }
        }
    };
    /**
     * Same path as companyNameListener, for the number field and viewModel.logisticsNumber, whose
     * observer marks bit 0x1.
     */
    public InverseBindingListener numberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.logisticsNumber.getValue()
            String content = AdiLineInputFieldsKt.getContent(numberField);
            LogisticsBottomSheetDialogViewModel viewModel = FragmentLogisticsBottomSheetDialogBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelLogisticsNumber = null;
            if (viewModel != null) {
                // viewModel.logisticsNumber
                viewModelLogisticsNumber = viewModel.getLogisticsNumber();
                if (viewModelLogisticsNumber != null) {
                    viewModelLogisticsNumber.setValue(content);
                }
            }
        }
    };

    public FragmentLogisticsBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped from the root view; the second constructor turns them into typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    public FragmentLogisticsBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                          @NonNull Object[] bindings) {
        // Two local observable slots: 0 for the number LiveData and 1 for the company-name
        // LiveData, matching the ids used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
                , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[3]
                , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[4]
                , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[1]
                , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[2]
                );
        this.button.setTag(null);
        this.companyField.setTag(null);
        this.numberField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        chooseCompanyClickListener = new OnClickListener(this, 1);
        // Callback ids 1 and 2 tell these wrappers apart, but each receiving method ignores the id
        // because only one click callback and one invoke callback exist.
        commitCallback = new Function0(this, 2);
        // Sets the flags to 0x8 alone, so the first pass attaches the listeners and reads both
        // LiveData values from whatever view model is set by then.
        invalidateAll();
    }

    /**
     * Instructs binding objects to process all pending
     * bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change marked while this pass runs
        // survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // localize variables for thread safety
        cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel viewModel = this.viewModel;
        // viewModel.logisticsNumber
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogisticsNumber = null;
        // viewModel.logisticsNumber.getValue()
        java.lang.String viewModelLogisticsNumberValue = null;
        // viewModel.logisticsCompanyName.getValue()
        java.lang.String viewModelLogisticsCompanyNameValue = null;
        // viewModel.logisticsCompanyName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogisticsCompanyName = null;

        // Mask 0xd is bits 0x1, 0x4 and 0x8, and 0xe is bits 0x2, 0x4 and 0x8. After setViewModel
        // alone (flags 0x4) both blocks run; after only the number LiveData changes (flags 0x1)
        // only the first block runs.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            viewModelLogisticsNumber = viewModel.getLogisticsNumber();
                        }
                        // Called even when the LiveData is null, so a LiveData observed for an
                        // earlier view model stops being observed.
                        updateLiveDataRegistration(0, viewModelLogisticsNumber);
                        if (viewModelLogisticsNumber != null) {
                            // read viewModel.logisticsNumber.getValue()
                            viewModelLogisticsNumberValue = viewModelLogisticsNumber.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            viewModelLogisticsCompanyName = viewModel.getLogisticsCompanyName();
                        }
                        updateLiveDataRegistration(1, viewModelLogisticsCompanyName);
                        if (viewModelLogisticsCompanyName != null) {
                            // read viewModel.logisticsCompanyName.getValue()
                            viewModelLogisticsCompanyNameValue = viewModelLogisticsCompanyName.getValue();
                        }
                }
        }
        // Bit 0x8 is set only by invalidateAll, so listeners and callbacks are attached on a full
        // invalidation, not on each value change.
        if ((dirtyFlags & 0x8L) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiButtonKt.setOnClick(this.button, commitCallback);
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContentListener(this.companyField, companyNameListener);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.companyField, chooseCompanyClickListener);
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContentListener(this.numberField, numberListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null view model or LiveData leaves the value null, and that null is passed into
            // the field as is.
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.companyField, viewModelLogisticsCompanyNameValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.numberField, viewModelLogisticsNumberValue);
        }
    }
    /**
     * Sets the variable with the given id; returns whether it was handled.
     * @param variableId id of the variable updated
     * @param variable variable value
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not a
            // LogisticsBottomSheetDialogViewModel; a null value is accepted.
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel) variable);
        }
        else {
            // Any other id is left unhandled and reported as false.
            variableSet = false;
        }
        return variableSet;
    }


    /* Flag for invalidateAll()/executeBindings() for the dirty flag
     * dirty flag 0 number
     * dirty flag 1 companyName
     * flag mapping end*/
    public long dirtyFlags = -0x1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits already pending, so a value change marked before this call is
            // still applied on the next pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int __internalCallbackId__, android.view.View __view__) {

        cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel viewModel = this.viewModel;



        // With no view model set, a tap on the company field is dropped.
        if ((viewModel) != (null)) {



              viewModel.onChooseCompany();


        }

    }

    @Override
    public final kotlin.Unit _internalCallbackInvoke(int __internalCallbackId__) {
        cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel viewModel = this.viewModel;



        // The button's commit callback reaches onCommit only when a view model is set; the method
        // returns null either way.
        if ((viewModel) != (null)) {



              viewModel.onCommit();


        }

        return null;
    }

    /**
     * callback receiver of number's listener
     */
    public final boolean onNumberChanged(androidx.lifecycle.MutableLiveData<String> ViewModelLogisticsNumber, int fieldId) {
        // Only BR._all events mark the number dirty. Returning true tells the framework a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * callback receiver of companyName's listener
     */
    public final boolean onCompanyNameChanged(androidx.lifecycle.MutableLiveData<String> ViewModelLogisticsCompanyName, int fieldId) {
        // Mirrors onNumberChanged, marking bit 0x2 so the company-name block in executeBindings
        // runs again.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * callback receiver of observableField's listener method
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the number, 1 for
        // the company name; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onNumberChanged((androidx.lifecycle.MutableLiveData<String>) observable, fieldId);
            case 1 :
                return onCompanyNameChanged((androidx.lifecycle.MutableLiveData<String>) observable, fieldId);
        }
        return false;
    }
}
