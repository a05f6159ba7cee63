/*
 * Binds one selectable row of a bottom-sheet picker. An SFTimePickerEntity supplies the title
 * text, its text color token, whether v01 is visible and the root's top and bottom margins, and a
 * click on the title hands that entity to an OnItemListener. Setters store a variable, set its bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes only the affected values to the views. The constructor has to run
 * invalidateAll so that the first pass also attaches the click callback, because that step only
 * runs on a full rebind.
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
 * Implements OnClickListener.Listener so that the single click callback built in the constructor
 * can call back into this binding.
 */
public class ItemSfDatePickerBindingImpl extends ItemSfDatePickerBinding implements OnClickListener.Listener {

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

    /**
     * Collects three views under root: the root layout at index 0, title at 1 and v01 at 2.
     * sViewsWithIds is null, so none of them is found by id and every slot comes from the
     * tag-based lookup.
     */
    public ItemSfDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSfDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.title.setTag(null);
        this.v01.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // object instead of building another.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only the full-rebind bit 0x8, which replaces the all-ones start value. The first
        // executeBindings therefore reads the entity and also attaches mCallback1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because a setter on another thread may set flags while executeBindings is
        // clearing them.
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
                // 0x8 falls inside the 0x9 mask, so a full rebind also reapplies every value that
                // comes from the entity.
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
        // The field is assigned before bit 0x1 is set, so any pass that sees the bit also sees the
        // new entity.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of BR.entity about the change. requestRebind then
        // schedules a later executeBindings instead of applying the values here.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.SFTimePickerBottomSheetViewModel ViewModel) {
        // The value is only stored. No dirty bit is set, no rebind is requested and
        // executeBindings never reads it, so a new view model changes nothing on screen.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setListener(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.SFTimePickerBottomSheetViewModel.OnItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 on its own makes executeBindings apply nothing, because no view value
            // depends on the listener. _internalCallbackOnClick reads mListener when a click
            // happens, so the new listener takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityContent = null;
        boolean entitySelected = false;
        java.lang.String entityTokenTextColor = null;
        // The entity is read into a local once, so every value in this pass comes from the same
        // object even if setEntity runs meanwhile.
        cn.lorvidex.confirmed.app.shop.ui.order.entity.SFTimePickerEntity entity = mEntity;
        int v01Visibility = 0;
        int entityBottomMargin = 0;
        int entityTopMargin = 0;

        // The 0x9 mask covers the entity bit (0x1) and the full-rebind bit (0x8). For example,
        // after construction plus setEntity the flags are 0x9 and both blocks below run. A later
        // setEntity alone gives 0x1, which refreshes these values but does not reattach the click
        // callback.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null entity the defaults stay: null text and color token, both margins 0,
                // and selected false, which hides v01.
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

                // INVISIBLE rather than GONE keeps v01's space, so the row layout does not shift
                // when the selection changes.
                v01Visibility = entitySelected ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The text and color token go to title, v01 takes the computed visibility, and both
            // margins are applied to the root layout through ViewKt helpers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityContent);
            cn.lorvidex.confirmed.services.resource.binding.ViewKt.setTextColorToken(this.title, entityTokenTextColor);
            this.v01.setVisibility(v01Visibility);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setBottomMargin(this.mboundView0, entityBottomMargin);
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setTopMargin(this.mboundView0, entityTopMargin);
        }
        // Runs only on a full rebind, because mCallback1 is final and never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.title, this.mCallback1);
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



        // sourceId is ignored because mCallback1 is the only callback. A null listener makes the
        // click do nothing, while a null entity is passed on unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(entity);
        }
    }
    // dirty flag: 0x1 entity, 0x4 listener, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
