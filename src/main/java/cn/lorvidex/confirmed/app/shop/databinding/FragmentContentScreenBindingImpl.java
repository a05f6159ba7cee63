/*
 * Keeps the content screen's terms checkbox in two-way sync with the model's isTncChecked
 * LiveData. Binding passes push the LiveData value into the checkbox, and tncCheckedListener
 * pushes user toggles back into the LiveData. Three dirty bits, guarded by synchronizing on the
 * binding, track a new LiveData value (0x1), a new view model (0x2) and full invalidation (0x4);
 * executeBindings clears them and updates the checkbox. Of the eleven mapped views, only the root
 * and the checkbox are touched here.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.content.ContentScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiToolbar;
import cn.lorvidex.confirmed.services.resource.widget.TipsLayout;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentContentScreenBindingImpl extends FragmentContentScreenBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the checkbox; slots 2 to 10 are the views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tips_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.tandc, 8);
        sViewsWithIds.put(R.id.tandc_text, 9);
        sViewsWithIds.put(R.id.agree_text, 10);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Runs when the checkbox's checked state changes. It reads the state and writes it to the
     * model's LiveData, and does nothing if the model or its LiveData is null.
     */
    public InverseBindingListener tncCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isTncChecked()
            //         is viewModel.isTncChecked().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = tncCheckBox.isChecked();
            // viewModel != null
            boolean viewModelIsTncCheckedJavaLangObjectNull = false;
            // viewModel.isTncChecked()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTncChecked = null;
            // viewModel
            ContentScreenViewModel viewModel = FragmentContentScreenBindingImpl.this.viewModel;


            viewModelIsTncCheckedJavaLangObjectNull = (viewModel) != (null);
            if (viewModelIsTncCheckedJavaLangObjectNull) {
                viewModelIsTncChecked = viewModel.isTncChecked();

                if (viewModelIsTncChecked != null) {
                    // setValue must run on the main thread, which holds here because checkbox
                    // callbacks arrive there.
                    viewModelIsTncChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    public long dirtyFlags = 0xffffffffffffffffL;

    public FragmentContentScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentContentScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the isTncChecked LiveData handled in onFieldChange.
        super(bindingComponent, root, 1
                , (AdiButton) bindings[10]
                , (AdiHeadBar) bindings[2]
                , (View) bindings[5]
                , (RecyclerView) bindings[7]
                , (AppCompatCheckBox) bindings[1]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[9]
                , (TipsLayout) bindings[6]
                , (AdiToolbar) bindings[3]
                , (Barrier) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tncCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is covered by every mask in executeBindings, so this forces both the checkbox
            // value and its listener to be set.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ContentScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Example: with the flags at 0x2, 0x2 & 0x7 is nonzero so the checked value is reread,
            // while 0x2 & 0x4 is zero so the listeners are not reattached.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTncCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onTncCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TncChecked, int fieldId) {
        // Only BR._all marks the LiveData dirty; returning true lets ViewDataBinding schedule the
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentScreenViewModel viewModel = this.viewModel;

        androidx.lifecycle.MutableLiveData<java.lang.Boolean> tncChecked = null;
        boolean tncCheckedAndroidxLifecycleMutableLiveDataGetValue = false;
        java.lang.Boolean tncCheckedValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                tncChecked = viewModel.isTncChecked();
            }
            // Registering even a null LiveData drops the observer on any previous one, so a
            // replaced model no longer triggers rebinds.
            updateLiveDataRegistration(0, tncChecked);
            if (tncChecked != null) {
                tncCheckedValue = tncChecked.getValue();
            }
            // safeUnbox turns a null Boolean into false, so a missing model or value shows the box
            // unchecked.
            tncCheckedAndroidxLifecycleMutableLiveDataGetValue = ViewDataBinding.safeUnbox(tncCheckedValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter skips the call when the box already has that state, which keeps the
            // write-back listener from looping through the LiveData.
            CompoundButtonBindingAdapter.setChecked(this.tncCheckBox, tncCheckedAndroidxLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the inverse listener is passed, with no plain change listener. This happens on
            // full invalidation only, since the listener object never changes.
            CompoundButtonBindingAdapter.setListeners(this.tncCheckBox, null, tncCheckedListener);
        }
    }

}
