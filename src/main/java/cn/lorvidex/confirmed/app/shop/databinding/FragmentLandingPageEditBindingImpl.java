/*
 * Concrete edit-screen binding that collects seven views: a LinearLayout root at slot 0 and six
 * views by id at slots 1 to 6. It passes them into the base class fields. With no observable slots
 * and a setViewModel that only stores the reference, executeBindings just clears the bits. The
 * bits therefore serve only hasPendingBindings.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageEditViewModel;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentLandingPageEditBindingImpl extends FragmentLandingPageEditBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is a slot in the bindings array. The constructor casts slot 5 to the toolbar
        // title, slot 6 to the cancel text and slot 4 to the root layout field, so slot changes
        // must be mirrored there.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tips_layout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.add_to_shoes_wall, 5);
        sViewsWithIds.put(R.id.cancel_choose, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentLandingPageEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one past the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentLandingPageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since this binding observes no LiveData.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageRecyclerView) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.TipsLayout) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[1]
            );
        // The LinearLayout root is kept here because the base class has no field for it. Its tag
        // is cleared once captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the invalidate bit 0x2 and schedules a rebind.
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
        // Non-zero from construction or invalidateAll until the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the landingPageViewModel id is handled, with the value cast to
        // LandingPageEditViewModel. Other ids return false.
        boolean variableSet = true;
        if (BR.landingPageViewModel == variableId) {
            setViewModel((LandingPageEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LandingPageEditViewModel ViewModel) {
        // Stores the model without setting a bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is ever registered for change callbacks here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is all this pass does. Pending state returns only through
        // invalidateAll.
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
