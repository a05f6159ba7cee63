/*
 * Feeds the return reason RecyclerView from a ReturnReasonScreenViewModel by attaching an adapter
 * built from the model's reason list and item binding. setViewModel sets bit 0x2, invalidateAll
 * sets bit 0x4, and a change on the observed reason list sets bit 0x1. executeBindings takes and
 * clears these bits under the instance lock. When any bit is set, it re-reads both values, moves
 * the list observer to the current list and sets the adapter again.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

import cn.lorvidex.confirmed.app.shop.BR;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentReturnReasonScreenBindingImpl extends FragmentReturnReasonScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The head bar is found by id at slot 2; slots 0 and 1, the root and the recycler view,
        // come from binding tags.
        sViewsWithIds.put(R.id.head_bar, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView reasonRecyclerView;

    public FragmentReturnReasonScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the recycler view and the head bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentReturnReasonScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed reason list.
        super(bindingComponent, root, 1
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reasonRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.reasonRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no model, the adapter is given a null list and a null
        // item binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full rebind always sets the adapter again.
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
        // Accepts only the viewModel id; anything else returns false without side effects.
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model, whose list and item binding are re-read in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the reason list registered in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReasonList((androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelReasonList(androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData> ViewModelReasonList, int fieldId) {
        // Only BR._all dirties the list; other ids return false, so no rebind follows.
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
            // The flags are copied and zeroed under the lock, so a change flagged during the
            // update sets mDirtyFlags again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBind<cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData> viewModelItemBind = null;
        cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData> viewModelReasonList = null;

        // Any of the three bits reloads both the list and the item binding, since the adapter
        // needs the pair.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.reasonList
                    viewModelReasonList = viewModel.getReasonList();
                    // read viewModel.itemBind
                    viewModelItemBind = viewModel.getItemBind();
                }
                // Moves the slot 0 observer to the list just read, so later changes to that list
                // set bit 0x1.
                updateRegistration(0, viewModelReasonList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives whatever values were read, nulls included.
            BindingRecyclerViewAdapters.setAdapter(this.reasonRecyclerView, ItemBinding.of(viewModelItemBind), viewModelReasonList, null, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reasonList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
