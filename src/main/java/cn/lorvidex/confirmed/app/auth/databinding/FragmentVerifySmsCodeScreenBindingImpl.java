/*
 * Keeps the views of the SMS code screen in step with a LoginScreenViewModel through four LiveData
 * values: whether the resend button shows, a progress value, the typed code and an error text.
 * Each LiveData change, or a new view model, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits and refreshes only the views they cover. Typing in
 * phoneInput flows the other way, through smsCodeListener into verifySmsCode. Within this class,
 * mDirtyFlags is read and written only inside synchronized(this), because changes can arrive while
 * a pass runs.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.auth.BR;

public class FragmentVerifySmsCodeScreenBindingImpl extends FragmentVerifySmsCodeScreenBinding {

    /**
     * There are no included layouts here, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // These are views that carry an id but no binding expression, each mapped to its slot in
        // the bindings array: input_tips to 5, tips_phone_number to 6 and input_layout to 7.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(cn.lorvidex.confirmed.app.auth.R.id.input_tips, 5);
        viewsWithIds.put(cn.lorvidex.confirmed.app.auth.R.id.tips_phone_number, 6);
        viewsWithIds.put(cn.lorvidex.confirmed.app.auth.R.id.input_layout, 7);
    }
    // listeners
    public androidx.databinding.InverseBindingListener smsCodeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the text in phoneInput changes and copies the current text into
        // viewModel.verifySmsCode. With no view model, or a null LiveData, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifySmsCode
            //         is viewModel.verifySmsCode.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel viewModel = FragmentVerifySmsCodeScreenBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.verifySmsCode
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifySmsCode = viewModel.getVerifySmsCode();
                if (viewModelVerifySmsCode != null) {
                    // MutableLiveData.setValue must run on the main thread, which is where
                    // TextWatcher callbacks are delivered.
                    viewModelVerifySmsCode.setValue(text);
                }
            }
        }
    };
    // Dirty flags
    public  long mDirtyFlags = -1L;

    /**
     * Scans root into a bindings array of 8 slots, then hands that array to the main constructor.
     */
    public FragmentVerifySmsCodeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    public FragmentVerifySmsCodeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching ids 0 to 3 in onFieldChange and
        // updateLiveDataRegistration. The array indices must match the layout: slots 5 to 7 come
        // from viewsWithIds, and the lower slots hold the views tagged for binding.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.errorText.setTag(null);
        this.phoneInput.setTag(null);
        this.progressBar.setTag(null);
        this.sendCodeContainer.setTag(null);
        this.sendCodeButton.setTag(null);
        // Tags root with this binding, so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass. Until then mDirtyFlags still holds -1L from its
        // initializer, so hasPendingBindings reports true from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the bits rather than ORing them in. Bit 0x20 is part of every mask tested
        // in executeBindings, so the next pass reads all four LiveData values and also attaches
        // the text watcher.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, which is the span between a change and the next
     * executeBindings.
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
     * Generic setter used by the data binding runtime. Only BR.viewModel is accepted; any other id
     * returns false and leaves all state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in the masks for all four LiveData values. The next pass therefore reads
     * them from the new model and moves the observers over. With null, the observers are dropped
     * and the views fall back to no text, progress 0 and an invisible button.
     */
    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's own viewModel property that the property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change to its handler by the local field id given at registration: 0 is showResend,
     * 1 inputSmsProgress, 2 verifySmsCode and 3 smsCodeErrorText. An unknown id returns false,
     * meaning no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowResendChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onInputSmsProgressChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onVerifySmsCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSmsCodeErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers below sets one dirty bit (0x1, 0x2, 0x4 and 0x8, in order) when
     * fieldId is BR._all, which is what a LiveData change reports. It then returns true so a
     * rebind follows; any other fieldId is ignored.
     */
    public final boolean onShowResendChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowResend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInputSmsProgressChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelInputSmsProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVerifySmsCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerifySmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSmsCodeErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSmsCodeErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. The flags are copied and cleared in a single locked
     * step, so a change that lands during the pass sets a fresh bit and causes another pass
     * instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain in use whenever the view model or a LiveData is null.
        int viewModelInputSmsProgressGetValue = 0;
        java.lang.String viewModelVerifySmsCodeGetValue = null;
        java.lang.String viewModelSmsCodeErrorTextGetValue = null;
        int viewModelShowResendViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelShowResendSafeUnbox = false;
        // localize variables for thread safety
        // viewModel
        cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel viewModel = this.viewModel;
        // viewModel.showResend
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowResend = null;
        // viewModel.showResend.getValue()
        java.lang.Boolean viewModelShowResendGetValue = null;
        // viewModel.smsCodeErrorText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSmsCodeErrorText1 = null;
        // viewModel.inputSmsProgress
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelInputSmsProgress = null;
        // viewModel.verifySmsCode
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifySmsCode1 = null;
        // viewModel.inputSmsProgress.getValue()
        java.lang.Integer viewModelInputSmsProgressGetValue1 = null;

        // Mask 0x3f covers bits 0 to 5, and each inner mask joins one LiveData bit with 0x10 (a
        // new model) and 0x20 (the first pass). For example, dirtyFlags 0x8 from an error text
        // change passes only the 0x38 test, so only errorText is read and set, while 0x10 passes
        // all four tests.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showResend
                        viewModelShowResend = viewModel.getShowResend();
                    }
                    // Re-points local field 0 at the current LiveData, moving the observer if the
                    // object changed. A null value drops the observer.
                    updateLiveDataRegistration(0, viewModelShowResend);

                    // safeUnbox below turns a null Boolean into false, so a missing value leaves
                    // the resend button INVISIBLE, keeping its space in the layout.
                    if (viewModelShowResend != null) {
                        // read viewModel.showResend.getValue()
                        viewModelShowResendGetValue = viewModelShowResend.getValue();
                    }

                    // read safeUnbox(viewModel.showResend.getValue())
                    viewModelShowResendSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowResendGetValue);

                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowResendSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.showResend.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowResendViewVISIBLEViewINVISIBLE = ((viewModelShowResendSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // Same steps for the progress value; here safeUnbox maps a null Integer to 0.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputSmsProgress
                        viewModelInputSmsProgress = viewModel.getInputSmsProgress();
                    }
                    updateLiveDataRegistration(1, viewModelInputSmsProgress);

                    if (viewModelInputSmsProgress != null) {
                        // read viewModel.inputSmsProgress.getValue()
                        viewModelInputSmsProgressGetValue1 = viewModelInputSmsProgress.getValue();
                    }

                    // read safeUnbox(viewModel.inputSmsProgress.getValue())
                    viewModelInputSmsProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputSmsProgressGetValue1);
            }

            // The typed code is read back as well, so a value set on the view model replaces what
            // phoneInput shows.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verifySmsCode
                        viewModelVerifySmsCode1 = viewModel.getVerifySmsCode();
                    }
                    updateLiveDataRegistration(2, viewModelVerifySmsCode1);

                    if (viewModelVerifySmsCode1 != null) {
                        // read viewModel.verifySmsCode.getValue()
                        viewModelVerifySmsCodeGetValue = viewModelVerifySmsCode1.getValue();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.smsCodeErrorText
                        viewModelSmsCodeErrorText1 = viewModel.getSmsCodeErrorText();
                    }
                    updateLiveDataRegistration(3, viewModelSmsCodeErrorText1);

                    if (viewModelSmsCodeErrorText1 != null) {
                        // read viewModel.smsCodeErrorText.getValue()
                        viewModelSmsCodeErrorTextGetValue = viewModelSmsCodeErrorText1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelSmsCodeErrorTextGetValue);
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
        // the round trip through smsCodeListener and verifySmsCode does not write the same text
        // back into the field.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelVerifySmsCodeGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only on the initial binding. A later setViewModel does not
            // add a second one, because the listener reads viewModel itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsCodeListener);
        }
        // Passes the unboxed progress, 0 when the value is missing, to setAnimatedProgress on
        // progressBar.
        if ((dirtyFlags & 0x32L) != 0) {
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setAnimatedProgress(this.progressBar, viewModelInputSmsProgressGetValue);
        }
        // The visibility was chosen above: VISIBLE when showResend holds true, INVISIBLE
        // otherwise.
        if ((dirtyFlags & 0x31L) != 0) {
            this.sendCodeButton.setVisibility(viewModelShowResendViewVISIBLEViewINVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showResend
        flag 1 (0x2L): viewModel.inputSmsProgress
        flag 2 (0x4L): viewModel.verifySmsCode
        flag 3 (0x8L): viewModel.smsCodeErrorText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): !viewModel.showResend.getValue()
        flag 7 (0x80L): viewModel.showResend.getValue()
    flag mapping end*/
}
