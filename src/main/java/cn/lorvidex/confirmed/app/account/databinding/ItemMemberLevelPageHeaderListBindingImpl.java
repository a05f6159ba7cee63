/*
 * Concrete binding for the member-level header item: it finds the root layout and the two text
 * views once, caches them, and keeps a dirty flag that the binding library checks and clears. No
 * expression writes into the views, so executing the bindings only resets that flag.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

public class ItemMemberLevelPageHeaderListBindingImpl extends ItemMemberLevelPageHeaderListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // binding-array indices of the views that carry ids
    static {
        // mapBindings puts each view that has an id into the slot mapped here, so content_title
        // lands at index 1 and content_sub_title at index 2, while slot 0 holds the root.
        sViewsWithIds.put(R.id.content_title, 1);
        sViewsWithIds.put(R.id.content_sub_title, 2);
    }

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public ItemMemberLevelPageHeaderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 3 slots, one more than the highest mapped index, to hold the root plus the two
        // mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemMemberLevelPageHeaderListBindingImpl(DataBindingComponent bindingComponent,
                                                    View root,
                                                    Object[] bindings) {
        // The slots are read crosswise: bindings[2] (content_sub_title) becomes subTitleView and
        // bindings[1] (content_title) becomes titleView, matching the id map above.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag once the views are found, and setRootTag then stores this binding
        // on the root so that later lookups from that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks the bindings as pending and asks for a rebind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
