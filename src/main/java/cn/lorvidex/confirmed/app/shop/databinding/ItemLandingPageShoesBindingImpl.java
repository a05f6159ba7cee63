/*
 * Concrete landing-page section binding: a static id table assigns the eleven named views to slots
 * 1 to 11, mapBindings fills a twelve-slot array from the inflated tree, and the constructor casts
 * each slot into the matching superclass field. Slot 0, the root container, has no id entry and is
 * kept in mboundView0 instead. With no variables bound, the dirty-flag methods only record and
 * clear a pending rebind under the instance lock.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemLandingPageShoesBindingImpl extends ItemLandingPageShoesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The order here fixes the indexes the constructor reads; for example, count is put at 3,
        // so the second superclass argument is bindings[3]. Adding a view needs a new slot here, a
        // higher count below and a matching cast.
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
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ItemLandingPageShoesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is root slot 0 plus the eleven ids, with the highest index 11 going to bottom_margin.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemLandingPageShoesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: bottomMargin comes first
        // from slot 11, toggleDown from slot 5 and toggleUp from slot 4.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the flag and requesting a rebind here means hasPendingBindings reports true
        // until executeBindings first runs.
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
            mDirtyFlags = 0;
        }
    }
}
