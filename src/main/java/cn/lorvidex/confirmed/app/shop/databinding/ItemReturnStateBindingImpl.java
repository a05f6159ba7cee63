/*
 * Drives the return-state layout from four values, each with its own dirty bit. The bits are 0x1
 * state, 0x2 text, 0x4 current step, 0x8 visible and 0x10 full rebind. Each setter ORs in its bit
 * under the instance lock and requests a rebind. executeBindings takes the bits and updates a view
 * only when its value's bit or the full-rebind bit is set. So changing one value touches only the
 * view that depends on it.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.BR;

public class ItemReturnStateBindingImpl extends ItemReturnStateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemReturnStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root ConstraintLayout at 0, stateText at 1,
        // descriptionText at 2 and stepsView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemReturnStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are passed in the base constructor's order, which differs from the slot
        // order: 3 is stepsView, 2 is descriptionText and 1 is stateText.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiAfterSaleStepsView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.stepsView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 still refreshes every view, because each mask in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.state == variableId) {
            setState((cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.currentStep == variableId) {
            setCurrentStep((java.lang.Integer) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x8 affects only descriptionText's visibility, through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setCurrentStep(@Nullable java.lang.Integer CurrentStep) {
        this.mCurrentStep = CurrentStep;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currentStep);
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
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState state = mState;
        java.lang.String text = mText;
        java.lang.Integer CurrentStep = mCurrentStep;
        java.lang.Boolean visible = mVisible;
        int descriptionVisibility = 0;
        // getStateText is called only when the state bit or the full-rebind bit is set (mask
        // 0x11). Otherwise the value stays 0, but then the stateText update below, which uses the
        // same mask, is skipped too.
        int stateTextRes = ((dirtyFlags & 0x11L) != 0) ? (cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState.getStateText(state)) : (0);

        // safeUnbox turns a null Boolean into false. For example, setVisible(null) leaves the
        // flags at 0x8; 0x8 & 0x18 is non-zero, visibleUnboxed is false, and descriptionText
        // becomes GONE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(visible)
                boolean visibleUnboxed = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x18L) != 0) {
                if(visibleUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (safeUnbox(visible)) ? (View.VISIBLE) : (View.GONE)
                descriptionVisibility = ((visibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The boxed step is passed unchanged, including null, to the steps view's binding setter.
        if ((dirtyFlags & 0x14L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiAfterSaleStepsViewKt.setCurrentStep(this.stepsView, CurrentStep);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The text and the visibility have separate bits, so new text does not recompute
            // visibility, and new visibility does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, text);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The int overload takes a string resource id, so the text is resolved from the view's
            // resources.
            this.stateText.setText(stateTextRes);
        }
    }
    // dirty flags: 0x1 state, 0x2 text, 0x4 currentStep, 0x8 visible, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
