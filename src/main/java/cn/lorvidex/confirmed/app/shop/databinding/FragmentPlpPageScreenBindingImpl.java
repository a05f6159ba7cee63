/*
 * Binds the plp page layout, a root CoordinatorLayout with eight views found by id, with no
 * variables and no observed fields. The only state is dirtyFlags: invalidateAll sets it in the
 * constructor and executeBindings clears it without touching any view.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;

public class FragmentPlpPageScreenBindingImpl extends FragmentPlpPageScreenBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each of the eight ids fills one slot from 1 to 8; slot 0 is left for the root.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.inner_header, 2);
        sViewsWithIds.put(R.id.tips_layout, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.refreshHeader, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.share_image, 7);
        sViewsWithIds.put(R.id.loading, 8);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public long dirtyFlags = -1L;
    public FragmentPlpPageScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentPlpPageScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. shareImage receives slot 7 (share_image) and headerImage slot 2
        // (inner_header).
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (cn.lorvidex.confirmed.services.ui.widget.AdiLoadingLayout) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[6], (cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader) bindings[5], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout) bindings[3]
            );
        // The root is kept only in this class, in slot 0, and it is the only view whose tag is
        // cleared.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, so a rebind is pending from construction until the
                // first executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every variable id and stores nothing, since this binding has no
            // variable to set.
            return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing can dirty the binding after the first pass.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
