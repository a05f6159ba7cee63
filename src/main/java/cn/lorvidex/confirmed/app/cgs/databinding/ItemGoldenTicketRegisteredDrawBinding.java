/*
 * Gives typed access to the views of the item_golden_ticket_registered_draw layout: a frame layout
 * container and a RecyclerView. Callers get an instance by inflating the layout through an inflate
 * overload or by wrapping an existing root with bind. The overloads without a component argument
 * pass DataBindingUtil's default component on to the deprecated overloads. Those call the data
 * binding library with this layout's id, and the library builds the concrete binding and supplies
 * both views.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.cgs.R;

public abstract class ItemGoldenTicketRegisteredDrawBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass supplies both views. They are stored in final fields, so a caller can set up
     * the RecyclerView once and keep the reference.
     */
    public ItemGoldenTicketRegisteredDrawBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot false, root is used only to resolve the layout params of the layout's root
     * element.
     */
    @NonNull
    public static ItemGoldenTicketRegisteredDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id fixed here means every inflated binding wraps
     * item_golden_ticket_registered_draw.
     */
    @Deprecated
    @NonNull
    public static ItemGoldenTicketRegisteredDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGoldenTicketRegisteredDrawBinding>inflateInternal(inflater, R.layout.item_golden_ticket_registered_draw, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the root's layout params are not
     * resolved against a container.
     */
    @NonNull
    public static ItemGoldenTicketRegisteredDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoldenTicketRegisteredDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemGoldenTicketRegisteredDrawBinding>inflateInternal(inflater, R.layout.item_golden_ticket_registered_draw, null, false, component);
    }

    /**
     * The view must be the root of this layout, because the lookup uses this layout's id and the
     * result is cast to this class.
     */
    public static ItemGoldenTicketRegisteredDrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoldenTicketRegisteredDrawBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemGoldenTicketRegisteredDrawBinding)bind(component, view, R.layout.item_golden_ticket_registered_draw);
    }
}
