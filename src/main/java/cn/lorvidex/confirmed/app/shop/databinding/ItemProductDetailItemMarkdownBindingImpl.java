/*
 * Wires the product-detail markdown item layout to its binding. The public constructor has
 * mapBindings collect the root and three identified views into a four-slot array. The private
 * constructor passes slots one to three to the base class, keeps slot zero as the root
 * LinearLayout, and then requests a rebind. The dirty flags are the only state: invalidateAll sets
 * them to one, and executeBindings clears them without writing anything to the views.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * No variables are bound; the views are set up by the code that holds the binding.
 */
public class ItemProductDetailItemMarkdownBindingImpl extends ItemProductDetailItemMarkdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is
        // reserved for the root, so the ids take 1 to 3 and the size passed to mapBindings is 4.
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.description_text, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.crm_points_layout, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.more_product_info_button, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ItemProductDetailItemMarkdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailItemMarkdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. If the view at a slot is not of its cast type,
        // construction fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiRichText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the library read while mapping. setRootTag then
        // stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
