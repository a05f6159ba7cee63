/*
 * Concrete binding for the right-text chat item. A two-entry id table makes mapBindings place
 * content_text in slot 1 and time_text in slot 2, with the root ConstraintLayout in slot 0. The
 * constructor hands slots 1 and 2 to the superclass, keeps slot 0 as rootLayout, tags the root
 * with this binding and schedules a rebind. Because there are no variables, executeBindings only
 * clears the dirty flag.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;

public class ItemStorylineChatRightTextBindingImpl extends ItemStorylineChatRightTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending before invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.content_text, 1);
        viewIds.put(R.id.time_text, 2);
    }

    public ItemStorylineChatRightTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0 plus the two mapped ids, so the count must exceed the largest
        // index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public ItemStorylineChatRightTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view at either id that is not a TextView throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind, which executeBindings completes by
        // clearing it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because both -1 and 1 are
            // nonzero.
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
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
