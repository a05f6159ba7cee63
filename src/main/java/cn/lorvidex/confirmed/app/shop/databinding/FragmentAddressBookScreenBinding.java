/*
 * Declares the view references and the view model slot shared by the data-binding class for
 * fragment_address_book_screen, and leaves setViewModel to a concrete subclass. The static inflate
 * and bind methods all go through the base ViewDataBinding with this layout id and either the
 * default binding component or a given one. They return the binding created for that layout, cast
 * to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.checkout.AddressBookScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;

/**
 * Abstract so that the concrete binding supplies setViewModel and the rebind logic; the view
 * fields are set once, in the constructor.
 */
public abstract class FragmentAddressBookScreenBinding extends ViewDataBinding {
    @NonNull
    public final AdiButton addButton;
    @NonNull
    public final AdiHeadBar headBar;
    @NonNull
    public final RecyclerView addressList;
    @NonNull
    public final AdiTipsLayout tipsLayout;

    @Bindable
    public AddressBookScreenViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable values the subclass watches; the
     * views arrive already cast from the mapped bindings array.
     */
    public FragmentAddressBookScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdiButton addButton, AdiHeadBar headBar, RecyclerView addressList, AdiTipsLayout tipsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.headBar = headBar;
        this.addressList = addressList;
        this.tipsLayout = tipsLayout;
    }

    @NonNull
    public static FragmentAddressBookScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddressBookScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddressBookScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding; the generic cast
        // depends on this layout being bound to this class.
        return ViewDataBinding.<FragmentAddressBookScreenBinding>inflateInternal(inflater, R.layout.fragment_address_book_screen, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAddressBookScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentAddressBookScreenBinding>inflateInternal(inflater, R.layout.fragment_address_book_screen, null, false, component);
    }

    public static FragmentAddressBookScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddressBookScreenBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must be the root of an inflated fragment_address_book_screen layout, because the
        // result is cast to this type.
        return (FragmentAddressBookScreenBinding)bind(component, view, R.layout.fragment_address_book_screen);
    }

    @Nullable
    public AddressBookScreenViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable AddressBookScreenViewModel viewModel);
}
