/*
 * Concrete binding for item_geo_fence that locates the layout's views and keeps a dirty flag but
 * binds no data. sViewsWithIds maps seven view ids to binding slots 1 to 7. mapBindings fills an
 * eight-slot array whose slot 0 is the tagged root layout. The constructor hands those slots to
 * the superclass and calls invalidateAll, after which hasPendingBindings stays true until
 * executeBindings clears the flag.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemGeoFenceBindingImpl extends ItemGeoFenceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. Each number is the slot the view
        // lands in; for example, R.id.title_1 lands in slot 3 and becomes titleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 1);
        sViewsWithIds.put(R.id.guide_end, 2);
        sViewsWithIds.put(R.id.title_1, 3);
        sViewsWithIds.put(R.id.text_1, 4);
        sViewsWithIds.put(R.id.title_2, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.title_image, 7);
    }

    public long mDirtyFlags = -1L;

    public ItemGeoFenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemGeoFenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes guideEnd and slot 1 becomes guideStart, the reverse of the order in the
        // id table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Only the root was found by a binding tag, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables to tell apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No observable fields exist, so a change callback never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound variables; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
