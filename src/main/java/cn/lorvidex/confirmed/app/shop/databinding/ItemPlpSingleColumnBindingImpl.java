/*
 * Concrete single-column row binding that only locates views. mapBindings fills a 7-slot array
 * (the root plus six id-mapped views), and the constructor casts each slot to the field it belongs
 * to. No variables or expressions are bound, so the flag 0x1 set by invalidateAll only keeps
 * hasPendingBindings true until executeBindings clears it.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPlpSingleColumnBindingImpl extends ItemPlpSingleColumnBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide where each view lands in the bindings array. For example, R.id.like
        // maps to 6, so bindings[6] becomes likeIcon in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.image, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.tag, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.collection, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.title, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.share, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.like, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;

    public ItemPlpSingleColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemPlpSingleColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: collection (slot 3) comes
        // first and image (slot 1) second.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3] // collection//>
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1] // image//>
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6] // like//>
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5] // share//>
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2] // tag//>
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4] // title//>
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag once the reference is held; setRootTag then links the root
        // view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules one initial pass so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
