/*
 * Gives typed access to three views of the fragment_member_level_screen layout: a
 * LinearLayoutCompat, a TabLayout and a ViewPager. inflate and bindView supply DataBindingUtil's
 * default component and delegate to the deprecated *WithComponent variants. Those variants pass
 * this layout's id to ViewDataBinding's inflateInternal or bind and cast the result to this type.
 * A concrete subclass locates the three views and hands them to the constructor, which stores them
 * in final fields.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 这里是会员等级页的视图绑定类，视图布局为 fragment_member_level_screen.xml。
 */
public abstract class FragmentMemberLevelScreenBinding extends ViewDataBinding {
    /**
     * Final and non-null. Like the other two views, it is fixed once the constructor finishes.
     */
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The views arrive already resolved from the inflated hierarchy. This constructor stores each
     * one in the field with the matching name and does no lookup of its own.
     */
    public FragmentMemberLevelScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat linearLayout
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so no parent layout params are applied.
     */
    @NonNull
    public static FragmentMemberLevelScreenBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * When attachToRoot is false, root only supplies layout params and the hierarchy is not added
     * to it.
     */
    @NonNull
    public static FragmentMemberLevelScreenBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Wraps a view already inflated from fragment_member_level_screen rather than inflating a new
     * one.
     */
    public static FragmentMemberLevelScreenBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentMemberLevelScreenBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent
    ) {
        // inflateInternal inflates the layout id with the given parent and attach flag; the cast
        // narrows the result to this type.
        return (FragmentMemberLevelScreenBinding) ViewDataBinding
            .inflateInternal(inflater, cn.lorvidex.confirmed.app.account.R.layout.fragment_member_level_screen, null, false, _bindingComponent);
    }


    @Deprecated
    @NonNull
    public static FragmentMemberLevelScreenBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object _bindingComponent
    ) {
        return (FragmentMemberLevelScreenBinding) ViewDataBinding
            .inflateInternal(inflater, cn.lorvidex.confirmed.app.account.R.layout.fragment_member_level_screen, root, attachToRoot, _bindingComponent);
    }


    @Deprecated
    public static FragmentMemberLevelScreenBinding bindViewWithComponent(
        @NonNull View root, @Nullable Object _bindingComponent
    ) {
        // bind uses the layout id to choose the binding for root before the cast narrows it.
        return (FragmentMemberLevelScreenBinding) bind(_bindingComponent, root, cn.lorvidex.confirmed.app.account.R.layout.fragment_member_level_screen);
    }
}
