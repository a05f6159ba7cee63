/*
 * Finds the views of the markdown item layout once, when the binding is built, and stores them in
 * the base class fields. It also tracks whether a rebind is pending. The binding declares no
 * variables and observes no fields. So after the constructor's invalidateAll schedules a rebind,
 * executeBindings has nothing to copy to the views and only clears the dirty flag.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;

public class ItemGoldenTicketItemMarkdownBindingImpl extends ItemGoldenTicketItemMarkdownBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is reserved for the
        // root, so these three ids take slots 1 to 3, and the array size passed below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description_text, 1);
        sViewsWithIds.put(R.id.hype_tc_hint_text, 2);
        sViewsWithIds.put(R.id.crm_points_hint_text, 3);
    }

    /**
     * This starts at -1, so every bit is dirty until the constructor's invalidateAll narrows it to
     * the single bit 0x1.
     */
    public long mDirtyFlags = -1L;
    public ItemGoldenTicketItemMarkdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGoldenTicketItemMarkdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. The table puts the description in slot
        // 1, the hype hint in 2 and the points hint in 3, with the root in 0, and the casts follow
        // that table.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiRichText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag the root carried while it was mapped, then records this binding on the
        // root view. invalidateAll then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method that touches mDirtyFlags takes this object's lock, so a flag set here is
        // visible to hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, or from any invalidateAll, until executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 0;
        }
    }
}
