/*
 * Binds the list item layout, rooted in a FrameLayout, to two ViewStubs, each wrapped in a
 * ViewStubProxy. mapBindings fills a three-slot array with the root in slot 0 and the stubs in
 * slots 1 and 2, and the proxies are then linked back to this binding. This binding has no
 * variables of its own, so executeBindings clears the dirty flag and runs pending bindings on
 * whichever stub layouts have been inflated.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewListItemBindingImpl extends ViewListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(cn.lorvidex.confirmed.services.resource.R.id.emphasis_left, 1);
        viewIdMap.put(cn.lorvidex.confirmed.services.resource.R.id.emphasis_right, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ViewListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public ViewListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The raw ViewStub objects from slots 1 and 2 become the proxies that the superclass
        // stores as emphasisLeft and emphasisRight.
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        // Linking each proxy to this binding lets a layout inflated from the stub be bound with
        // this binding's component, so it must happen before either stub inflates.
        this.emphasisLeft.setContainingBinding(this);
        this.emphasisRight.setContainingBinding(this);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // A stub that has not been inflated has no binding, so the null check skips it; an
        // inflated one has its own pending bindings run now.
        if (emphasisLeft.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(emphasisLeft.getBinding());
        }
        if (emphasisRight.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(emphasisRight.getBinding());
        }
    }
}
