/*
 * Fills the search screen binding from the inflated view tree and keeps the included plp search
 * binding in step with it. The screen has no bindable variables and no expressions of its own.
 * executeBindings therefore only clears its dirty mask and then runs the bindings of
 * plpSearchLayout. invalidateAll, hasPendingBindings and setLifecycleOwner likewise pass through
 * to that child. The empty-state view at slot 2 is wrapped with LayoutSearchEmptyBinding.bind and
 * is not registered as a contained binding.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentSearchScreenBindingImpl extends FragmentSearchScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. The include in slot 3 belongs to the root at index 0 and is bound with
        // layout_plp_search, so bindings[3] arrives as a LayoutPlpSearchBinding, not a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_plp_search"},
            new int[] {3},
            new int[] {R.layout.layout_plp_search});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the view with id empty, which is later wrapped in its own binding. Slot 1
        // (searchContainer) has no entry here; it is found by its binding tag, which is cleared
        // below.
        sViewsWithIds.put(R.id.empty, 2);
        sViewsWithIds.put(R.id.search_edit, 4);
        sViewsWithIds.put(R.id.delete_icon, 5);
        sViewsWithIds.put(R.id.cancel_text, 6);
        sViewsWithIds.put(R.id.default_layout, 7);
        sViewsWithIds.put(R.id.search_recyclerview, 8);
        sViewsWithIds.put(R.id.recommend_title, 9);
        sViewsWithIds.put(R.id.flow_layout, 10);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentSearchScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentSearchScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (bindings[2] != null) ? LayoutSearchEmptyBinding.bind((android.view.View) bindings[2]) : null
            , (cn.lorvidex.confirmed.services.resource.widget.FlowLayout) bindings[10]
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutPlpSearchBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of plpSearchLayout, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.plpSearchLayout);
        this.searchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full refresh also covers the included layout's
        // expressions.
        plpSearchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own mask is
        // zero.
        if (plpSearchLayout.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlpSearchLayout((cn.lorvidex.confirmed.app.shop.databinding.LayoutPlpSearchBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePlpSearchLayout(LayoutPlpSearchBinding PlpSearchLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run as part of this pass, so its views update together with this
        // screen.
        androidx.databinding.ViewDataBinding.executeBindingsOn(plpSearchLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plpSearchLayout
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData used inside the included layout is observed on the
        // same lifecycle.
        plpSearchLayout.setLifecycleOwner(lifecycleOwner);
    }
}
