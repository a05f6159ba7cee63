/*
 * Binds an Event.Endorser to the item's name and description text views. setEndorser or
 * setVariable stores the endorser, sets a dirty bit and requests a rebind; executeBindings then
 * reads and clears the bits under the lock, pulls the name and description from the endorser and
 * passes them to the two text views. The unread animation and the card layout are located but not
 * written by this class.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.storyline.R;

import cn.lorvidex.confirmed.app.storyline.BR;

public class ItemEndorserContentBindingImpl extends ItemEndorserContentBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.unread, 3);
        viewIdMap.put(R.id.card_item, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemEndorserContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root at slot 0 and slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    public ItemEndorserContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineEndorserItemLayout) bindings[4]
            , (cn.lorvidex.confirmed.app.storyline.widget.AdiTailTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        // Clears the tags mapBindings used to find the two text views and the root, before the
        // root is tagged with this binding.
        this.description.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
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
        // Any id other than BR.endorser returns false; a value that is not an Event.Endorser
        // throws ClassCastException.
        if (BR.endorser == variableId) {
            setEndorser((cn.lorvidex.confirmed.services.entity.storyline.Event.Endorser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndorser(@Nullable cn.lorvidex.confirmed.services.entity.storyline.Event.Endorser Endorser) {
        this.mEndorser = Endorser;
        synchronized(this) {
            // After construction the flags are 0x2, so the first setEndorser makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.endorser);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String endorserDescription = null;
        java.lang.String endorserName = null;
        cn.lorvidex.confirmed.services.entity.storyline.Event.Endorser endorser = mEndorser;

        // Either bit, a new endorser (0x1) or a full rebind (0x2), makes both strings be read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null endorser both strings stay null and both setText calls receive null.
                if (endorser != null) {
                    // read endorser.description
                    endorserDescription = endorser.getDescription();
                    // read endorser.name
                    endorserName = endorser.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, endorserDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, endorserName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endorser
        flag 1 (0x2L): null
    flag mapping end*/
}
