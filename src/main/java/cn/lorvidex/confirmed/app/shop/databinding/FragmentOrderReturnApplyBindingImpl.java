/*
 * Connects the return-application screen's views to a ReturnApplyScreenViewModel in both
 * directions. A new view model, a full invalidate, or a change in one of six observed LiveData
 * values sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those
 * bits under the object lock, re-reads only the affected LiveData, re-registers their observers,
 * and writes the values into the product item, the two reason rows, the description field and the
 * submit button. Clicks on the reason row and the submit button, and edits in the description
 * field, go back to the view model. mDirtyFlags is the state shared by the change callbacks and
 * executeBindings, and every access to it is inside synchronized(this).
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.ReturnApplyScreenViewModel;
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;
import cn.lorvidex.confirmed.services.resource.widget.AdiTextFields;
import cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt;

import cn.lorvidex.confirmed.app.shop.BR;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FragmentOrderReturnApplyBindingImpl extends FragmentOrderReturnApplyBinding implements cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adi_head_bar, 6);
    }

    /**
     * Bit layout: 0x1 description, 0x2 quantity, 0x4 productUI, 0x8 size, 0x10 itemList, 0x20
     * reason, 0x40 view model replaced, 0x80 full invalidate. The starting value -1L (all bits
     * set) lasts only until the constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AdiListItemView reasonItem2;
    /**
     * Created once with id 1, and routed to _internalCallbackOnClick. It reads the view model when
     * the click happens, so it never needs rebuilding.
     */
    @Nullable
    public final View.OnClickListener reasonClickListener;
    /**
     * Created lazily on the first bind that has a view model, then reused and re-pointed at
     * whichever view model is current.
     */
    public ReturnSubmitAction submitAction;

    public FragmentOrderReturnApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array that the second constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentOrderReturnApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 reserves observer slots 0 to 5, one for each LiveData registered in
        // executeBindings. Array indices: 0 root layout, 1 product item, 2 second reason row, 3
        // reason row, 4 description field, 5 submit button, 6 head bar.
        super(bindingComponent, root, 6, (AdiButton) bindings[5], (AdiHeadBar) bindings[6],
                (AdiProductItemSmall) bindings[1], (AdiListItemView) bindings[3], (AdiTextFields) bindings[4]);
        // Clearing the tags that mapBindings relied on keeps them from lingering on the views.
        // setRootTag then lets the binding be looked up from its root view.
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonItem2 = (AdiListItemView) bindings[2];
        this.reasonItem2.setTag(null);
        this.productItem.setTag(null);
        this.reasonItem.setTag(null);
        this.descriptionField.setTag(null);
        setRootTag(root);
        this.reasonClickListener = new cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, because 0x80 matches every mask that executeBindings
        // tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR. Any pending bits are replaced by 0x80, which every
            // section's mask already includes.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReturnApplyScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReturnApplyScreenViewModel ViewModel) {
        // Bit 0x40 re-runs every section, because each one reads its LiveData from the view model.
        // A null view model also reaches executeBindings, which then registers null in all six
        // slots.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The slot numbers are the ones passed to updateLiveDataRegistration in executeBindings. An
     * unknown slot returns false and no bit is set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDescriptionChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onQuantityChanged((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onProductChanged((MutableLiveData<OrderProductUI>) object, fieldId);
            case 3:
                return onSizeChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onPhotoListChanged((MutableLiveData<List<File>>) object, fieldId);
            case 5:
                return onReasonChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onDescriptionChanged(MutableLiveData<String> LiveData, int fieldId) {
        // Only a whole-object change (BR._all, which LiveData updates report) marks the
        // description dirty. The true return value tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onQuantityChanged(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onProductChanged(MutableLiveData<OrderProductUI> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSizeChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhotoListChanged(MutableLiveData<List<File>> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onReasonChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives during the
            // work below sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.io.File> photoListLiveDataValue = null;
        java.lang.String reasonLiveDataValue = null;
        java.lang.String sizeLiveDataValue = null;
        ReturnApplyScreenViewModel viewModel = this.mViewModel;
        java.lang.String descriptionLiveDataValue = null;
        java.lang.String discountPrice = null;
        java.lang.String quantityLiveDataValueToString = null;
        int productLiveDataGetMysteryBoxViewVISIBLEViewGONE = 0;
        java.lang.String productLiveDataTitle = null;
        cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI productLiveDataValue = null;
        kotlin.jvm.functions.Function1<java.io.File, kotlin.Unit> viewModelOnPhoto = null;
        java.lang.String productLiveDataImage = null;
        androidx.lifecycle.LiveData<java.lang.String> descriptionLiveData = null;
        ReturnSubmitAction viewModelSubmitReturnReturnSubmitAction = null;
        java.lang.String productLiveDataMysteryPreferSizeInfo = null;
        java.lang.String viewModelReasonReasonItemResourcesGetStringReturn_order_select_reason = null;
        androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI> productLiveData = null;
        java.lang.Integer quantityLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.String> sizeLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelReason = null;
        boolean selectReason = false;
        androidx.lifecycle.LiveData<java.lang.Integer> quantityLiveData = null;
        kotlin.jvm.functions.Function1<java.io.File, kotlin.Unit> viewModelOnRemoved = null;
        androidx.lifecycle.LiveData<java.util.List<java.io.File>> viewModelItemList = null;
        boolean productLiveDataIsMysteryBox = false;

        // 0xff covers all eight bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 = 0x80 | 0x40 | 0x1. The description is re-read on a full invalidate, a new
            // view model, or a description change. Flags of 0x2 (quantity only) skip this block.
            // Each section below follows the same pattern with its own bit.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    descriptionLiveData = viewModel.getDescription();
                }
                // With no view model this registers null, which drops the observer in slot 0.
                updateLiveDataRegistration(0, descriptionLiveData);


                if (descriptionLiveData != null) {
                    // read viewModel.description.getValue()
                    descriptionLiveDataValue = descriptionLiveData.getValue();
                }
            }
            // Example: a quantity of 3 becomes the string "3" for the product item. A missing
            // LiveData or a null value leaves the text null.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.quantity
                    quantityLiveData = viewModel.getQuantity();
                }
                updateLiveDataRegistration(1, quantityLiveData);


                if (quantityLiveData != null) {
                    // read viewModel.quantity.getValue()
                    quantityLiveDataValue = quantityLiveData.getValue();
                }


                // read (viewModel.quantity.getValue())?.toString()
                quantityLiveDataValueToString = (quantityLiveDataValue) != (null) ? (quantityLiveDataValue).toString() : null;
            }
            // 0xc0 alone applies because the submit action and the two photo callbacks depend only
            // on the view model object, not on any LiveData value.
            if ((dirtyFlags & 0xc0L) != 0) {

                // With no view model, all three stay null and null handlers are applied to the
                // views below.
                if (viewModel != null) {
                    // read viewModel::submitReturn
                    viewModelSubmitReturnReturnSubmitAction = (((submitAction == null) ? (submitAction = new ReturnSubmitAction()) : submitAction).withViewModel(viewModel));
                    // read viewModel.onPhoto
                    viewModelOnPhoto = viewModel.getOnPhoto();
                    // read viewModel.onRemoved
                    viewModelOnRemoved = viewModel.getOnRemoved();
                }
            }
            // Product data feeds five view properties at once: image, price, title, the
            // mystery-box row's visibility, and its size text.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productUI
                    productLiveData = viewModel.getProductUI();
                }
                updateLiveDataRegistration(2, productLiveData);


                if (productLiveData != null) {
                    // read viewModel.productUI.getValue()
                    productLiveDataValue = productLiveData.getValue();
                }

                // When there is no product value, all product fields stay null and isMysteryBox
                // stays false. As a result, reasonItem2 ends up GONE.
                if (productLiveDataValue != null) {
                    // read viewModel.productUI.getValue().getDiscountPrice()
                    discountPrice = productLiveDataValue.getDiscountPrice();
                    // read viewModel.productUI.getValue().getImageThumbnail()
                    productLiveDataImage = productLiveDataValue.getImageThumbnail();
                    // read viewModel.productUI.getValue().isMysteryBox()
                    productLiveDataIsMysteryBox = productLiveDataValue.isMysteryBox();
                    // read viewModel.productUI.getValue().getMysteryPreferSizeInfo()
                    productLiveDataMysteryPreferSizeInfo = productLiveDataValue.getMysteryPreferSizeInfo();
                    // read viewModel.productUI.getValue().getProductTitle()
                    productLiveDataTitle = productLiveDataValue.getProductTitle();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (productLiveDataIsMysteryBox) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.productUI.getValue().isMysteryBox() ? View.VISIBLE : View.GONE
                productLiveDataGetMysteryBoxViewVISIBLEViewGONE = ((productLiveDataIsMysteryBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.size
                    sizeLiveData = viewModel.getSize();
                }
                updateLiveDataRegistration(3, sizeLiveData);


                if (sizeLiveData != null) {
                    // read viewModel.size.getValue()
                    sizeLiveDataValue = sizeLiveData.getValue();
                }
            }
            // itemList is the photo list shown inside the description field. It is observed in
            // slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemList
                    viewModelItemList = viewModel.getItemList();
                }
                updateLiveDataRegistration(4, viewModelItemList);


                if (viewModelItemList != null) {
                    // read viewModel.itemList.getValue()
                    photoListLiveDataValue = viewModelItemList.getValue();
                }
            }
            // The reason drives the right-hand text of reasonItem. A placeholder string is shown
            // when selectReason holds.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reason
                    viewModelReason = viewModel.getReason();
                }
                updateLiveDataRegistration(5, viewModelReason);


                if (viewModelReason != null) {
                    // read viewModel.reason.getValue()
                    reasonLiveDataValue = viewModelReason.getValue();
                }


                // read viewModel.reason.getValue() == ""
                selectReason = (reasonLiveDataValue) == ("");
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (selectReason) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (selectReason) {

                    // read reasonItem.getResources().getString(R.string.order_return_select_reason)
                    viewModelReasonReasonItemResourcesGetStringReturn_order_select_reason = reasonItem.getResources().getString(R.string.order_return_select_reason);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // The apply phase uses the same masks as the read phase, so each view property is
            // written only when the values it depends on were re-read in this pass.
            cn.lorvidex.confirmed.services.resource.widget.AdiButtonKt.setOnClick(this.submitButton, viewModelSubmitReturnReturnSubmitAction);
            cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.setOnPhotoClickListener(this.descriptionField, viewModelOnPhoto);
            cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.setOnPhotoRemovedListener(this.descriptionField, viewModelOnRemoved);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // A mystery-box product shows reasonItem2 (VISIBLE) with its preferred-size info. Any
            // other product hides it with GONE.
            this.reasonItem2.setVisibility(productLiveDataGetMysteryBoxViewVISIBLEViewGONE);
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContent(this.reasonItem2, productLiveDataMysteryPreferSizeInfo);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setImage(this.productItem, productLiveDataImage);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setPrice(this.productItem, discountPrice);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setTitle(this.productItem, productLiveDataTitle);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setQuantity(this.productItem, quantityLiveDataValueToString);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setSizePrompt(this.productItem, sizeLiveDataValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContent(this.reasonItem, selectReason ? viewModelReasonReasonItemResourcesGetStringReturn_order_select_reason : reasonLiveDataValue);
        }
        // These are set only on a full invalidate. They do not need to follow view-model swaps,
        // because both the reason click callback and contentListener read mViewModel at the moment
        // they fire.
        if ((dirtyFlags & 0x80L) != 0) {

            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.reasonItem, this.reasonClickListener);
            cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.setContentListener(this.descriptionField, contentListener);
        }
        // Pushing the description into the field pairs with contentListener, which carries the
        // field's edits back into the same LiveData.
        if ((dirtyFlags & 0xc1L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.setContent(this.descriptionField, descriptionLiveDataValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiTextFieldsKt.setPhotoList(this.descriptionField, photoListLiveDataValue);
        }
    }

    /**
     * sourceId is not checked, because reasonClickListener is the one listener created to call
     * here. If there is no view model at click time, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel.goReason()
        ReturnApplyScreenViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {


            viewModel.goReason();
        }
    }

    // Reusable callback that forwards to viewModel.submitReturn()
    public static class ReturnSubmitAction implements Function0<Unit> {
        /**
         * The target of invoke, replaced on each call to withViewModel.
         */
        public ReturnApplyScreenViewModel viewModel;

        /**
         * Returns this same instance for a non-null view model and null otherwise. A caller
         * therefore gets either a working action or none at all.
         */
        public ReturnSubmitAction withViewModel(ReturnApplyScreenViewModel value) {
            viewModel = value;
            return value == null ? null : this;
        }

        /**
         * Calls submitReturn on the view model most recently stored, and returns null as the Unit
         * result.
         */
        @Override
        public Unit invoke() {
            viewModel.submitReturn();
            return null;
        }
    }

    /**
     * Java runs this field initializer right after the super constructor and before the
     * constructor body, so the listener exists before the first bind. It reads the field's current
     * text and writes it into the view model's description LiveData. That is the same LiveData
     * observed in slot 0, and nothing is written when there is no view model or no LiveData.
     */
    public InverseBindingListener contentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description
            //         is viewModel.description.setValue(descriptionFieldContent)
            java.lang.String descriptionFieldContent = AdiTextFieldsKt.getContent(descriptionField);
            androidx.lifecycle.MutableLiveData<java.lang.String> descriptionfieldObject = mViewModel != null ? mViewModel.getDescription() : null;
            // viewModel.description != null
            boolean descriptionfieldJavaLangObjectNull = (descriptionfieldObject) != (null);
            if (descriptionfieldJavaLangObjectNull) {
                descriptionfieldObject.setValue(((java.lang.String) descriptionFieldContent));
            }
        }
    };

}
