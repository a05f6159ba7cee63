/*
 * Connects the order detail screen layout to OrderDetailScreenViewModel. It observes the model's
 * LiveData values (order info, state, state text, cancel flag, countdown, visibility and discount)
 * and pushes them into views and into three included sub-layout bindings. Each change sets a bit
 * in mDirtyFlags under the object lock, and requestRebind schedules executeBindings. That method
 * takes and clears the bits, rereads only the sources they cover, derives texts and visibilities,
 * and writes only the affected views. Clicks flow back through numbered OnClickListener callbacks
 * and ButtonClickListenerImpl into the view model; with no model set, texts stay null and the
 * bound visibilities resolve to GONE.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel;
import cn.lorvidex.confirmed.services.entity.order.OrderState;
import cn.lorvidex.confirmed.services.resource.entity.order.OrderUI;
import cn.lorvidex.confirmed.services.resource.widget.AdiButtonKt;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt;
import cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownBind;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FragmentOrderDetailScreenBindingImpl extends FragmentOrderDetailScreenBinding implements OnClickListener.Listener {

    /**
     * Describes the 25 view slots filled by mapBindings: the three sub-layouts included inside
     * slot 2 (the payment LinearLayout) land in slots 11, 12 and 13, in the same order as the
     * layout names and resource ids.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(2, 
            new String[] {"layout_order_payment", "layout_order_price", "layout_order_info"},
            new int[] {11, 12, 13},
            new int[] {cn.lorvidex.confirmed.app.shop.R.layout.layout_order_payment,
                cn.lorvidex.confirmed.app.shop.R.layout.layout_order_price,
                cn.lorvidex.confirmed.app.shop.R.layout.layout_order_info});
        // Views that carry no binding expression are located by resource id and placed in slots 14
        // to 24, so the constructor can cast each slot to its widget type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.adi_tool_bar, 14);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.scrollView, 15);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.tips_layout, 16);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.icon_shipped, 17);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.icon_more, 18);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.product_list, 19);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.paymentDivider, 20);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.cesScoreBar, 21);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.cesBarDivider, 22);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.contact_text, 23);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.snack_bar, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout paymentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cesLayout;
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView logisticsLinkView;
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView contactLinkView;
    /**
     * Cached click wrapper, created on the first rebind that has a view model and then reused,
     * with only its target model swapped on later rebinds.
     */
    public ButtonClickListenerImpl viewModelClickAction;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener logisticsClickListener;
    @Nullable
    public final android.view.View.OnClickListener contactClickListener;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;

    public FragmentOrderDetailScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 25-entry array using sIncludes and
        // sViewsWithIds; that array feeds the second constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentOrderDetailScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable local fields, matching ids 0 to 10 handled in
        // onFieldChange; the remaining arguments hand the slot views and included bindings to the
        // parent class fields.
        super(bindingComponent, root, 11
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[14]
            , (android.view.View) bindings[22]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderInfoBinding) bindings[13]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[10]
            , (android.view.View) bindings[20]
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPaymentBinding) bindings[11]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[7]
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPriceBinding) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout) bindings[16]
            );
        // Clearing the tags that mapBindings used to find bound views leaves each view's tag free;
        // the same is done for every bound view below.
        this.countDownView.setTag(null);
        // Registers the included binding as a child, so its bindings belong to this one; the same
        // applies to payment and priceSection below.
        setContainedBinding(this.orderInfo);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentLayout = (android.widget.LinearLayout) bindings[2];
        this.paymentLayout.setTag(null);
        this.cesLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.cesLayout.setTag(null);
        this.logisticsLinkView = (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[8];
        this.logisticsLinkView.setTag(null);
        this.contactLinkView = (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[9];
        this.contactLinkView.setTag(null);
        this.actionButton.setTag(null);
        setContainedBinding(this.payment);
        this.listItemView.setTag(null);
        setContainedBinding(this.priceSection);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        this.logisticsClickListener = new OnClickListener(this, 1);
        this.contactClickListener = new OnClickListener(this, 3);
        this.cancelClickListener = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent setters and change callbacks.
        synchronized(this) {
                // Plain assignment, not OR, because bit 0x1000 alone makes every mask in
                // executeBindings match, so a full rebind happens and other pending bits add
                // nothing.
                mDirtyFlags = 0x1000L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately or
        // they would keep stale values.
        payment.invalidateAll();
        priceSection.invalidateAll();
        orderInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (payment.hasPendingBindings()) {
            return true;
        }
        if (priceSection.hasPendingBindings()) {
            return true;
        }
        if (orderInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel ViewModel) {
        // Sets bit 0x800, which every source mask in executeBindings includes, so a new model
        // forces all its LiveData to be re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding's own viewModel property, then asks for a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        payment.setLifecycleOwner(lifecycleOwner);
        priceSection.setLifecycleOwner(lifecycleOwner);
        orderInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderInfoChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI>) object, fieldId);
            case 1 :
                return onPriceBindingChanged((cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPriceBinding) object, fieldId);
            case 2 :
                return onPaymentBindingChanged((cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPaymentBinding) object, fieldId);
            case 3 :
                return onStateTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onStateChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.order.OrderState>) object, fieldId);
            case 5 :
                return onCancelEnableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onShowCountdownChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onInfoBindingChanged((cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderInfoBinding) object, fieldId);
            case 8 :
                return onLayoutVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onCountDownChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 10 :
                return onDiscountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification (fieldId BR._all) sets bit 0x1; any other field id
     * returns false and leaves the flags untouched. The handlers below follow the same pattern,
     * each with its own bit.
     */
    public final boolean onOrderInfoChanged(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderUI> ViewModelOrderInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is not part of any mask in executeBindings, so setting it only makes
     * hasPendingBindings true and triggers a pass that writes no view here.
     */
    private boolean onPriceBindingChanged(cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPriceBinding ViewModelPriceBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaymentBindingChanged(cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderPaymentBinding ViewModelPaymentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.order.OrderState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCancelEnableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCancelEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowCountdownChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, like 0x2 and 0x4, is outside the 0x1f79 read mask, so it causes no re-read in
     * executeBindings.
     */
    public final boolean onInfoBindingChanged(cn.lorvidex.confirmed.app.shop.databinding.LayoutOrderInfoBinding ViewModelInfoBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLayoutVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountDownChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelCountDownText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onDiscountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        OrderDetailScreenViewModel viewModel = mViewModel;
        boolean viewModelOrderInfoValueShowTopLogisticUI = false;
        boolean viewModelOrderInfoValueHasLogistics = false;
        boolean viewModelOrderInfoValueIsMultipleLogistics = false;
        OrderState viewModelStateValue = null;
        int mysteryBoxVisibility = 0;
        int layoutVisibility = 0;
        int countdownVisibility = 0;
        String viewModelStateTextValue = null;
        ButtonClickListenerImpl viewModelOnButtonClick = null;
        long viewModelCountDownTextValue = 0L;
        String viewModelOrderInfoValueMysteryPreferSizeInfo = null;
        boolean viewModelCancelEnableValue = false;
        LiveData<OrderState> viewModelState = null;
        int createdStateVisibility = 0;
        OrderUI viewModelOrderInfoValue = null;
        String viewModelDiscountValue = null;

        // 0x1f79 covers every LiveData source plus the model and full-invalidate bits; the
        // included-binding bits 0x2, 0x4 and 0x80 are left out on purpose.
        if ((dirtyFlags & 0x1f79L) != 0) {

            // 0x1811 covers order info, state, model and full invalidate, since the shipping
            // visibilities depend on both order info and state.
            if ((dirtyFlags & 0x1811L) != 0) {

                    LiveData<OrderUI> viewModelOrderInfo = null;
                    if (viewModel != null) {
                        // read viewModel.orderInfo
                        viewModelOrderInfo = viewModel.getOrderInfo();
                    }
                    // Moves the slot-0 observation to the current LiveData, or drops it when the
                    // model or its LiveData is null, so later changes reach onOrderInfoChanged.
                    updateLiveDataRegistration(0, viewModelOrderInfo);


                    if (viewModelOrderInfo != null) {
                        // read viewModel.orderInfo.getValue()
                        viewModelOrderInfoValue = viewModelOrderInfo.getValue();
                    }


                    if (viewModelOrderInfoValue != null) {
                        // read viewModel.orderInfo.getValue().showTopLogisticUI
                        viewModelOrderInfoValueShowTopLogisticUI = viewModelOrderInfoValue.getShowTopLogisticUI();
                        // read viewModel.orderInfo.getValue().hasLogistics
                        viewModelOrderInfoValueHasLogistics = viewModelOrderInfoValue.getHasLogistics();
                    }
                // Records whether the top shipping condition may hold: 0x400000 when
                // showTopLogisticUI is true, so the state is consulted later, and 0x200000
                // otherwise.
                if((dirtyFlags & 0x1811L) != 0) {
                    if(viewModelOrderInfoValueShowTopLogisticUI) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Same for the bottom shipping condition, with 0x1000000 when hasLogistics is true
                // and 0x800000 otherwise.
                if((dirtyFlags & 0x1811L) != 0) {
                    if(viewModelOrderInfoValueHasLogistics) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // The mystery-box and package texts depend only on order info, so a state-only
                // change (0x10) skips them.
                if ((dirtyFlags & 0x1801L) != 0) {

                        boolean viewModelOrderInfoValueIsMysteryBox = false;
                        if (viewModelOrderInfoValue != null) {
                            // read viewModel.orderInfo.getValue().mysteryPreferSizeInfo
                            viewModelOrderInfoValueMysteryPreferSizeInfo = viewModelOrderInfoValue.getMysteryPreferSizeInfo();
                            // read viewModel.orderInfo.getValue().isMysteryBox
                            viewModelOrderInfoValueIsMysteryBox = viewModelOrderInfoValue.isMysteryBox();
                            // read viewModel.orderInfo.getValue().isMultipleLogistics
                            viewModelOrderInfoValueIsMultipleLogistics = viewModelOrderInfoValue.isMultipleLogistics();
                        }
                    // Records the mystery-box branch taken; only the result below uses it.
                    if((dirtyFlags & 0x1801L) != 0) {
                        if(viewModelOrderInfoValueIsMysteryBox) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    // True sets 0x100000000 (package size text) and 0x40000. False sets 0x80000000
                    // (first remark) and 0x20000 (first date), so only the fields the header and
                    // subtitle will show are read. A null order info leaves the flag false and
                    // takes the false branch.
                    if((dirtyFlags & 0x1801L) != 0) {
                        if(viewModelOrderInfoValueIsMultipleLogistics) {
                                dirtyFlags |= 0x100040000L;
                        }
                        else {
                                dirtyFlags |= 0x80020000L;
                        }
                    }


                        // read viewModel.orderInfo.getValue().isMysteryBox ? View.VISIBLE : View.GONE
                        mysteryBoxVisibility = ((viewModelOrderInfoValueIsMysteryBox) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // The model check avoids creating a wrapper with no target; setValue returns the
            // reused wrapper pointed at the current model.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                    // read viewModel::onButtonClickListener
                    if (viewModelClickAction == null) {
                        viewModelClickAction = new ButtonClickListenerImpl();
                    }
                    viewModelOnButtonClick = viewModelClickAction.setValue(viewModel);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    LiveData<String> viewModelStateText = null;
                    if (viewModel != null) {
                        // read viewModel.stateText
                        viewModelStateText = viewModel.getStateText();
                    }
                    // Keeps slot 3 observing the current state text LiveData; a null value leaves
                    // the footer text null.
                    updateLiveDataRegistration(3, viewModelStateText);


                    if (viewModelStateText != null) {
                        // read viewModel.stateText.getValue()
                        viewModelStateTextValue = viewModelStateText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Slot 4 tracks state; the same registration is repeated below when only order
                    // info changed, so state stays observed on that path too.
                    updateLiveDataRegistration(4, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateValue = viewModelState.getValue();
                    }


                    // read viewModel.state.getValue() == OrderState.CREATED.INSTANCE
                    boolean viewModelStateValueIsCreated = (viewModelStateValue) == (OrderState.CREATED.INSTANCE);
                // The recorded branch bit is not read again in this method; the visibility below
                // is what gets applied.
                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelStateValueIsCreated) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.state.getValue() == OrderState.CREATED.INSTANCE ? View.VISIBLE : View.GONE
                    createdStateVisibility = ((viewModelStateValueIsCreated) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    LiveData<Boolean> viewModelCancelEnable = null;
                    if (viewModel != null) {
                        // read viewModel.cancelEnable
                        viewModelCancelEnable = viewModel.getCancelEnable();
                    }
                    // safeUnbox turns a missing or null Boolean into false, so the cancel link is
                    // disabled until the model supplies true.
                    updateLiveDataRegistration(5, viewModelCancelEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cancelEnable.getValue())
                    viewModelCancelEnableValue = ViewDataBinding.safeUnbox(viewModelCancelEnable != null ? viewModelCancelEnable.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    LiveData<Boolean> viewModelShowCountdown = null;
                    if (viewModel != null) {
                        // read viewModel.showCountdown
                        viewModelShowCountdown = viewModel.isShowCountdown();
                    }
                    // Slot 6 observes the countdown switch; null resolves to false and hides the
                    // countdown view.
                    updateLiveDataRegistration(6, viewModelShowCountdown);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCountdown.getValue())
                    boolean viewModelShowCountdownValue = ViewDataBinding.safeUnbox(viewModelShowCountdown != null ? viewModelShowCountdown.getValue() : null);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(viewModelShowCountdownValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCountdown.getValue()) ? View.VISIBLE : View.GONE
                    countdownVisibility = ((viewModelShowCountdownValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    LiveData<Boolean> viewModelLayoutVisible = null;
                    if (viewModel != null) {
                        // read viewModel.layoutVisible
                        viewModelLayoutVisible = viewModel.getLayoutVisible();
                    }
                    // Slot 8 controls the payment container; null resolves to GONE.
                    updateLiveDataRegistration(8, viewModelLayoutVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.layoutVisible.getValue())
                    boolean viewModelLayoutVisibleValue = ViewDataBinding.safeUnbox(viewModelLayoutVisible != null ? viewModelLayoutVisible.getValue() : null);
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelLayoutVisibleValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.layoutVisible.getValue()) ? View.VISIBLE : View.GONE
                    layoutVisibility = ((viewModelLayoutVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    LiveData<Long> viewModelCountDownText = null;
                    if (viewModel != null) {
                        // read viewModel.countDownText
                        viewModelCountDownText = viewModel.getCountDownText();
                    }
                    // safeUnbox turns a null Long into 0, so with no value the countdown view
                    // receives 0.
                    updateLiveDataRegistration(9, viewModelCountDownText);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countDownText.getValue())
                    viewModelCountDownTextValue = ViewDataBinding.safeUnbox(viewModelCountDownText != null ? viewModelCountDownText.getValue() : null);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    LiveData<String> viewModelDiscount = null;
                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.getDiscount();
                    }
                    // A null discount is passed to the price section unchanged.
                    updateLiveDataRegistration(10, viewModelDiscount);


                    if (viewModelDiscount != null) {
                        // read viewModel.discount.getValue()
                        viewModelDiscountValue = viewModelDiscount.getValue();
                    }
            }
        }

        String viewModelOrderInfoValueFirstLogisticRemark = null;
        // Read only when the false branch of isMultipleLogistics was taken, since the header shows
        // the remark only in that case.
        if ((dirtyFlags & 0x80000000L) != 0 && viewModelOrderInfoValue != null) {
                // read viewModel.orderInfo.getValue().firstLogisticRemark
                viewModelOrderInfoValueFirstLogisticRemark = viewModelOrderInfoValue.getFirstLogisticRemark();
        }
        boolean showBottomShippingInfo = false;
        boolean showTopShippingInfo = false;
        // Runs when showTopLogisticUI or hasLogistics is true, even if only order info changed and
        // the state block above was skipped, because the shipping decision also needs the current
        // state.
        if ((dirtyFlags & 0x1400000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(4, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }

            // Asks the state type only when hasLogistics is true; otherwise showBottomShippingInfo
            // keeps false.
            if ((dirtyFlags & 0x1000000L) != 0) {
                // read OrderState.isShowBottomShippingInfo(viewModel.state.getValue())
                showBottomShippingInfo = OrderState.isShowBottomShippingInfo(viewModelStateValue);
            }
            // Likewise, asked only when showTopLogisticUI is true.
            if ((dirtyFlags & 0x400000L) != 0) {
                // read OrderState.isShowTopShippingInfo(viewModel.state.getValue())
                showTopShippingInfo = OrderState.isShowTopShippingInfo(viewModelStateValue);
            }
        }
        String viewModelOrderInfoValueFirstLogisticDate = null;
        // Subtitle source when there is a single shipment.
        if ((dirtyFlags & 0x20000L) != 0 && viewModelOrderInfoValue != null) {
                // read viewModel.orderInfo.getValue().firstLogisticDate
                viewModelOrderInfoValueFirstLogisticDate = viewModelOrderInfoValue.getFirstLogisticDate();
        }
        String packagesSizeText = null;
        // Built from the packageSize field through a format string; a null order info passes null
        // as the argument.
        if ((dirtyFlags & 0x100000000L) != 0) {

                String viewModelOrderInfoValuePackageSize = null;
                if (viewModelOrderInfoValue != null) {
                    // read viewModel.orderInfo.getValue().packageSize
                    viewModelOrderInfoValuePackageSize = viewModelOrderInfoValue.getPackageSize();
                }
                // headerText's resources are used only to reach the string table; the result goes
                // to headerText below.
                packagesSizeText = headerText.getResources().getString(R.string.order_logistic_packages_size, viewModelOrderInfoValuePackageSize);
        }
        String resourcesHeaderText = null;
        String resourcesSubtitleText = null;
        // Example: isMultipleLogistics true with packageSize "3" gives the formatted package size
        // header and the multiple-packages subtitle. If false, the header is firstLogisticRemark
        // and the subtitle firstLogisticDate; both stay null when order info is null.
        if ((dirtyFlags & 0x1801L) != 0) {

                // read viewModel.orderInfo.getValue().isMultipleLogistics ? subtitleText.getResources().getString(R.string.order_multiple_packages_ship) : viewModel.orderInfo.getValue().firstLogisticDate
                resourcesSubtitleText = ((viewModelOrderInfoValueIsMultipleLogistics) ? (subtitleText.getResources().getString(R.string.order_multiple_packages_ship)) : (viewModelOrderInfoValueFirstLogisticDate));
                // read viewModel.orderInfo.getValue().isMultipleLogistics ? headerText.getResources().getString(R.string.order_logistic_packages_size, viewModel.orderInfo.getValue().packageSize) : viewModel.orderInfo.getValue().firstLogisticRemark
                resourcesHeaderText = ((viewModelOrderInfoValueIsMultipleLogistics) ? (packagesSizeText) : (viewModelOrderInfoValueFirstLogisticRemark));
        }
        int topShippingVisibility = 0;
        int bottomShippingVisibility = 0;
        // Completes the two AND conditions: a state result computed earlier is discarded when its
        // order-info flag is false. Example: showTopLogisticUI true, hasLogistics false, and a
        // state whose isShowTopShippingInfo is true gives cesLayout VISIBLE and contactLinkView
        // GONE.
        if ((dirtyFlags & 0x1811L) != 0) {

                // showTopLogisticUI && OrderState.isShowTopShippingInfo(state)
                if (!viewModelOrderInfoValueShowTopLogisticUI) {
                    showTopShippingInfo = false;
                }
                // hasLogistics && OrderState.isShowBottomShippingInfo(state)
                if (!viewModelOrderInfoValueHasLogistics) {
                    showBottomShippingInfo = false;
                }
            // The branch bits recorded here and just below are not read later in this pass; the
            // two visibilities carry the result.
            if((dirtyFlags & 0x1811L) != 0) {
                if(showTopShippingInfo) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x1811L) != 0) {
                if(showBottomShippingInfo) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                topShippingVisibility = ((showTopShippingInfo) ? (View.VISIBLE) : (View.GONE));
                bottomShippingVisibility = ((showBottomShippingInfo) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Countdown visibility and countdown value are separate sources, so each is written
            // only when its own bit or the model changed.
            this.countDownView.setVisibility(countdownVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            PrimaryCountDownBind.setCountdown(this.countDownView, viewModelCountDownTextValue);
        }
        // 0x1000 is set only by invalidateAll, so the countdown title and the three click
        // listeners are attached on full rebinds and not on ordinary value changes.
        if ((dirtyFlags & 0x1000L) != 0) {

            PrimaryCountDownBind.setCountdownText(this.countDownView, this.countDownView.getResources().getString(R.string.order_detail_countdown_title));
            // cesLayout fires source id 1 (logistics detail), logisticsLinkView fires id 2 (cancel
            // dialog), and contactLinkView fires id 3 (logistics detail).
            ViewKt.onClickForBind(this.cesLayout, logisticsClickListener);
            ViewKt.onClickForBind(this.logisticsLinkView, cancelClickListener);
            ViewKt.onClickForBind(this.contactLinkView, contactClickListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // A new model is handed down to the included bindings that declare model variables.
            // The action button gets the wrapper, or null when there is no model.
            this.orderInfo.setViewModel(viewModel);
            AdiButtonKt.setOnClick(this.actionButton, viewModelOnButtonClick);
            this.priceSection.setOrderDetailViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.paymentLayout.setVisibility(layoutVisibility);
        }
        // cesLayout follows the top shipping condition and contactLinkView the bottom one, both
        // from the AND step above.
        if ((dirtyFlags & 0x1811L) != 0) {

            this.cesLayout.setVisibility(topShippingVisibility);
            this.contactLinkView.setVisibility(bottomShippingVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // The link that opens the cancel dialog is enabled by cancelEnable and, just below,
            // shown only in the CREATED state.
            this.logisticsLinkView.setEnabled(viewModelCancelEnableValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // The action button shares this CREATED-only visibility.
            this.logisticsLinkView.setVisibility(createdStateVisibility);
            this.actionButton.setVisibility(createdStateVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.listItemView.setVisibility(mysteryBoxVisibility);
            // The right-hand text shows the preferred size info, and the item itself is visible
            // only for mystery-box orders.
            AdiListItemViewKt.setRightContent(this.listItemView, viewModelOrderInfoValueMysteryPreferSizeInfo);
            TextViewBindingAdapter.setText(this.headerText, resourcesHeaderText);
            TextViewBindingAdapter.setText(this.subtitleText, resourcesSubtitleText);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.priceSection.setDiscountAmount(viewModelDiscountValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, viewModelStateTextValue);
        }
        // Included bindings run their own pending work after this binding has pushed values into
        // them, so they see the new values in the same frame.
        executeBindingsOn(payment);
        executeBindingsOn(priceSection);
        executeBindingsOn(orderInfo);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Ids 1 and 3 both open
        // the logistics detail.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Opens the logistics detail; a click on cesLayout lands here.
                    viewModel.goToLogisticsDetail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Reached from logisticsLinkView, the link whose enabled state follows
                    // cancelEnable.
                    viewModel.showCancelOrderDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Reached from contactLinkView.
                    viewModel.goToLogisticsDetail();
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Adapts the model's button handler to a Kotlin no-argument function so the button binding can
     * store it; one instance is reused across rebinds.
     */
    public static class ButtonClickListenerImpl implements Function0<Unit> {
        public OrderDetailScreenViewModel value;

        @Override
        public Unit invoke() {
            // Calls the model stored by the last setValue; Unit is returned as null.
            value.onButtonClickListener();
            return null;
        }

        public ButtonClickListenerImpl setValue(OrderDetailScreenViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the button with no handler instead of one
            // that would call into a missing model.
            return value == null ? null : this;
        }
    }
}
