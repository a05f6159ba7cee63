/*
 * Typed view holder for the customer service bottom sheet layout. It keeps final references to the
 * call and chat rows, their icons and texts, the hotline text and the head bar. Static factories
 * either inflate the layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_customer_service_bottom_sheet_dialog, and the concrete binding class built for
 * that layout passes the found views into the constructor. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public abstract class FragmentCustomerServiceBottomSheetDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout callGroup;
    @NonNull
    public final AppCompatImageView callIcon;
    @NonNull
    public final AppCompatTextView callSubtitleText;
    @NonNull
    public final AppCompatTextView hotlineText;
    @NonNull
    public final ConstraintLayout chatGroup;
    @NonNull
    public final AppCompatImageView chatIcon;
    @NonNull
    public final AppCompatTextView chatSubtitleText;
    @NonNull
    public final AppCompatTextView chatTitleText;
    @NonNull
    public final AdiHeadBar headBar;

    /**
     * The views arrive already cast from the subclass's bindings array in this exact order.
     * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observable fields
     * by it; FragmentCustomerServiceBottomSheetDialogBindingImpl passes 0.
     */
    public FragmentCustomerServiceBottomSheetDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout callGroup, AppCompatImageView callIcon,
            AppCompatTextView callSubtitleText, AppCompatTextView hotlineText,
            ConstraintLayout chatGroup, AppCompatImageView chatIcon,
            AppCompatTextView chatSubtitleText, AppCompatTextView chatTitleText,
            AdiHeadBar headBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callGroup = callGroup;
        this.callIcon = callIcon;
        this.callSubtitleText = callSubtitleText;
        this.hotlineText = hotlineText;
        this.chatGroup = chatGroup;
        this.chatIcon = chatIcon;
        this.chatSubtitleText = chatSubtitleText;
        this.chatTitleText = chatTitleText;
        this.headBar = headBar;
    }

    @NonNull
    public static FragmentCustomerServiceBottomSheetDialogBinding inflateView(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent container, so the root view gets no layout params from a parent;
        // use the root and attachToRoot overload when those are needed.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerServiceBottomSheetDialogBinding inflateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params; a null root leaves nothing to attach to.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerServiceBottomSheetDialogBinding inflateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds only when the layout id resolves to a subclass of this type; otherwise it
        // fails here with ClassCastException.
        return (FragmentCustomerServiceBottomSheetDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_service_bottom_sheet_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerServiceBottomSheetDialogBinding inflateView(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCustomerServiceBottomSheetDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_service_bottom_sheet_dialog, null, false, bindingComponent);
    }

    public static FragmentCustomerServiceBottomSheetDialogBinding bindView(@NonNull View view) {
        // Reuses a view already inflated from this layout instead of inflating it again; the
        // layout id selects which binding class is built for the view.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomerServiceBottomSheetDialogBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentCustomerServiceBottomSheetDialogBinding)bind(bindingComponent, view, R.layout.fragment_customer_service_bottom_sheet_dialog);
    }
}
