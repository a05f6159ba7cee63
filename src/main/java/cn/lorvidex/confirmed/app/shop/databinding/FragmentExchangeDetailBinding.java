/*
 * Typed view holder for the exchange detail layout, keeping final references to its head bar, link
 * text view and tips layout, plus the current ExchangeDetailScreenViewModel. Static factories
 * either inflate R.layout.fragment_exchange_detail or bind an existing view of that layout, each
 * through ViewDataBinding.inflateInternal or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view model is held in mViewModel, read by
 * getViewModel and written by the abstract setViewModel that a concrete subclass provides.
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
import cn.lorvidex.confirmed.app.shop.ui.order.ExchangeDetailScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;

public abstract class FragmentExchangeDetailBinding extends ViewDataBinding {
    @NonNull
    public final AdiHeadBar headBar;
    @NonNull
    public final AdiLinkTextView linkTextView;
    @NonNull
    public final AdiTipsLayout tipsLayout;
    /**
     * Bindable so property-change notifications for it can be observed; assigning the field alone
     * triggers nothing, and setViewModel is the method subclasses implement.
     */
    @Bindable
    public ExchangeDetailScreenViewModel mViewModel;

    /**
     * _localFieldCount sizes ViewDataBinding's tracking of observable fields; the views come from
     * the subclass in this parameter order.
     */
    public FragmentExchangeDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AdiHeadBar headBar, AdiLinkTextView linkTextView,
            AdiTipsLayout tipsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headBar = headBar;
        this.linkTextView = linkTextView;
        this.tipsLayout = tipsLayout;
    }

    @NonNull
    public static FragmentExchangeDetailBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, so the root view gets no layout params from a parent.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeDetailBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExchangeDetailBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the layout id resolves to a binding class
        // outside this type.
        return (FragmentExchangeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exchange_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentExchangeDetailBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentExchangeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exchange_detail, null, false, bindingComponent);
    }

    public static FragmentExchangeDetailBinding bindView(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of inflating it again.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExchangeDetailBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentExchangeDetailBinding)bind(bindingComponent, view, R.layout.fragment_exchange_detail);
    }

    @Nullable
    public ExchangeDetailScreenViewModel getViewModel() {
        // Null until setViewModel is called, and null again after it is called with null.
        return mViewModel;
    }

    /**
     * Abstract: each concrete subclass decides how it stores a new model and whether it schedules
     * a rebind; nothing is stored at this level.
     */
    public abstract void setViewModel(@Nullable ExchangeDetailScreenViewModel viewModel);
}
