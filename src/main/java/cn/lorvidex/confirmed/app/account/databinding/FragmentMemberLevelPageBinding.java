/*
 * Gives typed access to the views of the fragment_member_level_page layout, which exposes a single
 * RecyclerView. The public inflate and bindView methods fill in the default binding component from
 * DataBindingUtil and pass the call on to the deprecated *WithComponent variants. Those variants
 * hand this layout's id to ViewDataBinding to inflate or bind, then cast the result back to this
 * type. A concrete subclass finds the view and passes it to the constructor.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 这里是会员等级页的视图绑定类，视图布局为 fragment_member_level_page.xml。
 */
public abstract class FragmentMemberLevelPageBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and final afterwards, so a binding instance keeps pointing
     * at the same list view for its whole life.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor only stores the view it is given. _localFieldCount is the number of
     * observable fields the base class will track, and the subclass chooses it.
     */
    public FragmentMemberLevelPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with a null parent and no attaching, so no parent layout params are applied to the
     * inflated root.
     */
    @NonNull
    public static FragmentMemberLevelPageBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * root is the intended parent. When attachToRoot is false, root only supplies layout params
     * and the hierarchy is not added to it.
     */
    @NonNull
    public static FragmentMemberLevelPageBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static FragmentMemberLevelPageBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentMemberLevelPageBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent
    ) {
        return (FragmentMemberLevelPageBinding) ViewDataBinding
            .inflateInternal(inflater, cn.lorvidex.confirmed.app.account.R.layout.fragment_member_level_page, null, false, _bindingComponent);
    }


    @Deprecated
    @NonNull
    public static FragmentMemberLevelPageBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object _bindingComponent
    ) {
        return (FragmentMemberLevelPageBinding) ViewDataBinding
            .inflateInternal(inflater, cn.lorvidex.confirmed.app.account.R.layout.fragment_member_level_page, root, attachToRoot, _bindingComponent);
    }


    @Deprecated
    public static FragmentMemberLevelPageBinding bindViewWithComponent(
        @NonNull View root, @Nullable Object _bindingComponent
    ) {
        // The layout id tells ViewDataBinding.bind which binding to build for root, and the cast
        // narrows it to this type.
        return (FragmentMemberLevelPageBinding) bind(_bindingComponent, root, cn.lorvidex.confirmed.app.account.R.layout.fragment_member_level_page);
    }
}
