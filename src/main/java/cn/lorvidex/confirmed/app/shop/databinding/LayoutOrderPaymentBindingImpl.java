/*
 * Binds the checkout view model's installment info and payment method to the payment row of the
 * order layout. Setting the view model, or a change in either observed LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * instance lock, then updates only the views whose inputs changed. The installment text is
 * formatted from the installment count and amount, and it is shown only while the payment method
 * value is "huabeifenqi".
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

import cn.lorvidex.confirmed.app.shop.BR;

public class LayoutOrderPaymentBindingImpl extends LayoutOrderPaymentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go to fixed slots 2 to 6 of the bindings array.
        // Slots 0 and 1 hold the root and the installment text, and these are filled from the
        // views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guide, 2);
        sViewsWithIds.put(R.id.bottom_guide, 3);
        sViewsWithIds.put(R.id.payment_icon, 4);
        sViewsWithIds.put(R.id.payment_text, 5);
        sViewsWithIds.put(R.id.change_payment_method_button, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutOrderPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: the root, one bound view and five id-only views, placed as the table
        // above maps them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutOrderPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which executeBindings uses for
        // the installment info LiveData and the payment method LiveData. The views are passed by
        // slot index in the order of the parent constructor's parameters, not in slot order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.installmentText.setTag(null);

        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // Marks every input dirty and schedules the first bind, so the views get values even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 is in both masks 0xd and 0xe used by executeBindings, so a full
                // invalidation refreshes both the text and the visibility. Plain assignment is
                // enough here because every other bit is covered by those two masks anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a change bit from an observed LiveData that
            // has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the checkoutViewModel variable belongs to this layout. Any other id returns false
        // and changes nothing, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.checkoutViewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel ViewModel) {
        // The field is written before the flag is set, so the next bind reads the new model. Flag
        // 2 is in both masks, so the text and the visibility are both recomputed, and both
        // LiveData registrations move to the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkoutViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // installment info and 1 is the payment method. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onHuabeiInfoChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo>) object, fieldId);
            case 1 :
                return onPaymentMethodChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onHuabeiInfoChanged(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo> ViewModelHuabeiInstallmentInfo, int fieldId) {
        // BR._all is the id reported when a LiveData's whole value changes. Flag 0 falls only
        // under mask 0xd, so only the installment text is recomputed. Returning true makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaymentMethodChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentMethod, int fieldId) {
        // Flag 1 falls only under mask 0xe, so a new payment method recomputes only the
        // visibility.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-bind sets fresh
            // bits and leads to another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingEmptyDataStringAndInstallmentNumText = null;
        boolean viewModelPaymentMethodEqualsHuabeiPaymentType = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentMethod = null;
        androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo> viewModelHuabeiInstallmentInfo = null;
        cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo HuabeiInstallmentInfo = null;
        java.lang.String viewModelPaymentMethodValue = null;
        cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel viewModel = mViewModel;
        double huabeiInstallmentInfoPrincipalAndFee = 0;
        int huabeiInstallmentInfoFenQiNum = 0;
        int viewModelPaymentMethodViewGONEViewVISIBLE = 0;
        java.lang.String huabeiInstallmentInfoFenQiNumZeroHuabeiInstallmentInfoPrincipalAndFeeEmptyDataString = null;

        // 0xf covers flags 0 to 3, which are all the inputs this method reads.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd means the installment info, the view model or a full invalidation changed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.huabeiInstallmentInfo
                            viewModelHuabeiInstallmentInfo = viewModel.getHuabeiInstallmentInfo();
                        }
                        // Points observer slot 0 at the current LiveData, or clears it when there
                        // is no view model. Later value changes then come back through
                        // onFieldChange with slot 0.
                        updateLiveDataRegistration(0, viewModelHuabeiInstallmentInfo);


                        if (viewModelHuabeiInstallmentInfo != null) {
                            // read ViewModel.huabeiInstallmentInfo.getValue()
                            HuabeiInstallmentInfo = viewModelHuabeiInstallmentInfo.getValue();
                        }

                        // With no view model, no LiveData or no value, the count and amount stay 0
                        // and 0.0 and are still formatted, so the text passed to setText is never
                        // null.
                        if (HuabeiInstallmentInfo != null) {
                            // read ViewModel.huabeiInstallmentInfo.getValue().getPrincipalAndFee()
                            huabeiInstallmentInfoPrincipalAndFee = HuabeiInstallmentInfo.getPrincipalAndFee();
                            // read ViewModel.huabeiInstallmentInfo.getValue().getFenQiNum()
                            huabeiInstallmentInfoFenQiNum = HuabeiInstallmentInfo.getFenQiNum();
                        }
                        // format the installment count and amount into the installment text
                        huabeiInstallmentInfoFenQiNumZeroHuabeiInstallmentInfoPrincipalAndFeeEmptyDataString = String.format(installmentText.getResources().getString(R.string.huabei_installment_period_num_and_amount), huabeiInstallmentInfoFenQiNum, huabeiInstallmentInfoPrincipalAndFee);
                }

                // 0xe means the payment method, the view model or a full invalidation changed.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read ViewModel.paymentMethod
                            viewModelPaymentMethod = viewModel.getPaymentMethod();
                        }
                        // Keeps observer slot 1 on the current payment method LiveData, so each
                        // new value comes back through onPaymentMethodChanged.
                        updateLiveDataRegistration(1, viewModelPaymentMethod);


                        if (viewModelPaymentMethod != null) {
                            // read ViewModel.paymentMethod.getValue()
                            viewModelPaymentMethodValue = viewModelPaymentMethod.getValue();
                        }

                        // read ViewModel.paymentMethod.getValue().equals("huabeifenqi")
                        viewModelPaymentMethodEqualsHuabeiPaymentType = (viewModelPaymentMethodValue != null) ? (viewModelPaymentMethodValue.equals("huabeifenqi")) : false;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelPaymentMethodEqualsHuabeiPaymentType) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read ViewModel.paymentMethod.getValue().equals("huabeifenqi") ? View.VISIBLE : View.GONE
                        viewModelPaymentMethodViewGONEViewVISIBLE = ((viewModelPaymentMethodEqualsHuabeiPaymentType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The formatted text is applied under the same mask that produced it, so setText runs only
        // when the count or amount may have changed.
        if ((dirtyFlags & 0xdL) != 0) {

                androidxDatabindingEmptyDataStringAndInstallmentNumText = huabeiInstallmentInfoFenQiNumZeroHuabeiInstallmentInfoPrincipalAndFeeEmptyDataString;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installmentText, androidxDatabindingEmptyDataStringAndInstallmentNumText);
        }
        // A null payment method value compares as false, so the installment text stays GONE until
        // a method equal to "huabeifenqi" is set.
        if ((dirtyFlags & 0xeL) != 0) {

            this.installmentText.setVisibility(viewModelPaymentMethodViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.huabeiInstallmentInfo
        flag 1 (0x2L): ViewModel.paymentMethod
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewModel.paymentMethod.getValue().equals("huabeifenqi") ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewModel.paymentMethod.getValue().equals("huabeifenqi") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
