/*
 * Maps the item_page_link_card view tree onto the typed fields and keeps a single dirty bit;
 * nothing is bound from variables. The root and five id'd views fill a six-slot array. The array
 * constructor casts them into the superclass fields and mboundView0. invalidateAll then schedules
 * a rebind that only clears the bit.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemPageLinkCardBindingImpl extends ItemPageLinkCardBinding {

    @Nullable
    public static final  ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final  SparseIntArray viewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        includedLayouts = null;
        // The root takes slot 0, so these ids use slots 1 to 5 and mapBindings gets size 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.all, 2);
        viewsWithIds.put(R.id.group_link, 3);
        viewsWithIds.put(R.id.icon, 4);
        viewsWithIds.put(R.id.linkCardRecyclerView, 5);
    }

    public ItemPageLinkCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    public ItemPageLinkCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names do not follow the ids: container receives slot 2, the view with id all, and
        // titleText receives slot 1, id title; the root is not among them.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // No superclass field holds slot 0, so the root ConstraintLayout is kept here and its tag
        // cleared before setRootTag links this binding to it.
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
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
            return mDirtyFlags != 0;
        }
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
            // No view is updated; the flag is just reset under the lock shared with invalidateAll
            // and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
