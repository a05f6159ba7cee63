/*
 * Typed handle for the layout_plp_search layout. It holds eight views, among them a
 * SmartRefreshLayout with its refresh header, a RecyclerView and the header action bar with its
 * count text, layout toggle and share image. The final fields are filled once by the concrete
 * subclass's constructor. The static factories inflate or bind the layout through ViewDataBinding
 * with the default or a given component and cast the result to this type.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutPlpSearchBinding extends ViewDataBinding {

    /**
     * Parameters arrive in alphabetical field order, not slot order; the subclass constructor does
     * the mapping.
     */
    public LayoutPlpSearchBinding(Object bindingComponent, View root,
        int localFieldCount, AppCompatTextView countText,
        ConstraintLayout headerActionBar,
        AppCompatImageView layoutToggle, View line2,
        RecyclerView recyclerView,
        AdiRefreshHeader refreshHeader,
        SmartRefreshLayout refreshLayout,
        AppCompatImageView shareImage) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.headerActionBar = headerActionBar;
        this.layoutToggle = layoutToggle;
        this.line2 = line2;
        this.recyclerView = recyclerView;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.shareImage = shareImage;
    }
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final ConstraintLayout headerActionBar;
    @NonNull
    public final AppCompatImageView layoutToggle;
    @NonNull
    public final View line2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AdiRefreshHeader refreshHeader;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatImageView shareImage;

    /**
     * Inflates with no parent and never attaches.
     */
    @NonNull
    @Deprecated
    public static LayoutPlpSearchBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
    , @Nullable Object component
    ) {
        return (LayoutPlpSearchBinding)ViewDataBinding.inflateInternal(
            inflater, R.layout.layout_plp_search, null, false, component);
    }

    /**
     * Uses the default component. When attachToParent is false, the parent only takes part in
     * inflation.
     */
    @NonNull
    public static LayoutPlpSearchBinding inflateWithParent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlpSearchBinding inflateWithParentAndComponent(
        @NonNull LayoutInflater inflater
    , @Nullable ViewGroup parent
    , boolean attachToParent
    , @Nullable Object component
    ) {
        return (LayoutPlpSearchBinding)ViewDataBinding.inflateInternal(
            inflater, R.layout.layout_plp_search, parent, attachToParent, component);
    }

    /**
     * Shortest path: default component, no parent, not attached.
     */
    @NonNull
    public static LayoutPlpSearchBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view, which must be the root of layout_plp_search.
     */
    public static LayoutPlpSearchBinding bind(
        @NonNull View view
    ) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's result to this type.
     */
    @Deprecated
    public static LayoutPlpSearchBinding bind(
        @NonNull View view
    , @Nullable Object component
    ) {
        return (LayoutPlpSearchBinding)ViewDataBinding.bind(component, view, R.layout.layout_plp_search);
    }

}
