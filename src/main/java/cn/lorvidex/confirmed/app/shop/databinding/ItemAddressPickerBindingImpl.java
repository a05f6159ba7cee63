/*
 * Binds one address picker row, a single heading cell that shows a division's display name and
 * reports taps to an item listener. Setters store a variable, set its dirty bit and schedule a
 * pass. executeBindings takes and clears the bits, reads the display name when a new division or a
 * full invalidation is pending, and attaches the one click callback on the full pass. The callback
 * reads the current division and listener when tapped, so a new listener takes effect without
 * rewriting the view.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class ItemAddressPickerBindingImpl extends ItemAddressPickerBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; the single mapped slot holds the root.
        sViewsWithIds = null;
    }
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiCellHeading mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;

    public ItemAddressPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemAddressPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is an AdiCellHeading, which the setText call in executeBindings requires to be
        // a TextView.
        this.mboundView0 = (cn.lorvidex.confirmed.services.resource.widget.AdiCellHeading) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x5 text test and the 0x4 callback test, so the first
                // pass sets the name and attaches the click.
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
        // Division data arrives under BR.data and the listener under BR.itemListener; other ids
        // return false.
        if (BR.data == variableId) {
            setDivisionData((cn.lorvidex.confirmed.services.entity.division.DivisionData) variable);
        }
        else if (BR.itemListener == variableId) {
            setOnItemListener((cn.lorvidex.confirmed.app.shop.ui.checkout.AddressPickerScreenViewModel.OnItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDivisionData(@Nullable cn.lorvidex.confirmed.services.entity.division.DivisionData DivisionData) {
        this.mDivisionData = DivisionData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setOnItemListener(@Nullable cn.lorvidex.confirmed.app.shop.ui.checkout.AddressPickerScreenViewModel.OnItemListener OnItemListener) {
        this.mOnItemListener = OnItemListener;
        synchronized(this) {
            // Bit 0x2 is in neither mask tested by executeBindings, so a listener change rewrites
            // nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step leaves any setter's bit set for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.services.entity.division.DivisionData data = mDivisionData;
        java.lang.String dataDisplayNameString = null;

        long dirtyFlags_3 = dirtyFlags & 0x5L;
        if (dirtyFlags_3 != 0) {



                // With a null division the name stays null and the heading text is set to null.
                if (data != null) {
                    // read data.displayName
                    dataDisplayNameString = data.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataDisplayNameString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.mboundView0, mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        cn.lorvidex.confirmed.services.entity.division.DivisionData data = mDivisionData;
        // itemListener
        cn.lorvidex.confirmed.app.shop.ui.checkout.AddressPickerScreenViewModel.OnItemListener itemListener = mOnItemListener;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;



        // With no listener the tap is dropped; otherwise the division, possibly null, goes to
        // onItemClick.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {



            itemListener.onItemClick(data);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): null
    flag mapping end*/
}
