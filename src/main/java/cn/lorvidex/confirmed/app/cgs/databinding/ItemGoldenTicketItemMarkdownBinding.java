/*
 * Gives typed access to the views of the item_golden_ticket_item_markdown layout: two hint text
 * views, a rich-text description and the root constraint layout. An instance comes either from
 * inflating that layout through an inflate overload or from wrapping an already inflated root with
 * bind. The overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those deprecated overloads are the only ones that call into
 * the data binding library with this layout id. The library builds the concrete subclass, which
 * finds the views and passes them to the constructor.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiRichText;

public abstract class ItemGoldenTicketItemMarkdownBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView crmPointsHintText;

    @NonNull
    public final AdiRichText descriptionText;

    @NonNull
    public final AppCompatTextView hypeTcHintText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The subclass passes in views it has already found in the inflated tree. _localFieldCount
     * tells the base class how many observable fields it tracks. The view fields are final, so
     * they point at the same views for the binding's whole life.
     */
    public ItemGoldenTicketItemMarkdownBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, AppCompatTextView crmPointsHintText,
                                                  AdiRichText descriptionText, AppCompatTextView hypeTcHintText,
                                                  ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crmPointsHintText = crmPointsHintText;
        this.descriptionText = descriptionText;
        this.hypeTcHintText = hypeTcHintText;
        this.rootLayout = rootLayout;
    }

    /**
     * When attachToRoot is false, root is still given to the inflater, so the layout params of the
     * layout's root element are resolved against that parent without adding the view to it.
     */
    @NonNull
    public static ItemGoldenTicketItemMarkdownBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the two-argument variant below. The layout id is fixed,
     * so the returned binding always wraps item_golden_ticket_item_markdown.
     */
    @Deprecated
    @NonNull
    public static ItemGoldenTicketItemMarkdownBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGoldenTicketItemMarkdownBinding>inflateInternal(inflater, R.layout.item_golden_ticket_item_markdown, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root element's layout params are not resolved against any
     * container and the result is left unattached.
     */
    @NonNull
    public static ItemGoldenTicketItemMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoldenTicketItemMarkdownBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        return ViewDataBinding.<ItemGoldenTicketItemMarkdownBinding>inflateInternal(inflater, R.layout.item_golden_ticket_item_markdown, null, false, component);
    }

    /**
     * Use this when the view tree is already inflated. The view must be the root of this layout,
     * because the lookup below is keyed on this layout's id and its result is cast to this class.
     */
    public static ItemGoldenTicketItemMarkdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoldenTicketItemMarkdownBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        return (ItemGoldenTicketItemMarkdownBinding)bind(component, view, R.layout.item_golden_ticket_item_markdown);
    }
}
