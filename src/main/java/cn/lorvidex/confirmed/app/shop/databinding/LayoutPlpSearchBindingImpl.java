/*
 * Concrete binding for the PLP search layout, with no variables and no observed fields. It maps
 * the nine views into the base fields and tracks a single dirty bit, which each executeBindings
 * pass simply clears.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LayoutPlpSearchBindingImpl extends LayoutPlpSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * All eight child views are found by id into slots 1 to 8. Slot 0 is the root, which gives the
     * nine slots passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.refreshHeader, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.share_image, 4);
        sViewsWithIds.put(R.id.header_action_bar, 5);
        sViewsWithIds.put(R.id.count_text, 6);
        sViewsWithIds.put(R.id.layout_toggle, 7);
        sViewsWithIds.put(R.id.line2, 8);
    }
    /**
     * The root is held here because the base class has no field for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flag
    public long mDirtyFlags = -1L;

    public LayoutPlpSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedViews, sViewsWithIds));
    }
    /**
     * The casts reorder the slots into the base constructor's parameters. For example, slot 6
     * (count_text) goes first and slot 1 (refreshLayout) seventh. localFieldCount 0 means nothing
     * is observed.
     */
    public LayoutPlpSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (View) bindings[8]
            , (RecyclerView) bindings[3]
            , (AdiRefreshHeader) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the children were located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag. It keeps hasPendingBindings true until the next pass.
     */
    @Override
    public void invalidateAll() {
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, the pass only clears the flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
