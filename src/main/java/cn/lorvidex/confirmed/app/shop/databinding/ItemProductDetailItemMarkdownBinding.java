/*
 * Exposes three views of the item_product_detail_item_markdown layout as public final fields: an
 * AdiRichText, a LinearLayout and an AdiLinkTextView, with the two custom widget types coming from
 * another package. Static factories create the binding in one of two ways. They either inflate
 * this layout through inflateInternal, using DataBindingUtil's default component when none is
 * passed, or look up a binding for a view that is already inflated.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
/**
 * Binding for item_product_detail_item_markdown. Description text, the CRM/T&C tips and the more-info link of the product detail page.
 */
public abstract class ItemProductDetailItemMarkdownBinding extends ViewDataBinding {
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiRichText descriptionText;
    @NonNull
    public final android.widget.LinearLayout crmPointsLayout;
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView moreProductInfoButton;

    /**
     * Public on an abstract class, so it still runs only through a subclass. Each view is stored
     * unchanged, and _localFieldCount goes to the superclass as the observable slot count.
     */
    public ItemProductDetailItemMarkdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
            cn.lorvidex.confirmed.services.resource.widget.AdiRichText descriptionText,
            android.widget.LinearLayout crmPointsLayout,
            cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView moreProductInfoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.crmPointsLayout = crmPointsLayout;
        this.moreProductInfoButton = moreProductInfoButton;
    }

    @NonNull
    public static ItemProductDetailItemMarkdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root so the inflated root gets its layout params. attachToRoot alone decides
        // whether it is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailItemMarkdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProductDetailItemMarkdownBinding>inflateInternal(inflater, R.layout.item_product_detail_item_markdown, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductDetailItemMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller is responsible for placing the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailItemMarkdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProductDetailItemMarkdownBinding>inflateInternal(inflater, R.layout.item_product_detail_item_markdown, null, false, component);
    }

    public static ItemProductDetailItemMarkdownBinding bind(@NonNull View view) {
        // Delegates using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductDetailItemMarkdownBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against this layout's id and casts it to this type.
        return (ItemProductDetailItemMarkdownBinding) bind(component, view, R.layout.item_product_detail_item_markdown);
    }
}
