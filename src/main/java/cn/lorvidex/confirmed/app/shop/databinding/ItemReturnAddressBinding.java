/*
 * Declares the binding for the item_return_address layout: eleven view references plus two
 * bindable variables, a logistics listener and a return address item. The concrete binding writes
 * the item's texts, visibilities and click handlers into these views, and routes clicks on the
 * copy and configuration links to the listener. Static inflate and bind overloads create an
 * instance for a fresh view or an existing one. The overloads without a component argument pass
 * the default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.item.ReturnAddressItem;
import cn.lorvidex.confirmed.app.shop.ui.order.listener.OnLogisticsListener;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class ItemReturnAddressBinding extends ViewDataBinding {

    /**
     * Like errorBtnPlaceholder, errorHintText, the two prompt layouts and titleText, this view is
     * found by its layout id and is never written to by the binding pass.
     */
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * Shows the item's warehouseReceiver, or null text when no item is set.
     */
    @NonNull
    public final TextView receiverText;
    /**
     * Its left text switches between the pickup string and the fill-logistics string, and its
     * click runs the item's onButtonClick.
     */
    @NonNull
    public final AdiButton actionButton;
    /**
     * A click calls the listener's onCopyAddressClick, using whatever listener is set at click
     * time.
     */
    @NonNull
    public final AdiLinkTextView copyAddressLink;
    /**
     * A click calls the listener's onRequestAppConfigurationClick.
     */
    @NonNull
    public final AdiLinkTextView requestConfigLink;
    @NonNull
    public final View errorBtnPlaceholder;
    @NonNull
    public final TextView errorHintText;
    @NonNull
    public final LinearLayout prompt1Layout;
    @NonNull
    public final LinearLayout prompt2Layout;
    /**
     * Visible only when the item reports canSfPickup; its link callback is the item's
     * onFillInClick.
     */
    @NonNull
    public final AdiLinkTextView fillInLink;
    @NonNull
    public final TextView titleText;

    /**
     * Read when a link is clicked, not during binding, so replacing the listener takes effect
     * without redrawing any view.
     */
    @Bindable
    public OnLogisticsListener logisticsListener;
    /**
     * Source of every text, visibility and item callback. A null item binds as if canSfPickup and
     * missWarehouse were both false.
     */
    @Bindable
    public ReturnAddressItem returnAddressItem;

    /**
     * The views arrive already cast from the mapped slots; the constructor only stores them.
     */
    public ItemReturnAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerLayout, TextView receiverText, AdiButton actionButton,
        AdiLinkTextView copyAddressLink, AdiLinkTextView requestConfigLink,
        View errorBtnPlaceholder, TextView errorHintText, LinearLayout prompt1Layout,
        LinearLayout prompt2Layout, AdiLinkTextView fillInLink, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.receiverText = receiverText;
        this.actionButton = actionButton;
        this.copyAddressLink = copyAddressLink;
        this.requestConfigLink = requestConfigLink;
        this.errorBtnPlaceholder = errorBtnPlaceholder;
        this.errorHintText = errorHintText;
        this.prompt1Layout = prompt1Layout;
        this.prompt2Layout = prompt2Layout;
        this.fillInLink = fillInLink;
        this.titleText = titleText;
    }

    public abstract void setLogisticsListener(@Nullable OnLogisticsListener logisticsListener);

    @Nullable
    public OnLogisticsListener getLogisticsListener() {
        return logisticsListener;
    }

    public abstract void setReturnAddressItem(@Nullable ReturnAddressItem returnAddressItem);

    @Nullable
    public ReturnAddressItem getReturnAddressItem() {
        return returnAddressItem;
    }

    /**
     * Delegates with the default component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemReturnAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_return_address and returns the matching concrete binding.
     */
    @NonNull
    @Deprecated
    public static ItemReturnAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemReturnAddressBinding>inflateInternal(inflater, R.layout.item_return_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReturnAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the view comes back detached.
     */
    @NonNull
    @Deprecated
    public static ItemReturnAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemReturnAddressBinding>inflateInternal(inflater, R.layout.item_return_address, null, false, bindingComponent);
    }

    public static ItemReturnAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view is the root of an item_return_address layout.
     */
    @Deprecated
    public static ItemReturnAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReturnAddressBinding)ViewDataBinding.bind(component, view, R.layout.item_return_address);
    }
}
