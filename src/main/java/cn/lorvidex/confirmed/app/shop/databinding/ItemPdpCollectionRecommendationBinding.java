/*
 * Wraps the one AppCompatImageView of the item_pdp_collection_recommendation layout in a typed
 * holder. The static factories are the entry points. Each inflate overload finishes in
 * ViewDataBinding.inflateInternal with R.layout.item_pdp_collection_recommendation, and each bind
 * overload finishes in ViewDataBinding.bind with that id. Callers that give no component get
 * DataBindingUtil's default. The runtime returns a concrete subclass, which resolves the image
 * view from the inflated tree before this constructor keeps it in the final imageView field.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemPdpCollectionRecommendationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;


    /**
     * The image view must already be resolved. _localFieldCount is forwarded so the base class can
     * track that many observable fields.
     */
    public ItemPdpCollectionRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static ItemPdpCollectionRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form with the default component, so there is no parent and
        // no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPdpCollectionRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPdpCollectionRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPdpCollectionRecommendationBinding) ViewDataBinding.<ItemPdpCollectionRecommendationBinding>inflateInternal(inflater, R.layout.item_pdp_collection_recommendation, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPdpCollectionRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false produce a detached view tree.
        return (ItemPdpCollectionRecommendationBinding) ViewDataBinding.<ItemPdpCollectionRecommendationBinding>inflateInternal(inflater, R.layout.item_pdp_collection_recommendation, null, false, component);
    }

    /**
     * Builds a binding over an existing view inflated from this layout, with no new inflation.
     */
    public static ItemPdpCollectionRecommendationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPdpCollectionRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPdpCollectionRecommendationBinding) bind(component, view, R.layout.item_pdp_collection_recommendation);
    }
}
