/*
 * Typed handle for the layout_page_immersive layout: a root ConstraintLayout, an image and a frame
 * container. The static factories inflate or bind that layout through ViewDataBinding, with the
 * default or a given component, and cast the result to this type.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class LayoutPageImmersiveBinding extends ViewDataBinding {

    /**
     * Called by the concrete subclass with the views already located. The fields are final, so the
     * view set is fixed for the binding's lifetime.
     */
    public LayoutPageImmersiveBinding(Object bindingComponent, View root,
        int localFieldCount, ConstraintLayout rootLayout,
        AppCompatImageView image,
        FrameLayout layoutContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.layoutContainer = layoutContainer;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final FrameLayout layoutContainer;

    /**
     * Inflates with no parent and never attaches.
     */
    @NonNull
    @Deprecated
    public static LayoutPageImmersiveBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
    , @Nullable Object component
    ) {
        return (LayoutPageImmersiveBinding)ViewDataBinding.inflateInternal(
            inflater, R.layout.layout_page_immersive, null, false, component);
    }

    /**
     * Uses the default component. When attachToParent is false, the parent only takes part in
     * inflation.
     */
    @NonNull
    public static LayoutPageImmersiveBinding inflateWithParent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPageImmersiveBinding inflateWithParentAndComponent(
        @NonNull LayoutInflater inflater
    , @Nullable ViewGroup parent
    , boolean attachToParent
    , @Nullable Object component
    ) {
        return (LayoutPageImmersiveBinding)ViewDataBinding.inflateInternal(
            inflater, R.layout.layout_page_immersive, parent, attachToParent, component);
    }

    /**
     * Shortest path: default component, no parent.
     */
    @NonNull
    public static LayoutPageImmersiveBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of layout_page_immersive; the library's result is cast to this
     * type.
     */
    public static LayoutPageImmersiveBinding bind(
        @NonNull View view
    ) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPageImmersiveBinding bind(
        @NonNull View view
    , @Nullable Object component
    ) {
        return (LayoutPageImmersiveBinding)ViewDataBinding.bind(component, view, R.layout.layout_page_immersive);
    }

}
