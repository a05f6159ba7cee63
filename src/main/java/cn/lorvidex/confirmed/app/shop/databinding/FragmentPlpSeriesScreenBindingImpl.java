/*
 * Concrete binding for the fragment_plp_series_screen layout. The constructor lets mapBindings
 * walk the inflated tree once and fill a 15-slot array, then hands the slots to the parent's
 * fields in the parent's parameter order. Because the layout declares no variables, the dirty-flag
 * cycle only records whether a rebind is pending; executeBindings clears the flag and changes no
 * views.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class FragmentPlpSeriesScreenBindingImpl extends FragmentPlpSeriesScreenBinding  {

    /**
     * Null because this layout has no include tags whose bindings need to be resolved.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array; slot 0 is the root, which mapBindings
        // finds by its layout tag and not through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screenContainer, 1);
        sViewsWithIds.put(R.id.inner_header, 2);
        sViewsWithIds.put(R.id.tips_layout, 3);
        sViewsWithIds.put(R.id.countdownTimerContainer, 4);
        sViewsWithIds.put(R.id.countdownTimer, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.refreshHeader, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.share_image, 9);
        sViewsWithIds.put(R.id.header_action_bar, 10);
        sViewsWithIds.put(R.id.count_text, 11);
        sViewsWithIds.put(R.id.layout_toggle, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.head_bar, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPlpSeriesScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots means slot 0 for the root plus 14 for the ids listed above; adding a view id
        // without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentPlpSeriesScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast uses the slot given to that id above, for example R.id.count_text maps to 11,
        // so bindings[11] becomes countText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCountDown) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the layout set on the root so the tag can hold other values.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass consists only of clearing the flag under the same lock
            // that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
