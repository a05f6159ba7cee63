/*
 * Concrete binding for item_pdp_collection_recommendation with no variables. The constructor maps
 * the tree into a one-slot array, passes the image view to the base class, clears its tag,
 * attaches this binding to the root, and then invalidates. mDirtyFlags is the only state. It is
 * set to 1 by invalidateAll, read by hasPendingBindings, and reset by executeBindings, each under
 * the instance lock.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPdpCollectionRecommendationBindingImpl extends ItemPdpCollectionRecommendationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * null means no view is looked up by id. Only the view found through its binding tag is
     * collected.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits set marks a binding as pending from construction.
     */
    public long mDirtyFlags = -1L;

    public ItemPdpCollectionRecommendationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 1 leaves room only for slot 0, the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemPdpCollectionRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[0]);
        // The image view's tag is cleared before setRootTag stores this binding on the root.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // Accepts any id and keeps nothing, because this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, there are no observed changes that could trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
