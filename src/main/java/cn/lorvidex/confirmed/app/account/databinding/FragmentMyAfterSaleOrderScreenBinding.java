/*
 * Gives typed access to four views of the fragment_my_after_sale_order_screen layout: a plain
 * divider View, a TabLayout, an AdiHeadBar and a ViewPager. The public inflate and bindView
 * methods use DataBindingUtil's default component and forward to the deprecated *WithComponent
 * variants. Those variants pass this layout's id to ViewDataBinding and cast what comes back to
 * this type. A concrete subclass resolves the four views and supplies them to the constructor,
 * which stores them in final fields.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

import com.google.android.material.tabs.TabLayout;

/**
 * 这里是我的售后订单页的视图绑定类，视图布局为 fragment_my_after_sale_order_screen.xml。
 */
public abstract class FragmentMyAfterSaleOrderScreenBinding extends ViewDataBinding {
    /**
     * Typed only as View, so any view class the layout uses under this name fits.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TabLayout tab;
    /**
     * A widget from the shared resource module, held here as a final reference.
     */
    @NonNull
    public final AdiHeadBar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameters are stored under the field of the same name. Callers must pass the views in
     * this order, because the fields are typed separately and are not matched by id.
     */
    public FragmentMyAfterSaleOrderScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , TabLayout tab
        , AdiHeadBar toolbar
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.tab = tab;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Inflates with no parent and attachToRoot false, so no parent layout params are applied.
     */
    @NonNull
    public static FragmentMyAfterSaleOrderScreenBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * root supplies layout params. The inflated hierarchy is added to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static FragmentMyAfterSaleOrderScreenBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Wraps a view already inflated from this layout rather than creating a new hierarchy.
     */
    public static FragmentMyAfterSaleOrderScreenBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentMyAfterSaleOrderScreenBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent
    ) {
        // Hands the layout id to inflateInternal with a null parent, then narrows the result to
        // this type.
        return (FragmentMyAfterSaleOrderScreenBinding) ViewDataBinding
            .inflateInternal(inflater, cn.lorvidex.confirmed.app.account.R.layout.fragment_my_after_sale_order_screen, null, false, _bindingComponent);
    }


    @Deprecated
    @NonNull
    public static FragmentMyAfterSaleOrderScreenBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object _bindingComponent
    ) {
        // Same as the two-argument form, but with the caller's parent and attach flag passed
        // through unchanged.
        return (FragmentMyAfterSaleOrderScreenBinding) ViewDataBinding
            .inflateInternal(inflater, cn.lorvidex.confirmed.app.account.R.layout.fragment_my_after_sale_order_screen, root, attachToRoot, _bindingComponent);
    }


    @Deprecated
    public static FragmentMyAfterSaleOrderScreenBinding bindViewWithComponent(
        @NonNull View root, @Nullable Object _bindingComponent
    ) {
        // bind uses the layout id to choose the binding for root, and the cast narrows it.
        return (FragmentMyAfterSaleOrderScreenBinding) bind(_bindingComponent, root, cn.lorvidex.confirmed.app.account.R.layout.fragment_my_after_sale_order_screen);
    }
}
