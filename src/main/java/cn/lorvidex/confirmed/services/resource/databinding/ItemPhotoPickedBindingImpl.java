/*
 * Binds a File and an AdiTextFields to a FrameLayout that holds a preview image and a remove icon.
 * Each setter stores its value, sets a dirty bit under the object lock and requests a rebind;
 * executeBindings then takes and clears those bits and redraws only what they cover. The preview
 * gets the photo, with an add-picture drawable passed alongside, and the remove icon is hidden
 * while the photo is null. Listeners are attached only on a full rebind, and each click reads the
 * current mPhoto and mTextFields when it fires.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.generated.callback.OnClickListener;
import cn.lorvidex.confirmed.services.resource.BR;

/**
 * Shows a photo file in the preview and sends its two clicks to the textFields callbacks. Both
 * listeners share _internalCallbackOnClick and are told apart by source id.
 */
public class ItemPhotoPickedBindingImpl extends ItemPhotoPickedBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-slot map for this
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView photoPreview;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener onPhotoListener;
    @Nullable
    public final android.view.View.OnClickListener onRemoveListener;

    public ItemPhotoPickedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3-slot array holds the root FrameLayout at 0, the preview at 1 and photoImage at 2,
        // as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPhotoPickedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoPreview = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.photoPreview.setTag(null);
        this.photoImage.setTag(null);
        setRootTag(root);
        // listeners
        this.onPhotoListener = new OnClickListener(this, 1);
        // Source ids 1 and 2 are the switch cases in _internalCallbackOnClick: 1 for
        // onPhotoListener on the preview, 2 for this listener on photoImage.
        this.onRemoveListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in the bit. 0x4 is the full-binding bit, and since 0x4 &
                // 0x5 and 0x4 & 0x4 are both nonzero, the next executeBindings runs every block.
                mDirtyFlags = 0x4L;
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
        if (BR.photo == variableId) {
            setPhoto((java.io.File) variable);
        }
        else if (BR.textFields == variableId) {
            setTextFields((cn.lorvidex.confirmed.services.resource.widget.AdiTextFields) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoto(@Nullable java.io.File Photo) {
        this.mPhoto = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photo);
        super.requestRebind();
    }
    @Override
    public void setTextFields(@Nullable cn.lorvidex.confirmed.services.resource.widget.AdiTextFields TextFields) {
        this.mTextFields = TextFields;
        synchronized(this) {
            // Bit 0x2 is tested by no block in executeBindings, so a new textFields alone redraws
            // nothing; clicks still see it because they read mTextFields when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textFields);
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
            // Copying and clearing under the lock means a setter that runs during the redraw sets
            // fresh bits for the following pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.io.File photo = mPhoto;
        int removeButtonVisibility = 0;

        // Mask 0x5 means photo changed or full binding: setPhoto alone gives 0x1 & 0x5 = 0x1, so
        // the preview and the remove icon are redrawn.
        if ((dirtyFlags & 0x5L) != 0) {

                // read photo == null
                boolean photoNull = (photo) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(photoNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the remove button is hidden while no photo is set
                removeButtonVisibility = ((photoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listeners depend on neither variable, so they are bound once after invalidateAll
        // rather than on every photo change.
        if ((dirtyFlags & 0x4L) != 0) {

            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.photoPreview, onPhotoListener);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.photoImage, onRemoveListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setBitmapSource(this.photoPreview, photo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.photoPreview.getContext(), cn.lorvidex.confirmed.services.resource.R.drawable.ic_vec_pic_add));
            // removeButtonVisibility is GONE for a null photo and VISIBLE otherwise, as computed
            // in the 0x5 block above.
            this.photoImage.setVisibility(removeButtonVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // photo
                java.io.File photo = mPhoto;
                // textFields != null
                boolean textFieldsJavaLangObjectNull = false;
                // textFields
                cn.lorvidex.confirmed.services.resource.widget.AdiTextFields textFields = mTextFields;


                // With no textFields set, a click on either view does nothing.
                textFieldsJavaLangObjectNull = (textFields) != (null);
                if (textFieldsJavaLangObjectNull) {
                    // onPhoto may itself be null; when it is set, it receives the current photo,
                    // which can be null.
                    kotlin.jvm.functions.Function1<java.io.File, kotlin.Unit> onPhoto = textFields.getOnPhoto();
                    if (onPhoto != null) {
                        onPhoto.invoke(photo);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // photo
                java.io.File photo = mPhoto;
                // textFields
                cn.lorvidex.confirmed.services.resource.widget.AdiTextFields textFields = mTextFields;
                // textFields != null
                boolean textFieldsJavaLangObjectNull = false;




                textFieldsJavaLangObjectNull = (textFields) != (null);
                if (textFieldsJavaLangObjectNull) {



                    // onRemove is called directly and receives the current photo, null included.
                    textFields.onRemove(photo);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photo
        flag 1 (0x2L): textFields
        flag 2 (0x4L): fullDataBinding
        flag 3 (0x8L): photo != null
        flag 4 (0x10L): photo == null
    flag mapping end*/
}
