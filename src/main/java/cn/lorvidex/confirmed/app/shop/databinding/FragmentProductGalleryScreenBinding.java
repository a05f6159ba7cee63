/*
 * Holds direct references to the gallery screen's views, found by ID under a root
 * ConstraintLayout. inflate builds the view tree and then hands it to bind. bind looks up each
 * required child in a fixed order and stops with an exception naming the first one it cannot find.
 * After a successful bind, every field is non-null.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.lorvidex.confirmed.app.shop.R;

/**
 * View binding for the fragment_product_gallery_screen layout.
 */
public final class FragmentProductGalleryScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout barLayout;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final RecyclerView carousel;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView indicator;

    @NonNull
    public final ViewPager2 mainPager;

    /**
     * The root is stored as rootLayout and is what getRoot returns.
     */
    public FragmentProductGalleryScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout barLayout, @NonNull Barrier barrier,
            @NonNull RecyclerView carousel, @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatTextView indicator, @NonNull ViewPager2 mainPager) {
        this.rootLayout = rootView;
        this.barLayout = barLayout;
        this.barrier = barrier;
        this.carousel = carousel;
        this.closeButton = closeButton;
        this.indicator = indicator;
        this.mainPager = mainPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentProductGalleryScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductGalleryScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view by hand, so the result is the inflated root
        // rather than the parent. Passing attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_product_gallery_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductGalleryScreenBinding bind(@NonNull View rootView) {
        int id;
        // The ID is recorded before each lookup, so after a break it still holds the first missing
        // view's ID. Lookups run in this order: bar, barrier, carousel, close, indicator, main.
        missingId: {
            id = R.id.bar;
            ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
            if (barLayout == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.carousel;
            RecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
            if (carousel == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.indicator;
            AppCompatTextView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.main;
            ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
            if (mainPager == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a ConstraintLayout; any other view type
            // throws ClassCastException.
            return new FragmentProductGalleryScreenBinding((ConstraintLayout) rootView, barLayout,
                    barrier, carousel, closeButton, indicator, mainPager);
        }
        // getResourceName returns the full package:type/entry name, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
