/*
 * Binds the my-shoes wall screen to MyShoesWallScreenViewModel. It feeds the view model's LiveData
 * product list and item binding into the shoesWall RecyclerView adapter, and it routes clicks on
 * shoesIcon and rushToBuyButton to the view model. Each change sets a bit in mDirtyFlags (0x1 list
 * contents, 0x2 view model replaced, 0x4 full invalidation) and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and redoes only the work those bits cover. The
 * list is observed through local field 0, so LiveData updates come back through onFieldChange.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class FragmentMyShoesWallScreenBindingImpl extends FragmentMyShoesWallScreenBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 to 15 are mapped by id. The root at slot 0 and slots 1 to 3 (shoesWall,
     * shoesIcon, rushToBuyButton) are found through their binding tags, which gives mapBindings 16
     * slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adi_head_bar, 4);
        sViewsWithIds.put(R.id.empty_tip, 5);
        sViewsWithIds.put(R.id.archive_room, 6);
        sViewsWithIds.put(R.id.my_shoes_wall, 7);
        sViewsWithIds.put(R.id.my_shoes_size_title, 8);
        sViewsWithIds.put(R.id.my_shoes_size, 9);
        sViewsWithIds.put(R.id.blue_dot, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.my_shoes_number, 12);
        sViewsWithIds.put(R.id.total_shoes_number, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.confirmed_winner_view, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentMyShoesWallScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentMyShoesWallScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, slot 0, which holds the LiveData list registration.
        // bindings[7] (my_shoes_wall) goes to wallTitle, while the RecyclerView shoesWall comes
        // from slot 1.
        super(bindingComponent, root, 1
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the tagged views once they have been resolved.
        this.shoesIcon.setTag(null);
        this.shoesWall.setTag(null);
        this.rushToBuyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // The source ids decide the routing in _internalCallbackOnClick. mCallback2 carries id 1
        // and leads to onClickSize; mCallback1 carries id 2 and leads to onClickShare.
        mCallback1 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2 bit. Nothing is
                // lost, because 0x4 passes both 0x7 checks, so the list and adapter are rebound
                // along with the click listeners.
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
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall.MyShoesWallScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall.MyShoesWallScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass re-reads the list and item binding
            // but does not re-attach the click listeners. Those listeners read mViewModel at click
            // time, so they reach the new model anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyShoesList((androidx.lifecycle.LiveData<java.util.List<cn.lorvidex.confirmed.services.entity.shoes.Product>>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all. Only then is bit 0x1 set and true returned,
     * which lets the base class schedule a rebind; any other field id is ignored.
     */
    public final boolean onChangeMyShoesList(androidx.lifecycle.LiveData<java.util.List<cn.lorvidex.confirmed.services.entity.shoes.Product>> MyShoesList, int fieldId) {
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
        // Copying and zeroing the flags inside the lock means a change that lands during this pass
        // sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.OnItemBind<cn.lorvidex.confirmed.services.entity.shoes.Product> itemBindProductOnShoesWall = null;
        androidx.lifecycle.LiveData<java.util.List<cn.lorvidex.confirmed.services.entity.shoes.Product>> myShoesListLiveData = null;
        java.util.List<cn.lorvidex.confirmed.services.entity.shoes.Product> myShoesListGetValue = null;
        cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall.MyShoesWallScreenViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                // With a null view model both values stay null. The registration below then drops
                // any previous list, and the adapter is given a null list.
                if (viewModel != null) {
                    // read viewModel.MyShoesList
                    myShoesListLiveData = viewModel.getMyShoesList();
                    // read viewModel.itemBind
                    itemBindProductOnShoesWall = viewModel.getItemBind();
                }
                // Registering again on every pass moves the observation of field 0 to the current
                // LiveData, so a replaced view model's old list stops triggering rebinds.
                updateLiveDataRegistration(0, myShoesListLiveData);

                if (myShoesListLiveData != null) {
                    // read viewModel.MyShoesList.getValue()
                    myShoesListGetValue = myShoesListLiveData.getValue();
                }
        }
        // Only a full invalidation, such as the one from the constructor, sets 0x4. The listeners
        // are therefore handed to onClickForBind then, not on every list change.
        if ((dirtyFlags & 0x4L) != 0) {
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.shoesIcon, mCallback2);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.rushToBuyButton, mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the snapshot taken with getValue(). Later list updates reach this line
            // through flag 0x1.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.shoesWall, me.tatarka.bindingcollectionadapter2.ItemBinding.of(itemBindProductOnShoesWall), myShoesListGetValue, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall.MyShoesWallScreenViewModel viewModel = mViewModel;

        // A null view model or an unknown source id makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickSize();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickShare();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.MyShoesList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
