/*
 * Shows an uploaded asset's image. setUploadedAssets stores the asset and requests a rebind, and
 * executeBindings passes the asset's url to ViewKt.setimageWithRetry on photoImage. mDirtyFlags,
 * guarded by the instance lock, holds 0x1 for a new asset and 0x2 for a full rebind, and either
 * bit triggers the image call. No observable fields are tracked, so only the setter refreshes the
 * image.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

public class ItemReturnDetailPhotoBindingImpl extends ItemReturnDetailPhotoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootFrameLayout;

    @NonNull
    public final AppCompatImageView photoImage;

    public ItemReturnDetailPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 becomes rootFrameLayout and 1 becomes photoImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemReturnDetailPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing inside the asset is observed.
        super(bindingComponent, root, 0
        );
        this.rootFrameLayout = (FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.photoImage = (AppCompatImageView) bindings[1];
        this.photoImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which runs the image call even though the asset is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with the full-rebind bit, which alone satisfies the 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for other ids; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.uploadedAssets == variableId) {
            setUploadedAssets((ReturnCreateRequest.UploadedAssets) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUploadedAssets(@Nullable ReturnCreateRequest.UploadedAssets UploadedAssets) {
        this.uploadedAssets = UploadedAssets;
        synchronized(this) {
            // ORed under the lock so that a concurrent clear in executeBindings cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested.
        notifyPropertyChanged(BR.uploadedAssets);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock; a setter that runs after this gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReturnCreateRequest.UploadedAssets uploadedAssets = this.uploadedAssets;
        String uploadedAssetsUrl = null;

        // Example: after setUploadedAssets the flags are 0x1, and 0x1 & 0x3 is nonzero, so the url
        // is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null asset leaves the url null.
                if (uploadedAssets != null) {
                    // read uploadedAssets.url
                    uploadedAssetsUrl = uploadedAssets.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The url, possibly null, goes to setimageWithRetry on every item change or full
                // rebind.
                ViewKt.setimageWithRetry(this.photoImage, uploadedAssetsUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): uploadedAssets
        flag 1 (0x2L): null
        flag mapping end*/
}
