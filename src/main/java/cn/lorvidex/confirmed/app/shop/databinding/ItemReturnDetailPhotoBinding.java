/*
 * Declares the binding for item_return_detail_photo. Its only bindable variable is an uploaded
 * asset of a return request, and it holds no public view references. Static inflate and bind
 * overloads create the concrete binding for a new view or an existing one, and the shorter
 * overloads supply the default binding component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest;

public abstract class ItemReturnDetailPhotoBinding extends ViewDataBinding {

    /**
     * The asset whose url the concrete binding loads into the photo; null until set.
     */
    @Bindable
    public ReturnCreateRequest.UploadedAssets uploadedAssets;

    /**
     * No view fields are passed up; the concrete binding keeps its own view references.
     */
    public ItemReturnDetailPhotoBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setUploadedAssets(
            @Nullable ReturnCreateRequest.UploadedAssets uploadedAssets);

    @Nullable
    public ReturnCreateRequest.UploadedAssets getUploadedAssets() {
        return uploadedAssets;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemReturnDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_return_detail_photo and returns the concrete binding typed as this
     * class.
     */
    @NonNull
    @Deprecated
    public static ItemReturnDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemReturnDetailPhotoBinding>inflateInternal(inflater, R.layout.item_return_detail_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReturnDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so the view is returned detached.
     */
    @NonNull
    @Deprecated
    public static ItemReturnDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemReturnDetailPhotoBinding>inflateInternal(inflater, R.layout.item_return_detail_photo, null, false, bindingComponent);
    }

    public static ItemReturnDetailPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from item_return_detail_photo.
     */
    @Deprecated
    public static ItemReturnDetailPhotoBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemReturnDetailPhotoBinding)ViewDataBinding.bind(component, view, R.layout.item_return_detail_photo);
    }
}
