/*
 * Keeps titleText showing the name of the ProductInfo held in the view model's
 * productInfoLiveData, and routes back and share clicks to requestBack and requestShareDefault.
 * Three dirty flags drive the work: 0x1 when the observed LiveData reports a change, 0x2 when
 * setViewModel stores a new model, and 0x4 for a full invalidation. executeBindings snapshots and
 * clears the flags, and on any of them re-reads the chain from viewModel to LiveData to value to
 * name; it attaches the click listeners only under 0x4. LiveData changes arrive through
 * onFieldChange for local field 0, which updateLiveDataRegistration keeps pointed at the current
 * model's LiveData.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.draw.DrawRegisteredScreenViewModel;
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

/**
 * Shows the name of the view model's product in titleText, and sends clicks on backButton and
 * shareButton back to the view model.
 */
public class DrawRegisteredBindingImpl extends DrawRegisteredBinding
        implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the bound views (tags binding_1 to binding_3), slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 4 and 5, which the constructor passes as coverImage and the last
        // TextView argument. The indexes here and below must stay in step.
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.yeezy_tag, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public DrawRegisteredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three tagged views and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DrawRegisteredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 for viewModel.productInfoLiveData.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Only the root and the three views with expressions have their tags cleared; the two
        // id-mapped views are not touched.
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag that attaches click listeners. It also falls inside the 0x7
                // mask, so the first pass reads the title too.
                mDirtyFlags = 0x4L;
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
        // BR.viewModel is 57. Any other id returns false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((DrawRegisteredScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DrawRegisteredScreenViewModel ViewModel) {
        // The model is stored before 0x2 is raised, so the scheduled executeBindings reads the new
        // one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners of this binding that BR.viewModel changed, then
        // schedules a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings, which is the only
                // object registered in that slot, so the cast matches it.
                return onChangeViewModelProductInfoLiveData((MutableLiveData<ProductInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelProductInfoLiveData(MutableLiveData<ProductInfo> ViewModelProductInfoLiveData, int fieldId) {
        // Only the whole-object id BR._all (0) marks 0x1 and returns true to request a rebind. Any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing under the lock lets flags raised during this pass survive
            // for the next one.
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one model even if setViewModel runs at
        // the same time.
        DrawRegisteredScreenViewModel viewModel = mViewModel;
        MutableLiveData<ProductInfo> viewModelProductInfoLiveData = null;
        ProductInfo viewModelProductInfoLiveDataGetValue = null;
        String viewModelProductInfoLiveDataName = null;

        // 0x7 covers all three flags. For example, after setViewModel alone the flags are 0x2: 0x2
        // & 0x7 is 0x2, so the title refreshes, while 0x2 & 0x4 is 0, so the listeners are not
        // reattached.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.productInfoLiveData
                    viewModelProductInfoLiveData = viewModel.getProductInfoLiveData();
                }
                // Runs even when the model is null, so slot 0 follows the current model's
                // LiveData. When there is none, null is registered and the previous LiveData is no
                // longer observed.
                updateLiveDataRegistration(0, viewModelProductInfoLiveData);


                if (viewModelProductInfoLiveData != null) {
                    // read viewModel.productInfoLiveData.getValue()
                    viewModelProductInfoLiveDataGetValue = viewModelProductInfoLiveData.getValue();
                }


                // Any null along the chain leaves the name null rather than throwing.
                if (viewModelProductInfoLiveDataGetValue != null) {
                    // read viewModel.productInfoLiveData.getValue().name
                    viewModelProductInfoLiveDataName = viewModelProductInfoLiveDataGetValue.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full invalidation, since both callbacks are fixed
            // at construction.
            ViewKt.onClickForBind(this.backButton, mCallback1);
            ViewKt.onClickForBind(this.shareButton, mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null name is passed through, which a TextView shows as empty text.
            TextViewBindingAdapter.setText(this.titleText, viewModelProductInfoLiveDataName);
        }
    }
    // callback impls: sourceId is the id the listener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                DrawRegisteredScreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // With no model set, the click does nothing rather than failing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Case 1 is mCallback1, which executeBindings gives to backButton.
                    viewModel.requestBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                DrawRegisteredScreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Case 2 is mCallback2, which executeBindings gives to shareButton.
                    viewModel.requestShareDefault();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productInfoLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    */
}
