/*
 * Connects the invoice dialog layout to an InvoiceDialogFragment and an InvoiceDialogViewModel.
 * Three input fields stay in step with three LiveData strings of the view model in both
 * directions: executeBindings pushes the LiveData values into the inputs, and the content
 * listeners write typed text back. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and redoes only the affected
 * work. Clicks and the help-link callback carry a numeric source id that is routed to fragment or
 * view model methods, and the save button gets a SubmitInvoiceAction bound to the current
 * fragment.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.BR;
import cn.lorvidex.confirmed.app.shop.generated.callback.Function0;
import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class DialogInvoiceBindingImpl extends DialogInvoiceBinding implements Function0.Listener, OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps resource ids of views that have no binding expression to their slots in the bindings
     * array (10, 11 and 12); the other slots are filled from view tags.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.title, 10);
        viewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.description, 11);
        viewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.input_bottom, 12);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Cached save-button callback, created the first time executeBindings needs it and then
     * repointed at each new fragment instead of being rebuilt.
     */
    public DialogInvoiceBindingImpl.SubmitInvoiceAction submitInvoiceAction;
    /**
     * Source id 5: the help link's callback ends in _internalCallbackInvoke, which calls decline()
     * on the fragment.
     */
    @Nullable
    public final kotlin.jvm.functions.Function0 mboundView10;
    /**
     * Source id 3: the confirm button's click ends in clickPersonalTab() on the view model.
     */
    @Nullable
    public final android.view.View.OnClickListener mboundView11;
    /**
     * Source id 1: clicks on the divider call close() on the fragment.
     */
    @Nullable
    public final android.view.View.OnClickListener mboundView2;
    /**
     * Source id 2: clicks on the close icon also call close() on the fragment.
     */
    @Nullable
    public final android.view.View.OnClickListener mboundView3;
    /**
     * Source id 4: the cancel button's click ends in clickCompanyTab() on the view model.
     */
    @Nullable
    public final android.view.View.OnClickListener mboundView4;
    // Writes the company name typed into the input back to the view model
    public InverseBindingListener titleInputandroidContentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String fragmentViewModelCompanyName = cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.getContent(titleInput);
            cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogViewModel fragmentViewModel = mViewModel;
            androidx.lifecycle.MutableLiveData fragmentViewModelCompanyName1 = null;

            // The view model is read when the text changes, so with no view model yet, or a null
            // LiveData, the typed text is dropped rather than stored.
            if (fragmentViewModel != null) {
                fragmentViewModelCompanyName1 = fragmentViewModel.getCompanyNameLiveData();
                if (fragmentViewModelCompanyName1 != null) {
                    fragmentViewModelCompanyName1.setValue(((java.lang.String) fragmentViewModelCompanyName));
                }
            }
        }
    };
    // Writes the personal name typed into the input back to the view model
    public InverseBindingListener addressInputandroidContentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String fragmentViewModelPersonalName = cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.getContent(addressInput);
            cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogViewModel fragmentViewModel = mViewModel;
            androidx.lifecycle.MutableLiveData fragmentViewModelPersonalName1 = null;

            // Same null handling as the company name listener: without a view model or its
            // LiveData the text is not kept.
            if (fragmentViewModel != null) {
                fragmentViewModelPersonalName1 = fragmentViewModel.getPersonalNameLiveData();
                if (fragmentViewModelPersonalName1 != null) {
                    fragmentViewModelPersonalName1.setValue(((java.lang.String) fragmentViewModelPersonalName));
                }
            }
        }
    };
    // Writes the tax payer code typed into the input back to the view model
    public InverseBindingListener postcodeInputandroidContentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String fragmentViewModelTaxPayerCode = cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.getContent(postcodeInput);
            cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogViewModel fragmentViewModel = mViewModel;
            androidx.lifecycle.MutableLiveData fragmentViewModelTaxPayerCode1 = null;

            if (fragmentViewModel != null) {
                fragmentViewModelTaxPayerCode1 = fragmentViewModel.getTaxPayerCodeLiveData();
                if (fragmentViewModelTaxPayerCode1 != null) {
                    fragmentViewModelTaxPayerCode1.setValue(((java.lang.String) fragmentViewModelTaxPayerCode));
                }
            }
        }
    };
    // Bit flags of the bindings that still have to be executed
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's 13 views into an array by tag and by the id table, then hands it to
     * the main constructor.
     */
    public DialogInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    public DialogInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching LiveData slots 0 to 2 used in
        // executeBindings and onFieldChange; each cast must fit the view in that slot or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[8]
                , (cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        // Tags are cleared once the views have been mapped; setRootTag below then stores this
        // binding on the root view.
        this.closeIcon.setTag(null);
        this.titleInput.setTag(null);
        this.cancelButton.setTag(null);
        this.helpLink.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressInput.setTag(null);
        this.confirmButton.setTag(null);
        this.saveButton.setTag(null);
        this.postcodeInput.setTag(null);
        setRootTag(root);
        // listeners
        mboundView10 = new Function0(this, 5);
        // Each listener holds this binding and a source id, and ids 1 to 5 are exactly the cases
        // handled by the two callback methods below.
        mboundView11 = new OnClickListener(this, 3);
        mboundView2 = new OnClickListener(this, 1);
        mboundView3 = new OnClickListener(this, 2);
        mboundView4 = new OnClickListener(this, 4);
        // Schedules the first full pass, which is also the pass that attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x20 is part of every mask tested in
            // executeBindings, so the next pass redoes all bindings and reattaches the listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set after the last pass began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x8 marks fragment-dependent work, which in executeBindings is only the
            // save-button action; click callbacks read mFragment when they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass fetch all three LiveData objects from the new view
            // model and move the observers onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 personal name, 1 company
        // name, 2 tax payer code; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPersonalName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelTaxPayerCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelPersonalName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPersonalName, int fieldId) {
        // Only a whole-object change (BR._all) marks the personal name dirty; returning true tells
        // the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyName, int fieldId) {
        // Same rule as for the personal name, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTaxPayerCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxPayerCode, int fieldId) {
        // Same rule again, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits in mDirtyFlags: 0x1 personal name, 0x2 company name, 0x4 tax payer code, 0x8 fragment,
     * 0x10 view model, 0x20 full refresh. Each block tests a mask of the bits it depends on. For
     * example, 0x31 means personal name, view model or full refresh, so a company name change
     * (0x2) leaves addressInput untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so bits set by another thread during this
        // pass schedule a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogFragment fragment = this.mFragment;
        cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogViewModel fragmentViewModel = mViewModel;
        java.lang.String fragmentViewModelTaxPayerCode = null;
        java.lang.String fragmentViewModelCompanyName = null;
        java.lang.String fragmentViewModelPersonalName1 = null;
        cn.lorvidex.confirmed.app.shop.databinding.DialogInvoiceBindingImpl.SubmitInvoiceAction fragmentJavaLangObjectNullSubmitInvoiceAction = null;
        androidx.lifecycle.MutableLiveData fragmentViewModelTaxPayerCode1 = null;
        androidx.lifecycle.MutableLiveData fragmentViewModelCompanyName1 = null;
        androidx.lifecycle.MutableLiveData fragmentViewModelPersonalName = null;

        // Mask 0x28 means fragment or full refresh. With no fragment the action stays null and the
        // save button is given null, so clearing the fragment also clears its save callback.
        if ((dirtyFlags & 0x28L) != 0 && fragment != null) {
            // the submit action is created once and then reused with the current fragment
            fragmentJavaLangObjectNullSubmitInvoiceAction = ((submitInvoiceAction == null) ? (submitInvoiceAction = new cn.lorvidex.confirmed.app.shop.databinding.DialogInvoiceBindingImpl.SubmitInvoiceAction()) : submitInvoiceAction).setValue(fragment);
        }
        // 0x37 covers the view model, full refresh and the three LiveData bits; a change to the
        // fragment alone skips every LiveData read.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                fragmentViewModelPersonalName = ((fragmentViewModel) != null) ? fragmentViewModel.getPersonalNameLiveData() : null;
                // Registering slot 0 on whatever LiveData the current view model returns makes
                // later changes to it arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, fragmentViewModelPersonalName);
                if (fragmentViewModelPersonalName != null) {
                    // The string stays null when the view model, its LiveData or the stored value
                    // is null, and that null is passed on to the input.
                    fragmentViewModelPersonalName1 = (java.lang.String) fragmentViewModelPersonalName.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                fragmentViewModelCompanyName1 = ((fragmentViewModel != null) ? fragmentViewModel.getCompanyNameLiveData() : null);
                updateLiveDataRegistration(1, fragmentViewModelCompanyName1);
                if (fragmentViewModelCompanyName1 != null) {
                    fragmentViewModelCompanyName = (java.lang.String) fragmentViewModelCompanyName1.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                fragmentViewModelTaxPayerCode1 = ((fragmentViewModel != null) ? fragmentViewModel.getTaxPayerCodeLiveData() : null);
                updateLiveDataRegistration(2, fragmentViewModelTaxPayerCode1);
                if (fragmentViewModelTaxPayerCode1 != null) {
                    fragmentViewModelTaxPayerCode = (java.lang.String) fragmentViewModelTaxPayerCode1.getValue();
                }
            }
        }
        // The listeners are final fields, so they are attached only on a full refresh (0x20) and
        // not on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.closeIcon, mboundView3);
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContentListener(this.titleInput, titleInputandroidContentAttrChanged);
            this.cancelButton.setOnClickListener(mboundView4);
            cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextViewKt.setOnLinkClickCallback(this.helpLink, mboundView10);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.divider, mboundView2);
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContentListener(this.addressInput, addressInputandroidContentAttrChanged);
            this.confirmButton.setOnClickListener(mboundView11);
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContentListener(this.postcodeInput, postcodeInputandroidContentAttrChanged);
        }
        // Each input is re-set only when its own LiveData bit, the view model bit or full refresh
        // is present.
        if ((dirtyFlags & 0x32L) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.titleInput, fragmentViewModelCompanyName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.addressInput, fragmentViewModelPersonalName1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiButtonKt.setOnClick(this.saveButton, fragmentJavaLangObjectNullSubmitInvoiceAction);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFieldsKt.setContent(this.postcodeInput, fragmentViewModelTaxPayerCode);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Both targets are read when the click happens rather than when the listener was attached,
        // so later setFragment or setViewModel calls take effect without rewiring; a null target
        // makes the click do nothing.
        cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogFragment fragment = this.mFragment;
        cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogViewModel fragmentViewModel = mViewModel;

        switch (sourceId) {
            // Ids 1 and 2, the divider and the close icon, lead to the same close() call.
            case 1: {
                if (fragment != null) {
                    fragment.close();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.close();
                }
                break;
            }
            // Id 3 comes from the confirm button and id 4 from the cancel button; ids outside 1 to
            // 4 do nothing.
            case 3: {
                if (fragmentViewModel != null) {
                    fragmentViewModel.clickPersonalTab();
                }
                break;
            }
            case 4: {
                if (fragmentViewModel != null) {
                    fragmentViewModel.clickCompanyTab();
                }
                break;
            }
        }
    }

    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // The sourceId is not checked. The help link (id 5) is the only Function0 created here.
        cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogFragment fragment = this.mFragment;
        if (fragment != null) {
            fragment.decline();
        }
        return null;
    }

    /**
     * Function0 that calls submitInvoice() on a stored fragment; a single instance is reused and
     * repointed by setValue.
     */
    public static class SubmitInvoiceAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogFragment value;

        public SubmitInvoiceAction setValue(cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogFragment value) {
            this.value = value;
            // Returns itself only for a non-null fragment, so the caller receives null instead of
            // an action holding no fragment.
            return ((value) == null) ? (null) : (this);
        }

        @Override
        public kotlin.Unit invoke() {
            // Expects value to be non-null; executeBindings only hands this object out after
            // calling setValue with a fragment.
            this.value.submitInvoice();
            return null;
        }
    }
}
