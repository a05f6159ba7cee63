/*
 * Declares the binding type for the return detail layout. It holds the head bar, link text and
 * tips views plus a bindable ReturnDetailScreenViewModel, and it leaves setViewModel to a concrete
 * subclass. Every static factory resolves to R.layout.fragment_return_detail. The plain variants
 * fill in DataBindingUtil's default component and delegate to the component-taking ones, which
 * call ViewDataBinding.inflateInternal or bind.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class FragmentReturnDetailBinding extends ViewDataBinding {

    public FragmentReturnDetailBinding(Object bindingComponent, View root, int localFieldCount
        , cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar headBar
        , cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView linkTextView
        , cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout tipsLayout
        ) {
        // The local field count given by the subclass sizes the table of observed objects that its
        // onFieldChange is indexed by.
        super(bindingComponent, root, localFieldCount);
        this.headBar = headBar;
        this.linkTextView = linkTextView;
        this.tipsLayout = tipsLayout;
    }

    // variables
    @Bindable
    public cn.lorvidex.confirmed.app.shop.ui.order.ReturnDetailScreenViewModel viewModel;

    // 1:1 relations
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar headBar;
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView linkTextView;
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout tipsLayout;

    public abstract void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.ReturnDetailScreenViewModel viewModel);

    @Nullable
    public cn.lorvidex.confirmed.app.shop.ui.order.ReturnDetailScreenViewModel getViewModel() {
        // Returns the model as last stored by setViewModel; it is null until one is set.
        return viewModel;
    }

    @NonNull
    public static FragmentReturnDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReturnDetailBinding inflateComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        return ViewDataBinding.<FragmentReturnDetailBinding>inflateInternal(inflater, R.layout.fragment_return_detail, null, false, component);
    }

    @NonNull
    public static FragmentReturnDetailBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent; the same binding type
        // is returned either way.
        return inflateAttachComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReturnDetailBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent,
                                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentReturnDetailBinding>inflateInternal(inflater, R.layout.fragment_return_detail, parent, attachToParent, component);
    }

    public static FragmentReturnDetailBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one; the view is
        // expected to come from fragment_return_detail.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReturnDetailBinding bindWithComponent(@NonNull View view,
                                                                @Nullable Object component) {
        // Casts the result of the generic bind lookup, which is keyed by the layout id, to this
        // binding type.
        return (FragmentReturnDetailBinding)bind(component, view, R.layout.fragment_return_detail);
    }

}
