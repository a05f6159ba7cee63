/*
 * Concrete binding for the CES score row that finds the root LinearLayout, the score bar and the
 * placeholder. On each binding pass it pushes the bound CesItem's callback to the score bar and
 * shows or hides the placeholder. Two dirty bits drive it: setCesItem sets 0x1 and invalidateAll
 * sets 0x2. executeBindings acts when either bit is present.
 */
package cn.lorvidex.confirmed.app.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.feedback.BR;
import cn.lorvidex.confirmed.app.feedback.ces.CesItem;
import cn.lorvidex.confirmed.services.resource.widget.CesBarCallback;

public class ItemFeedbackSurveyCesScoreBindingImpl extends ItemFeedbackSurveyCesScoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are listed, so all three views are found through their binding tags and
        // placed in slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemFeedbackSurveyCesScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, cesScoreBar at 1 and placeholder at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFeedbackSurveyCesScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar) bindings[1]
            , (android.view.View) bindings[2]
            );
        // The tags are cleared once mapping has read them.
        this.cesScoreBar.setTag(null);
        this.placeholder.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass binds even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.cesItem is accepted and other ids return false. A value of another type under
        // BR.cesItem throws a ClassCastException at the cast.
        if (BR.cesItem == variableId) {
            setCesItem((CesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCesItem(@Nullable CesItem CesItem) {
        // The field is assigned before the flag, so a pass triggered by the rebind reads the new
        // item.
        this.mCesItem = CesItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object itself, which is separate from the view update
        // requested next.
        notifyPropertyChanged(BR.cesItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock. A setCesItem that arrives
            // during this pass sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CesItem cesItem = mCesItem;
        CesBarCallback cesBarCallbackCesItemCesBarCallback = null;
        int cesItemPlaceholderVisibility = 0;

        // Example: a fresh binding has flags 0x2 and no item, so the callback stays null and
        // visibility becomes GONE. After setCesItem(item), the flags are 0x1, the callback comes
        // from item.getCesBarCallback(), and visibility keeps 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (cesItem != null) {
                cesBarCallbackCesItemCesBarCallback = cesItem.getCesBarCallback();
            }
            boolean cesItemNotNull = (cesItem) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (cesItemNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // placeholder is hidden while no item is bound
            if (!cesItemNotNull) {
                cesItemPlaceholderVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When no item is bound, a null callback is passed through as it is.
            cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBarKt.setCesBarCallback(this.cesScoreBar, cesBarCallbackCesItemCesBarCallback);
            this.placeholder.setVisibility(cesItemPlaceholderVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
