/*
 * Keeps the exchange-application screen's views in step with an ExchangeApplyScreenViewModel and
 * routes taps and text edits back to it. Seven LiveData properties of the view model are observed
 * in slots 0 to 6. When one of them changes, onFieldChange sets its bit in mDirtyFlags, and
 * executeBindings later reads only the dirty values and pushes them into the widgets. Bit 7 marks
 * a new view model and bit 8 marks a full invalidation. Both fall inside every mask, so either one
 * refreshes every view. Taps on the size and delivery rows and the submit button arrive through
 * numbered callback objects that call back into this class, which forwards them to whichever view
 * model is current when the tap happens.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.Function0;
import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

/**
 * Implements both listener interfaces so the Function0 and OnClickListener wrappers built in the
 * constructor can call back here with their source id.
 */
public class FragmentOrderExchangeApplyBindingImpl extends FragmentOrderExchangeApplyBinding implements Function0.Listener, OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the head bar is found by its view id, at index 7 of the bindings array. Entries 0
        // to 6 are the views the layout tags for lookup.
        sViewsWithIds.put(R.id.adi_head_bar, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    public final kotlin.jvm.functions.Function0 mCallback3;
    /**
     * Built once in the constructor and attached only in a bind pass that sees flag 8. Each
     * wrapper forwards a click with its own id to _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // View Listeners
    public androidx.databinding.InverseBindingListener descriptionListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the description field reports a content change. It reads the field's current
        // text and stores it in the view model's description. It does nothing when the view model
        // or that LiveData is null, so edits made before a view model is set are not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.description.value
            //         is viewModel.description.setValue(newValue)
            java.lang.String newValue = cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.getContent(descriptionField);
            // viewModel
            cn.lorvidex.confirmed.app.shop.ui.order.ExchangeApplyScreenViewModel viewModel = mViewModel;
            // viewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            if (viewModel != null) {
                viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    // While this binding observes that LiveData, setting it marks flag 0 through
                    // onDescriptionChanged, and the next pass writes the same text back into the
                    // field through setContent.
                    viewModelDescription.setValue(((java.lang.String) newValue));
                }
            }
        }
    };

    // Constructor
    public FragmentOrderExchangeApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 views, indexed by the layout
        // tags and by sViewsWithIds.
        this(bindingComponent, root, (Object[]) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentOrderExchangeApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots observed, matching cases 0 to 6 of onFieldChange. The
        // array indices fix which view becomes each field; for example, index 6 is the submit
        // button, 2 the size row and 3 the delivery row.
        super(bindingComponent, root, 7
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[6]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[7]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiTextFields) bindings[5]
            );
        // Clears the lookup tags now that each view is held in a field.
        this.submitButton.setTag(null);
        this.deliveryInfoItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productItem.setTag(null);
        this.reasonItem.setTag(null);
        this.sizeItem.setTag(null);
        this.descriptionField.setTag(null);
        // Stores this binding on the root view so a later bind() on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback3 = new Function0(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets flag 8 and schedules the first bind pass, which reads every value and attaches all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against field-change callbacks and the bind pass, which take
        // the same lock.
        synchronized(this) {
                // Plain assignment is enough because flag 8 lies in every mask that
                // executeBindings tests. For example, 0x100 & 0x181 = 0x100, which is not zero, so
                // every group is read and written.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. There are no child bindings to ask, so the
            // flags alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Any other id changes nothing and returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.order.ExchangeApplyScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.ExchangeApplyScreenViewModel ViewModel) {
        // The field is written before the flag so that the pass this triggers reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 7 is in every LiveData mask, so the next pass re-reads all seven LiveData from
            // the new model, moves each observer slot onto them, and fetches onPhoto and onRemoved
            // again. Click listeners are not reattached; they read mViewModel at click time, so
            // they follow the new model anyway.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // from slot 0 for description through slot 6 for reason. An unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onDescriptionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onQuantityChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onProductChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI>) object, fieldId);
            case 3 :
                return onDeliveryInfoChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onProductSizeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onPhotoListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.io.File>>) object, fieldId);
            case 6 :
                return onReasonChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onDescriptionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        // LiveData changes arrive with BR._all, and only that id sets the bit. Returning true
        // tells the base class that a rebind is needed, while false ignores the notice.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onQuantityChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelQuantity, int fieldId) {
        // Same rule as the description handler, setting flag 1 so that only the quantity group is
        // re-read and written.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProductChanged(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI> ViewModelProductUI, int fieldId) {
        // Flag 2 refreshes all four product-item setters at once, since they share one productUI
        // value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeliveryInfoChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeliveryInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProductSizeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProductSizeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the view model's itemList, so a change there refreshes only the photo list in
     * the description field.
     */
    public final boolean onPhotoListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.io.File>> ViewModelItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReasonChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReason, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives mid-pass sets a
        // bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so a null view model or a null LiveData results in null
        // being written into the matching view.
        java.lang.String viewModelProductSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelQuantity = null;
        java.lang.Integer viewModelQuantityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductSizeString = null;
        cn.lorvidex.confirmed.app.shop.ui.order.ExchangeApplyScreenViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI> viewModelProductUI = null;
        java.lang.String stringValueOfViewModelQuantityGetValue = null;
        java.lang.String viewModelProductTitle = null;
        java.util.List<java.io.File> viewModelPhotoListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI viewModelProductUIGetValue = null;
        java.lang.String viewModelReasonGetValue = null;
        java.lang.String viewModelProductTitleGetValue = null;
        java.lang.String viewModelDeliveryInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.io.File>> viewModelPhotoList = null;
        java.lang.String viewModelProductImageThumbnail = null;
        kotlin.jvm.functions.Function1 kotlinJvmFunctionsFunction1ViewModelOnRemoved = null;
        java.lang.String viewModelDescriptionGetValue = null;
        kotlin.jvm.functions.Function1 kotlinJvmFunctionsFunction1ViewModelOnPhoto = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReason = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeliveryInfo = null;

        // 0x1ff covers flags 0 to 8, so the read phase runs only if something is dirty, and the
        // inner masks then pick which groups to re-read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is flag 0 plus flags 7 and 8. Each group follows the same pattern: its own
            // LiveData bit, a new view model, or a full invalidation.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    // Called even when the LiveData is null, so switching to a null view model
                    // drops the old observer in slot 0. Otherwise the new LiveData replaces the
                    // old one in that slot.
                    updateLiveDataRegistration(0, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.value
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelQuantity = viewModel.getQuantity();
                    }
                    updateLiveDataRegistration(1, viewModelQuantity);


                    if (viewModelQuantity != null) {
                        // read viewModel.quantity.value
                        viewModelQuantityGetValue = viewModelQuantity.getValue();
                    }


                    // A null quantity leaves the string null; for example, a value of 2 becomes
                    // "2".
                    if (viewModelQuantityGetValue != null) {
                        // read viewModel.quantity.value.toString()
                        stringValueOfViewModelQuantityGetValue = viewModelQuantityGetValue.toString();
                    }
            }
            // onPhoto and onRemoved are plain functions, not LiveData, so they have no observer
            // slot and are refreshed only when flag 7 or 8 is set.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onPhoto
                        kotlinJvmFunctionsFunction1ViewModelOnPhoto = viewModel.getOnPhoto();
                        // read viewModel.onRemoved
                        kotlinJvmFunctionsFunction1ViewModelOnRemoved = viewModel.getOnRemoved();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productUI
                        viewModelProductUI = viewModel.getProductUI();
                    }
                    updateLiveDataRegistration(2, viewModelProductUI);


                    if (viewModelProductUI != null) {
                        // read viewModel.productUI.value
                        viewModelProductUIGetValue = viewModelProductUI.getValue();
                    }


                    // A null productUI value leaves all three strings null. Note that the variable
                    // named viewModelProductTitle receives getSize() and later goes to setSize,
                    // while the title comes from getProductTitle.
                    if (viewModelProductUIGetValue != null) {
                        // read viewModel.productUI.value.size
                        viewModelProductTitle = viewModelProductUIGetValue.getSize();
                        // read viewModel.productUI.value.imageThumbnail
                        viewModelProductImageThumbnail = viewModelProductUIGetValue.getImageThumbnail();
                        // read viewModel.productUI.value.productTitle
                        viewModelProductTitleGetValue = viewModelProductUIGetValue.getProductTitle();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryInfo
                        viewModelDeliveryInfo = viewModel.getDeliveryInfo();
                    }
                    updateLiveDataRegistration(3, viewModelDeliveryInfo);


                    if (viewModelDeliveryInfo != null) {
                        // read viewModel.deliveryInfo.value
                        viewModelDeliveryInfoGetValue = viewModelDeliveryInfo.getValue();
                    }
            }
            // productSizeString drives the size row's right-hand text, separately from the size
            // shown on the product item.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productSizeString
                        viewModelProductSizeString = viewModel.getProductSizeString();
                    }
                    updateLiveDataRegistration(4, viewModelProductSizeString);


                    if (viewModelProductSizeString != null) {
                        // read viewModel.productSizeString.value
                        viewModelProductSize = viewModelProductSizeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemList
                        viewModelPhotoList = viewModel.getItemList();
                    }
                    updateLiveDataRegistration(5, viewModelPhotoList);


                    if (viewModelPhotoList != null) {
                        // read viewModel.itemList.value
                        viewModelPhotoListGetValue = viewModelPhotoList.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reason
                        viewModelReason = viewModel.getReason();
                    }
                    updateLiveDataRegistration(6, viewModelReason);


                    if (viewModelReason != null) {
                        // read viewModel.reason.value
                        viewModelReasonGetValue = viewModelReason.getValue();
                    }
            }
        }
        // Only flag 8 attaches the click callbacks and the description listener, so they are set
        // on the first pass and after invalidateAll, but not when the view model changes.
        if ((dirtyFlags & 0x100L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiButtonKt.setOnClick(this.submitButton, mCallback3);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.deliveryInfoItem, mCallback2);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.sizeItem, mCallback1);
            // Registering descriptionListener completes the two-way path: field edits flow into
            // description, and description changes flow back through setContent.
            cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.setContentListener(this.descriptionField, (androidx.databinding.InverseBindingListener)descriptionListener);
        }
        // The write phase uses the same masks as the read phase, so each setter runs exactly when
        // its values were just read. For example, with only flag 3 dirty, only the delivery row's
        // text is set.
        if ((dirtyFlags & 0x188L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContent(this.deliveryInfoItem, viewModelDeliveryInfoGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setImage(this.productItem, viewModelProductImageThumbnail);
            // Receives the whole productUI value, null included, rather than a single derived
            // field.
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setPriceWithDiscount(this.productItem, viewModelProductUIGetValue);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setSize(this.productItem, viewModelProductTitle);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setTitle(this.productItem, viewModelProductTitleGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Gets the quantity already converted to text, or null.
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setQuantity(this.productItem, stringValueOfViewModelQuantityGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContent(this.reasonItem, viewModelReasonGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContent(this.sizeItem, viewModelProductSize);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.setContent(this.descriptionField, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Passes the functions through as they are, null when there is no view model.
            cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.setOnPhotoClickListener(this.descriptionField, kotlinJvmFunctionsFunction1ViewModelOnPhoto);
            cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.setOnPhotoRemovedListener(this.descriptionField, kotlinJvmFunctionsFunction1ViewModelOnRemoved);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The photo list is written to the same field as the description text, under its own
            // flag 5.
            cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.setPhotoList(this.descriptionField, viewModelPhotoListGetValue);
        }
    }
    // Listener Stub Implementations
    // source 1 is the size item, source 2 the delivery info item
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel when the click happens, so it acts on the current view model
        // and ignores the click if none is set. Any other source id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                cn.lorvidex.confirmed.app.shop.ui.order.ExchangeApplyScreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showSizePanel();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.lorvidex.confirmed.app.shop.ui.order.ExchangeApplyScreenViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.goAddressBook();
                }
                break;
            }
        }
    }
    /**
     * Only the Function0 built with id 3 is routed here, and sourceId is not checked. The method
     * calls submitExchange on the current view model when one is set, and otherwise does nothing.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.lorvidex.confirmed.app.shop.ui.order.ExchangeApplyScreenViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.submitExchange();
        }
        return null;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel.quantity
        flag 2 (0x4L): viewModel.productUI
        flag 3 (0x8L): viewModel.deliveryInfo
        flag 4 (0x10L): viewModel.productSizeString
        flag 5 (0x20L): viewModel.itemList
        flag 6 (0x40L): viewModel.reason
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
