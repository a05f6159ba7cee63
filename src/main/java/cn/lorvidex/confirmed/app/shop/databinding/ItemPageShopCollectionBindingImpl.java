/*
 * Concrete binding for the shop collection layout. It walks the inflated tree once, places each
 * id-mapped view into a fixed array slot and passes those views to the superclass constructor. It
 * has no variables, so the cycle of invalidateAll, requestRebind and executeBindings only sets and
 * clears a flag and never touches a view.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPageShopCollectionBindingImpl extends ItemPageShopCollectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids use slots 1 to 7; for example, R.id.plpRecyclerView lands in bindings[7] and becomes
        // plpRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.image, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.selectedProductQuantityTag, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.onSaleDateText, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.subtitleText, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.titleText, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.label2Text, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.plpRecyclerView, 7);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ItemPageShopCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the seven mapped ids plus the root slot, and it must grow whenever an id
        // is added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemPageShopCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in the static map; for example, bindings[6] from
        // R.id.label2Text becomes label2Text, and a wrong index fails the cast or puts a text view
        // under the wrong field.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root LinearLayout so it is not treated as unbound, then
        // tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
