/*
 * Binds the rush-to-buy layout and its three included call-to-action layouts as one unit. Mapping
 * fills an eight-slot array, and each include becomes a contained binding. A four-bit dirty mask
 * tracks state: bits 0 to 2 mark a change in the rtb, cgs and draw includes, and bit 3 marks a
 * full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to all three children, so the tree is invalidated, checked, lifecycle-bound and executed
 * as a whole. No variables are held, so executeBindings only clears the mask and runs the
 * children.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.services.resource.BR;

public class LayoutRushToBuyBindingImpl extends LayoutRushToBuyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root at 0, the three includes at 1 to 3, and the four ids below at 4 to
        // 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Index 0 means the includes sit directly under the root view. The three arrays are
        // parallel: layout_cta_draw goes to slot 1 with the draw layout id, rtb to slot 2 and cgs
        // to slot 3. Reordering one array without the others would put the wrong binding in a slot
        // and break the casts below.
        sIncludes.setIncludes(0, new String[] {"layout_cta_draw", "layout_cta_rtb", "layout_cta_cgs"},
                        new int[] {1, 2, 3},
                        new int[] {cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_draw,
                                cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_rtb,
                                cn.lorvidex.confirmed.services.resource.R.layout.layout_cta_cgs});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers continue after the includes, so 4 to 7 here must match the casts of
        // bindings[4] to bindings[7] in the constructor.
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.bottom_layout, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.subscription_label, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.subscription_open, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.services.resource.R.id.adi_button, 7);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutRushToBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutRushToBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one for each include. onFieldChange below numbers them 0 for rtb, 1 for
        // cgs and 2 for draw.
        super(bindingComponent, root, 3
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCgsBinding) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaDrawBinding) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaRtbBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[6]
            );
        // Makes this binding the container of each include, so a rebind requested by a child is
        // handled through this binding.
        setContainedBinding(this.ctaCgs);
        setContainedBinding(this.ctaDraw);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once mapping has used it, before setRootTag links this
        // binding to root.
        this.rootLayout.setTag(null);
        setContainedBinding(this.ctaRtb);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending per-include bits are replaced by
                // bit 3 alone. That is enough because each child is invalidated directly on the
                // next lines.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated before requestRebind, so their own flags are already set when
        // the rebind reaches executeBindingsOn.
        ctaDraw.invalidateAll();
        ctaRtb.invalidateAll();
        ctaCgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can sit in this mask or in any child. For example, a mask of 0 with
            // ctaRtb dirty still returns true through the checks below.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ctaDraw.hasPendingBindings()) {
            return true;
        }
        if (ctaRtb.hasPendingBindings()) {
            return true;
        }
        if (ctaCgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner as this binding, so lifecycle-aware observation in the
        // children follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ctaDraw.setLifecycleOwner(lifecycleOwner);
        ctaRtb.setLifecycleOwner(lifecycleOwner);
        ctaCgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the include: 0 is rtb, 1 is cgs and 2 is draw, which map to flag
        // bits 0x1, 0x2 and 0x4. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCtaRtb((cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaRtbBinding) object, fieldId);
            case 1 :
                return onChangeCtaCgs((cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCgsBinding) object, fieldId);
            case 2 :
                return onChangeCtaDraw((cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaDrawBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 under the lock. Because it uses OR, bits already set survive: a mask of 0x4
     * becomes 0x5.
     */
    public final boolean onChangeCtaRtb(cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaRtbBinding ObjctaRtb, int fieldId) {
        // Only BR._all sets a dirty bit. Any other field id is reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Same as onChangeCtaRtb, but it ORs in bit 1 (0x2) for the cgs include.
     */
    public final boolean onChangeCtaCgs(cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCgsBinding ObjctaCgs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the draw include, using bit 2 (0x4). Returning true tells the caller the
     * change was recorded.
     */
    public final boolean onChangeCtaDraw(cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaDrawBinding ObjctaDraw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives while they
            // execute sets a bit that survives this pass.
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings in turn: draw, then rtb, then cgs.
        executeBindingsOn(ctaDraw);
        executeBindingsOn(ctaRtb);
        executeBindingsOn(ctaCgs);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ctaRtb
        flag 1 (0x2L): ctaCgs
        flag 2 (0x4L): ctaDraw
        flag 3 (0x8L): null
    flag mapping end*/
}
