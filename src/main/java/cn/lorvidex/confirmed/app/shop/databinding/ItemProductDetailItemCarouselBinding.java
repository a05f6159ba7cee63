/*
 * Exposes the carousel section of item_product_detail_item_carousel: its ConstraintLayout root, a
 * ViewPager gallery and a ViewPagerGalleryIndicator. Callers either inflate the layout or bind an
 * existing view through the static methods. The overloads lacking a component argument forward
 * DataBindingUtil's default component to their deprecated counterparts, which call the base
 * helpers and cast to this type.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemProductDetailItemCarouselBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The root is a public field here, so the subclass passes it in through the constructor and
     * declares no root field of its own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager gallery;
    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.ViewPagerGalleryIndicator galleryIndicator;
    /**
     * All three views are assigned once here and stay fixed for the binding's life.
     */
    public ItemProductDetailItemCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.viewpager.widget.ViewPager gallery
        , cn.lorvidex.confirmed.services.resource.widget.ViewPagerGalleryIndicator galleryIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.gallery = gallery;
        this.galleryIndicator = galleryIndicator;
    }
    @NonNull
    public static ItemProductDetailItemCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductDetailItemCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemProductDetailItemCarouselBinding)inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_product_detail_item_carousel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProductDetailItemCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductDetailItemCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the returned root is unattached and
        // gets no parent layout parameters.
        return (ItemProductDetailItemCarouselBinding)inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_product_detail_item_carousel, null, false, bindingComponent);
    }
    public static ItemProductDetailItemCarouselBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProductDetailItemCarouselBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemProductDetailItemCarouselBinding)bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.item_product_detail_item_carousel);
    }
}
