/*
 * Drives the item_exchange_state views from four variables, each with its own dirty bit: state
 * 0x1, text 0x2, step 0x4, visible 0x8, plus 0x10 for a full refresh. Each setter stores its
 * value, ORs its bit into mDirtyFlags under the lock, notifies listeners and requests a rebind.
 * executeBindings takes and clears the flags, then updates only the views whose variable bit or
 * the full-refresh bit is set, so setting one variable leaves the other views untouched.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.BR;

public class ItemExchangeStateBindingImpl extends ItemExchangeStateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so bindings count as pending until executeBindings runs; the
     * constructor then narrows the value to 0x10.
     */
    public long mDirtyFlags = -1L;

    public ItemExchangeStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All four views carry binding tags, giving a four-slot array: 0 is the root
        // ConstraintLayout, 1 is stateText, 2 is infoText and 3 is stepsView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemExchangeStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse of their numbering: slot 3 goes to stepsView, 2 to infoText
        // and 1 to stateText.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiAfterSaleStepsView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate each view, now that the fields hold direct
        // references.
        this.stepsView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings (0x11, 0x12, 0x14 and 0x18), so
                // the first pass binds all four views.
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
        // Unknown ids return false without changing anything. A value of the wrong type throws
        // ClassCastException at its cast.
        if (BR.state == variableId) {
            setState((cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.step == variableId) {
            setStep((java.lang.Integer) variable);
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
    public void setState(@Nullable cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setStep(@Nullable java.lang.Integer Step) {
        this.step = Step;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState state = this.state;
        java.lang.String text = this.text;
        java.lang.Integer step = this.step;
        int stateTextRes = 0;
        java.lang.Boolean visible = this.visible;
        int infoVisibility = 0;
        boolean visibleBoolean = false;

        // Example: after only setText, the flags are 0x2. This 0x11 test fails, and only the 0x12
        // block below runs and sets infoText's text.
        if ((dirtyFlags & 0x11L) != 0) {
            // The int is passed to stateText.setText(int), which looks it up as a string resource.
            stateTextRes = cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState.getStateText(state);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // null counts as false
            visibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);

                if((dirtyFlags & 0x18L) != 0) {
                    if(visibleBoolean) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
            // true gives VISIBLE; false or null gives GONE, so a hidden infoText takes no layout
            // space.
            infoVisibility = ((visibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The step is passed through as is, including null.
            cn.lorvidex.confirmed.services.resource.widget.AdiAfterSaleStepsViewKt.setCurrentStep(this.stepsView, step);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, text);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.infoText.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.stateText.setText(stateTextRes);
        }
    }
}
