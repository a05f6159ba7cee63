/*
 * Binds the filter screen layout, a root LinearLayoutCompat holding a RecyclerView and a head bar,
 * to a PlpFilterScreenViewModel, so the RecyclerView shows the view model's observable list of
 * Collection items. setViewModel and changes to that list set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, reads the list and its
 * OnItemBind, re-registers the list in observable slot 0 and sets the RecyclerView adapter. Bit
 * 0x1 marks a list change, 0x2 a new view model and 0x4 a full invalidation.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.plp.filter.PlpFilterScreenViewModel;

import cn.lorvidex.confirmed.app.shop.BR;

/**
 * 商品列表筛选界面
 */
public class FragmentPlpFilterScreenBindingImpl extends FragmentPlpFilterScreenBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // head_bar is looked up by id into slot 2; the other two slots are filled from tagged
        // views, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_bar, 2);
    }

    public long dirtyFlags = -1L;
    public FragmentPlpFilterScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root filterContainer, 1 the RecyclerView and 2 the head bar,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentPlpFilterScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1], (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[2], (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.filterContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here; any nonzero value makes the next executeBindings read the
                // view model and reset the adapter.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false without storing anything.
        if (BR.viewModel == variableId) {
            setViewModel((PlpFilterScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlpFilterScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollectionList((androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.plp.Collection>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCollectionList(androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.plp.Collection> ViewModelCollectionList, int fieldId) {
        // Only BR._all counts as a change to the list; other field ids return false and leave
        // dirtyFlags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlpFilterScreenViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.plp.Collection> ViewModelCollectionList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<cn.lorvidex.confirmed.services.entity.plp.Collection> ViewModelOnCollectionItemBind = null;

        // For example, a list change gives 0x1, and 0x1 & 0x7 is nonzero, so the whole block runs
        // again, item binding included, even though only the list changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.onCollectionItemBind
                    ViewModelOnCollectionItemBind = ViewModel.getOnCollectionItemBind();
                    // read viewModel.collectionList
                    ViewModelCollectionList = ViewModel.getCollectionList();
                }
                // With a null view model the list is null and slot 0 is registered with null, so
                // no list changes are observed until a view model is set.
                updateRegistration(0, ViewModelCollectionList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(ViewModelOnCollectionItemBind), ViewModelCollectionList, null, null, null, null);
        }
    }

}
