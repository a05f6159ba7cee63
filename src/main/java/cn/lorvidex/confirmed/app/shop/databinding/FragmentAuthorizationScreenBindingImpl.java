/*
 * Binds an authorization screen view model to four row layouts. The view model's showLocation
 * LiveData sets the visibility of firstItem and secondItem, and showNotification sets it for
 * thirdItem and fourthItem. Clicks on firstItem and thirdItem go to the view model's
 * enable-location and enable-notification methods. The setter and the LiveData change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the same lock, then refreshes only the views whose bits were set.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.authorization.AuthorizationScreenViewModel;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class FragmentAuthorizationScreenBindingImpl extends FragmentAuthorizationScreenBinding
        implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, for slots 5 to 12. Slots 0 to 4 are not in
        // this table; they are the views whose tags the constructor resets below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.location_image, 7);
        sViewsWithIds.put(R.id.location_text, 8);
        sViewsWithIds.put(R.id.notification_image, 9);
        sViewsWithIds.put(R.id.notification_text, 10);
        sViewsWithIds.put(R.id.btn_layout, 11);
        sViewsWithIds.put(R.id.skip, 12);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public FragmentAuthorizationScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentAuthorizationScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is showNotification and slot 1 is
        // showLocation, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[9]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[6]
            );
        // Each view that was found by its layout tag has the tag cleared to null once it has been
        // mapped into its field.
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdItem.setTag(null);
        this.fourthItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Starts the binding fully invalid, so the first pass sets both visibilities and attaches
        // the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 lies inside all three masks used in
                // executeBindings (0xd, 0xe and 0x8). The next pass therefore re-reads both
                // LiveData values, re-registers them, sets all four visibilities and reattaches
                // the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the setters and executeBindings, so the check sees bits set
            // from another thread. This layout has no included bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((AuthorizationScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthorizationScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe but not in 0x8. A new view model therefore re-reads
            // both LiveData values and updates visibility, but the click listeners are not
            // reattached. Those listeners read mViewModel at click time, so they pick up the new
            // one anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for showNotification and
        // 1 for showLocation. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNotification((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLocation((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowNotification(MutableLiveData<Boolean> ViewModelShowNotification, int fieldId) {
        // Only BR._all counts as a change. Bit 0x1 is contained only in mask 0xd, so a new
        // notification value rebinds only thirdItem and fourthItem.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowLocation(MutableLiveData<Boolean> ViewModelShowLocation, int fieldId) {
        // Bit 0x2 is contained only in mask 0xe, so a new location value rebinds only firstItem
        // and secondItem.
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
            // Takes the bits and zeroes them under the lock. A change arriving during this pass
            // then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthorizationScreenViewModel viewModel = mViewModel;
        int viewModelShowNotificationVisibleGone = 0;
        LiveData<Boolean> viewModelShowNotification = null;
        Boolean viewModelShowNotificationGetValue = null;
        int viewModelShowLocationVisibleGone = 0;
        LiveData<Boolean> viewModelShowLocation = null;
        Boolean viewModelShowLocationGetValue = null;

        // 0xf covers bits 0 to 3, the only bits set from outside this method.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: the notification value changed, the view model was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNotification
                        viewModelShowNotification = viewModel.getShowNotification();
                    }
                    // Registers the current LiveData in slot 0, so later value changes arrive
                    // through onFieldChange. When there is no view model, null is registered
                    // instead.
                    updateLiveDataRegistration(0, viewModelShowNotification);


                    // With no view model or no value yet, the Boolean stays null. safeUnbox turns
                    // null into false, and the rows become GONE.
                    if (viewModelShowNotification != null) {
                        // read viewModel.showNotification.getValue()
                        viewModelShowNotificationGetValue = viewModelShowNotification.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNotification.getValue())
                    boolean viewModelShowNotificationGetValueBoolean0 = ViewDataBinding.safeUnbox(viewModelShowNotificationGetValue);
                // Records the branch taken (0x80 for visible, 0x40 for gone) in the local copy
                // only; it is never written back to mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowNotificationGetValueBoolean0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNotification.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowNotificationVisibleGone = ((viewModelShowNotificationGetValueBoolean0) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is bits 1, 2 and 3: the location value changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLocation
                        viewModelShowLocation = viewModel.getShowLocation();
                    }
                    updateLiveDataRegistration(1, viewModelShowLocation);


                    if (viewModelShowLocation != null) {
                        // read viewModel.showLocation.getValue()
                        viewModelShowLocationGetValue = viewModelShowLocation.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLocation.getValue())
                    boolean viewModelShowLocationGetValueBoolean0 = ViewDataBinding.safeUnbox(viewModelShowLocationGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowLocationGetValueBoolean0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLocation.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowLocationVisibleGone = ((viewModelShowLocationGetValueBoolean0) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Uses the same mask as the compute step, so a visibility is written only when it was
        // computed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            this.firstItem.setVisibility(viewModelShowLocationVisibleGone);
            this.secondItem.setVisibility(viewModelShowLocationVisibleGone);
        }
        // Only invalidateAll sets bit 0x8, so the click handlers are attached on a full
        // invalidation and not on a view model or value change.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewKt.onClickForBind(this.firstItem, mCallback1);
            ViewKt.onClickForBind(this.thirdItem, mCallback2);
        }
        // For example, flags 0x1 give 0x1 & 0xd = 0x1, so this block runs, while 0x1 & 0xe = 0
        // skips the location rows.
        if ((dirtyFlags & 0xdL) != 0) {

            this.thirdItem.setVisibility(viewModelShowNotificationVisibleGone);
            this.fourthItem.setVisibility(viewModelShowNotificationVisibleGone);
        }
    }
    // callback impls: sourceId is the id the listener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                AuthorizationScreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Reads mViewModel once into a local so the null check and the call see the same
                // object. With no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickEnableLocation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                AuthorizationScreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same single read and null check as case 1. A click with no view model set is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickEnableNotification();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showNotification
        flag 1 (0x2L): viewModel.showLocation
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showLocation.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showLocation.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showNotification.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showNotification.getValue() ? View.VISIBLE : View.GONE
    */
}
