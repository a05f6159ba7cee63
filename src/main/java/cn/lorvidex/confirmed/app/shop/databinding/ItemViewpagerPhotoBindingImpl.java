/*
 * Concrete photo binding: setPhotoFile or setVariable stores the file and raises dirty bit 0x1,
 * and executeBindings later hands the file to the root image view through setBitmapSource. Bit 0x2
 * marks a full rebind and is set by the constructor through invalidateAll.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.BR;

import java.io.File;

public class ItemViewpagerPhotoBindingImpl extends ItemViewpagerPhotoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map because the image view is the root, which is the only slot
        // mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView0;

    public ItemViewpagerPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemViewpagerPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for the 0x3 check in executeBindings, so the first
                // rebind draws even if no file was set, passing null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is this layout's name for the photo file; any other id returns false.
        if (BR.item == variableId) {
            setPhotoFile((File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoFile(@Nullable File PhotoFile) {
        this.mPhotoFile = PhotoFile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change now, but the image is loaded only on the next
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared together under the lock, so a file set during
            // the rebind raises a new bit and is not dropped.
            mDirtyFlags = 0;
        }
        java.io.File photoFile = mPhotoFile;

        // Example: 0x1 after a new file and 0x2 after invalidateAll each give a nonzero result
        // with 0x3, so either one triggers a redraw.
        if ((dirtyFlags & 0x3L) != 0) {

            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setBitmapSource(this.mboundView0, photoFile, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoFile
        flag 1 (0x2L): null
    flag mapping end*/
}
