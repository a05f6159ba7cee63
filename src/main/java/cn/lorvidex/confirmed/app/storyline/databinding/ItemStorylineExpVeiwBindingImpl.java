/*
 * Concrete binding for item_storyline_exp_veiw, built over an array of root views rather than a
 * single root. The constructor has mapBindings gather seven views into an array, hands them to the
 * parent's fields in a fixed order, clears tags on the views it reached without an id entry, and
 * marks itself dirty. The layout declares no variables, so the binding cycle only moves
 * mDirtyFlags between pending and clear and never writes to a view.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.storyline.R;

public class ItemStorylineExpVeiwBindingImpl extends ItemStorylineExpVeiwBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the progress bar goes to slot 5 and
     * realtime_exp to slot 6. Slots 0 to 4 hold views that mapBindings finds by tag instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.realtime_exp, 6);
    }

    public ItemStorylineExpVeiwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    public ItemStorylineExpVeiwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order is not parameter order: slot 1 is the title and slot 0 is the subtitle.
        // Swapping indices here would silently swap views.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (cn.lorvidex.confirmed.app.storyline.widget.AdiProgressBar) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        // These five views came from tagged slots, so their tags are cleared once they are mapped.
        this.storylineTitle.setTag(null);
        this.storylineSubtitle.setTag(null);
        this.storylineDate.setTag(null);
        this.cardContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(roots);
        // The field initializer has already set every bit. This call narrows the flags to 1, so
        // hasPendingBindings stays true until the first executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variable ids. Any id is reported as set and the value is dropped.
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
            // There is nothing to push to the views, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
