/*
 * Gives typed access to the views of the item_golden_ticket_piece layout: a constraint barrier,
 * checked and unchecked piece images, and a check icon. Callers either inflate the layout through
 * an inflate overload or wrap an existing root with bind. The overloads without a component supply
 * DataBindingUtil's default and delegate to the deprecated overloads. Those overloads hand this
 * layout's id to the data binding library, which creates the concrete subclass and resolves the
 * four views.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;

public abstract class ItemGoldenTicketPieceBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageView goldenTicketPieceChecked;

    @NonNull
    public final AppCompatImageView goldenTicketPieceUnchecked;

    @NonNull
    public final AppCompatImageView icChecked;

    /**
     * The subclass supplies these views already located in the tree. They are stored in final
     * fields, so the references never change after construction.
     */
    public ItemGoldenTicketPieceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier barrier, AppCompatImageView goldenTicketPieceChecked,
            AppCompatImageView goldenTicketPieceUnchecked, AppCompatImageView icChecked) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.goldenTicketPieceChecked = goldenTicketPieceChecked;
        this.goldenTicketPieceUnchecked = goldenTicketPieceUnchecked;
        this.icChecked = icChecked;
    }

    /**
     * If attachToRoot is false, root only serves to resolve the layout params of the layout's root
     * element.
     */
    @NonNull
    public static ItemGoldenTicketPieceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads carry the layout id. That id is what ties every returned binding to
     * item_golden_ticket_piece.
     */
    @Deprecated
    @NonNull
    public static ItemGoldenTicketPieceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGoldenTicketPieceBinding>inflateInternal(inflater, R.layout.item_golden_ticket_piece, root, attachToRoot, component);
    }

    /**
     * The layout is inflated with no parent and is not attached, so its root layout params are not
     * resolved against a container.
     */
    @NonNull
    public static ItemGoldenTicketPieceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoldenTicketPieceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemGoldenTicketPieceBinding>inflateInternal(inflater, R.layout.item_golden_ticket_piece, null, false, component);
    }

    /**
     * The view has to be this layout's root, since the lookup is keyed on this layout's id and the
     * result is cast to this class.
     */
    public static ItemGoldenTicketPieceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoldenTicketPieceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGoldenTicketPieceBinding)bind(component, view, R.layout.item_golden_ticket_piece);
    }
}
