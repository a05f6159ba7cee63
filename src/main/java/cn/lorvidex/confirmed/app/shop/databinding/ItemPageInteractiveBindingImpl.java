/*
 * Holds typed references to the root and six id'd views of one layout and tracks a single dirty
 * bit, with no variables or expressions to bind. The two-argument constructor lets mapBindings
 * fill a seven-slot array. The array constructor casts the slots into the superclass fields. It
 * then calls invalidateAll, which schedules a rebind whose executeBindings only clears the bit.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemPageInteractiveBindingImpl extends ItemPageInteractiveBinding {

    @Nullable
    public static final  ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final  SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Slot 0 is the root, so these six ids take slots 1 to 6, which is why mapBindings is
        // asked for 7 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backgroundView, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.subTitle, 3);
        viewsWithIds.put(R.id.gestureIcon, 4);
        viewsWithIds.put(R.id.gesturePag, 5);
        viewsWithIds.put(R.id.emojiList, 6);
    }

    public ItemPageInteractiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public ItemPageInteractiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 (backgroundView)
        // goes first as a FrameLayout, and slot 0, the root, is cast to ConstraintLayout; the 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (cn.lorvidex.confirmed.services.ui.widget.SelfAdaptiveTextLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (org.libpag.PAGImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root's own tag is cleared first, then setRootTag records this binding on the root so
        // the view leads back to it.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // requestRebind defers executeBindings, so hasPendingBindings reports true until
                // that runs.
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
        // Accepts any id and discards the value.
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
            // No view is written; a rebind just resets the flag under the same lock invalidateAll
            // uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
