/*
 * Concrete order-item binding that finds the root ConstraintLayout and three children with ids in
 * one pass and caches them. It has no expressions to evaluate, so its binding cycle only sets and
 * clears a dirty flag under this object's lock.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.account.R;

public class ItemOrderListBindingImpl extends ItemOrderListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // binding-array indices of the views that carry ids
    static {
        // Slots are order_time at 1, order_state at 2 and product_list at 3, with the root at 0,
        // which gives four slots in all.
        sViewsWithIds.put(R.id.order_time, 1);
        sViewsWithIds.put(R.id.order_state, 2);
        sViewsWithIds.put(R.id.product_list, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public ItemOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must be at least one more than the highest index in the id map, or the array has
        // no slot for product_list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemOrderListBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Note the order: slot 2 (order_state) fills orderStateView and slot 1 (order_time) fills
        // orderTimeView, because the superclass takes the state view before the time view.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (RecyclerView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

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
            // True from construction, when the flag starts at -1, until the first executeBindings
            // sets it to 0.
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
