/*
 * Declares the binding type for the return reason layout, holding its head bar and a bindable
 * ReturnReasonScreenViewModel whose setter a concrete subclass supplies. Every static factory
 * resolves to R.layout.fragment_return_reason_screen. The plain variants supply DataBindingUtil's
 * default component and delegate to the component-taking ones.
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

public abstract class FragmentReturnReasonScreenBinding extends ViewDataBinding {

    public FragmentReturnReasonScreenBinding(Object bindingComponent, View root, int localFieldCount
        , cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar headBar
        ) {
        // The local field count given by the subclass sizes the table of observed objects that its
        // onFieldChange is indexed by.
        super(bindingComponent, root, localFieldCount);
        this.headBar = headBar;
    }

    // variables
    @Bindable
    public cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenViewModel viewModel;

    // 1:1 relations
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar headBar;

    public abstract void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenViewModel viewModel);

    @Nullable
    public cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenViewModel getViewModel() {
        // Returns the model as last stored by setViewModel; it is null until one is set.
        return viewModel;
    }

    @NonNull
    public static FragmentReturnReasonScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReturnReasonScreenBinding inflateComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentReturnReasonScreenBinding>inflateInternal(inflater, R.layout.fragment_return_reason_screen, null, false, component);
    }

    @NonNull
    public static FragmentReturnReasonScreenBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent; the same binding type
        // is returned either way.
        return inflateAttachComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReturnReasonScreenBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup parent, boolean attachToParent,
                                                                           @Nullable Object component) {
        return ViewDataBinding.<FragmentReturnReasonScreenBinding>inflateInternal(inflater, R.layout.fragment_return_reason_screen, parent, attachToParent, component);
    }

    public static FragmentReturnReasonScreenBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the view is expected to come from
        // fragment_return_reason_screen.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReturnReasonScreenBinding bindWithComponent(@NonNull View view,
                                                                      @Nullable Object component) {
        // Casts the result of the generic bind lookup, which is keyed by the layout id, to this
        // binding type.
        return (FragmentReturnReasonScreenBinding)bind(component, view, R.layout.fragment_return_reason_screen);
    }

}
