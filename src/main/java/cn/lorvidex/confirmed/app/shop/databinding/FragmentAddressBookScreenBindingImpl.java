/*
 * Keeps the address book screen in step with an AddressBookScreenViewModel. The recycler view
 * shows the view model's observable address list through its item binding, and the add button's
 * visibility follows whether that list is empty. setViewModel and list notifications only set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-registers
 * the list observer, and then reapplies visibility and the adapter together.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentAddressBookScreenBindingImpl extends FragmentAddressBookScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the tool bar and the tips layout are found by id, into slots 3 and 4; the bound views
     * are found through view tags.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.adi_tool_bar, 3);
        viewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.tips_layout, 4);
    }

    /**
     * Root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final LinearLayout rootLayout;
    // Bit flags of the bindings that still have to be executed
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the layout's 5 views into an array; the slot order must match the casts in the next
     * constructor.
     */
    public FragmentAddressBookScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public FragmentAddressBookScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model's address list, registered in slot 0.
        super(bindingComponent, root, 1
                , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[2]
                , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout) bindings[4]
        );
        // Tags are cleared on the views that were found by tag; setRootTag then stores this
        // binding on the root view.
        this.addButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, which matches every 0x7 test in executeBindings, so the next pass
            // refreshes all bindings.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is known here; any other id leaves variableSet false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.checkout.AddressBookScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.AddressBookScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch the list and the item binding from the new view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the address list registered in executeBindings; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddressList((androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.address.AddressInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelAddressList(androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.address.AddressInfo> ViewModelAddressList, int fieldId) {
        // Only a whole-object notification (BR._all) counts. It sets bit 0x1 so that the next pass
        // rechecks emptiness and rebinds the adapter.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock keeps any change made during this pass for
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.app.shop.ui.checkout.AddressBookScreenViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.address.AddressInfo> viewModelGetAddressList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<cn.lorvidex.confirmed.services.entity.address.AddressInfo> viewModelItemBind = null;
        boolean viewModelAddressListIsEmpty = false;
        int viewModelAddressListIsEmptyViewGoneViewVISIBLE = 0;

        // Mask 0x7 means list change, view model or full refresh; any one of them recomputes
        // everything in this method.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelItemBind = viewModel.getItemBind();
                viewModelGetAddressList = viewModel.getAddressList();
            }
            // Called even with a null list, so replacing or clearing the view model moves the
            // observer in slot 0.
            updateRegistration(0, viewModelGetAddressList);

            // A null list, as when there is no view model, counts as not empty. In that case the
            // add button is set VISIBLE, while an existing empty list gives GONE.
            if (viewModelGetAddressList != null) {
                viewModelAddressListIsEmpty = viewModelGetAddressList.isEmpty();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelAddressListIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // the add button is hidden while the address list is empty
            if (viewModelAddressListIsEmpty) {
                viewModelAddressListIsEmptyViewGoneViewVISIBLE = android.view.View.GONE;
            } else {
                viewModelAddressListIsEmptyViewGoneViewVISIBLE = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.addButton.setVisibility(viewModelAddressListIsEmptyViewGoneViewVISIBLE);
            // ItemBinding.of wraps the view model's OnItemBind. When there is no view model, both
            // the items and the item binding are null, and the four trailing arguments are always
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.addressList, me.tatarka.bindingcollectionadapter2.ItemBinding.of(viewModelItemBind), viewModelGetAddressList, null, null, null, null);
        }
    }
}
