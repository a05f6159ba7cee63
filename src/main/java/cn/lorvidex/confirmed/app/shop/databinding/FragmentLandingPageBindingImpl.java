/*
 * Concrete landing-page binding that finds nine views: the root ConstraintLayout at slot 0 and
 * eight views by id at slots 1 to 8. It passes them into the base class fields. It reserves no
 * observable slots, and setViewModel only stores the reference, so executeBindings writes nothing
 * and just clears the bits. The bits therefore only drive hasPendingBindings.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageViewModel;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentLandingPageBindingImpl extends FragmentLandingPageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is the view's slot in the bindings array. The constructor casts slot 8 to
        // the rush-to-buy button, slot 5 to the refresh layout and so on, so changing a slot here
        // means changing the matching cast.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.show_wall_label, 2);
        sViewsWithIds.put(R.id.my_shoses_wall_count, 3);
        sViewsWithIds.put(R.id.ic_notification, 4);
        sViewsWithIds.put(R.id.x_refresh_view, 5);
        sViewsWithIds.put(R.id.refreshHeader, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.choose_my_shoes, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLandingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one more than the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentLandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here observes LiveData, so onFieldChange has no slots to
        // dispatch.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageRecyclerView) bindings[7]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        // The root container has no base class field, so this class keeps it. Its tag is cleared
        // after capture.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the single invalidate bit 0x2 and schedules a
        // rebind.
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
        // True from construction or invalidateAll until executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the landingPageViewModel id and casts the value to LandingPageViewModel.
        // Any other id returns false.
        boolean variableSet = true;
        if (BR.landingPageViewModel == variableId) {
            setViewModel((LandingPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LandingPageViewModel ViewModel) {
        // Only stores the model: no bit is set, no change is notified and no rebind is requested.
        this.mViewModel = ViewModel;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered with this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is the whole pass. Afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
