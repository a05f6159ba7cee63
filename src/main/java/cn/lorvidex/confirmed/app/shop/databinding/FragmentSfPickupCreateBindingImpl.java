/*
 * Concrete binding for the SF pickup create layout. mapBindings fills a six-slot array from the
 * root and five id-listed views, and the constructor passes the five views to the superclass in
 * its parameter order and keeps the root. Nothing is bound by expression, so one dirty bit marks a
 * pending pass and executeBindings only clears it.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public class FragmentSfPickupCreateBindingImpl extends FragmentSfPickupCreateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: head_bar lands in slot 1 and becomes headBar, address_info in slot 2 becomes
        // addressInfo, time_info 3 becomes timeInfo, pay_info 4 becomes payInfo, and submit_btn 5
        // becomes submitButton.
        sViewsWithIds.put(R.id.head_bar, 1);
        sViewsWithIds.put(R.id.address_info, 2);
        sViewsWithIds.put(R.id.time_info, 3);
        sViewsWithIds.put(R.id.pay_info, 4);
        sViewsWithIds.put(R.id.submit_btn, 5);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public FragmentSfPickupCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentSfPickupCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass's parameter list, and a local field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (AdiListItemView) bindings[2]
            , (AdiHeadBar) bindings[1]
            , (AdiListItemView) bindings[4]
            , (AdiButton) bindings[5]
            , (AdiListItemView) bindings[3]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag so hasPendingBindings reports true until the next pass.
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
        // Ignores the id and value and returns true for every call.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flags; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts fully set, then the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
