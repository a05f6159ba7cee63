/*
 * Casts the item_page_link_card_single view tree into the six superclass fields and tracks one
 * dirty bit, with no variables to bind. mapBindings fills six slots from the root and five id'd
 * views. The array constructor casts and stores them, links this binding to the root and calls
 * invalidateAll. The rebind that invalidateAll schedules only clears the bit.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemPageLinkCardSingleBindingImpl extends ItemPageLinkCardSingleBinding {

    @Nullable
    public static final  ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final  SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // The root is slot 0, so the five ids use slots 1 to 5 and the array size is 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linkCardImage, 1);
        viewsWithIds.put(R.id.label_layout, 2);
        viewsWithIds.put(R.id.icon, 3);
        viewsWithIds.put(R.id.label1, 4);
        viewsWithIds.put(R.id.cardTitle, 5);
    }

    public ItemPageLinkCardSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    public ItemPageLinkCardSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in field order: cardTitleText takes slot 5 (id cardTitle), container takes slot
        // 0, the root, and linkCardImage takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // container is the root, so this clears the root's tag before setRootTag stores this
        // binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is deferred, so hasPendingBindings reports true until executeBindings resets
        // the flag.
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
        // Nothing observable is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
