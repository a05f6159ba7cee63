/*
 * Binds a layout whose root is a ConstraintLayout to four child views found by id, and holds no
 * bound variables. The two-argument constructor lets mapBindings walk the view tree into a
 * five-slot array: slot 0 is the root and slots 1 to 4 come from the id table. The second
 * constructor hands those slots to the parent class. mDirtyFlags records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * updating any view.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public class LayoutAdiButtonBindingImpl extends LayoutAdiButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        int j = 0;
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered from 1 upward in put order, which keeps slot 0 free for the root.
        // button_layout lands in slot 1 and right_text in slot 4, so mapBindings needs an array of
        // size 5.
        sViewsWithIds.put(R.id.button_layout, ++j);
        sViewsWithIds.put(R.id.left_text, ++j);
        sViewsWithIds.put(R.id.right_image, ++j);
        sViewsWithIds.put(R.id.right_text, ++j);
    }

    // bind
    public LayoutAdiButtonBindingImpl(
        @Nullable DataBindingComponent component,
        @NonNull View root
    ) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutAdiButtonBindingImpl(
        DataBindingComponent component,
        View root,
        Object[] bindings
    ) {
        super(component, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // initial root
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it, so the root can hold the
        // binding that setRootTag stores next.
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
