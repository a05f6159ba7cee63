/*
 * Declares the view handles for the product row in the map navigation list, an image plus four
 * text views, and the static factories for it. The public fields are final and are set once by the
 * constructor from the generated subclass. Inflate overloads that lack a component use
 * DataBindingUtil's default and end in inflateInternal with the product layout id. The bind
 * overloads resolve an existing view against that same id.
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
 * Binding for item_map_navigation_list_prod.
 */
public abstract class ItemMapNavigationListProdBinding extends ViewDataBinding {
    /**
     * Filled from bindings slot 1 by the Impl class. The four text views follow in slots 2 to 5.
     */
    @NonNull
    public final android.widget.ImageView productImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView tipsText;

    @NonNull
    public final android.widget.TextView subTipsText;

    @NonNull
    public final android.widget.TextView goMapText;

    /**
     * The argument order must match the cast order in the Impl constructor: image, title, tips,
     * sub tips, then go-map. Swapping two of the text views would still compile but would attach
     * the handles to the wrong views.
     */
    public ItemMapNavigationListProdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView productImage, android.widget.TextView titleText, android.widget.TextView tipsText, android.widget.TextView subTipsText, android.widget.TextView goMapText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.titleText = titleText;
        this.tipsText = tipsText;
        this.subTipsText = subTipsText;
        this.goMapText = goMapText;
    }

    @NonNull
    public static ItemMapNavigationListProdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMapNavigationListProdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's root and attach choice unchanged to inflateInternal.
        return ViewDataBinding.<ItemMapNavigationListProdBinding>inflateInternal(inflater, R.layout.item_map_navigation_list_prod, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMapNavigationListProdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMapNavigationListProdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return ViewDataBinding.<ItemMapNavigationListProdBinding>inflateInternal(inflater, R.layout.item_map_navigation_list_prod, null, false, component);
    }

    public static ItemMapNavigationListProdBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMapNavigationListProdBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the library builds for the view, and the result is
        // cast to this type.
        return (ItemMapNavigationListProdBinding) bind(component, view, R.layout.item_map_navigation_list_prod);
    }
}
