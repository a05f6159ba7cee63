/*
 * Concrete binding for the countdown layout, whose tree may have several top-level views, so it
 * works from a root array rather than a single root. There is no id table, so mapBindings fills a
 * one-slot array with the tagged text view, which the parent stores as countDownText. The
 * dirty-flag cycle matches the other bindings: invalidateAll marks it and requests a rebind,
 * executeBindings clears it, and nothing else is updated.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutAdiCountDownBindingImpl extends LayoutAdiCountDownBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bind
    public LayoutAdiCountDownBindingImpl(
        @Nullable DataBindingComponent component,
        @NonNull View[] roots
    ) {
        this(component, roots, mapBindings(component, roots, 1, sIncludes, sViewsWithIds));
    }

    public LayoutAdiCountDownBindingImpl(
        DataBindingComponent component,
        View[] roots,
        Object[] bindings
    ) {
        // roots[0] becomes the parent's root, so the array must hold at least one view.
        super(component, roots[0], 0
            , (android.widget.TextView) bindings[0]
        );
        // initial roots
        this.countDownText.setTag(null);
        // Tags every root in the array with this binding, so the library can find the binding from
        // any of them.
        setRootTag(roots);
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
