/*
 * Concrete binding for the rating layout, rooted at a LinearLayout, with no bound variables.
 * mapBindings fills a nine-slot array from the view tree: slot 0 is the root and slots 1 to 8 come
 * from the id table. The three-argument constructor then passes the slots to the parent in the
 * parent's parameter order. mDirtyFlags is the only mutable state: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * nonzero.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public class LayoutAdiCesScoreBindingImpl extends LayoutAdiCesScoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        int j = 0;
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this put order, not the parent's field order: ratingContainer gets 1
        // and selectedOptionImage gets 8. Nine slots therefore cover the root plus eight ids.
        sViewsWithIds.put(R.id.ratingContainer, ++j);
        sViewsWithIds.put(R.id.title, ++j);
        sViewsWithIds.put(R.id.ratingOptionsContainer, ++j);
        sViewsWithIds.put(R.id.afterRatingContainer, ++j);
        sViewsWithIds.put(R.id.titleAfter, ++j);
        sViewsWithIds.put(R.id.subtitleAfter, ++j);
        sViewsWithIds.put(R.id.selectedOptionText, ++j);
        sViewsWithIds.put(R.id.selectedOptionImage, ++j);
    }

    // bind
    public LayoutAdiCesScoreBindingImpl(
        @Nullable DataBindingComponent component,
        @NonNull View root
    ) {
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    public LayoutAdiCesScoreBindingImpl(
        DataBindingComponent component,
        View root,
        Object[] bindings
    ) {
        // Slots are reordered to match the parent's parameters. afterRatingContainer is slot 4 but
        // the first argument, while ratingContainer, slot 1, is the second. Any change to the put
        // order above must be mirrored here.
        super(component, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
        );
        // initial root
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
