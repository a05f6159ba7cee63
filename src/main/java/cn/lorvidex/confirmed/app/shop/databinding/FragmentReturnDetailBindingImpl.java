/*
 * Keeps the return detail screen in step with a ReturnDetailScreenViewModel, showing or hiding
 * sections and attaching RecyclerView adapters from the model's lists and item bindings. Changes
 * arrive as bits in mDirtyFlags. Bits 0x1 to 0x10 come through onFieldChange from five observed
 * objects: the photo list, the state LiveData, the layout visibility LiveData, the refund order
 * list and the item list. Bit 0x20 comes from setViewModel and bit 0x40 from invalidateAll.
 * executeBindings takes and clears the bits under the instance lock, then re-reads only the values
 * whose bits are set. It re-registers observers on the objects it read and writes only to the
 * views that depend on them.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.ReturnDetailScreenViewModel;
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo;
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest;
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState;

import cn.lorvidex.confirmed.app.shop.BR;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentReturnDetailBindingImpl extends FragmentReturnDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the head bar and the tips layout are found by id, at slots 8 and 9; slots 0 to 7
        // are the tag-bound views that the constructor casts.
        sViewsWithIds.put(R.id.adi_head_bar, 8);
        sViewsWithIds.put(R.id.tips_layout, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView6;

    public FragmentReturnDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at 0, the tagged views at 1 to 7 and the two id-mapped views at
        // 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentReturnDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match ids 0 to 4, the ids that onFieldChange switches on and that
        // executeBindings registers.
        super(bindingComponent, root, 5
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[8]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[7]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout) bindings[9]
            );
        this.linkTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything pending so the first pass runs even with no model. With a null model,
        // every visibility-controlled view ends up GONE and each adapter receives a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every group mask in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x6a, 0x70), so it forces all of them.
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
        // Accepts only the viewModel id; anything else returns false without side effects.
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.order.ReturnDetailScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.ReturnDetailScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also part of every group mask, because a new model can change every
            // value read from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 photo list, 1 state, 2 layout visibility, 3 refund order list and 4
        // item list. The return value tells the caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhotoList((androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest.UploadedAssets>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState>) object, fieldId);
            case 2 :
                return onChangeViewModelLayoutVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRefRefundOrderList((androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.RefRefundOrder>) object, fieldId);
            case 4 :
                return onChangeViewModelItemList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotoList(androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest.UploadedAssets> ViewModelPhotoList, int fieldId) {
        // Only BR._all dirties the photo list; any other field id is ignored and reported as no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState> ViewModelState, int fieldId) {
        // Bit 0x2 feeds both the link text visibility (mask 0x62) and the refund order list
        // visibility (mask 0x6a).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLayoutVisible, int fieldId) {
        // Bit 0x4 affects only the visibility of mboundView1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefRefundOrderList(androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo.RefRefundOrder> ViewModelRefRefundOrderList, int fieldId) {
        // Bit 0x8 reattaches the refund order adapter (mask 0x68) and re-evaluates whether the
        // refund list is shown (mask 0x6a).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItemList, int fieldId) {
        // Bit 0x10 only reattaches the adapter on mboundView2.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change flagged during the
            // view updates sets mDirtyFlags again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at the values that stand for an absent model: size 0, false and null.
        int viewModelPhotoListSizeInt = 0;
        boolean viewModelPhotoListSizeInt0 = false;
        int viewModelPhotoListSizeInt0ViewVISIBLEViewGONE = 0;
        ObservableArrayList<ReturnCreateRequest.UploadedAssets> viewModelPhotoList = null;
        OnItemBind<ReturnCreateRequest.UploadedAssets> viewModelPhotoBinding = null;
        MutableLiveData<ReturnOrderState> viewModelState = null;
        ReturnOrderState viewModelStateGetValue = null;
        boolean viewModelStateGetValueCanCancelSfPickup = false;
        int viewModelStateGetValueCanCancelSfPickupViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> viewModelLayoutVisible = null;
        java.lang.Boolean viewModelLayoutVisibleGetValue = null;
        boolean viewModelLayoutVisibleGetValueBoolean = false;
        int viewModelLayoutVisibleGetValueBooleanViewVISIBLEViewGONE = 0;
        ObservableArrayList<java.lang.Object> viewModelItemList = null;
        OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        ObservableArrayList<EcpReturnOrderInfo.RefRefundOrder> viewModelRefRefundOrderList = null;
        OnItemBind<EcpReturnOrderInfo.RefRefundOrder> viewModelRefRefundOrderBinding = null;
        int viewModelRefRefundOrderListSizeInt = 0;
        boolean viewModelRefRefundOrderListSizeInt0 = false;
        boolean refRefundOrderListShown = false;
        int refRefundOrderListShownViewVISIBLEViewGONE = 0;
        ReturnDetailScreenViewModel viewModel = this.viewModel;

        // 0x7f covers the seven source bits. The derived bits from 0x80 up are only ever added
        // below, to the local copy, never to mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Photo group: runs for a new photo list, a new model or a full rebind.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.photoList
                        viewModelPhotoList = viewModel.getPhotoList();
                        // read viewModel.photoBinding
                        viewModelPhotoBinding = viewModel.getPhotoBinding();
                    }
                    // Moves the slot 0 observer to the list just read, so later changes to that
                    // list set bit 0x1.
                    updateRegistration(0, viewModelPhotoList);



                if (viewModelPhotoList != null) {
                    // read viewModel.photoList.size()
                    viewModelPhotoListSizeInt = viewModelPhotoList.size();
                }

                // Example: three photos give 3 > 0, so the label and the list become VISIBLE; a
                // null or empty list gives 0, and both become GONE.
                viewModelPhotoListSizeInt0 = (viewModelPhotoListSizeInt) > (0);
                if ((dirtyFlags & 0x61L) != 0) {
                    if(viewModelPhotoListSizeInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.photoList.size() > 0 ? View.VISIBLE : View.GONE
                    viewModelPhotoListSizeInt0ViewVISIBLEViewGONE = ((viewModelPhotoListSizeInt0) ? (View.VISIBLE) : (View.GONE));
            }
            // The state group's mask 0x6a also includes bit 0x8, because whether the refund list
            // is shown depends on both the state and the refund list size.
            if ((dirtyFlags & 0x6aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Registers the state LiveData on slot 1, so updates to its value come back
                    // through onFieldChange as local field 1.
                    updateLiveDataRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }


                    // A null state value counts as not cancellable.
                    if (viewModelStateGetValue != null) {
                        // read viewModel.state.getValue().canCancelSfPickup()
                        viewModelStateGetValueCanCancelSfPickup = viewModelStateGetValue.canCancelSfPickup();
                    }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelStateGetValueCanCancelSfPickup) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // Bit 0x10000 marks that the refund list size must be read below. 0x8000 marks
                    // the false branch, where the size is never needed.
                    if((dirtyFlags & 0x6aL) != 0) {
                        if(viewModelStateGetValueCanCancelSfPickup) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                // The narrower mask 0x62 limits this to changes that affect the link text, so a
                // refund list change alone does not recompute it.
                if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.state.getValue().canCancelSfPickup() ? View.VISIBLE : View.GONE
                    viewModelStateGetValueCanCancelSfPickupViewVISIBLEViewGONE = ((viewModelStateGetValueCanCancelSfPickup) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.layoutVisible
                        viewModelLayoutVisible = viewModel.getLayoutVisible();
                    }
                    updateLiveDataRegistration(2, viewModelLayoutVisible);


                    if (viewModelLayoutVisible != null) {
                        // read viewModel.layoutVisible.getValue()
                        viewModelLayoutVisibleGetValue = viewModelLayoutVisible.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset LiveData hides
                    // mboundView1.
                    viewModelLayoutVisibleGetValueBoolean = ViewDataBinding.safeUnbox(viewModelLayoutVisibleGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelLayoutVisibleGetValueBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.layoutVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelLayoutVisibleGetValueBooleanViewVISIBLEViewGONE = ((viewModelLayoutVisibleGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // Item list group: the item binding and the item list are read together because the
            // adapter needs both.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.itemList
                        viewModelItemList = viewModel.getItemList();
                    }
                    updateRegistration(4, viewModelItemList);
            }
            // Refund order adapter group: reads the list and its item binding for mboundView6.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.refRefundOrderList
                        viewModelRefRefundOrderList = viewModel.getRefRefundOrderList();
                        // read viewModel.refRefundOrderBinding
                        viewModelRefRefundOrderBinding = viewModel.getRefRefundOrderBinding();
                    }
                    updateRegistration(3, viewModelRefRefundOrderList);
            }
        }
        // Reached only when canCancelSfPickup was true. The list is read again here because the
        // 0x68 block above runs only for bits 0x8, 0x20 or 0x40, so a state-only change (0x2)
        // would otherwise leave it null.
        if ((dirtyFlags & 0x10000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.refRefundOrderList
                    viewModelRefRefundOrderList = viewModel.getRefRefundOrderList();
                }
                updateRegistration(3, viewModelRefRefundOrderList);



            if (viewModelRefRefundOrderList != null) {
                // read viewModel.refRefundOrderList.size()
                viewModelRefRefundOrderListSizeInt = viewModelRefRefundOrderList.size();
            }

            viewModelRefRefundOrderListSizeInt0 = (viewModelRefRefundOrderListSizeInt) > (0);
        }

        // Example: canCancelSfPickup true with two refund orders makes refRefundOrderListShown
        // true, so mboundView5 and mboundView6 become VISIBLE. If canCancelSfPickup is false, the
        // size is never read and both become GONE.
        if ((dirtyFlags & 0x6aL) != 0) {

                // read viewModel.state.getValue().canCancelSfPickup() ? viewModel.refRefundOrderList.size() > 0 : false
                refRefundOrderListShown = ((viewModelStateGetValueCanCancelSfPickup) ? (viewModelRefRefundOrderListSizeInt0) : (false));
            if ((dirtyFlags & 0x6aL) != 0) {
                if(refRefundOrderListShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                refRefundOrderListShownViewVISIBLEViewGONE = ((refRefundOrderListShown) ? (View.VISIBLE) : (View.GONE));
        }

        // Each view write below is guarded by the mask used to compute its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x62L) != 0) {

                this.linkTextView.setVisibility(viewModelStateGetValueCanCancelSfPickupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                this.mboundView1.setVisibility(viewModelLayoutVisibleGetValueBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                // ItemBinding.of wraps the model's per-item layout choice; the adapter is still
                // set when the list is null, as happens with no model.
                BindingRecyclerViewAdapters.setAdapter(this.mboundView2, ItemBinding.of(viewModelItemBinding), viewModelItemList, null, null, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // The label and the photo list share one visibility value, computed from the photo
                // list size.
                this.mboundView3.setVisibility(viewModelPhotoListSizeInt0ViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(viewModelPhotoListSizeInt0ViewVISIBLEViewGONE);
                BindingRecyclerViewAdapters.setAdapter(this.mboundView4, ItemBinding.of(viewModelPhotoBinding), viewModelPhotoList, null, null, null, null);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

                // The header text and the refund list share the refRefundOrderListShown
                // visibility.
                this.mboundView5.setVisibility(refRefundOrderListShownViewVISIBLEViewGONE);
                this.mboundView6.setVisibility(refRefundOrderListShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // The adapter is attached whatever the list's visibility, so the list stays bound
                // while it is hidden.
                BindingRecyclerViewAdapters.setAdapter(this.mboundView6, ItemBinding.of(viewModelRefRefundOrderBinding), viewModelRefRefundOrderList, null, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.photoList
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.layoutVisible
        flag 3 (0x8L): viewModel.refRefundOrderList
        flag 4 (0x10L): viewModel.itemList
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): refund order list hidden
        flag 8 (0x100L): refund order list shown
        flag 9 (0x200L): viewModel.state.getValue().canCancelSfPickup() false, link text
        flag 10 (0x400L): viewModel.state.getValue().canCancelSfPickup() true, link text
        flag 11 (0x800L): viewModel.layoutVisible false
        flag 12 (0x1000L): viewModel.layoutVisible true
        flag 13 (0x2000L): viewModel.photoList empty
        flag 14 (0x4000L): viewModel.photoList not empty
        flag 15 (0x8000L): viewModel.state.getValue().canCancelSfPickup() false, refund order list
        flag 16 (0x10000L): viewModel.state.getValue().canCancelSfPickup() true, refund order list
    flag mapping end*/
}
