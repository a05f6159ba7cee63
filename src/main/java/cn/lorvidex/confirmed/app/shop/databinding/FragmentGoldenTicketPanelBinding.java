/*
 * Holds typed references to the seven views of the fragment_golden_ticket_panel layout and offers
 * static factories that inflate that layout or attach to an existing root. It declares no view
 * model variable, so callers work with the views directly. Each overload without a component
 * argument passes DataBindingUtil's default component to a deprecated variant. That variant calls
 * ViewDataBinding.bind or inflateInternal with this layout id and casts the result.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class FragmentGoldenTicketPanelBinding extends ViewDataBinding {
    @NonNull
    public final View contentBg;
    @NonNull
    public final View emptyArea;
    @NonNull
    public final AdiHeadBar headBar;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView tips;
    @NonNull
    public final AdiLinkTextView unusedLink;
    @NonNull
    public final AdiButton usedButton;

    /**
     * view2 and view3 are both plain View, so swapping them still compiles but puts the content
     * background into emptyArea; the subclass passes them from id slots 1 and 3.
     */
    public FragmentGoldenTicketPanelBinding(Object obj, View view, int i, View view2, View view3, AdiHeadBar adiHeadBar, AppCompatImageView appCompatImageView, TextView textView, AdiLinkTextView adiLinkTextView, AdiButton adiButton) {
        super(obj, view, i);
        this.contentBg = view2;
        this.emptyArea = view3;
        this.headBar = adiHeadBar;
        this.image = appCompatImageView;
        this.tips = textView;
        this.unusedLink = adiLinkTextView;
        this.usedButton = adiButton;
    }

    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static FragmentGoldenTicketPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGoldenTicketPanelBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentGoldenTicketPanelBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_golden_ticket_panel);
    }

    @NonNull
    public static FragmentGoldenTicketPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoldenTicketPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGoldenTicketPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentGoldenTicketPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_golden_ticket_panel, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentGoldenTicketPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentGoldenTicketPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_golden_ticket_panel, null, false, obj);
    }
}
