/*
 * Concrete counter binding rooted at a LinearLayoutCompat, with no variables or observed fields.
 * mapBindings fills a four-slot array: slot 0 is the root and slots 1 to 3 come from the id table.
 * The second constructor forwards those slots to the parent. invalidateAll, executeBindings and
 * hasPendingBindings share mDirtyFlags under a lock on this object; it is set to 1 when a rebind
 * is requested and reset to 0 when bindings run.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public class LayoutAdiCounterBindingImpl extends LayoutAdiCounterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public long mDirtyFlags = -1L;

    static {
        int j = 0;
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 in put order, so decrease_image is slot 1, quantity_text slot 2
        // and increase_image slot 3.
        sViewsWithIds.put(R.id.decrease_image, ++j);
        sViewsWithIds.put(R.id.quantity_text, ++j);
        sViewsWithIds.put(R.id.increase_image, ++j);
    }

    // bind
    public LayoutAdiCounterBindingImpl(
        @Nullable DataBindingComponent component,
        @NonNull View root
    ) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public LayoutAdiCounterBindingImpl(
        DataBindingComponent component,
        View root,
        Object[] bindings
    ) {
        // The parent takes increaseImage before quantityText, so slot 3 is passed ahead of slot 2.
        super(component, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // initial root
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // run bindings
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        return false;
    }

}
