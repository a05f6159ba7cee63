/*
 * Base type for the photo view-pager layout's binding. It keeps the bound
 * PhotoViewPagerScreenViewModel in a @Bindable field that a subclass fills through setViewModel,
 * and it offers static inflate and bind factories. The factories without a component use
 * DataBindingUtil's default one and load fragment_photo_view_pager.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.ui.order.PhotoViewPagerScreenViewModel;

public abstract class FragmentPhotoViewPagerBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read back by getViewModel. It is null until a
     * view model is set.
     */
    @Bindable
    public PhotoViewPagerScreenViewModel viewModel;

    public FragmentPhotoViewPagerBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentPhotoViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPhotoViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPhotoViewPagerBinding bind(@NonNull View root) {
        // The view must be the root of an inflated fragment_photo_view_pager, or the cast fails.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal creates the concrete binding for the layout id, which is then cast to this
     * type.
     */
    @Deprecated
    @NonNull
    public static FragmentPhotoViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPhotoViewPagerBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_photo_view_pager, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentPhotoViewPagerBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_photo_view_pager, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentPhotoViewPagerBinding bind(@NonNull View root,
            @Nullable Object bindingComponent) {
        return (FragmentPhotoViewPagerBinding) bind(bindingComponent, root, cn.lorvidex.confirmed.app.shop.R.layout.fragment_photo_view_pager);
    }

    /**
     * Subclasses store the value in the viewModel field and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PhotoViewPagerScreenViewModel viewModel);

    @Nullable
    public PhotoViewPagerScreenViewModel getViewModel() {
        return viewModel;
    }
}
