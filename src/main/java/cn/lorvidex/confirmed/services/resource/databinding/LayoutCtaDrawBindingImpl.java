/*
 * Binds a LinearLayout root that embeds four child layouts (progress, countdown, size/address and
 * second chance) and keeps their rebinding in step with its own. The static include table tells
 * mapBindings where each child sits. The constructor passes the resulting bindings to the parent
 * and registers them as contained, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all fan out to the four children. mDirtyFlags, guarded by synchronizing on this,
 * records which child reported a whole-object change and whether the layout was invalidated.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.lorvidex.confirmed.services.resource.R;

import cn.lorvidex.confirmed.services.resource.BR;

public class LayoutCtaDrawBindingImpl extends LayoutCtaDrawBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root and indices 1 to 4 receive the included layouts in the
        // order of the name array; the leading 0 places the includes under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_cta_progress", "layout_cta_countdown", "layout_cta_size_address", "layout_cta_second_chance"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.layout_cta_progress,
                R.layout.layout_cta_countdown,
                R.layout.layout_cta_size_address,
                R.layout.layout_cta_second_chance});
        sViewsWithIds = null;
    }

    public LayoutCtaDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-element array that the second
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutCtaDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per child, matching ids 0 to 3 in
        // onFieldChange. Children go in the parent's parameter order, not slot order: slot 2
        // countdown, 1 progress, 4 second chance, 3 size/address, then the root from slot 0.
        super(bindingComponent, root, 4
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCountdownBinding) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaProgressBinding) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSecondChanceBinding) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSizeAddressBinding) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // Registering each child as contained routes its rebind requests through this binding.
        setContainedBinding(this.countdownBinding);
        setContainedBinding(this.progressBinding);
        setContainedBinding(this.secondChanceBinding);
        setContainedBinding(this.sizeAddressBinding);
        // The root's tag is cleared and then replaced by this binding; invalidateAll runs last
        // because it calls into the four child fields set above.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks the whole layout as invalid; assigning instead of or-ing drops
                // the child bits, since each child is invalidated below anyway.
                mDirtyFlags = 0x10L;
        }
        progressBinding.invalidateAll();
        countdownBinding.invalidateAll();
        sizeAddressBinding.invalidateAll();
        secondChanceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and the children outside it; the first one with work
        // returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (countdownBinding.hasPendingBindings()) {
            return true;
        }
        if (sizeAddressBinding.hasPendingBindings()) {
            return true;
        }
        if (secondChanceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so observation in the included layouts follows one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        countdownBinding.setLifecycleOwner(lifecycleOwner);
        sizeAddressBinding.setLifecycleOwner(lifecycleOwner);
        secondChanceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is countdown, 1 progress, 2 size/address and 3 second chance; any other id returns
        // false. For example id 2 with BR._all sets bit 0x4, turning a clear mask into 0x4 so
        // hasPendingBindings reports true.
        switch (localFieldId) {
            case 0 :
                return onChangeCountdownBinding((cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCountdownBinding) object, fieldId);
            case 1 :
                return onChangeProgressBinding((cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaProgressBinding) object, fieldId);
            case 2 :
                return onChangeSizeAddressBinding((cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSizeAddressBinding) object, fieldId);
            case 3 :
                return onChangeSecondChanceBinding((cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSecondChanceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountdownBinding(cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCountdownBinding CountdownBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. Any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressBinding(cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaProgressBinding ProgressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSizeAddressBinding(cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSizeAddressBinding SizeAddressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondChanceBinding(cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSecondChanceBinding SecondChanceBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, so every pass executes all four children:
            // progress, countdown, size/address, second chance.
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressBinding);
        executeBindingsOn(countdownBinding);
        executeBindingsOn(sizeAddressBinding);
        executeBindingsOn(secondChanceBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countdownBinding
        flag 1 (0x2L): progressBinding
        flag 2 (0x4L): sizeAddressBinding
        flag 3 (0x8L): secondChanceBinding
        flag 4 (0x10L): null
    flag mapping end*/
}
