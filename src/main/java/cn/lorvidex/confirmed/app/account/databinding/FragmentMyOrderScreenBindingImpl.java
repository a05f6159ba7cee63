/*
 * Concrete binding for the my-order screen. mapBindings fills five slots: the root
 * ConstraintLayout at slot 0 and the toolbar, line, tab and viewPager views at slots 1 to 4. The
 * constructor passes those slots to the base class in its own parameter order and keeps the root
 * in rootLayout. There are no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear _dirtyFlags under the instance lock.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

import com.google.android.material.tabs.TabLayout;

/**
 * 这里是我的订单页的视图绑定类，视图布局为 fragment_my_order_screen.xml。
 */
public class FragmentMyOrderScreenBindingImpl extends FragmentMyOrderScreenBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts _includes = null;
    @Nullable
    public static final SparseIntArray _sparseIntArray = new SparseIntArray();
    static {
        _sparseIntArray.put(R.id.toolbar, 1);
        _sparseIntArray.put(R.id.line, 2);
        _sparseIntArray.put(R.id.tab, 3);
        _sparseIntArray.put(R.id.viewPager, 4);
    }
    /**
     * -1L has all bits set, so work counts as pending from construction until executeBindings
     * runs.
     */
    public long _dirtyFlags = -1L;
    /**
     * The root ConstraintLayout taken from bindings[0]. It is kept here because the base class has
     * no field for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentMyOrderScreenBindingImpl(
        @Nullable DataBindingComponent _bindingComponent, @NonNull View root
    ) {
        // 5 slots: one for the root and one for each of the four registered ids.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5, _includes, _sparseIntArray));
    }

    public FragmentMyOrderScreenBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Reads the slots out of order to fit the base signature. For example, the toolbar comes
        // from bindings[1] but is the third argument.
        super(_bindingComponent, root, 0
            , (View) bindings[2]
            , (TabLayout) bindings[3]
            , (AdiHeadBar) bindings[1]
            , (ViewPager2) bindings[4]
        );
        // 初始化。
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            _dirtyFlags = 1L;
        }
        // The flag is set to 1L before the rebind request, so hasPendingBindings is true until the
        // scheduled pass runs.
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
        // Returns true for any variable id and keeps no value.
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole rebind, because no view depends on bound data.
            _dirtyFlags = 0L;
        }
    }


    /**
     * With 0 observed local fields, nothing changes and every call returns false.
     */
    @Override public boolean onFieldChange(int index, Object object, int _i) { return false; }
}
