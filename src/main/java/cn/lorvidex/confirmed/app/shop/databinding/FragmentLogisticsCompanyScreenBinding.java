/*
 * Declares typed handles to the head bar and list of the logistics company screen, with no
 * bindable variables, plus static entry points that inflate
 * R.layout.fragment_logistics_company_screen or attach to an existing view. The overloads without
 * a component argument pass DataBindingUtil's default component on to the overloads that take one.
 * Those overloads hand the layout id to ViewDataBinding.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public abstract class FragmentLogisticsCompanyScreenBinding extends ViewDataBinding {
    @NonNull
    public final AdiHeadBar headBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is passed through to ViewDataBinding;
     * FragmentLogisticsCompanyScreenBindingImpl passes zero because this layout observes nothing.
     */
    public FragmentLogisticsCompanyScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    AdiHeadBar headBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headBar = headBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentLogisticsCompanyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLogisticsCompanyScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLogisticsCompanyScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both component overloads end in inflateInternal with the same layout id, so every
        // inflate path returns a binding for this layout.
        return ViewDataBinding.<FragmentLogisticsCompanyScreenBinding>inflateInternal(inflater, R.layout.fragment_logistics_company_screen, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLogisticsCompanyScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return ViewDataBinding.<FragmentLogisticsCompanyScreenBinding>inflateInternal(inflater, R.layout.fragment_logistics_company_screen, null, false, component);
    }

    public static FragmentLogisticsCompanyScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLogisticsCompanyScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout rather than inflating
        // a new one.
        return (FragmentLogisticsCompanyScreenBinding)bind(component, view, R.layout.fragment_logistics_company_screen);
    }
}
