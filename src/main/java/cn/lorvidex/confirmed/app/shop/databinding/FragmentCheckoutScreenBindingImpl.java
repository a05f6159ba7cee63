/*
 * Connects the checkout screen layout to a CheckoutScreenViewModel and to three included order
 * layouts (address, payment, price). The constructor takes views from a 19-slot array and calls
 * invalidateAll, so the first executeBindings pass pushes every value. Later, setViewModel and
 * onFieldChange each OR a bit into mDirtyFlags under the object's lock. executeBindings takes a
 * snapshot of those bits, clears them, re-reads only the LiveData that the set bits select, and
 * writes the results to the checkbox and the included bindings. Changes to the checkbox flow back
 * into the view model through an inverse listener, and clicks on the list item reach
 * onInvoiceClicked through _internalCallbackOnClick.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class FragmentCheckoutScreenBindingImpl extends FragmentCheckoutScreenBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 19 matches the array length passed to mapBindings. setIncludes(1, ...) places
        // the three included layouts inside the view in slot 1 and puts their bindings in slots 4,
        // 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_address", "layout_order_payment", "layout_order_price"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_order_address,
                R.layout.layout_order_payment,
                R.layout.layout_order_price});
        // Maps plain view ids to array slots 7 through 18, which the three-argument constructor
        // casts into typed fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adi_head_bar, 7);
        sViewsWithIds.put(R.id.line3, 8);
        sViewsWithIds.put(R.id.product_list_view, 9);
        sViewsWithIds.put(R.id.prefer_size, 10);
        sViewsWithIds.put(R.id.tips_line, 11);
        sViewsWithIds.put(R.id.tips_layout, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.tandc, 14);
        sViewsWithIds.put(R.id.regulations_text, 15);
        sViewsWithIds.put(R.id.guide_bottom, 16);
        sViewsWithIds.put(R.id.pay_button, 17);
        sViewsWithIds.put(R.id.snack_bar, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mInvoiceClickListenerWrapper;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener regulationCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies isChecked() into
        // isRegulationCheck with setValue, so it must run on the main thread. If the view model or
        // its LiveData is null, the change is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.isRegulationCheck.get()
            //         is viewModel.isRegulationCheck.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = regulationCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.isRegulationCheck != null
            boolean viewModelIsRegulationCheckJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel viewModel = mViewModel;
            // viewModel.isRegulationCheck
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRegulationCheck = null;
    
    
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
    
    
                viewModelIsRegulationCheck = viewModel.isRegulationCheck();
                // viewModel.isRegulationCheck != null
                viewModelIsRegulationCheckJavaLangObjectNull = (viewModelIsRegulationCheck) != (null);
                if (viewModelIsRegulationCheckJavaLangObjectNull) {
    
    
                    viewModelIsRegulationCheck.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };


    /**
     * mapBindings walks the root view and fills a 19-entry array, which is then handed to the
     * array-based constructor.
     */
    public FragmentCheckoutScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentCheckoutScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed slots, which match localFieldId cases 0 to 4 in
        // onFieldChange. Each argument is cast by slot index; for example, bindings[4] is the
        // address binding, as set in sIncludes.
        super(bindingComponent, root, 5
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderAddressBinding) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[16]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[2]
            , (android.view.View) bindings[8]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[17]
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPaymentBinding) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[10]
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPriceBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[11]
            );
        // Links each included binding to this one, so its changes reach onFieldChange here. The
        // setTag(null) calls clear the lookup tags left on the bound views.
        setContainedBinding(this.addressLayout);
        this.listItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.paymentLayout);
        setContainedBinding(this.priceLayout);
        this.regulationCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mInvoiceClickListenerWrapper = new OnClickListener(this, 1);
        // This sets the flags to 0x40, which falls inside every mask executeBindings tests (0x74,
        // 0x64, 0x70, 0x60, 0x40), so the first pass reads and writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is assigned rather than ORed, because 0x40 alone already covers every mask, so
        // any earlier bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, so their own next pass also refreshes
        // everything.
        addressLayout.invalidateAll();
        paymentLayout.invalidateAll();
        priceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any included binding has dirty state. The checks
        // run in order and stop at the first one that is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentLayout.hasPendingBindings()) {
            return true;
        }
        if (priceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing. A value
        // of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel ViewModel) {
        // The field is stored before the flag is set, so the next executeBindings reads the new
        // model. Bit 0x20 selects both LiveData reads and the push to the included layouts (mask
        // 0x60).
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 and 4 match the slots registered by updateLiveDataRegistration in executeBindings.
        // Ids 0, 1 and 3 are the included layouts. It returns true only when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangePriceLayout((cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPriceBinding) object, fieldId);
            case 1 :
                return onChangeAddressLayout((cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderAddressBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRegulationCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePaymentLayout((cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPaymentBinding) object, fieldId);
            case 4 :
                return onChangeViewModelDiscount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, a whole-object change, and ignores every other field id. Bits 0x1,
     * 0x2 and 0x8 appear in none of executeBindings' masks, so they only make hasPendingBindings
     * report true until the next pass clears them.
     */
    private boolean onChangePriceLayout(cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPriceBinding PriceLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressLayout(cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderAddressBinding AddressLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4. This falls inside masks 0x74 and 0x64, so the next pass re-reads
     * isRegulationCheck and re-applies it to the checkbox.
     */
    private boolean onChangeViewModelRegulationCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRegulationCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentLayout(cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPaymentBinding PaymentLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10. This falls inside masks 0x74 and 0x70, so the next pass re-reads the discount
     * and sends it to priceLayout.
     */
    private boolean onChangeViewModelDiscount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to the three included bindings, so their LiveData observation
        // follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.addressLayout.setLifecycleOwner(lifecycleOwner);
        this.paymentLayout.setLifecycleOwner(lifecycleOwner);
        this.priceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock. A change that arrives during the
        // pass then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discount = null;
        // viewModel.isRegulationCheck.get()
        java.lang.Boolean viewModelIsRegulationCheckGet = null;
        // viewModel.isRegulationCheck
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRegulationCheck = null;
        // viewModel
        cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel viewModel = mViewModel;
        // viewModel.discount
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscount = null;
        // viewModel.discount.get()
        java.lang.String viewModelDiscountGet = null;
        boolean viewModelIsRegulationCheckGetBooleanUnboxViewModelIsRegulationCheckGet = false;

        // 0x74 combines isRegulationCheck (0x4), discount (0x10), viewModel (0x20) and invalidate
        // all (0x40): any of these means some LiveData must be read again.
        if ((dirtyFlags & 0x74L) != 0) {


            // For bits 0x4, 0x20 or 0x40, slot 2 is pointed at the current LiveData, or at null. A
            // replaced view model's LiveData is then the one observed. safeUnbox turns a null
            // value into false, so an unset value leaves the box unchecked.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRegulationCheck
                        viewModelIsRegulationCheck = viewModel.isRegulationCheck();
                    }
                    updateLiveDataRegistration(2, viewModelIsRegulationCheck);


                    if (viewModelIsRegulationCheck != null) {
                        // read viewModel.isRegulationCheck.get()
                        viewModelIsRegulationCheckGet = viewModelIsRegulationCheck.getValue();
                    }


                    // read viewModel.isRegulationCheck.get()
                    viewModelIsRegulationCheckGetBooleanUnboxViewModelIsRegulationCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRegulationCheckGet);
            }
            // For bits 0x10, 0x20 or 0x40, the discount LiveData is read again. discount stays
            // null when the view model or its LiveData is null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.getDiscount();
                    }
                    updateLiveDataRegistration(4, viewModelDiscount);


                    if (viewModelDiscount != null) {
                        // read viewModel.discount.get()
                        viewModelDiscountGet = viewModelDiscount.getValue();
                    }


                    // read viewModel.discount.get()
                    discount = viewModelDiscountGet;
            }
        }
        // Runs only when the view model is replaced or everything is invalidated. All three
        // included layouts receive the same model, which may be null.
        if ((dirtyFlags & 0x60L) != 0) {

            this.addressLayout.setViewModel(viewModel);
            this.paymentLayout.setViewModel(viewModel);
            this.priceLayout.setCheckoutViewModel(viewModel);
        }
        // Runs only on a full invalidation, so the click wrapper and the inverse checked listener
        // are attached once rather than on every pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.listItem.setOnClickListener(mInvoiceClickListenerWrapper);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.regulationCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, regulationCheckboxandroidCheckedAttrChanged);
        }
        // Example: with only 0x10 dirty, the 0x74 and 0x70 tests pass and 0x64 fails. Only the
        // discount is re-read and passed to setDiscountAmount, and the checkbox is left untouched.
        if ((dirtyFlags & 0x70L) != 0) {

            this.priceLayout.setDiscountAmount(discount);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.regulationCheckBox, viewModelIsRegulationCheckGetBooleanUnboxViewModelIsRegulationCheckGet);
        }
        // The included bindings run last, after they have received the new view model and
        // discount, so their pass sees the updated values.
        executeBindingsOn(addressLayout);
        executeBindingsOn(paymentLayout);
        executeBindingsOn(priceLayout);
    }
    /**
     * sourceId is not checked; the only wrapper created uses id 1. mViewModel is read once into a
     * local, and a click does nothing while it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onInvoiceClicked();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceLayout
        flag 1 (0x2L): addressLayout
        flag 2 (0x4L): viewModel.isRegulationCheck
        flag 3 (0x8L): paymentLayout
        flag 4 (0x10L): viewModel.discount
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
