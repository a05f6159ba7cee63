/*
 * Binds the padding row, whose single View is its own root. mapBindings is asked for one slot and
 * fills it with the root, since the id table is empty. Construction clears the root's tag, records
 * this binding on the root and marks it dirty. executeBindings only clears the flag, so a rebind
 * never changes the view.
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
public class ItemRichPaddingBindingImpl extends ItemRichPaddingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table stays empty because no child needs an id lookup, leaving only slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.view.View mboundView0;
    private long mDirtyFlags = -1;

    public ItemRichPaddingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemRichPaddingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The root is typed as a plain View, so any view class at the layout root passes this
        // cast.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll moves the flags from -1 to 1 and schedules executeBindings, which brings
        // them to 0.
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
