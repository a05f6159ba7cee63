/*
 * Binds the address picker layout to an AddressPickerScreenViewModel. It observes the view model's
 * selected province, item list and selected name, and turns their values into a text, two
 * visibilities and a RecyclerView adapter. Setting the view model, or any change in an observed
 * source, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose bits are set. Observers are registered inside
 * executeBindings under local field ids 0 to 2, and their changes come back through onFieldChange,
 * so until a view model is set every view shows empty values.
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

public class FragmentAddressPickerScreenBindingImpl extends FragmentAddressPickerScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the head bar is located by id, into slot 4 of the five-slot bindings array; slots 0
        // to 3 hold the root, name text, divider and list, which are located by their tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adi_tool_bar, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10, the
     * full-refresh bit that every mask in executeBindings includes.
     */
    public long mDirtyFlags = -1L;
    public FragmentAddressPickerScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 5 slots, one per bound or id-marked
        // view, which the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentAddressPickerScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable sources this binding tracks, matching ids 0 to 2 in
        // onFieldChange; slot 4, the head bar, is handed to the superclass.
        super(bindingComponent, root, 3
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags on slots 0 to 3 were needed only to locate these views, so each tag is cleared
        // once its reference is stored.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind; the views show no data until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // full-refresh bit, which every mask below covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.checkout.AddressPickerScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.AddressPickerScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three masks (0x19, 0x1a and 0x1c), so a new view model refreshes
            // every view and re-registers every observer.
            mDirtyFlags |= 0x8L;
        }
        // Listeners on this binding are told that viewModel changed before the rebind that applies
        // it is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observer was registered under in executeBindings: 0 for the
        // province, 1 for the item list and 2 for the name; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedProvince((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.division.DivisionData>) object, fieldId);
            case 1 :
                return onChangeItemList((androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.division.DivisionData>) object, fieldId);
            case 2 :
                return onChangeSelectedName((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelectedProvince(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.division.DivisionData> SelectedProvince, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty; a change reported for
        // a single property id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x1 falls in mask 0x19, which recomputes the visibility of nameText and divider.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemList(androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.division.DivisionData> ItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x2 falls in mask 0x1a, which re-reads itemBind and itemList and sets the
                // adapter again.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectedName(androidx.lifecycle.MediatorLiveData<java.lang.String> SelectedName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x4 falls in mask 0x1c, which refreshes only the text of nameText.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectedProvinceViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.entity.division.DivisionData> viewModelSelectedProvince = null;
        androidx.databinding.ObservableArrayList<cn.lorvidex.confirmed.services.entity.division.DivisionData> viewModelItemList = null;
        cn.lorvidex.confirmed.app.shop.ui.checkout.AddressPickerScreenViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<cn.lorvidex.confirmed.services.entity.division.DivisionData> viewModelItemBind = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedName = null;
        java.lang.String viewModelSelectedNameGetValue = null;

        // 0x1f covers bits 0 to 4; when none of them are set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedProvince
                        viewModelSelectedProvince = viewModel.getSelectedProvince();
                    }
                    // Registering under slot 0 sends later changes of this LiveData to
                    // onChangeSelectedProvince; passing null, as happens when there is no view
                    // model, removes the earlier observer for that slot.
                    updateLiveDataRegistration(0, viewModelSelectedProvince);




                // Codes 1 and 2 stand for GONE and VISIBLE until they are converted below. For
                // example, with no view model, or with a province LiveData whose value is null,
                // the code is 1 and both nameText and divider become GONE; any non-null province
                // gives 2 and VISIBLE.
                if ((viewModelSelectedProvince != null ? viewModelSelectedProvince.getValue() : null) == null) {
                    viewModelSelectedProvinceViewGONEViewVISIBLE = 1;
                } else {
                    viewModelSelectedProvinceViewGONEViewVISIBLE = 2;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSelectedProvinceViewGONEViewVISIBLE == 1) {
                            dirtyFlags |= 0x40L;
                    }
                    else if(viewModelSelectedProvinceViewGONEViewVISIBLE == 2) {
                            dirtyFlags |= 0x20L;
                    }
                }
                if(viewModelSelectedProvinceViewGONEViewVISIBLE == 1) {
                    viewModelSelectedProvinceViewGONEViewVISIBLE = android.view.View.GONE;
                } else {
                    viewModelSelectedProvinceViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
                if ((dirtyFlags & 0x1aL) != 0) {

                        // itemBind and itemList are read together because the adapter below needs
                        // both; with no view model, both stay null.
                        if (viewModel != null) {
                            // read viewModel.itemBind
                            viewModelItemBind = viewModel.getItemBind();
                            // read viewModel.itemList
                            viewModelItemList = viewModel.getItemList();
                        }
                        // Slot 1 uses updateRegistration because ObservableArrayList is an
                        // observable list rather than a LiveData; list changes return through
                        // onChangeItemList.
                        updateRegistration(1, viewModelItemList);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedName
                            viewModelSelectedName = viewModel.getSelectedName();
                        }
                        // Slot 2 observes the MediatorLiveData, so name updates reach
                        // onChangeSelectedName.
                        updateLiveDataRegistration(2, viewModelSelectedName);


                        // The text is the LiveData's current value, or null when either the view
                        // model or the LiveData is missing.
                        if (viewModelSelectedName != null) {
                            // read viewModel.selectedName.getValue()
                            viewModelSelectedNameGetValue = viewModelSelectedName.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null value leaves nameText without text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelSelectedNameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The same value drives both views, so the divider is shown exactly when the name text
            // is.
            this.nameText.setVisibility(viewModelSelectedProvinceViewGONEViewVISIBLE);
            this.divider.setVisibility(viewModelSelectedProvinceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // ItemBinding.of wraps itemBind, which picks the item layout for each DivisionData;
            // the binding and the list are replaced together whenever the item list, the view
            // model or a full refresh is dirty.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(viewModelItemBind), viewModelItemList, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): selectedProvince
        flag 1 (0x2L): itemList
        flag 2 (0x4L): selectedName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.selectedProvince == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.selectedProvince == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
