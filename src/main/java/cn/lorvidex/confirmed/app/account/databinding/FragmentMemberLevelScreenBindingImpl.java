/*
 * Concrete binding for the member level screen. It lets mapBindings fill a three-slot array in
 * which slot 0 is the root LinearLayoutCompat, and the views with ids tabs and viewPager take
 * slots 1 and 2. There are no variables or expressions, so the dirty flag shared by invalidateAll,
 * hasPendingBindings and executeBindings is the only state a rebind touches.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.lorvidex.confirmed.app.account.R;

import com.google.android.material.tabs.TabLayout;

/**
 * 这里是会员等级页的视图绑定类，视图布局为 fragment_member_level_screen.xml。
 */
public class FragmentMemberLevelScreenBindingImpl extends FragmentMemberLevelScreenBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts _includes = null;
    /**
     * Maps view ids to array slots for mapBindings. For example, the view with id tabs is stored
     * at bindings[1] and then cast to TabLayout in the constructor.
     */
    @Nullable
    public static final SparseIntArray _sparseIntArray = new SparseIntArray();
    static {
        _sparseIntArray.put(R.id.tabs, 1);
        _sparseIntArray.put(R.id.viewPager, 2);
    }
    /**
     * Starts at -1L with every bit set, so work is pending before invalidateAll narrows it to 1L.
     */
    public long _dirtyFlags = -1L;

    public FragmentMemberLevelScreenBindingImpl(
        @Nullable DataBindingComponent _bindingComponent, @NonNull View root
    ) {
        // 3 is the root slot plus one slot for each of the two ids registered above.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, _includes, _sparseIntArray));
    }

    public FragmentMemberLevelScreenBindingImpl(DataBindingComponent _bindingComponent
        , View root, Object[] bindings
    ) {
        super(_bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
        );
        // Clears the tag the layout left on the root view before setRootTag stores this binding
        // there.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            _dirtyFlags = 1L;
        }
        // The flag is written under the lock before the base class is asked to schedule a rebind.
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
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole rebind, because no expression depends on data.
            _dirtyFlags = 0L;
        }
    }


    /**
     * With 0 observed local fields, no change is handled and every call returns false.
     */
    @Override public boolean onFieldChange(int index, Object object, int _i) { return false; }
}
