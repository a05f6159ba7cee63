/*
 * Wires one click listener to three image views of a layout whose other views are exposed only as
 * references. The constructor fills eleven view slots, clears their lookup tags and marks the
 * binding dirty. setListener stores the listener and sets bit 0x1, and executeBindings takes and
 * clears the dirty bits, then hands the current listener to firstImage, secondImage and
 * sixthImage. Every method shown reads or writes mDirtyFlags under the lock on this.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentWinningScreenBindingImpl extends FragmentWinningScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 to 10. Slot 0 holds
        // the root and slots 1 to 3 hold the three images found through their binding tags, 11
        // slots in all, matching the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.mask, 6);
        sViewsWithIds.put(R.id.head_bar, 7);
        sViewsWithIds.put(R.id.confirmed_img, 8);
        sViewsWithIds.put(R.id.gt_label, 9);
        sViewsWithIds.put(R.id.name, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWinningScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the array by those indexes; the
        // other constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentWinningScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.secondImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sixthImage.setTag(null);
        this.firstImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass attaches the listener even if setListener
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x2 alone passes the 0x3 test in
                // executeBindings. It also replaces the all-ones start value of the field, since
                // field initializers run before this constructor body.
                mDirtyFlags = 0x2L;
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
        // Lets code that knows only BR ids set the listener; any other id changes nothing and
        // returns false.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mListener = ClickListener;
        synchronized(this) {
            // The field is written before the bit is set under the lock, so a pass that sees the
            // bit also reads the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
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
            // Reading and clearing the bits in one locked step means a setListener call during
            // this pass leaves its bit set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mListener;
        long dirtyFlags2 = dirtyFlags & 0x3L;

        // Example: after construction the bits are 0x2, and 0x2 & 0x3 is nonzero, so the listener,
        // null if none was set, is handed to all three images. A later setListener sets 0x1 and
        // repeats that.
        if ((dirtyFlags2 & 0x3L) != 0) {
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.secondImage, clickListener);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.sixthImage, clickListener);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.firstImage, clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
