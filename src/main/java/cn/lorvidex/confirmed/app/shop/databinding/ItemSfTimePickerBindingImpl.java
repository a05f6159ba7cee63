/*
 * Binds one selectable time row. The entity's content and color token go to textView, its selected
 * flag shows or hides view, and its margins are set on the root layout. A click on textView hands
 * the current entity to the current OnItemListener. Setters record changes as bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock and applies only
 * the groups they cover. The constructor ends with invalidateAll so that the first pass attaches
 * the click callback, which happens only on a full rebind.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that mCallback1 can route clicks back into
 * _internalCallbackOnClick.
 */
public class ItemSfTimePickerBindingImpl extends ItemSfTimePickerBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemSfTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots: root at 0, textView at 1 and view at 2. With sViewsWithIds null,
        // every slot is filled by the tag-based lookup instead of by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSfTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // These tags only served to find the views in mapBindings and are cleared once the views
        // are held in fields.
        this.textView.setTag(null);
        this.view.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with only 0x8. The first pass then runs both the
        // entity block, with defaults while the entity is null, and the click attachment.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the locked reset in executeBindings, so a check never sees a
        // half-updated value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is 0x8, which the 0x9 test also matches, so every entity value is
                // reapplied as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((cn.lorvidex.confirmed.app.shop.ui.order.entity.SFTimePickerEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.order.SFTimePickerBottomSheetViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((cn.lorvidex.confirmed.app.shop.ui.order.SFTimePickerBottomSheetViewModel.OnItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.entity.SFTimePickerEntity Entity) {
        // Assigned before bit 0x1 so that a pass seeing the bit reads the new entity.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        // Schedules executeBindings rather than running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.SFTimePickerBottomSheetViewModel ViewModel) {
        // Only stored. It sets no bit and requests no rebind, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setListener(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.SFTimePickerBottomSheetViewModel.OnItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 alone matches neither mask in executeBindings, so nothing is reapplied. The new
            // listener is picked up when _internalCallbackOnClick next reads mListener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically, so changes made during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityContent = null;
        boolean entitySelected = false;
        java.lang.String entityTokenTextColor = null;
        // A single read of mEntity keeps every value in this pass from the same entity.
        cn.lorvidex.confirmed.app.shop.ui.order.entity.SFTimePickerEntity entity = mEntity;
        int viewVisibility = 0;
        int entityBottomMargin = 0;
        int entityTopMargin = 0;

        // For example, setEntity right after construction gives 0x8|0x1 = 0x9 and both blocks run.
        // A later setEntity alone gives 0x1, so these values refresh but the click callback is not
        // attached again.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null entity leaves the defaults: null content and color, margins 0, and not
                // selected.
                if (entity != null) {
                    // read entity.selected
                    entitySelected = entity.getSelected();
                    // read entity.tokenTextColor
                    entityTokenTextColor = entity.getTokenTextColor();
                    // read entity.topMargin
                    entityTopMargin = entity.getTopMargin();
                    // read entity.content
                    entityContent = entity.getContent();
                    // read entity.bottomMargin
                    entityBottomMargin = entity.getBottomMargin();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(entitySelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Unselected rows use INVISIBLE, not GONE, so view keeps its space and the row's
                // height stays the same.
                viewVisibility = entitySelected ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Text, color token, visibility and both root margins are applied together, with the
            // margins set through ViewKt helpers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, entityContent);
            cn.lorvidex.confirmed.services.resource.binding.ViewKt.setTextColorToken(this.textView, entityTokenTextColor);
            this.view.setVisibility(viewVisibility);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setBottomMargin(this.mboundView0, entityBottomMargin);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setTopMargin(this.mboundView0, entityTopMargin);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback1 is final, so attaching it once per full rebind is enough.
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.textView, this.mCallback1);

        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // entity
        cn.lorvidex.confirmed.app.shop.ui.order.entity.SFTimePickerEntity entity = mEntity;
        // listener
        cn.lorvidex.confirmed.app.shop.ui.order.SFTimePickerBottomSheetViewModel.OnItemListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is not checked because there is only one callback. Without a listener the click
        // is ignored, and a null entity is passed through as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(entity);
        }
    }
    // dirty flag: 0x1 entity, 0x4 listener, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
