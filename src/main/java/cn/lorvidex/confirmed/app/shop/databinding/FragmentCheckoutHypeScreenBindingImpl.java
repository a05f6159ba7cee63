/*
 * Binds a checkout screen's views to a CheckoutScreenViewModel and keeps them in step with its
 * LiveData values. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, then re-reads only the LiveData
 * whose bits are set. It re-registers observers on those LiveData and pushes the values into the
 * views. The address, payment and price layouts are nested bindings that get the same view model
 * and lifecycle owner and are rebound at the end of each pass, while the regulation check box is
 * two-way: the model's value sets the box, and regulationCheckListener writes the box's state
 * back.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import cn.lorvidex.confirmed.app.shop.BR;

/**
 * The superclass holds most view fields, filled from the bindings array passed to its constructor;
 * this class adds contentLayout and footerLayout and all dirty-flag handling.
 */
public class FragmentCheckoutHypeScreenBindingImpl extends FragmentCheckoutHypeScreenBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array given to mapBindings: indexes 0–6 are views found
        // by tag, 7–9 the included layouts and 10–23 views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // Index 2 is footerLayout, so the three included layouts sit inside it and fill
        // bindings[7], [8] and [9] in the order listed.
        sIncludes.setIncludes(2, 
            new String[] {"layout_order_address", "layout_order_payment", "layout_order_price"},
            new int[] {7, 8, 9},
            new int[] {cn.lorvidex.confirmed.app.shop.R.layout.layout_order_address,
                cn.lorvidex.confirmed.app.shop.R.layout.layout_order_payment,
                cn.lorvidex.confirmed.app.shop.R.layout.layout_order_price});
        // Maps view ids to slots 10–23; these views reach fields through the superclass
        // constructor, but executeBindings binds no data to any of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.adi_tool_bar, 10);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.cancel_button, 11);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.tips, 12);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.line2, 13);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.line3, 14);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.prefer_size, 15);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.line4, 16);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.tips_layout, 17);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.bottom_layout, 18);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.tandc, 19);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.regulations_text, 20);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.guide_bottom, 21);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.pay_button, 22);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.snack_bar, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Set from bindings[2], the parent view of the three included layouts; contentLayout above is
     * bindings[0], the root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener regulationCheckListener = new InverseBindingListener() {
        // Runs when the check box's checked state changes and copies isChecked() into
        // viewModel.isRegulationCheck(); if the view model or that LiveData is null the change is
        // dropped and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.isRegulationCheck()
            //         is viewModel.isRegulationCheck().setValue((Boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isRegulationCheck()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRegulationCheck = null;
            // viewModel.isRegulationCheck().setValue((Boolean) callbackArg_0)
            boolean viewModelIsRegulationCheckCallbackArg_0 = false;
            // viewModel
            cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsRegulationCheck = viewModel.isRegulationCheck();

                // LiveData.setValue needs the main thread, which holds because this listener is
                // driven by the check box's checked-change callback installed in executeBindings.
                if (viewModelIsRegulationCheck != null) {
                    // read viewModel.isRegulationCheck().setValue((Boolean) callbackArg_0)
                    viewModelIsRegulationCheckCallbackArg_0 = (callbackArg_0);
                    // viewModel.isRegulationCheck().setValue(callbackArg_0)
                    viewModelIsRegulationCheck.setValue(viewModelIsRegulationCheckCallbackArg_0);
                }
            }
        }
    };

    /**
     * Inflation path: mapBindings walks root and fills a 24-slot array using sIncludes and
     * sViewsWithIds, and the constructor below takes its views out of that array.
     */
    public FragmentCheckoutHypeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentCheckoutHypeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed local slots, matching localFieldId 0–9 in onFieldChange.
        super(bindingComponent, root, 10
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderAddressBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[11]
            , (cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownView) bindings[1]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[22]
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPaymentBinding) bindings[8]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[15]
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPriceBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiTag) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            );
        // Marks the included binding as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.addressLayout);
        // Views at indexes 0–6 have no entry in sViewsWithIds and are located by tag; the tags are
        // cleared once the views are held in fields.
        this.countDownView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.footerLayout.setTag(null);
        setContainedBinding(this.paymentLayout);
        setContainedBinding(this.priceLayout);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        this.productDisplayTitle.setTag(null);
        this.checkBox.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep layout defaults until a
        // setter or LiveData change.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with just 0x800. Every mask tested in executeBindings contains
     * 0x800 (e.g. 0xc08 & 0x800 = 0x800, non-zero), so the next pass rereads every value and also
     * runs the 0x800-only block that sets the countdown label and check-box listener. The included
     * layouts are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        addressLayout.invalidateAll();
        paymentLayout.invalidateAll();
        priceLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the three included ones still has work; the own flags are
     * read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Generic setter keyed by BR id: only BR.viewModel is accepted, any other id returns false and
     * changes nothing, and a non-null value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400, which every view-model mask (0xc00, 0xc08, 0xc10 … 0xe00) contains, so the
     * next pass reads each LiveData from the new model and re-registers observers on it. The
     * 0x800-only block does not rerun. A null model is accepted and clears the bound values.
     */
    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding's viewModel property see the new value.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Hands the owner down so LiveData in the included layouts is observed under the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addressLayout.setLifecycleOwner(lifecycleOwner);
        paymentLayout.setLifecycleOwner(lifecycleOwner);
        priceLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot a LiveData was registered under with updateLiveDataRegistration
     * (3–9 here); each handler sets bit 1 << slot, e.g. slot 4 gives 0x10. A true return asks for
     * a rebind, and ids outside 0–9 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPriceBindingChanged((cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPriceBinding) object, fieldId);
            case 1 :
                return onAddressBindingChanged((cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderAddressBinding) object, fieldId);
            case 2 :
                return onPaymentBindingChanged((cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPaymentBinding) object, fieldId);
            case 3 :
                return onProductImageUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onOrderIdChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onRegulationCheckChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onInventorySizeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onProductInfoChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo>) object, fieldId);
            case 8 :
                return onCountdownChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 9 :
                return onDiscountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The handlers react only to BR._all; any other field id returns false and marks nothing.
     */
    public final boolean onPriceBindingChanged(cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPriceBinding PriceBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddressBindingChanged(cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderAddressBinding AddressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPaymentBindingChanged(cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPaymentBinding PaymentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 3–9 follow the same pattern for the view model's LiveData, bits 0x8 through 0x200 in
     * order.
     */
    public final boolean onProductImageUrlChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProductImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOrderIdChanged(androidx.lifecycle.MutableLiveData<java.lang.String> OrderId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRegulationCheckChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegulationCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInventorySizeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> InventorySize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProductInfoChanged(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> ProductInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountdownChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> Countdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDiscountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Discount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each block is guarded by the bits that can change its
     * value: the data bit, 0x400 for a new view model and 0x800 for full invalidation, except the
     * block that runs on 0x800 alone.
     */
    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a LiveData is null: null strings, 0 for the
        // countdown and false for the check box.
        java.lang.String discountJavaLangObjectNull = null;
        java.lang.String inventorySizeValue = null;
        java.lang.String orderIdValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> discount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> inventorySize = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> countdown = null;
        java.lang.Long countdownBoxedValue = null;
        int orderIdInt0 = 0;
        java.lang.String productNameValue_0 = null;
        // Read once so every block in this pass uses the same view model.
        cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> productImageUrl = null;
        java.lang.String productImageUrlValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> orderId = null;
        boolean regulationCheckValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> regulationCheck = null;
        java.lang.Boolean regulationCheckValue = null;
        boolean orderIdJavaLangObjectNull = false;
        cn.lorvidex.confirmed.services.entity.pdp.ProductInfo productInfoValue = null;
        long countdownValue = 0L;
        androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> productInfo_1 = null;

        // 0xff8 covers bits 3–11, all those that can need a LiveData read; a change flagged only
        // by bits 0–2 skips every read.
        if (((dirtyFlags & 0xff8) != 0)) {


            // 0xc08 is 0x800 | 0x400 | 0x8: reread on full invalidation, a new view model, or a
            // productImageUrl change.
            if (((dirtyFlags & 0xc08) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getProductImageUrl()
                        productImageUrl = viewModel.getProductImageUrl();
                    }
                // Points slot 3 at the current LiveData instance, or at nothing when null, so its
                // later changes reach onProductImageUrlChanged.
                updateLiveDataRegistration(3, productImageUrl);


                if (productImageUrl != null) {
                    // read viewModel.getProductImageUrl().getValue()
                    productImageUrlValue = productImageUrl.getValue();
                }
            }
            // 0xc10 adds the orderId bit 0x10; the value drives only the countdown view's
            // visibility.
            if (((dirtyFlags & 0xc10) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getOrderId()
                        orderId = viewModel.getOrderId();
                    }
                updateLiveDataRegistration(4, orderId);


                if (orderId != null) {
                    // read viewModel.getOrderId().getValue()
                    orderIdValue = orderId.getValue();
                }

                // With no order id the countdown is hidden with View.GONE, and any non-null id,
                // even an empty one, gives View.VISIBLE.
                orderIdJavaLangObjectNull = (orderIdValue) == (null);
                if((dirtyFlags & 0xc10) != 0) {
                    if(orderIdJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if (orderIdJavaLangObjectNull) {
                    orderIdInt0 = View.GONE;
                } else {
                    orderIdInt0 = View.VISIBLE;
                }
            }
            if (((dirtyFlags & 0xc20) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isRegulationCheck()
                        regulationCheck = viewModel.isRegulationCheck();
                    }
                updateLiveDataRegistration(5, regulationCheck);


                // A missing LiveData or null value leaves regulationCheckValue null, which
                // safeUnbox turns into false, so the box shows unchecked.
                if (regulationCheck != null) {
                    // read viewModel.isRegulationCheck().getValue()
                    regulationCheckValue = regulationCheck.getValue();
                }


                // read viewModel.isRegulationCheck().getValue()
                regulationCheckValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(regulationCheckValue);
            }
            if (((dirtyFlags & 0xc40) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getInventorySize()
                        inventorySize = viewModel.getInventorySize();
                    }
                updateLiveDataRegistration(6, inventorySize);


                if (inventorySize != null) {
                    // read viewModel.getInventorySize().getValue()
                    inventorySizeValue = inventorySize.getValue();
                }
            }
            // Only the ProductInfo's name is used; a null LiveData, value or name leaves
            // productNameValue_0 null.
            if (((dirtyFlags & 0xc80) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getProductInfo()
                        productInfo_1 = viewModel.getProductInfo();
                    }
                updateLiveDataRegistration(7, productInfo_1);


                if (productInfo_1 != null) {
                    // read viewModel.getProductInfo().getValue()
                    productInfoValue = productInfo_1.getValue();
                }


                if (productInfoValue != null) {
                    // read viewModel.getProductInfo().getValue().getName()
                    productNameValue_0 = productInfoValue.getName();
                }
            }


            // countDownText supplies a Long; safeUnbox turns null into 0L, so an unset countdown
            // reaches setCountdown as 0.
            if (((dirtyFlags & 0xd00) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getCountDownText()
                        countdown = viewModel.getCountDownText();
                    }
                updateLiveDataRegistration(8, countdown);


                if (countdown != null) {
                    // read viewModel.getCountDownText().getValue()
                    countdownBoxedValue = countdown.getValue();
                }


                countdownValue = androidx.databinding.ViewDataBinding.safeUnbox(countdownBoxedValue);
            }
            // The discount string is passed on as-is, null included.
            if (((dirtyFlags & 0xe00) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getDiscount()
                        discount = viewModel.getDiscount();
                    }
                updateLiveDataRegistration(9, discount);


                if (discount != null) {
                    // read viewModel.getDiscount().getValue()
                    discountJavaLangObjectNull = discount.getValue();
                }
            }
        }
        // The included layouts get the view model only when it changed or everything was
        // invalidated; their own LiveData is watched inside them.
        if ((dirtyFlags & 0xc00) != 0) {

            this.addressLayout.setViewModel(viewModel);
            this.paymentLayout.setViewModel(viewModel);
            this.priceLayout.setCheckoutViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc10) != 0) {

            // orderIdInt0 holds GONE or VISIBLE as decided above.
            this.countDownView.setVisibility(orderIdInt0);
        }
        if ((dirtyFlags & 0xd00) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownBind.setCountdown(this.countDownView, countdownValue);
        }
        // Runs only on full invalidation, as after the constructor: the countdown label is a fixed
        // string resource, and the check-box listeners are installed once, with a null plain
        // change listener and regulationCheckListener for the two-way link.
        if ((dirtyFlags & 0x800) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownBind.setCountdownText(this.countDownView, this.countDownView.getResources().getString(cn.lorvidex.confirmed.app.shop.R.string.buy_time_remaining));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, regulationCheckListener);
        }
        if ((dirtyFlags & 0xe00) != 0) {

            this.priceLayout.setDiscountAmount(discountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc08) != 0) {

            // Called with null when no URL is available.
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setImageWithPlaceHolder(this.productImage, productImageUrlValue);
        }
        if ((dirtyFlags & 0xc80) != 0) {

            // A null name clears the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productNameValue_0);
        }
        if ((dirtyFlags & 0xc40) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDisplayTitle, inventorySizeValue);
        }
        if ((dirtyFlags & 0xc20) != 0) {

            // The adapter skips setChecked when the box already matches, so a value written back
            // by regulationCheckListener doesn't start a loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, regulationCheckValueJavaLangObjectNull);
        }
        // Included layouts are rebound last, after receiving the view model above, so their
        // pending work finishes within this pass.
        executeBindingsOn(addressLayout);
        executeBindingsOn(paymentLayout);
        executeBindingsOn(priceLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceLayout
        flag 1 (0x2L): addressLayout
        flag 2 (0x4L): paymentLayout
        flag 3 (0x8L): viewModel.productImageUrl
        flag 4 (0x10L): viewModel.orderId
        flag 5 (0x20L): viewModel.regulationCheck
        flag 6 (0x40L): viewModel.inventorySize
        flag 7 (0x80L): viewModel.productInfo
        flag 8 (0x100L): viewModel.countDownText
        flag 9 (0x200L): viewModel.discount
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.orderId == null ? 8 : 0
        flag 13 (0x2000L): viewModel.orderId == null ? 8 : 0
    flag mapping end*/
}
