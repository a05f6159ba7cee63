/*
 * Concrete binding for the home screen: it maps the inflated view tree into the typed fields, then
 * sets the logo whenever a rebind pass runs. A dirty-flag bit marks pending work. The constructor
 * and invalidateAll set it and request a rebind, and executeBindings copies and clears it under
 * the object lock before touching any view. The view model is stored but never read while binding,
 * so the logo call is the only work a pass does.
 */
package cn.lorvidex.confirmed.app.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.home.BR;
import cn.lorvidex.confirmed.app.home.R;

public class FragmentHomeScreenBindingImpl extends FragmentHomeScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 0 to 2 are absent
     * because the constructor reads them as the root, twoLevelHeader and logo and then clears
     * their tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.second_floor, 3);
        sViewsWithIds.put(R.id.tips_layout, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.adi_header, 6);
        sViewsWithIds.put(R.id.home_recycler_view, 7);
        sViewsWithIds.put(R.id.geo_snack_bar, 8);
        sViewsWithIds.put(R.id.geo_snack_bar_text, 9);
        sViewsWithIds.put(R.id.header, 10);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public FragmentHomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one more than the highest index, 10, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type; slot 3 holds the root of the included second-floor
     * layout, wrapped in its own binding when present and passed as null otherwise.
     */
    public FragmentHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineRefreshHeader) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (cn.lorvidex.confirmed.app.home.HomeRecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , bindings[3] != null ? LayoutHomeSecondFloorBinding.bind((View) bindings[3]) : null
            , (cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout) bindings[4]
            , (com.scwang.smart.refresh.header.TwoLevelHeader) bindings[1]
            );
        // The tags on these views served to locate them during mapBindings; clearing them leaves
        // the tags free for other uses.
        this.logo.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.twoLevelHeader.setTag(null);
        // Links the root view to this binding, so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // Marks the logo bit dirty so that the first pass sets the logo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the one bit executeBindings tests; plain assignment drops any other
                // bits, and no other bit is ever read.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; executeBindings resets the flags to 0, so
     * this returns false after a completed pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id leaves state unchanged and returns false, so callers
     * can tell the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.home.HomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; it sets no dirty bit and requests no rebind, and executeBindings
     * reads nothing from the model.
     */
    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.home.HomeScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * With zero observed local fields the switch has no cases, so a field change never triggers a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a bit set by another thread after this
        // point schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Applies the "Blue" logo variant to the logo view, with false as the final
                // argument.
                cn.lorvidex.confirmed.services.resource.widget.LogoResourcesKt.setConfirmedLogo(this.logo, "Blue", false);
        }
    }
    // dirty flag
    public  long dirtyFlags = -1L;
}
