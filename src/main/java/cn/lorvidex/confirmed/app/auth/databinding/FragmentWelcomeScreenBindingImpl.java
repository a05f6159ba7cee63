/*
 * Concrete binding for fragment_welcome_screen that observes nothing: the constructor maps fifteen
 * views into slots and passes them to FragmentWelcomeScreenBinding, setViewModel only stores the
 * reference, and executeBindings just clears the dirty mask. invalidateAll sets bit 0x2, so
 * hasPendingBindings reports true until the first pass runs.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.auth.R;

import cn.lorvidex.confirmed.app.auth.BR;

public class FragmentWelcomeScreenBindingImpl extends FragmentWelcomeScreenBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 14 are found by view id, while slot 0 is the root, which mapBindings finds by its
     * binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.bg_video_container, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.indicatorStart, 5);
        sViewsWithIds.put(R.id.indicatorMiddle, 6);
        sViewsWithIds.put(R.id.indicatorEnd, 7);
        sViewsWithIds.put(R.id.wechatSignIn, 8);
        sViewsWithIds.put(R.id.smsSignIn, 9);
        sViewsWithIds.put(R.id.visitorLogin, 10);
        sViewsWithIds.put(R.id.check_terms_tips, 11);
        sViewsWithIds.put(R.id.terms_container, 12);
        sViewsWithIds.put(R.id.term_check_box, 13);
        sViewsWithIds.put(R.id.term_link, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 sets every bit, so the binding reports pending work from the start; the constructor's
     * invalidateAll narrows this to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentWelcomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentWelcomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because no LiveData or observable is registered; the casts follow the
        // superclass parameter order, so bindings[8] arrives last as wechatSignIn.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[8]
            );
        // The root is kept here as mboundView0 rather than in the superclass, and its binding tag
        // is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any variable id other than viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel ViewModel) {
        // Unlike FragmentWechatSmsVerifyScreenBindingImpl.setViewModel, this sets no dirty bit,
        // sends no property notification and requests no rebind, because no view depends on the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
