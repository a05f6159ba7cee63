/*
 * Binds the shoes-choose landing-page item layout to the view fields of its parent binding class;
 * it has no data variables. The static table gives each view id a slot in the array that
 * mapBindings fills. The constructor passes those slots to the parent in the parent's parameter
 * order and keeps slot 0 as the root ConstraintLayout. Dirty-flag state is guarded by the object's
 * monitor: construction calls invalidateAll to mark a rebind as pending, and executeBindings
 * clears the mark, since there is nothing to evaluate.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemLandingPageShoesChooseBindingImpl extends ItemLandingPageShoesChooseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because slot 0 is the root. The eleven ids fill slots 1 to 11, which is
        // why the constructor asks mapBindings for an array of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.type, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.item_toggle_up, 4);
        sViewsWithIds.put(R.id.item_toggle_down, 5);
        sViewsWithIds.put(R.id.top_margin, 6);
        sViewsWithIds.put(R.id.inner_shoes_recyclerView, 7);
        sViewsWithIds.put(R.id.show_all, 8);
        sViewsWithIds.put(R.id.show_all_label, 9);
        sViewsWithIds.put(R.id.more_btn, 10);
        sViewsWithIds.put(R.id.bottom_margin, 11);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    /**
     * Root view of the layout, taken from slot 0 and kept here because the parent constructor does
     * not receive it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemLandingPageShoesChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id is in
        // sViewsWithIds at that id's slot. The size 12 must stay one more than the highest slot,
        // or slot 11 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemLandingPageShoesChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. Slot 11 (bottom_margin)
        // goes first and slot 2 (type) goes last, so adding a view means updating both the table
        // and this list. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageRecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag associates this binding with root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag bit used; any non-zero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so no change ever requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the pending mark; no view is written.
            mDirtyFlags = 0;
        }
    }
}
