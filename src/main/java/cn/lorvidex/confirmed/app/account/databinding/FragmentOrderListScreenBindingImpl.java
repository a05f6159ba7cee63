/*
 * Binds the order list screen layout to a typed holder that has no variables and observes no data.
 * The static table places six view ids in slots 1–6 of the array that mapBindings fills. The
 * second constructor casts each slot to its widget type and passes them to the superclass. The
 * only state is a dirty-flag word: invalidateAll sets it, and executeBindings clears it without
 * touching any view.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOrderListScreenBindingImpl extends FragmentOrderListScreenBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers matter because the second constructor reads bindings[1] to bindings[6] by
        // these indices. Renumbering an entry here means changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.tips_layout, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.x_refresh_view, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.refreshHeader, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.recycler_view, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.loading, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.snack_bar, 6);
    }

    public FragmentOrderListScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the array size: slot 0 for the root layout plus the six id slots. For
        // example, R.id.snack_bar ends up in bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentOrderListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.ui.widget.AdiLoadingLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar) bindings[6]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // The root's tag is cleared so the tag used while mapping is not left on the view, and
        // setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, and 0x1 is the only bit this class
                // uses.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, so after a rebind hasPendingBindings returns false and no view
        // has changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
