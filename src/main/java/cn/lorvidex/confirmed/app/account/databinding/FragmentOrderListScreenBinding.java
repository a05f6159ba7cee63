/*
 * Gives typed access to seven views of the fragment_order_list_screen layout: a loading layout, a
 * RecyclerView, a refresh header, the ConstraintLayout root, a snack bar, a tips layout and a
 * SmartRefreshLayout. Unlike the screens that keep their root in a subclass, this class declares
 * rootLayout itself. The static inflate and bindView methods supply DataBindingUtil's default
 * component and route through the deprecated *WithComponent variants. Those variants give this
 * layout's id to ViewDataBinding's inflateInternal or bind and cast the result to this type. A
 * concrete subclass resolves all seven views before calling the constructor.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;
import cn.lorvidex.confirmed.services.ui.widget.AdiLoadingLayout;
import cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 这里是订单列表页的视图绑定类，视图布局为 fragment_order_list_screen.xml。
 */
public abstract class FragmentOrderListScreenBinding extends ViewDataBinding {
    /**
     * Like every view field here, it is final and annotated non-null, and it is set only in the
     * constructor.
     */
    @NonNull
    public final AdiLoadingLayout loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AdiRefreshHeader refreshHeader;
    /**
     * Declared in this class rather than in a subclass, so callers can reach the root
     * ConstraintLayout through this type.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AdiSnackBar snackBar;
    @NonNull
    public final AdiTipsLayout tipsLayout;
    /**
     * The pull-to-refresh container from the SmartRefreshLayout library. It is the last
     * constructor parameter, even though it is declared after the other views.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the seven views in the fields with the same names. Any caller must pass them in
     * exactly this order, because each parameter is matched by position.
     */
    public FragmentOrderListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdiLoadingLayout loadingLayout
        , RecyclerView recyclerView
        , AdiRefreshHeader refreshHeader
        , ConstraintLayout rootLayout
        , AdiSnackBar snackBar
        , AdiTipsLayout tipsLayout
        , SmartRefreshLayout refreshLayout
    ) {
        // The base class takes the component, root view and observed field count before any field
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshHeader = refreshHeader;
        this.rootLayout = rootLayout;
        this.snackBar = snackBar;
        this.tipsLayout = tipsLayout;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so no parent layout params reach the
     * root.
     */
    @NonNull
    public static FragmentOrderListScreenBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * root only supplies layout params unless attachToRoot is true, in which case the hierarchy is
     * added to it.
     */
    @NonNull
    public static FragmentOrderListScreenBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Wraps a view already inflated from fragment_order_list_screen instead of inflating a new
     * one.
     */
    public static FragmentOrderListScreenBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentOrderListScreenBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent
    ) {
        // inflateInternal inflates this layout id with a null parent and no attaching, and the
        // cast narrows the result to this type.
        return (FragmentOrderListScreenBinding) ViewDataBinding
            .inflateInternal(inflater, cn.lorvidex.confirmed.app.account.R.layout.fragment_order_list_screen, null, false, _bindingComponent);
    }


    @Deprecated
    @NonNull
    public static FragmentOrderListScreenBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object _bindingComponent
    ) {
        // Same as the two-argument form, but with the caller's parent and attach flag passed
        // through.
        return (FragmentOrderListScreenBinding) ViewDataBinding
            .inflateInternal(inflater, cn.lorvidex.confirmed.app.account.R.layout.fragment_order_list_screen, root, attachToRoot, _bindingComponent);
    }


    @Deprecated
    public static FragmentOrderListScreenBinding bindViewWithComponent(
        @NonNull View root, @Nullable Object _bindingComponent
    ) {
        // bind chooses the binding for root from the layout id, and the cast narrows the result to
        // this type.
        return (FragmentOrderListScreenBinding) bind(_bindingComponent, root, cn.lorvidex.confirmed.app.account.R.layout.fragment_order_list_screen);
    }
}
