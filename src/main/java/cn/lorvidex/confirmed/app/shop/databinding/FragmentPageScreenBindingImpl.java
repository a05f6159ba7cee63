/*
 * Concrete binding for the page-screen layout. It maps ten views, including one included layout,
 * into the base class's fields, and binds no expressions of its own. Its dirty flag, lifecycle
 * owner and rebinds are kept in step with the nested immersive-page binding: invalidating or
 * rebinding this binding also does so for the child, and pending work in either reports as
 * pending. The child's whole-object changes arrive through observer slot 0 and mark bit 0x1.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;
import cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownView;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

import cn.lorvidex.confirmed.app.shop.BR;

import org.libpag.PAGImageView;

public class FragmentPageScreenBindingImpl extends FragmentPageScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots in all. The view at index 1 (rootLayout) contains the included
        // layout_page_immersive, whose binding goes into index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"layout_page_immersive"},
                new int[]{2},
                new int[]{cn.lorvidex.confirmed.app.shop.R.layout.layout_page_immersive});
        // Indices 3 to 9 are found by view id. Indices 0 and 1 are found through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.countdownView, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.recycler_view, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.head_bar, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.cta, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.snack_bar, 7);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.animation_layout, 8);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.animation_view, 9);
    }

    /**
     * 0x1 marks a change reported by the nested binding, and 0x2 marks a full invalidate. The
     * starting -1L lasts only until invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentPageScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentPageScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not index order. For example,
        // animationLayout is bindings[8] and the root view tipsLayout is bindings[0].
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[8], (PAGImageView) bindings[9],
                (ConstraintLayout) bindings[1], (PrimaryCountDownView) bindings[3], (AdiButton) bindings[6],
                (AdiHeadBar) bindings[5], (LayoutPageImmersiveBinding) bindings[2], (RecyclerView) bindings[4],
                (AdiSnackBar) bindings[7], (AdiTipsLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Registers the nested binding so that its changes are observed in slot 0 and it rebinds
        // with this one.
        setContainedBinding(this.pageImmersive);
        this.tipsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well keeps a full refresh from skipping the included layout.
        pageImmersive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this binding's own flags, so pending work in either one
        // counts.
        if (pageImmersive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store. Every id reports success and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so LiveData it observes follows the same lifecycle.
        pageImmersive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the nested binding. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onPageImmersiveChanged((LayoutPageImmersiveBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onPageImmersiveChanged(LayoutPageImmersiveBinding Pageimmersive, int fieldId) {
        // Only a whole-object change marks bit 0x1. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because this layout has no expressions of its
        // own. The only work is running the child's bindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(pageImmersive);
    }

}
