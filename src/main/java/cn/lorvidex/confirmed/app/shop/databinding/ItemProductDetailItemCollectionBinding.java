/*
 * Gives typed access to the recommendation section of item_product_detail_item_collection: its
 * ConstraintLayout root, a RecyclerView list and a heading text view. Instances come from the
 * static methods, which inflate the layout or bind an already inflated view. Each overload without
 * a component argument supplies DataBindingUtil's default component and defers to a deprecated
 * overload, which calls the base helper and casts the result.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemProductDetailItemCollectionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recommendationList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView recommendationText;
    /**
     * Parameters are in field order, list before text, while the subclass reads the list from slot
     * 2 and the text from slot 1.
     */
    public ItemProductDetailItemCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recommendationList
        , androidx.appcompat.widget.AppCompatTextView recommendationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recommendationList = recommendationList;
        this.recommendationText = recommendationText;
    }
    @NonNull
    public static ItemProductDetailItemCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductDetailItemCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout id matching this binding type; root and attachToRoot are
        // passed through unchanged.
        return (ItemProductDetailItemCollectionBinding)inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_product_detail_item_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProductDetailItemCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductDetailItemCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemProductDetailItemCollectionBinding)inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_product_detail_item_collection, null, false, bindingComponent);
    }
    public static ItemProductDetailItemCollectionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProductDetailItemCollectionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Creates no views; it wraps the given view, which should be the root of this layout for
        // the cast to hold.
        return (ItemProductDetailItemCollectionBinding)bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.item_product_detail_item_collection);
    }
}
