/*
 * Binds a time-picker bottom sheet to an SFTimePickerBottomSheetViewModel by feeding its date and
 * time LiveData lists into two RecyclerViews. Setting the view model, or a new value in either
 * list, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under a lock, re-registers the LiveData observers, and rebuilds the adapter of only
 * the lists whose bits are set. The constructor maps seven views, clears their tags and calls
 * invalidateAll, so the first pass binds both lists.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.SFTimePickerBottomSheetViewModel;
import cn.lorvidex.confirmed.app.shop.ui.order.entity.SFTimePickerEntity;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

import java.util.List;

import cn.lorvidex.confirmed.app.shop.BR;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentSfTimePickerBottomSheetBindingImpl extends FragmentSfTimePickerBottomSheetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout mboundView0;
    // 0x1: timeList, 0x2: dateList, 0x4: viewModel, 0x8: invalidate all
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.empty_area, 3);
        sViewsWithIds.put(R.id.dialog_layout, 4);
        sViewsWithIds.put(R.id.head_bar, 5);
        sViewsWithIds.put(R.id.picker_layout, 6);
    }

    public FragmentSfTimePickerBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array, placing tagged views by their
        // tag index and the remaining views through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentSfTimePickerBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 for the time list and 1 for the
        // date list, the same indexes used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[3]
                , (AdiHeadBar) bindings[5]
                , (LinearLayoutCompat) bindings[6]
                , (RecyclerView) bindings[2]
        );
        // The tags used while mapping views are cleared once the views are held in fields.
        this.dateList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((SFTimePickerBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SFTimePickerBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 lies in both the 0xe and 0xd masks, so a new view model rebinds both lists.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the time list and 1
        // is the date list.
        switch (localFieldId) {
            case 0:
                return onTimeListChanged((LiveData<List<SFTimePickerEntity>>) object, fieldId);
            case 1:
                return onDateListChanged((LiveData<List<SFTimePickerEntity>>) object, fieldId);
        }
        return false;
    }

    public final boolean onTimeListChanged(LiveData<List<SFTimePickerEntity>> viewModelTimeList, int fieldId) {
        // Only a change of the LiveData value marks the list dirty. For example, a new time list
        // sets 0x1, which matches only the 0xd mask, so only the time adapter is rebuilt.
        if (fieldId == BR.value) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDateListChanged(LiveData<List<SFTimePickerEntity>> viewModelDateList, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SFTimePickerBottomSheetViewModel viewModel = this.viewModel;
        OnItemBind<SFTimePickerEntity> dateItemBind = null;
        OnItemBind<SFTimePickerEntity> timeItemBind = null;
        List<SFTimePickerEntity> dateListValue = null;
        List<SFTimePickerEntity> timeListValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is date (0x2), viewModel (0x4) and invalidate all (0x8); it leaves out the time
            // bit, so a time-only change skips the date work.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<List<SFTimePickerEntity>> viewModelDateList = null;
                if (viewModel != null) {
                    dateItemBind = viewModel.getDateItemBind();
                    viewModelDateList = viewModel.getDateList();
                }
                // This runs even when the view model is null, so the observer on slot 1 is moved
                // to the current LiveData or dropped.
                updateLiveDataRegistration(1, viewModelDateList);
                if (viewModelDateList != null) {
                    dateListValue = viewModelDateList.getValue();
                }
            }
            // 0xd is time (0x1), viewModel (0x4) and invalidate all (0x8), leaving out the date
            // bit.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<List<SFTimePickerEntity>> viewModelTimeList = null;
                if (viewModel != null) {
                    viewModelTimeList = viewModel.getTimeList();
                    timeItemBind = viewModel.getTimeItemBind();
                }
                updateLiveDataRegistration(0, viewModelTimeList);
                if (viewModelTimeList != null) {
                    timeListValue = viewModelTimeList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter is set from the item binding and the list value read in this pass; both
            // are null when there is no view model.
            BindingRecyclerViewAdapters.setAdapter(this.dateList, ItemBinding.of(dateItemBind), dateListValue, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.timeList, ItemBinding.of(timeItemBind), timeListValue, null, null, null, null);
        }
    }

}
