/*
 * Binds a WechatBindViewModel to the SMS verification layout: five LiveData fields drive the error
 * text, the code input, an animated progress bar and the hint text's colour, background and
 * visibility, while a text watcher writes typed input back into verifySmsCode. Each observed
 * change sets one bit in mDirtyFlags through onFieldChange, and setViewModel and invalidateAll set
 * bits 0x20 and 0x40. executeBindings then snapshots and clears the mask, re-reading and
 * re-applying only the groups whose bits are set. All mask updates run under the object lock, so a
 * change from another thread either lands in the current snapshot or leaves the mask non-zero for
 * the next pass.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.auth.R;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.auth.BR;

/**
 * Concrete binding whose view fields, except progressBar, are inherited from
 * FragmentWechatSmsVerifyScreenBinding; its constructor hands the superclass the cast views.
 */
public class FragmentWechatSmsVerifyScreenBindingImpl extends FragmentWechatSmsVerifyScreenBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.input_tips, 5);
        sViewsWithIds.put(R.id.tips_phone_number, 6);
        sViewsWithIds.put(R.id.input_layout, 7);
    }
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // Writes the text typed into smsCodeInput back into viewModel.verifySmsCode
    public androidx.databinding.InverseBindingListener verifyCodeChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once the full 0x40 pass in executeBindings has installed
            // this listener on smsCodeInput.
            java.lang.String verifyCodeblehVerifySmsCodeGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smsCodeInput);
            // viewModel
            cn.lorvidex.confirmed.app.login.ui.widget.wechat.WechatBindViewModel viewModel = mViewModel;
            // With no view model set, the typed text is dropped rather than stored anywhere.
            if (viewModel != null) {
                // viewModel.verifySmsCode
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifySmsCode = viewModel.getVerifySmsCode();
                if (viewModelVerifySmsCode != null) {
                    // Setting the value fires onVerifySmsCodeChanged (bit 0x8), so the next pass
                    // writes the same text back to smsCodeInput; TextViewBindingAdapter.setText
                    // leaves the view alone when the text is unchanged, which keeps this round
                    // trip from looping.
                    viewModelVerifySmsCode.setValue(verifyCodeblehVerifySmsCodeGetValue);
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 showResend, 0x2 codeCounter, 0x4 inputSmsProgress, 0x8 verifySmsCode, 0x10
     * smsCodeErrorText, 0x20 viewModel, 0x40 full rebind. Starting at -1 makes hasPendingBindings
     * report true even before the constructor's invalidateAll narrows the mask to 0x40.
     */
    public long mDirtyFlags = -1L;

    public FragmentWechatSmsVerifyScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the five views with binding expressions plus the three id-mapped views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentWechatSmsVerifyScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields; it must match the slot ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.errorText.setTag(null);
        this.smsCodeInput.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first full pass, which also installs the text watcher; without it no view
        // would show view-model values until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the mask with 0x40 alone is enough, because every group mask in
                // executeBindings includes 0x40, so all five groups and the watcher get applied.
                mDirtyFlags = 0x40L;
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
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.login.ui.widget.wechat.WechatBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.login.ui.widget.wechat.WechatBindViewModel ViewModel) {
        // The reference is stored before bit 0x20 is set so the pass started by requestRebind
        // reads the new view model; a null view model makes every group read null LiveData, drop
        // the old observers and fall back to defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property-change listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 showResend, 1
        // codeCounter, 2 inputSmsProgress, 3 verifySmsCode, 4 smsCodeErrorText; an unknown slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onShowResendChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCodeCounterChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onInputSmsProgressChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onVerifySmsCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onSmsCodeErrorTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 so the hint text's visibility is recomputed; returning true lets the base
     * binding schedule a rebind.
     */
    private boolean onShowResendChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowResend, int fieldId) {
        // Only a change to the whole value (BR._all) marks the field dirty. Other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 so the hint text's colour and background are recomputed on the next pass.
     */
    public final boolean onCodeCounterChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCodeCounter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 so the progress bar receives the new value.
     */
    private boolean onInputSmsProgressChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelInputSmsProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 so smsCodeInput is given the current code.
     */
    private boolean onVerifySmsCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerifySmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 so errorText is rewritten.
     */
    private boolean onSmsCodeErrorTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSmsCodeErrorText, int fieldId) {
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
        // Copies and clears the mask under the lock, so a change arriving while views are being
        // set lands in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The initial values below are what a view gets when its group is not run or its source is
        // null; safeUnbox turns null Boolean and Integer values into false and 0.
        int viewModelCodeCounterInt0HintColorViewModelCodeCounterInt0MainWhiteColorAdiUnusableWhite = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelInputSmsProgress = null;
        java.lang.Integer viewModelInputSmsProgressGetValue = null;
        int viewModelInputSmsProgress1 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCodeCounter = null;
        java.lang.Integer viewModelCodeCounterInt01 = null;
        boolean viewModelCodeCounterInt0 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSmsCodeErrorText = null;
        android.graphics.drawable.Drawable viewModelCodeCounterInt0HintTextAndroidDrawableViewModelCodeCounterInt0BgTextUnderscoreWhiteBgTransparent = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVerifySmsCode = null;
        java.lang.String viewModelVerifySmsCodeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowResend = null;
        java.lang.Boolean viewModelShowResendInt00 = null;
        java.lang.String viewModelSmsCodeErrorTextGetValue = null;
        cn.lorvidex.confirmed.app.login.ui.widget.wechat.WechatBindViewModel viewModel = mViewModel;
        boolean viewModelShowResendInt0 = false;
        int viewModelShowResendInt0ViewVISIBLEViewINVISIBLE = 0;

        // 0x7f covers all seven bits; when none is set, no LiveData is read at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is showResend (0x1), view model (0x20) or full pass (0x40); a new view model
            // forces a re-read because every LiveData object comes from it.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showResend
                        viewModelShowResend = viewModel.getShowResend();
                    }
                    // Registering under slot 0 moves the observer from any earlier showResend
                    // object to this one; with null it only drops the old observer.
                    updateLiveDataRegistration(0, viewModelShowResend);


                    // A null showResend object or value unboxes to false, which hides the hint
                    // text.
                    if (viewModelShowResend != null) {
                        // read viewModel.showResend.getValue()
                        viewModelShowResendInt00 = viewModelShowResend.getValue();
                    }
                    // read ViewModel.showResend.getValue() == true
                    viewModelShowResendInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowResendInt00);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelShowResendInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.showResend.getValue() == true ? View.VISIBLE : View.INVISIBLE
                    viewModelShowResendInt0ViewVISIBLEViewINVISIBLE = ((viewModelShowResendInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x62 is codeCounter, view model or full pass.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeCounter
                        viewModelCodeCounter = viewModel.getCodeCounter();
                    }
                    updateLiveDataRegistration(1, viewModelCodeCounter);


                    // Example: a counter of 0, or null (unboxed to 0), gives hintText main_white
                    // and bg_text_underscore_white; any other value, such as 42, gives
                    // adi_unusable_white and bg_transparent.
                    if (viewModelCodeCounter != null) {
                        // read viewModel.codeCounter.getValue()
                        viewModelCodeCounterInt01 = viewModelCodeCounter.getValue();
                    }
                    // read ViewModel.codeCounter.getValue() == 0
                    viewModelCodeCounterInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCodeCounterInt01) == 0;
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelCodeCounterInt0) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }


                    // read ViewModel.codeCounter.getValue() == 0 ? @color/main_white : @color/adi_unusable_white
                    viewModelCodeCounterInt0HintColorViewModelCodeCounterInt0MainWhiteColorAdiUnusableWhite = ((viewModelCodeCounterInt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(hintText, R.color.main_white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(hintText, R.color.adi_unusable_white)));
                    // read ViewModel.codeCounter.getValue() == 0 ? @drawable/bg_text_underscore_white : @drawable/bg_transparent
                    viewModelCodeCounterInt0HintTextAndroidDrawableViewModelCodeCounterInt0BgTextUnderscoreWhiteBgTransparent = ((viewModelCodeCounterInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(hintText.getContext(), R.drawable.bg_text_underscore_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(hintText.getContext(), R.drawable.bg_transparent)));
            }
            // 0x64 group; a null progress unboxes to 0.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSmsProgress
                        viewModelInputSmsProgress = viewModel.getInputSmsProgress();
                    }
                    updateLiveDataRegistration(2, viewModelInputSmsProgress);


                    if (viewModelInputSmsProgress != null) {
                        // read viewModel.inputSmsProgress.getValue()
                        viewModelInputSmsProgressGetValue = viewModelInputSmsProgress.getValue();
                    }
                    viewModelInputSmsProgress1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputSmsProgressGetValue);
            }
            // 0x68 group reads the code shown in smsCodeInput.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifySmsCode
                        viewModelVerifySmsCode = viewModel.getVerifySmsCode();
                    }
                    updateLiveDataRegistration(3, viewModelVerifySmsCode);


                    if (viewModelVerifySmsCode != null) {
                        // read viewModel.verifySmsCode.getValue()
                        viewModelVerifySmsCodeGetValue = viewModelVerifySmsCode.getValue();
                    }
            }
            // 0x70 group; a null error text leaves errorText empty.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsCodeErrorText
                        viewModelSmsCodeErrorText = viewModel.getSmsCodeErrorText();
                    }
                    updateLiveDataRegistration(4, viewModelSmsCodeErrorText);


                    if (viewModelSmsCodeErrorText != null) {
                        // read viewModel.smsCodeErrorText.getValue()
                        viewModelSmsCodeErrorTextGetValue = viewModelSmsCodeErrorText.getValue();
                    }
            }
        }
        // Views are written only after all values are read, and each write uses the same mask as
        // its read group, so views whose sources did not change are not reset.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelSmsCodeErrorTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeInput, viewModelVerifySmsCodeGetValue);
        }
        // Only a full pass installs the watcher; a new view model does not reinstall it, and the
        // listener reads mViewModel on each change, so it follows view-model swaps.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeChangeListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewKt.setAnimatedProgress(this.progressBar, viewModelInputSmsProgress1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Background and text colour both come from the codeCounter == 0 test, so they always
            // switch together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.hintText, viewModelCodeCounterInt0HintTextAndroidDrawableViewModelCodeCounterInt0BgTextUnderscoreWhiteBgTransparent);
            this.hintText.setTextColor(viewModelCodeCounterInt0HintColorViewModelCodeCounterInt0MainWhiteColorAdiUnusableWhite);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // true gives VISIBLE, while false or null gives INVISIBLE, which keeps the hint's
            // space in the layout.
            this.hintText.setVisibility(viewModelShowResendInt0ViewVISIBLEViewINVISIBLE);
        }
    }
}
