/*
 * Concrete binding for the chat-options item, where the root view is itself the LinearLayout, so
 * only one binding slot exists and no child ids are mapped. It has no variables and no observed
 * fields, so the dirty flag is its only state. Construction marks the binding dirty and requests a
 * rebind, and executeBindings then only clears the flag.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemStorylineChatOptionsBindingImpl extends ItemStorylineChatOptionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    /**
     * -1 sets every bit, so the binding reports pending work even before invalidateAll runs; 0
     * means up to date.
     */
    public long dirtyFlags = -1L;

    public ItemStorylineChatOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 receives the root, and null viewIds means no child views are
        // collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    public ItemStorylineChatOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);

        // Clears the root's tag once mapBindings has already read it.
        this.optionsLayout.setTag(null);

        // Records this binding on the root view so that later lookups for that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        // Runs after the lock is released, so scheduling the rebind does not happen while the
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing, and every variable id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
