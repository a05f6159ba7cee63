/*
 * Shows the order price summary from one of two sources. The first is the checkout view model's
 * expenses LiveData; the second, used when no checkout view model is set, is the expenses inside
 * the order detail view model's order LiveData. Setters and observed LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits and adds derived
 * bits that say which source to read. It then updates the delivery, total and to-pay texts and the
 * discount row. The discount label and value are hidden while the discount amount is null.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

import cn.lorvidex.confirmed.app.shop.BR;

public class LayoutOrderPriceBindingImpl extends LayoutOrderPriceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Label views that have ids but no expressions take slots 6 to 8. Slots 0 to 5 hold the
        // root and the five bound views, which are found through their binding tags.
        sViewsWithIds.put(R.id.summary_product_price_label, 6);
        sViewsWithIds.put(R.id.summary_product_delivery_label, 7);
        sViewsWithIds.put(R.id.summary_product_total_label, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutOrderPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: the root, five bound views and three id-only labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutOrderPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer slot 0 watches the order info LiveData and slot 1 watches the checkout expenses
        // LiveData. The views are passed by slot index, in the order of the parent constructor's
        // parameters.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the views whose content or visibility this class sets carry binding tags, so only
        // those are cleared.
        this.mboundView0.setTag(null);
        this.deliveryPriceView.setTag(null);
        this.discountLabel.setTag(null);
        this.discountView.setTag(null);
        this.totalPriceView.setTag(null);
        this.toPayPriceView.setTag(null);

        setRootTag(root);
        // Runs a first bind with every input treated as changed, so the texts and visibilities are
        // set even while all variables are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 is in both mask 0x37 and mask 0x28, so a full invalidation refreshes the
                // price texts and the discount row.
                mDirtyFlags = 0x20L;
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
        // Three variable ids are accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails its cast with ClassCastException.
        if (BR.checkoutViewModel == variableId) {
            setCheckoutViewModel((cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel) variable);
        }
        else if (BR.discountAmount == variableId) {
            setDiscountAmount((java.lang.String) variable);
        }
        else if (BR.orderDetailViewModel == variableId) {
            setOrderDetailViewModel((cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckoutViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel CheckoutViewModel) {
        // Flag 2 is in mask 0x37. Going from a null checkout model to a non-null one, or back,
        // changes which source feeds the three price texts.
        this.mCheckoutViewModel = CheckoutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkoutViewModel);
        super.requestRebind();
    }
    @Override
    public void setDiscountAmount(@Nullable java.lang.String DiscountAmount) {
        // Flag 3 is only in mask 0x28, so a new discount amount touches only the discount label
        // and value, never the price texts.
        this.mDiscountAmount = DiscountAmount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.discountAmount);
        super.requestRebind();
    }
    @Override
    public void setOrderDetailViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel OrderDetailViewModel) {
        // Flag 4 is in mask 0x37. The order detail model is read only while the checkout view
        // model is null, so setting it has no visible effect otherwise.
        this.mOrderDetailViewModel = OrderDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.orderDetailViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match executeBindings: 0 is the order info LiveData and 1 is the checkout
        // expenses LiveData. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onOrderInfoChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI>) object, fieldId);
            case 1 :
                return onExpensesInfoChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderExpenseUI>) object, fieldId);
        }
        return false;
    }
    public final boolean onOrderInfoChanged(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI> ViewModelOrderInfo, int fieldId) {
        // Sets flag 0 when the whole value changes. Returning true lets the base class schedule
        // the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExpensesInfoChanged(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderExpenseUI> CheckoutViewModelExpensesInfo, int fieldId) {
        // Sets flag 1, which is also under mask 0x37, so a new expenses value refreshes all three
        // price texts.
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
            // Snapshot and clear under the lock. Bits set by a setter or LiveData during this pass
            // start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryPriceViewAndroidStringDeliveryViewModelOrderInfoExpensesInfoDeliveryExpenseDecimalDeliveryViewModelCheckoutViewModelExpensesInfoDeliveryExpenseDecimal = null;
        // Each variable is read into a local once, so this pass uses a single value of each even
        // if a setter runs at the same time.
        java.lang.String discountAmount = mDiscountAmount;
        int discountAmountJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int discountAmountJavaLangObjectNullViewGONEViewVISIBLE1 = 0;
        androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI> viewModelOrderInfo = null;
        java.lang.String totalPriceViewAndroidStringTotalViewModelOrderInfoExpensesInfoTotalExpenseDecimalTotalViewModelCheckoutViewModelExpensesInfoTotalExpenseDecimal = null;
        java.lang.String toPayPriceViewAndroidStringToPayViewModelOrderInfoExpensesInfoToPayExpenseDecimalToPayViewModelCheckoutViewModelExpensesInfoToPayExpenseDecimal = null;
        boolean discountAmountJavaLangObjectNull = false;
        cn.lorvidex.confirmed.app.shop.ui.checkout.CheckoutScreenViewModel checkoutViewModel = mCheckoutViewModel;
        boolean checkoutViewModelJavaLangObjectNull = false;
        cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel orderDetailViewModel = mOrderDetailViewModel;
        cn.lorvidex.confirmed.services.resource.entity.order.OrderUI orderInfo = null;
        androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderExpenseUI> checkoutViewModelExpensesInfo = null;
        java.lang.String deliveryPriceViewAndroidStringDeliveryViewModelOrderInfoExpensesInfoDeliveryExpenseDecimalDeliveryViewModelCheckoutViewModelExpensesInfoDeliveryExpenseDecimal1 = null;
        cn.lorvidex.confirmed.services.resource.entity.order.OrderExpenseUI expensesInfo = null;
        cn.lorvidex.confirmed.services.resource.entity.order.OrderExpenseUI orderInfoExpensesInfo = null;
        java.lang.String discountViewJavaLangString = null;
        java.lang.String totalPriceViewAndroidStringTotalViewModelOrderInfoExpensesInfoTotalExpenseDecimalTotalViewModelCheckoutViewModelExpensesInfoTotalExpenseDecimal1 = null;
        java.lang.String toPayPriceViewAndroidStringToPayViewModelOrderInfoExpensesInfoToPayExpenseDecimalToPayViewModelCheckoutViewModelExpensesInfoToPayExpenseDecimal1 = null;

        // 0x37 covers every input of the price texts: both LiveData, both view models and a full
        // invalidation.
        if ((dirtyFlags & 0x37L) != 0) {

                // without a checkout view model the prices come from the order detail view model
                checkoutViewModelJavaLangObjectNull = (checkoutViewModel) == (null);
            if((dirtyFlags & 0x37L) != 0) {
                // Adds derived bits to the local copy to choose a source. 0x2a00 (flags 9, 11 and
                // 13) selects the order detail getters, and 0x1500 (flags 8, 10 and 12) selects
                // the checkout getters. For example, a null checkout model gives 0x2a00, so the
                // 0x1500 block below is skipped and the checkout LiveData is neither read nor
                // re-registered.
                if(checkoutViewModelJavaLangObjectNull) {
                        dirtyFlags |= 0x2a00L;
                }
                else {
                        dirtyFlags |= 0x1500L;
                }
            }
        }
        // 0x28 means the discount amount or a full invalidation. A null amount is appended as the
        // text "null", giving "-null", but both discount views are then GONE. An amount of "5.00"
        // gives "-5.00", and both views are VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {

                // read "-" + discountAmount
                discountViewJavaLangString = (((StringBuilder) new StringBuilder().append("-")).append(discountAmount)).toString();
                // read discountAmount == null
                discountAmountJavaLangObjectNull = (discountAmount) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(discountAmountJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (discountAmount == null) ? View.GONE : View.VISIBLE
                discountAmountJavaLangObjectNullViewGONEViewVISIBLE1 = ((discountAmountJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (discountAmount == null) ? View.GONE : View.VISIBLE
                discountAmountJavaLangObjectNullViewGONEViewVISIBLE = ((discountAmountJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Checkout source. It runs only when the derived bits above selected it, which means the
        // checkout view model is non-null.
        if ((dirtyFlags & 0x1500L) != 0) {


                if (checkoutViewModel != null) {
                    // read checkoutViewModel.expensesInfo
                    checkoutViewModelExpensesInfo = checkoutViewModel.getExpensesInfo();
                }
                // Keeps observer slot 1 on the current expenses LiveData, so new values come back
                // through onExpensesInfoChanged.
                updateLiveDataRegistration(1, checkoutViewModelExpensesInfo);


                if (checkoutViewModelExpensesInfo != null) {
                    // read checkoutViewModel.expensesInfo.getValue()
                    expensesInfo = checkoutViewModelExpensesInfo.getValue();
                }
                // Each getter runs only under its own derived bit, but the three bits are always
                // set together. A null expenses value leaves all three texts null.
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (expensesInfo != null) {
                        // read checkoutViewModel.expensesInfo.getValue().getToPayExpenseDecimal()
                        toPayPriceViewAndroidStringToPayViewModelOrderInfoExpensesInfoToPayExpenseDecimalToPayViewModelCheckoutViewModelExpensesInfoToPayExpenseDecimal = expensesInfo.getToPayExpenseDecimal();
                    }
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    if (expensesInfo != null) {
                        // read checkoutViewModel.expensesInfo.getValue().getDeliveryExpenseDecimal()
                        deliveryPriceViewAndroidStringDeliveryViewModelOrderInfoExpensesInfoDeliveryExpenseDecimalDeliveryViewModelCheckoutViewModelExpensesInfoDeliveryExpenseDecimal = expensesInfo.getDeliveryExpenseDecimal();
                    }
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (expensesInfo != null) {
                        // read checkoutViewModel.expensesInfo.getValue().getTotalExpenseDecimal()
                        totalPriceViewAndroidStringTotalViewModelOrderInfoExpensesInfoTotalExpenseDecimalTotalViewModelCheckoutViewModelExpensesInfoTotalExpenseDecimal = expensesInfo.getTotalExpenseDecimal();
                    }
                }
        }
        // Order detail source, used only while the checkout view model is null. The order detail
        // model may be null too, and then all three texts end up null.
        if ((dirtyFlags & 0x2a00L) != 0) {


                if (orderDetailViewModel != null) {
                    // read orderDetailViewModel.orderInfo
                    viewModelOrderInfo = orderDetailViewModel.getOrderInfo();
                }
                // Points slot 0 at the order info LiveData, or clears it when the order detail
                // model is null.
                updateLiveDataRegistration(0, viewModelOrderInfo);


                if (viewModelOrderInfo != null) {
                    // read orderDetailViewModel.orderInfo.getValue()
                    orderInfo = viewModelOrderInfo.getValue();
                }

                // The expenses are a plain property of the order value, not a LiveData. Only a new
                // order value, or a new view model, leads to a fresh read.
                if (orderInfo != null) {
                    // read orderDetailViewModel.orderInfo.getValue().getExpensesInfo()
                    orderInfoExpensesInfo = orderInfo.getExpensesInfo();
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (orderInfoExpensesInfo != null) {
                        // read orderDetailViewModel.orderInfo.getValue().getExpensesInfo().getDeliveryExpenseDecimal()
                        deliveryPriceViewAndroidStringDeliveryViewModelOrderInfoExpensesInfoDeliveryExpenseDecimalDeliveryViewModelCheckoutViewModelExpensesInfoDeliveryExpenseDecimal1 = orderInfoExpensesInfo.getDeliveryExpenseDecimal();
                    }
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    if (orderInfoExpensesInfo != null) {
                        // read orderDetailViewModel.orderInfo.getValue().getExpensesInfo().getToPayExpenseDecimal()
                        toPayPriceViewAndroidStringToPayViewModelOrderInfoExpensesInfoToPayExpenseDecimalToPayViewModelCheckoutViewModelExpensesInfoToPayExpenseDecimal1 = orderInfoExpensesInfo.getToPayExpenseDecimal();
                    }
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    if (orderInfoExpensesInfo != null) {
                        // read orderDetailViewModel.orderInfo.getValue().getExpensesInfo().getTotalExpenseDecimal()
                        totalPriceViewAndroidStringTotalViewModelOrderInfoExpensesInfoTotalExpenseDecimalTotalViewModelCheckoutViewModelExpensesInfoTotalExpenseDecimal1 = orderInfoExpensesInfo.getTotalExpenseDecimal();
                    }
                }
        }
        // Picks between the two sources for each text. The side not read in this pass is still
        // null, so only the selected source's values are applied.
        if ((dirtyFlags & 0x37L) != 0) {

                // read (checkoutViewModel == null) ? orderInfo delivery : checkout delivery
                deliveryPriceViewAndroidStringDeliveryViewModelOrderInfoExpensesInfoDeliveryExpenseDecimalDeliveryViewModelCheckoutViewModelExpensesInfoDeliveryExpenseDecimal = (checkoutViewModelJavaLangObjectNull) ? 
                    (deliveryPriceViewAndroidStringDeliveryViewModelOrderInfoExpensesInfoDeliveryExpenseDecimalDeliveryViewModelCheckoutViewModelExpensesInfoDeliveryExpenseDecimal1) : 
                    (deliveryPriceViewAndroidStringDeliveryViewModelOrderInfoExpensesInfoDeliveryExpenseDecimalDeliveryViewModelCheckoutViewModelExpensesInfoDeliveryExpenseDecimal);
                // read (checkoutViewModel == null) ? orderInfo total : checkout total
                totalPriceViewAndroidStringTotalViewModelOrderInfoExpensesInfoTotalExpenseDecimalTotalViewModelCheckoutViewModelExpensesInfoTotalExpenseDecimal = (checkoutViewModelJavaLangObjectNull) ? 
                    (totalPriceViewAndroidStringTotalViewModelOrderInfoExpensesInfoTotalExpenseDecimalTotalViewModelCheckoutViewModelExpensesInfoTotalExpenseDecimal1) : 
                    (totalPriceViewAndroidStringTotalViewModelOrderInfoExpensesInfoTotalExpenseDecimalTotalViewModelCheckoutViewModelExpensesInfoTotalExpenseDecimal);
                // read (checkoutViewModel == null) ? orderInfo to-pay : checkout to-pay
                toPayPriceViewAndroidStringToPayViewModelOrderInfoExpensesInfoToPayExpenseDecimalToPayViewModelCheckoutViewModelExpensesInfoToPayExpenseDecimal = (checkoutViewModelJavaLangObjectNull) ? 
                    (toPayPriceViewAndroidStringToPayViewModelOrderInfoExpensesInfoToPayExpenseDecimalToPayViewModelCheckoutViewModelExpensesInfoToPayExpenseDecimal1) : 
                    (toPayPriceViewAndroidStringToPayViewModelOrderInfoExpensesInfoToPayExpenseDecimalToPayViewModelCheckoutViewModelExpensesInfoToPayExpenseDecimal);
        }
        // All three price texts update together, under the same mask that chose the source.
        if ((dirtyFlags & 0x37L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryPriceView, deliveryPriceViewAndroidStringDeliveryViewModelOrderInfoExpensesInfoDeliveryExpenseDecimalDeliveryViewModelCheckoutViewModelExpensesInfoDeliveryExpenseDecimal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceView, totalPriceViewAndroidStringTotalViewModelOrderInfoExpensesInfoTotalExpenseDecimalTotalViewModelCheckoutViewModelExpensesInfoTotalExpenseDecimal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toPayPriceView, toPayPriceViewAndroidStringToPayViewModelOrderInfoExpensesInfoToPayExpenseDecimalToPayViewModelCheckoutViewModelExpensesInfoToPayExpenseDecimal);
        }
        // The label and the value share the same null test, so they are shown or hidden together.
        if ((dirtyFlags & 0x28L) != 0) {

            this.discountLabel.setVisibility(discountAmountJavaLangObjectNullViewGONEViewVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, discountViewJavaLangString);
            this.discountView.setVisibility(discountAmountJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetailViewModel.orderInfo
        flag 1 (0x2L): checkoutViewModel.expensesInfo
        flag 2 (0x4L): checkoutViewModel
        flag 3 (0x8L): discountAmount
        flag 4 (0x10L): orderDetailViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): (discountAmount == null) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (discountAmount == null) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): checkoutViewModel.expensesInfo.getValue().getDeliveryExpenseDecimal()
        flag 9 (0x200L): orderDetailViewModel.orderInfo.getValue().getExpensesInfo().getDeliveryExpenseDecimal()
        flag 10 (0x400L): checkoutViewModel.expensesInfo.getValue().getTotalExpenseDecimal()
        flag 11 (0x800L): orderDetailViewModel.orderInfo.getValue().getExpensesInfo().getTotalExpenseDecimal()
        flag 12 (0x1000L): checkoutViewModel.expensesInfo.getValue().getToPayExpenseDecimal()
        flag 13 (0x2000L): orderDetailViewModel.orderInfo.getValue().getExpensesInfo().getToPayExpenseDecimal()
    flag mapping end*/
}
