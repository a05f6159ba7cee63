/*
 * Gives typed access to the sticky header layout's letter TextView and divider View, plus static
 * entry points that create the binding. They either inflate item_plp_filter_sticky_header or
 * attach to an already inflated view. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which call the
 * ViewDataBinding helpers and cast the result to this type.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemPlpFilterStickyHeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView letterText;
    @NonNull
    public final android.view.View line;
    /**
     * The view references are fixed here for the binding's life; the subclass supplies them from
     * the array built by mapBindings.
     */
    public ItemPlpFilterStickyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView letterText
        , android.view.View line
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letterText = letterText;
        this.line = line;
    }
    @NonNull
    public static ItemPlpFilterStickyHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPlpFilterStickyHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout id producing a binding of this type. attachToRoot decides
        // whether the inflated view is added to root.
        return (ItemPlpFilterStickyHeaderBinding)inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_plp_filter_sticky_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPlpFilterStickyHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPlpFilterStickyHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return (ItemPlpFilterStickyHeaderBinding)inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_plp_filter_sticky_header, null, false, bindingComponent);
    }
    public static ItemPlpFilterStickyHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPlpFilterStickyHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemPlpFilterStickyHeaderBinding)bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.item_plp_filter_sticky_header);
    }
}
