/*
 * Gives typed access to four views of the fragment_my_order_screen layout: a divider View, a
 * TabLayout, an AdiHeadBar and a ViewPager2. The public inflate and bindView methods supply
 * DataBindingUtil's default component and defer to the deprecated *WithComponent variants. Those
 * variants give this layout's id to ViewDataBinding's inflateInternal or bind and cast the result
 * to this type. A concrete subclass finds the four views and passes them to the constructor, which
 * keeps each one in a final field.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

import com.google.android.material.tabs.TabLayout;

/**
 * 这里是我的订单页的视图绑定类，视图布局为 fragment_my_order_screen.xml。
 */
public abstract class FragmentMyOrderScreenBinding extends ViewDataBinding {
    /**
     * Typed only as View, so any view class placed under this name in the layout fits.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final AdiHeadBar toolbar;
    /**
     * Typed as ViewPager2 from androidx.viewpager2, so code using it must work with that class's
     * API.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each argument is stored in the field with the same name. The order line, tab, toolbar,
     * viewPager is fixed by this signature.
     */
    public FragmentMyOrderScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , TabLayout tab
        , AdiHeadBar toolbar
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.tab = tab;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so no parent layout params are applied.
     */
    @NonNull
    public static FragmentMyOrderScreenBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * root supplies layout params. The hierarchy is attached to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentMyOrderScreenBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Wraps a view already inflated from this layout instead of inflating another.
     */
    public static FragmentMyOrderScreenBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentMyOrderScreenBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent
    ) {
        // Passes a null parent and false to inflateInternal for this layout id, then casts the
        // result.
        return (FragmentMyOrderScreenBinding) ViewDataBinding
            .inflateInternal(inflater, cn.lorvidex.confirmed.app.account.R.layout.fragment_my_order_screen, null, false, _bindingComponent);
    }


    @Deprecated
    @NonNull
    public static FragmentMyOrderScreenBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object _bindingComponent
    ) {
        // Passes root and attachToRoot through to inflateInternal unchanged.
        return (FragmentMyOrderScreenBinding) ViewDataBinding
            .inflateInternal(inflater, cn.lorvidex.confirmed.app.account.R.layout.fragment_my_order_screen, root, attachToRoot, _bindingComponent);
    }


    @Deprecated
    public static FragmentMyOrderScreenBinding bindViewWithComponent(
        @NonNull View root, @Nullable Object _bindingComponent
    ) {
        // bind picks the binding for root from the layout id, and the cast narrows the result.
        return (FragmentMyOrderScreenBinding) bind(_bindingComponent, root, cn.lorvidex.confirmed.app.account.R.layout.fragment_my_order_screen);
    }
}
