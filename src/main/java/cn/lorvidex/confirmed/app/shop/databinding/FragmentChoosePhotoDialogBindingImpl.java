/*
 * Concrete binding for the photo-choice dialog that only locates views. mapBindings fills 5 slots,
 * with the root FrameLayout in slot 0 and four id'd views in slots 1–4. The constructor then hands
 * them to the superclass in its parameter order. No variables or observable fields exist, so
 * executeBindings only clears the dirty flag.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class FragmentChoosePhotoDialogBindingImpl extends FragmentChoosePhotoDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // adi_head_bar goes to slot 1, camera to 2, album to 3 and snack_bar to 4; together with
        // the root in slot 0, that makes the 5 slots asked of mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adi_head_bar, 1);
        sViewsWithIds.put(R.id.camera, 2);
        sViewsWithIds.put(R.id.album, 3);
        sViewsWithIds.put(R.id.snack_bar, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentChoosePhotoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[3] (album) is passed before bindings[2] (camera) because the superclass takes
     * albumButton before cameraButton.
     */
    public FragmentChoosePhotoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar) bindings[4]
            );
        // The root FrameLayout is kept here because the superclass has no field for it; its marker
        // tag is cleared before setRootTag stores this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * No values to apply; clearing the flag ends the pending state left by the constructor's
     * invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
