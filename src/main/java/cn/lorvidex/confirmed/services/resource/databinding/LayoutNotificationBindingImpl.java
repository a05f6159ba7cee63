/*
 * Binds a notification layout that has no bindable variables. The constructor maps the inflated
 * view tree into an array and passes the six child views with ids to the parent class. A single
 * dirty bit tracks pending work, and executeBindings only clears it. The constructor calls
 * invalidateAll once, so one rebind is scheduled. After that, setVariable and onFieldChange never
 * set the bit, so once executeBindings has run, hasPendingBindings returns false until
 * invalidateAll is called again.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutNotificationBindingImpl extends LayoutNotificationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array that mapBindings fills. The
        // constructor reads slot 0 as the root layout, so slots 1 to 6 here must line up with the
        // casts in the three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.avatar, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.endorser_name, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.time, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.content, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.action, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.touch_area, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids registered above. sIncludes is null, so
        // no nested binding layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast must match
        // its slot: slot 5 is the action view, and it must be an AdiStorylineTextView, otherwise
        // the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root layout once mapping has used it. setRootTag then links
        // this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in the mapping below. Any nonzero value makes
                // hasPendingBindings return true.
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
        // Every variable id is reported as set, and the value is discarded without being stored.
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
            // There is nothing to write to the views, so running the bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
