/*
 * Keeps the WeChat bind screen in step with a WechatBindViewModel. The phoneNumber LiveData fills
 * phoneInput, and edits in phoneInput flow back through phoneNumberListener. The
 * inputPhoneProgress LiveData drives progressBar. LiveData changes and setViewModel set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes the bits and updates only the
 * matching views. Inside this class mDirtyFlags is touched only under synchronized(this).
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.auth.BR;

public class FragmentWechatBindScreenBindingImpl extends FragmentWechatBindScreenBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // These views carry an id but no binding expression and land in bindings slots 3 to 6:
        // input_tips, input_sub_tips, input_layout and input_error.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(cn.lorvidex.confirmed.app.auth.R.id.input_tips, 3);
        viewsWithIds.put(cn.lorvidex.confirmed.app.auth.R.id.input_sub_tips, 4);
        viewsWithIds.put(cn.lorvidex.confirmed.app.auth.R.id.input_layout, 5);
        viewsWithIds.put(cn.lorvidex.confirmed.app.auth.R.id.input_error, 6);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // listeners
    public androidx.databinding.InverseBindingListener phoneNumberListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the text in phoneInput changes and copies the text into viewModel.phoneNumber.
        // It reads mViewModel at that moment, so it always writes to the current model. With no
        // model, or a null LiveData, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.phoneNumber.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            cn.lorvidex.confirmed.app.login.ui.widget.wechat.WechatBindViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.phoneNumber
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = viewModel.getPhoneNumber();
                if (viewModelPhoneNumber != null) {
                    // setValue must run on the main thread, which is where text change callbacks
                    // arrive.
                    viewModelPhoneNumber.setValue(text);
                }
            }
        }
    };
    // Dirty flags
    public  long mDirtyFlags = -1L;

    /**
     * Scans root into a bindings array of 7 slots before the main constructor runs.
     */
    public FragmentWechatBindScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public FragmentWechatBindScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for inputPhoneProgress and 1 for
        // phoneNumber. Slot 2, progressBar, is not passed to super.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.phoneInput.setTag(null);
        // progressBar is declared only in this class, so it is assigned here, after super returns.
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        // Tags root with this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first full pass. Until then mDirtyFlags keeps -1L from its initializer, so
        // a binding is pending from the start.
        invalidateAll();
    }

    /**
     * Bit 0x8 is part of every mask in executeBindings. Assigning it, rather than ORing it, makes
     * the next pass read both LiveData values and attach the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true between a change and the next executeBindings.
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
     * Only BR.viewModel is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.login.ui.widget.wechat.WechatBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in the masks for both LiveData values, so the next pass reads them from the new
     * model and moves the observers. With null, the observers are dropped, phoneInput gets null
     * text and progress goes to 0.
     */
    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.login.ui.widget.wechat.WechatBindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Unknown local field ids return false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInputPhoneProgressChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onPhoneNumberChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 for a LiveData change, which arrives as BR._all, and returns true so a rebind
     * follows.
     */
    private boolean onInputPhoneProgressChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelInputPhoneProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for a phone number change and returns true so a rebind follows.
     */
    private boolean onPhoneNumberChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a change made during the pass sets a new
     * bit and triggers another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelInputPhoneProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        int viewModelInputPhoneProgressSafeUnbox = 0;
        // localize variables for thread safety
        // viewModel
        cn.lorvidex.confirmed.app.login.ui.widget.wechat.WechatBindViewModel viewModel = mViewModel;
        // viewModel.inputPhoneProgress.getValue()
        java.lang.Integer viewModelInputPhoneProgressGetValue = null;
        // viewModel.phoneNumber.getValue()
        java.lang.String viewModelPhoneNumberGetValue1 = null;

        // Mask 0xd joins bit 0x1 with 0x4 (a new model) and 0x8 (the first pass), and 0xe does the
        // same for bit 0x2. For example, dirtyFlags 0x2 passes only the 0xe tests, so just
        // phoneInput is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPhoneProgress
                        viewModelInputPhoneProgress = viewModel.getInputPhoneProgress();
                    }
                    // Re-points local field 0 at the current LiveData; a null value drops the
                    // observer.
                    updateLiveDataRegistration(0, viewModelInputPhoneProgress);

                    if (viewModelInputPhoneProgress != null) {
                        // read viewModel.inputPhoneProgress.getValue()
                        viewModelInputPhoneProgressGetValue = viewModelInputPhoneProgress.getValue();
                    }

                    // read safeUnbox(viewModel.inputPhoneProgress.getValue())
                    viewModelInputPhoneProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputPhoneProgressGetValue);
            }
            // Reads the phone number; when the value came from phoneNumberListener, setText below
            // sees matching text and leaves the field as it is.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(1, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue1 = viewModelPhoneNumber.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumberGetValue1);
        }
        // Only the first pass attaches phoneNumberListener. Later models are handled because the
        // listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox above turned a missing progress value into 0 before it reaches
            // setAnimatedProgress.
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setAnimatedProgress(this.progressBar, viewModelInputPhoneProgressSafeUnbox);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.inputPhoneProgress
        flag 1 (0x2L): viewModel.phoneNumber
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
