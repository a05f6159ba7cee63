/*
 * Keeps the exchange detail screen's views in step with an ExchangeDetailScreenViewModel. It
 * observes seven view-model sources, three lists and four LiveData values, and records each change
 * as a bit in mDirtyFlags. On the next executeBindings pass it recomputes only the visibilities,
 * enabled state and RecyclerView adapters that those bits touch. Each source is registered under a
 * local field id from 0 to 6 during executeBindings, and onFieldChange maps that id back to its
 * bit. The return and cancel buttons share two click listener objects that route clicks to
 * _internalCallbackOnClick, which calls whatever view model is set at click time.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.ExchangeDetailScreenViewModel;
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState;
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo;
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentExchangeDetailBindingImpl extends FragmentExchangeDetailBinding implements OnClickListener.Listener {

    /**
     * Stays null because this layout pulls in no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression; each value is the view's slot in
        // the bindings array, so the head bar lands at 10 and the tips layout at 11, after the
        // tagged views at 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adi_head_bar, 10);
        sViewsWithIds.put(R.id.tips_layout, 11);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView itemRecyclerView;
    @NonNull
    public final RecyclerView photoRecyclerView;
    @NonNull
    public final TextView refundTitle;
    @NonNull
    public final RecyclerView refundRecyclerView;
    @NonNull
    public final AdiLinkTextView returnButton;
    @NonNull
    public final AdiLinkTextView cancelButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView photoTitle;
    @Nullable
    public final View.OnClickListener returnClickListener;
    @Nullable
    public final View.OnClickListener cancelClickListener;

    /**
     * Finds every bound view of the inflated root in one walk and passes them to the array
     * constructor; 12 is the array size, one slot per tagged or id-mapped view.
     */
    public FragmentExchangeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentExchangeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields (ids 0 to 6) that onFieldChange dispatches
        // on; the head bar, link text view and tips layout are handed to the parent class, which
        // stores them.
        super(bindingComponent, root, 7
            , (AdiHeadBar) bindings[10]
            , (AdiLinkTextView) bindings[9]
            , (AdiTipsLayout) bindings[11]
            );
        // Clearing each tag removes the binding marker that the layout put on the view, so the tag
        // is free once mapping is done.
        this.linkTextView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.itemRecyclerView = (RecyclerView) bindings[2];
        this.itemRecyclerView.setTag(null);
        this.photoTitle = (TextView) bindings[3];
        this.photoTitle.setTag(null);
        this.photoRecyclerView = (RecyclerView) bindings[4];
        this.photoRecyclerView.setTag(null);
        this.refundTitle = (TextView) bindings[5];
        this.refundTitle.setTag(null);
        this.refundRecyclerView = (RecyclerView) bindings[6];
        this.refundRecyclerView.setTag(null);
        this.returnButton = (AdiLinkTextView) bindings[7];
        this.returnButton.setTag(null);
        this.cancelButton = (AdiLinkTextView) bindings[8];
        this.cancelButton.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // The numbers 1 and 2 are the source ids that _internalCallbackOnClick switches on; the
        // two listeners are created once here and reused on every full rebind.
        returnClickListener = new OnClickListener(this, 1);
        cancelClickListener = new OnClickListener(this, 2);
        // Schedules the first pass with only the 0x100 bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x100 on its own is part of every section mask
                // (0x1ff, 0x181, 0x1a8 and the rest), so it forces every expression to be
                // recomputed and the click listeners to be attached again.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means changes have been recorded but not yet pushed to the views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id stores nothing and returns false, so the
        // caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.order.ExchangeDetailScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.ExchangeDetailScreenViewModel Variable) {
        // Stored before the flag is set so the pass that follows reads the new model. Bit 0x80 is
        // in every section mask, so a new view model makes each source be read and registered
        // again, which drops the listeners on the old model's observables.
        this.mViewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration, so each cast matches the type registered under that id.
        // Unknown ids return false and schedule no rebind.
        switch (localFieldId) {
            case 0 :
                return onPhotoListChanged((androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest.UploadedAssets>) object, fieldId);
            case 1 :
                return onShowReturnButtonChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCancelExchangeEnableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onStateChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState>) object, fieldId);
            case 4 :
                return onLayoutVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onRefundListChanged((androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.RefRefundOrder>) object, fieldId);
            case 6 :
                return onItemListChanged((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onPhotoListChanged(ObservableArrayList<ReturnCreateRequest.UploadedAssets> PhotoList, int fieldId) {
        // Only BR._all marks the bit, the id that list and LiveData listeners report. Returning
        // true makes the binding request a rebind, and bit 0x1 then reruns the photo section (mask
        // 0x181).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the return button visibility (mask 0x182).
     */
    public final boolean onShowReturnButtonChanged(MutableLiveData<Boolean> ShowReturnButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the cancel button's enabled state (mask 0x184).
     */
    public final boolean onCancelExchangeEnableChanged(MutableLiveData<Boolean> CancelExchangeEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 lies in both 0x188 and 0x1a8, so a state change recomputes the cancel button and
     * link visibility and also the refund section's visibility.
     */
    public final boolean onStateChanged(MutableLiveData<ExchangeOrderState> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns only the content layout visibility (mask 0x190).
     */
    public final boolean onLayoutVisibleChanged(MutableLiveData<Boolean> LayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 lies in 0x1a0 and 0x1a8, so a refund list change resets the refund adapter,
     * re-reads the state and recomputes the refund visibility, but leaves the cancel button and
     * link untouched.
     */
    public final boolean onRefundListChanged(ObservableArrayList<EcpReturnOrderInfo.RefRefundOrder> RefundList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns only the item adapter (mask 0x1c0).
     */
    private boolean onItemListChanged(ObservableArrayList<Object> ItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them under the lock, so a change that arrives while views
        // are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every section uses the same model. When it is null, every source stays null
        // and its registration is dropped, the booleans unbox to false, and the sections hide
        // their views.
        ExchangeDetailScreenViewModel viewModel = mViewModel;
        ObservableArrayList<ReturnCreateRequest.UploadedAssets> photoList = null;
        OnItemBind<ReturnCreateRequest.UploadedAssets> photoBinding = null;
        ObservableArrayList<EcpReturnOrderInfo.RefRefundOrder> refundList = null;
        OnItemBind<EcpReturnOrderInfo.RefRefundOrder> refundBinding = null;
        ObservableArrayList<Object> itemList = null;
        OnItemBindClass<Object> itemBinding = null;
        int photoVisibility = 0;
        int returnButtonVisibility = 0;
        boolean cancelExchangeEnabled = false;
        int cancelButtonVisibility = 0;
        boolean canCancelSfPickup = false;
        int linkVisibility = 0;
        int layoutVisibility = 0;

        // 0x1ff covers every source bit plus 0x80 and 0x100; bits above it are only set inside
        // this method, to record which way a condition went.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.photoList
                    photoList = viewModel.getPhotoList();
                    // read viewModel.photoBinding
                    photoBinding = viewModel.getPhotoBinding();
                }
                // Registering under id 0 attaches a list listener; passing null detaches any
                // earlier one, so a cleared view model stops sending photo changes.
                updateRegistration(0, photoList);
                // read viewModel.photoList.size() > 0
                boolean hasPhotos = photoList != null && photoList.size() > 0;
                if ((dirtyFlags & 0x181L) != 0) {
                    if (hasPhotos) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                photoVisibility = hasPhotos ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Boolean> showReturnButton = null;
                if (viewModel != null) {
                    // read viewModel.showReturnButton
                    showReturnButton = viewModel.getShowReturnButton();
                }
                updateLiveDataRegistration(1, showReturnButton);
                // read viewModel.showReturnButton.getValue()
                boolean showReturn = ViewDataBinding.safeUnbox(showReturnButton != null ? showReturnButton.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (showReturn) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                returnButtonVisibility = showReturn ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> cancelExchangeEnable = null;
                if (viewModel != null) {
                    // read viewModel.cancelExchangeEnable
                    cancelExchangeEnable = viewModel.getCancelExchangeEnable();
                }
                updateLiveDataRegistration(2, cancelExchangeEnable);
                // read viewModel.cancelExchangeEnable.getValue()
                cancelExchangeEnabled = ViewDataBinding.safeUnbox(cancelExchangeEnable != null ? cancelExchangeEnable.getValue() : null);
            }
            // The state is needed both by the cancel button and link (state only, 0x188) and by
            // the refund section, which depends on canCancelSfPickup; a refund list change alone
            // (0x20) therefore still re-reads and re-registers the state.
            if ((dirtyFlags & 0x1a8L) != 0) {
                LiveData<ExchangeOrderState> state = null;
                ExchangeOrderState stateValue = null;
                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.getState();
                }
                updateLiveDataRegistration(3, state);
                if (state != null) {
                    // read viewModel.state.getValue()
                    stateValue = state.getValue();
                }

                if ((dirtyFlags & 0x188L) != 0) {
                    boolean canCancelExchange = false;
                    if (stateValue != null) {
                        // read viewModel.state.getValue().canCancelExchange()
                        canCancelExchange = stateValue.canCancelExchange();
                    }
                    if ((dirtyFlags & 0x188L) != 0) {
                        if (canCancelExchange) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // A state whose canCancelExchange() is true gives VISIBLE; false or a null
                    // state gives GONE.
                    cancelButtonVisibility = canCancelExchange ? View.VISIBLE : View.GONE;
                }

                if (stateValue != null) {
                    // read viewModel.state.getValue().canCancelSfPickup()
                    canCancelSfPickup = stateValue.canCancelSfPickup();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    dirtyFlags |= ((canCancelSfPickup) ? (0x1000L) : (0x800L));
                }
                if ((dirtyFlags & 0x1a8L) != 0) {
                    // The 0x400000 bit records that canCancelSfPickup is true, and the code below
                    // reads it to decide whether the refund list size needs to be checked.
                    dirtyFlags |= ((canCancelSfPickup) ? (0x400000L) : (0x200000L));
                }
                // A state whose canCancelSfPickup() returns true gives VISIBLE. False or a null
                // state gives GONE whenever the state-only bits are dirty, which are the only
                // passes that write this value to the view.
                linkVisibility = ((dirtyFlags & 0x188L) != 0 && !canCancelSfPickup) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> layoutVisible = null;
                if (viewModel != null) {
                    // read viewModel.layoutVisible
                    layoutVisible = viewModel.getLayoutVisible();
                }
                updateLiveDataRegistration(4, layoutVisible);
                // read viewModel.layoutVisible.getValue()
                boolean showLayout = ViewDataBinding.safeUnbox(layoutVisible != null ? layoutVisible.getValue() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (showLayout) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                layoutVisibility = showLayout ? View.VISIBLE : View.GONE;
            }
            // The item list and its per-class item binding are read together, so the adapter is
            // set with a matching pair.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    itemBinding = viewModel.getItemBinding();
                    // read viewModel.itemList
                    itemList = viewModel.getItemList();
                }
                updateRegistration(6, itemList);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refRefundOrderList
                    refundList = viewModel.getRefRefundOrderList();
                    // read viewModel.refRefundOrderBinding
                    refundBinding = viewModel.getRefRefundOrderBinding();
                }
                updateRegistration(5, refundList);
            }
        }
        boolean hasRefunds = false;
        // Re-reads and re-registers the refund list because the earlier read runs only under
        // 0x1a0; on a pass where only the state changed, the list would otherwise still be null
        // here.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewModel != null) {
                // read viewModel.refRefundOrderList
                refundList = viewModel.getRefRefundOrderList();
            }
            updateRegistration(5, refundList);
            // read viewModel.refRefundOrderList.size() > 0
            hasRefunds = refundList != null && refundList.size() > 0;
        }
        int refundVisibility = 0;
        // For example, when canCancelSfPickup is true and the list holds two refunds, the refund
        // title and list become VISIBLE; when either is false or the list is empty, both become
        // GONE.
        if ((dirtyFlags & 0x1a8L) != 0) {
            // refunds are only shown while the SF pickup can be cancelled
            if (!canCancelSfPickup) {
                hasRefunds = false;
            }
            if ((dirtyFlags & 0x1a8L) != 0) {
                if (hasRefunds) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            refundVisibility = hasRefunds ? View.VISIBLE : View.GONE;
        }

        // Each view is written only when its own mask is dirty, so a change to one source leaves
        // the other views untouched.
        if ((dirtyFlags & 0x188L) != 0) {
            this.linkTextView.setVisibility(linkVisibility);
            this.cancelButton.setVisibility(cancelButtonVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.contentLayout.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // OnItemBindClass picks each item's layout by the element's class; the trailing nulls
            // leave the remaining adapter options unset.
            BindingRecyclerViewAdapters.setAdapter(this.itemRecyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(itemBinding), itemList, null, null, null, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.photoTitle.setVisibility(photoVisibility);
            this.photoRecyclerView.setVisibility(photoVisibility);
            // The photo title and list share one visibility, and the adapter is set again on the
            // same pass.
            BindingRecyclerViewAdapters.setAdapter(this.photoRecyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(photoBinding), photoList, null, null, null, null);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {
            this.refundTitle.setVisibility(refundVisibility);
            this.refundRecyclerView.setVisibility(refundVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The refund adapter is set whenever the list or the model changes, even while the
            // refund section is hidden.
            BindingRecyclerViewAdapters.setAdapter(this.refundRecyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(refundBinding), refundList, null, null, null, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.returnButton.setVisibility(returnButtonVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only on a full rebind because the listeners never change; a new view model
            // does not need them attached again, since the click callback reads mViewModel at
            // click time.
            ViewKt.onClickForBind(this.returnButton, returnClickListener);
            ViewKt.onClickForBind(this.cancelButton, cancelClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // A null LiveData or a null value leaves the cancel button disabled.
            this.cancelButton.setEnabled(cancelExchangeEnabled);
        }
    }
    // source 1: return button, source 2: cancel button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Reads mViewModel when the click happens, so a click with no view model set does nothing
        // instead of throwing.
        boolean viewModelJavaLangObjectNull = false;
        cn.lorvidex.confirmed.app.shop.ui.order.ExchangeDetailScreenViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goReturnApply();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCancelExchangeOrderDialog();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 photoList, 0x2 showReturnButton, 0x4 cancelExchangeEnable, 0x8 state,
    // 0x10 layoutVisible, 0x20 refund order list, 0x40 itemList, 0x80 viewModel, 0x100 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
