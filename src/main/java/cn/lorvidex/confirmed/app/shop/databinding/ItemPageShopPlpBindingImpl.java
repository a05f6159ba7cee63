/*
 * Concrete binding for the item_page_shop_plp layout. One pass of mapBindings collects the root
 * plus seven id-mapped views into an eight-slot array, the constructor hands them to the
 * superclass, and then it tags the root with this binding and invalidates. There are no variables
 * or observed fields, so the dirty-flag methods only track whether a rebind is pending.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPageShopPlpBindingImpl extends ItemPageShopPlpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No part of this layout is an included sub-binding, so the includes table stays null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide which array entry each field receives; for example, R.id.tag
        // goes to slot 2 and ends up as tagText, and R.id.barrier goes to slot 5 as barrier.
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.image, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.tag, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.subtitleText, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.titleText, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.barrier, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.actionText, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.originalPriceText, 7);
    }

    public ItemPageShopPlpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemPageShopPlpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is passed as rootLayout; the other casts follow the static map,
        // so actionText comes from slot 6 and originalPriceText from slot 7.
        super(bindingComponent, root, 0
                , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[6]
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Uses the inherited rootLayout field because this class declares no separate root
        // reference; the field is only set once the super call above has returned.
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
