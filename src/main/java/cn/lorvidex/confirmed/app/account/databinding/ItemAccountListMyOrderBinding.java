/*
 * Holds typed references to the views of item_account_list_my_order, including a nested binding
 * for an included item_account_list_normal layout. It also offers static factories that inflate
 * the layout or bind to an existing view. Factories without a component argument pass the default
 * binding component on to the deprecated overloads. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by the same layout id, which
 * decide the concrete subclass.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.ui.widget.ExpandableLayout;

public abstract class ItemAccountListMyOrderBinding extends ViewDataBinding {

    /**
     * This field is a binding object, not a view, so the included layout's root view is
     * includedNormal.getRoot().
     */
    @NonNull
    public final ItemAccountListNormalBinding includedNormal;
    @NonNull
    public final AppCompatImageView afterSaleIcon;
    @NonNull
    public final AppCompatTextView afterSaleText;
    @NonNull
    public final ExpandableLayout expandableLayout;
    @NonNull
    public final Guideline guide1;
    /**
     * Declared as a plain View, unlike guide1, guide3 and guide5, which are Guideline instances,
     * so only View methods are available on it.
     */
    @NonNull
    public final View guide2;
    @NonNull
    public final Guideline guide3;
    @NonNull
    public final View guide4;
    @NonNull
    public final Guideline guide5;
    @NonNull
    public final AppCompatImageView shippedIcon;
    @NonNull
    public final AppCompatTextView shippedText;
    @NonNull
    public final RecyclerView unpaidOrderList;
    @NonNull
    public final AppCompatImageView waitDeliveryIcon;
    @NonNull
    public final AppCompatTextView waitDeliveryText;
    @NonNull
    public final AppCompatImageView waitPaymentDot;
    @NonNull
    public final AppCompatImageView waitPaymentIcon;
    @NonNull
    public final AppCompatTextView waitPaymentText;

    /**
     * Parameter order differs from field order, with includedNormal between guide5 and
     * shippedIcon, so callers must match this signature rather than the field list.
     */
    public ItemAccountListMyOrderBinding(Object bindingComponent, View view, int localFieldCount,
        AppCompatImageView afterSaleIcon, AppCompatTextView afterSaleText,
        ExpandableLayout expandableLayout, Guideline guide1, View guide2, Guideline guide3,
        View guide4, Guideline guide5, ItemAccountListNormalBinding includedNormal,
        AppCompatImageView shippedIcon, AppCompatTextView shippedText,
        RecyclerView unpaidOrderList, AppCompatImageView waitDeliveryIcon,
        AppCompatTextView waitDeliveryText, AppCompatImageView waitPaymentDot,
        AppCompatImageView waitPaymentIcon, AppCompatTextView waitPaymentText) {
        super(bindingComponent, view, localFieldCount);
        this.afterSaleIcon = afterSaleIcon;
        this.afterSaleText = afterSaleText;
        this.expandableLayout = expandableLayout;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.guide3 = guide3;
        this.guide4 = guide4;
        this.guide5 = guide5;
        this.includedNormal = includedNormal;
        this.shippedIcon = shippedIcon;
        this.shippedText = shippedText;
        this.unpaidOrderList = unpaidOrderList;
        this.waitDeliveryIcon = waitDeliveryIcon;
        this.waitDeliveryText = waitDeliveryText;
        this.waitPaymentDot = waitPaymentDot;
        this.waitPaymentIcon = waitPaymentIcon;
        this.waitPaymentText = waitPaymentText;
    }

    @NonNull
    public static ItemAccountListMyOrderBinding inflateFrom(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller adds getRoot() to a hierarchy.
        return inflateFromWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountListMyOrderBinding inflateInto(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent still supplies layout params for the root, but the
        // root is not added to it.
        return inflateIntoWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from item_account_list_my_order for the library to resolve
     * this binding.
     */
    public static ItemAccountListMyOrderBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAccountListMyOrderBinding inflateIntoWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_list_my_order, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemAccountListMyOrderBinding inflateFromWith(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_list_my_order, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemAccountListMyOrderBinding bindViewWith(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemAccountListMyOrderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_account_list_my_order);
    }
}
