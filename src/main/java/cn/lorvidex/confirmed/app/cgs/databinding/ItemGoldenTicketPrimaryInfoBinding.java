/*
 * Gives typed access to the views of the item_golden_ticket_primary_info layout. These are the
 * root constraint layout, a primary image, an effective time label, a description, and a frame
 * holding two text views. Callers obtain an instance by inflating the layout through an inflate
 * overload or by wrapping an existing root with bind. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those send this
 * layout's id to the data binding library, which creates the concrete subclass and supplies all
 * seven views in the constructor's parameter order.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;

public abstract class ItemGoldenTicketPrimaryInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatTextView effectiveTime;

    @NonNull
    public final FrameLayout gtAvailableContainer;

    @NonNull
    public final TextView gtAvailableDraws;

    @NonNull
    public final TextView gtAvailableText;

    @NonNull
    public final AppCompatImageView primaryImage;

    /**
     * Takes the seven views, root included, that the subclass has already found. All are kept in
     * final fields, so each reference stays fixed after construction.
     */
    public ItemGoldenTicketPrimaryInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, TextView descriptionText,
            AppCompatTextView effectiveTime, FrameLayout gtAvailableContainer,
            TextView gtAvailableDraws, TextView gtAvailableText, AppCompatImageView primaryImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.effectiveTime = effectiveTime;
        this.gtAvailableContainer = gtAvailableContainer;
        this.gtAvailableDraws = gtAvailableDraws;
        this.gtAvailableText = gtAvailableText;
        this.primaryImage = primaryImage;
    }

    /**
     * Passing root with attachToRoot false lets the inflater resolve the layout params of the
     * layout's root element without adding the view to root.
     */
    @NonNull
    public static ItemGoldenTicketPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate call reaches one of the two deprecated overloads, which fix the layout id to
     * item_golden_ticket_primary_info.
     */
    @Deprecated
    @NonNull
    public static ItemGoldenTicketPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGoldenTicketPrimaryInfoBinding>inflateInternal(inflater, R.layout.item_golden_ticket_primary_info, root, attachToRoot, component);
    }

    /**
     * No parent is used and nothing is attached, so the root's layout params are not resolved
     * against a container.
     */
    @NonNull
    public static ItemGoldenTicketPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoldenTicketPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemGoldenTicketPrimaryInfoBinding>inflateInternal(inflater, R.layout.item_golden_ticket_primary_info, null, false, component);
    }

    /**
     * The view must be this layout's root, because the lookup uses this layout's id and the result
     * is cast to this class.
     */
    public static ItemGoldenTicketPrimaryInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoldenTicketPrimaryInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemGoldenTicketPrimaryInfoBinding)bind(component, view, R.layout.item_golden_ticket_primary_info);
    }
}
