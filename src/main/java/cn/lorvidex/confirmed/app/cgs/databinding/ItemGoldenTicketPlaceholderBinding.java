/*
 * Gives typed access to the single named view, nextPage, in the item_golden_ticket_placeholder
 * layout. An instance comes from an inflate overload or from bind on an existing root. The
 * overloads without a component fill in DataBindingUtil's default component and defer to the
 * deprecated overloads. Those pass this layout's id to the data binding library, which constructs
 * the concrete subclass and finds nextPage.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;

public abstract class ItemGoldenTicketPlaceholderBinding extends ViewDataBinding {
    @NonNull
    public final View nextPage;

    /**
     * nextPage is stored as a plain View, so callers get only the View interface for it, whatever
     * widget the layout declares.
     */
    public ItemGoldenTicketPlaceholderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View nextPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextPage = nextPage;
    }

    /**
     * When attachToRoot is false, root still decides how the layout params of the layout's root
     * element are read.
     */
    @NonNull
    public static ItemGoldenTicketPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The fixed layout id here ties every inflated binding to the placeholder layout.
     */
    @Deprecated
    @NonNull
    public static ItemGoldenTicketPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGoldenTicketPlaceholderBinding>inflateInternal(inflater, R.layout.item_golden_ticket_placeholder, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout params are not resolved
     * against any container.
     */
    @NonNull
    public static ItemGoldenTicketPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoldenTicketPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemGoldenTicketPlaceholderBinding>inflateInternal(inflater, R.layout.item_golden_ticket_placeholder, null, false, component);
    }

    /**
     * Expects the root view of this layout, because the lookup is keyed on this layout's id and
     * its result is cast to this class.
     */
    public static ItemGoldenTicketPlaceholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoldenTicketPlaceholderBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemGoldenTicketPlaceholderBinding)bind(component, view, R.layout.item_golden_ticket_placeholder);
    }
}
