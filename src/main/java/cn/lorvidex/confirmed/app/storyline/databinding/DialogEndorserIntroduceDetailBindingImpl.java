/*
 * Concrete binding for the endorser introduction dialog. A static table maps each view ID to a
 * slot index, mapBindings walks the inflated tree to fill a seven-slot array, and the constructor
 * casts each slot to the type the base class expects. Slot 0 is the RelativeLayout root and slots
 * 1 to 6 are the named children. Nothing updates the views here, so the dirty-flag cycle only
 * records that a rebind was requested, and executeBindings clears it.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpandLayout;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public class DialogEndorserIntroduceDetailBindingImpl extends DialogEndorserIntroduceDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices the constructor reads. For example, close_btn is
        // slot 6 and becomes closeButton, while name_tv is slot 3 and becomes nameTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.expanded_layout, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
        sViewsWithIds.put(R.id.sub_title, 4);
        sViewsWithIds.put(R.id.desc_tv, 5);
        sViewsWithIds.put(R.id.close_btn, 6);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public DialogEndorserIntroduceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogEndorserIntroduceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (AdiStorylineTextView) bindings[6]
            , (AdiPrinterTextView) bindings[5]
            , (AdiStorylineExpandLayout) bindings[2]
            , (AdiPrinterTextView) bindings[3]
            , (Space) bindings[1]
            , (AdiPrinterTextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read, now that the root has been mapped.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts all ones from its initializer, which runs before the constructor
        // body. This call narrows it to the single bit 0x1, and hasPendingBindings keeps returning
        // true until executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, yet every variable ID is reported as accepted.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
