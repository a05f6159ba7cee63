/*
 * Concrete binding for layout_cta_countdown that only locates its views. It has no binding
 * expressions, so invalidation sets a single dirty bit and executeBindings merely clears it. The
 * constructor fills four slots through mapBindings, clears the root's tag, and calls invalidateAll
 * so the first rebind is scheduled.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDown;

public class LayoutCtaCountdownBindingImpl extends LayoutCtaCountdownBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to the slots cast in the three-argument constructor: countdown_tips to 1
        // (TextView), gt_label to 2 (image label), and countdown_text to 3 (the AdiCountDown held
        // as countdownView).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdown_tips, 1);
        sViewsWithIds.put(R.id.gt_label, 2);
        sViewsWithIds.put(R.id.countdown_text, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutCtaCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutCtaCountdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: countdownView comes from slot 3, not slot 1.
        super(bindingComponent, root, 0
            , (AdiCountDown) bindings[3]
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings relied on to identify the root.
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
            // Returns true after invalidateAll until the next executeBindings resets the flags to
            // zero.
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
        // With nothing to apply, clearing the flags under the lock is the whole rebind;
        // hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
