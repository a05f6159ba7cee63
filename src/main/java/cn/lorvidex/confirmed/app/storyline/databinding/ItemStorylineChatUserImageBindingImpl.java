/*
 * Concrete binding for the user-image chat item. A two-entry id table makes mapBindings place the
 * image in slot 1 and time_text in slot 2, with the root ConstraintLayout in slot 0. The
 * constructor passes slots 1 and 2 to the superclass, keeps the root as rootLayout, registers
 * itself on the root and schedules a rebind. There are no variables or observed fields, so the
 * dirty flag only records whether that rebind is still pending.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;

public class ItemStorylineChatUserImageBindingImpl extends ItemStorylineChatUserImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The static block fills it before any instance exists; values are slot indices.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding reports pending work before invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.image, 1);
        viewIds.put(R.id.time_text, 2);
    }

    public ItemStorylineChatUserImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0 plus image at 1 and time_text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public ItemStorylineChatUserImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[1] is the view with id image and becomes image, and bindings[2]
        // becomes timeText; a wrong view class at either id throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind, which executeBindings finishes by
        // zeroing it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        // Called outside the lock, so scheduling does not happen while the monitor is held.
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
            // Nothing is bound, so clearing the flag is all a rebind does, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0x0L;
        }
    }
}
