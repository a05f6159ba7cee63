/*
 * Concrete binding for the member level page that maps the root view straight into the
 * RecyclerView slot. It has no variables, expressions or observed fields, so a rebind only clears
 * a dirty flag. invalidateAll sets _dirtyFlags, hasPendingBindings reads it and executeBindings
 * clears it, all under the instance lock.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 这里是会员等级页的视图绑定类，视图布局为 fragment_member_level_page.xml。
 */
public class FragmentMemberLevelPageBindingImpl extends FragmentMemberLevelPageBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts _includes = null;
    /**
     * Null because no child views are looked up by id; the only view used is the root.
     */
    @Nullable
    public static final SparseIntArray _sparseIntArray = null;
    /**
     * -1L has all 64 bits set, so hasPendingBindings is true from the start. The constructor then
     * narrows the flags to 1L through invalidateAll.
     */
    public long _dirtyFlags = -1L;

    public FragmentMemberLevelPageBindingImpl(
        @Nullable DataBindingComponent _bindingComponent, @NonNull View root
    ) {
        // A count of 1 gives mapBindings a one-slot array, and slot 0 holds the root view.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 1, _includes, _sparseIntArray));
    }

    public FragmentMemberLevelPageBindingImpl(DataBindingComponent _bindingComponent
        , View root, Object[] bindings
    ) {
        super(_bindingComponent, root, 0
            , (RecyclerView) bindings[0]
        );
        // Clears the tag the layout left on the root before setRootTag records this binding on it.
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            _dirtyFlags = 1L;
        }
        // The flag is set before the rebind is requested, so the scheduled pass sees pending work.
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return _dirtyFlags != 0L;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and does not store the value.
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings reports false until the next invalidateAll.
            _dirtyFlags = 0L;
        }
    }


    /**
     * A local field count of 0 leaves nothing to observe, so every change reports false.
     */
    @Override public boolean onFieldChange(int index, Object object, int _i) { return false; }
}
