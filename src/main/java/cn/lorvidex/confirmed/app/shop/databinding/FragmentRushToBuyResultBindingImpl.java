/*
 * Connects the rush-to-buy result view model to the views. The failText LiveData drives failText,
 * the name inside the productInfo LiveData drives productName, and taps on toPlpLink call toPlp. A
 * four-bit dirty mask records what changed: setViewModel, LiveData change callbacks and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears the mask
 * under the object's lock and updates only the views whose inputs are marked. LiveData observers
 * live in slots 0 (failText) and 1 (productInfo), matching onFieldChange.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.waitingroom.RushToBuyResultScreenViewModel;
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that a tap on toPlpLink comes back through
 * _internalCallbackOnClick with source id 1.
 */
public class FragmentRushToBuyResultBindingImpl extends FragmentRushToBuyResultBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Views at slots 1 to 3 have no
        // entry here and are found through their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 4);
        sViewsWithIds.put(R.id.head_bar, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener toPlpClickListener;

    public FragmentRushToBuyResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, three tagged views at 1 to 3, and the two id-mapped views at 4
        // and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentRushToBuyResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, one for each LiveData slot used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.failText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toPlpLink.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives when this listener fires. The
        // listener is attached to toPlpLink only when the 0x8 bit is set.
        toPlpClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here. Both 0xd and 0xe include it, so a full invalidation
                // refreshes both texts and also reattaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel variable is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RushToBuyResultScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RushToBuyResultScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe, so a new view model refreshes both texts and
            // re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 1 match the registrations made in executeBindings. Returning true
                // means the binding became dirty and needs another pass.
                return onChangeFailText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeProductInfo((MutableLiveData<ProductInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFailText(MutableLiveData<String> ViewModelFailText, int fieldId) {
        // A fieldId other than BR._all is ignored and leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductInfo(MutableLiveData<ProductInfo> ViewModelProductInfo, int fieldId) {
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
            // Reading and clearing the mask in one locked block means a change arriving while
            // views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFailTextGetValue = null;
        java.lang.String viewModelProductInfoNameGet = null;
        java.lang.String viewModelProductInfoNameGetJavaLangString = null;
        cn.lorvidex.confirmed.app.shop.ui.waitingroom.RushToBuyResultScreenViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFailText = null;
        cn.lorvidex.confirmed.services.entity.pdp.ProductInfo viewModelProductInfoNameGetViewModel = null;
        androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> viewModelProductInfo = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers failText (0x1), a new view model (0x4) and full invalidation (0x8). For
            // example, if only productInfo changed, the flags are 0x2, 0x2 & 0xd is 0, and this
            // block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.failText
                        viewModelFailText = viewModel.getFailText();
                    }
                    // This runs even when viewModelFailText is null, which drops any observer left
                    // from an earlier view model.
                    updateLiveDataRegistration(0, viewModelFailText);


                    if (viewModelFailText != null) {
                        // read viewModel.failText.getValue()
                        viewModelFailTextGetValue = viewModelFailText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productInfo
                        viewModelProductInfo = viewModel.getProductInfo();
                    }
                    updateLiveDataRegistration(1, viewModelProductInfo);


                    if (viewModelProductInfo != null) {
                        // read viewModel.productInfo.getValue()
                        viewModelProductInfoNameGetViewModel = viewModelProductInfo.getValue();
                    }


                    // If the view model, its LiveData or the current value is null, the name stays
                    // null and productName is given null text.
                    if (viewModelProductInfoNameGetViewModel != null) {
                        // read viewModel.productInfo.getValue().name
                        viewModelProductInfoNameGetJavaLangString = viewModelProductInfoNameGetViewModel.getName();
                    }

                    viewModelProductInfoNameGet = viewModelProductInfoNameGetJavaLangString;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.failText, viewModelFailTextGetValue);
        }
        // No path other than invalidateAll sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.toPlpLink, this.toPlpClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, viewModelProductInfoNameGet);
        }
    }
    /**
     * Invoked by the listener built in the constructor. sourceId is not checked because that
     * listener, with id 1, is the only one.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.lorvidex.confirmed.app.shop.ui.waitingroom.RushToBuyResultScreenViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, a tap on toPlpLink does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toPlp();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.failText
        flag 1 (0x2L): viewModel.productInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
