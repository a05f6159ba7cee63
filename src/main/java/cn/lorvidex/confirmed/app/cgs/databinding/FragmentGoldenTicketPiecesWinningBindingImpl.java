/*
 * Implements the golden ticket pieces winning binding, whose only variable is a click listener for
 * the share, close and back buttons. setClickListener stores the listener, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the object lock. When either bit is set, it gives the current listener to all three
 * buttons through onClickForBind. Nothing is observed, so onFieldChange always returns false.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGoldenTicketPiecesWinningBindingImpl extends FragmentGoldenTicketPiecesWinningBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 are found by id. Slots 1 to 3 are the back, close and share buttons and are
        // left out of this map, and slot 0 is the root.
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.winning_gif, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.logo, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.head_bar, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.confirmed_img, 7);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.name, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGoldenTicketPiecesWinningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8 for name, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentGoldenTicketPiecesWinningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, so no change ever reaches onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Tags are cleared on the root and on the three buttons that receive the listener, and
        // setRootTag then stores this binding on the root.
        this.shareButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first executeBindings applies
        // the listener even if none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.clickListener returns false and changes nothing.
        if (cn.lorvidex.confirmed.app.cgs.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so the next pass rebinds all three buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.lorvidex.confirmed.app.cgs.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observed fields, so there is never a change to handle here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Either bit triggers the same work. For example, after setClickListener on a fresh
        // binding the flags are 0x3, and 0x3 & 0x3 is nonzero. One pass then gives the same
        // listener object to the share, close and back buttons.
        if ((dirtyFlags & 0x3L) != 0) {

            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.shareButton, clickListener);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.closeButton, clickListener);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.backButton, clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
