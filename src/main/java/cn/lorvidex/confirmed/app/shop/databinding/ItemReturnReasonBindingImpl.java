/*
 * Binds one return reason to a clickable row: the reason's title goes into a text view and taps go
 * to an item listener. Setters store the value, OR in a dirty bit under the instance lock and
 * request a rebind. executeBindings takes and clears those bits and updates only the affected
 * views. The click callback is attached to the row layout on full rebinds only. At tap time it
 * reads the stored reason and listener.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class ItemReturnReasonBindingImpl extends ItemReturnReasonBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public ItemReturnReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: the row layout at index 0 and the title text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemReturnReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // The id 1 reaches _internalCallbackOnClick as sourceId, which is ignored because this
        // binding has only one callback.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-rebind bit 0x4. This covers the title
                // (mask 0x5) and attaching the click callback.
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
        // Unknown ids return false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.item == variableId) {
            setReturnReason((cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData) variable);
        }
        else if (BR.onItemListener == variableId) {
            setOnItemListener((cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenViewModel.OnItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReturnReason(@Nullable cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData ReturnReason) {
        this.mReturnReason = ReturnReason;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setOnItemListener(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenViewModel.OnItemListener OnItemListener) {
        this.mOnItemListener = OnItemListener;
        synchronized(this) {
            // No view depends on the listener, so bit 0x2 is never tested alone. The click
            // callback picks up the new listener the next time the row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemListener);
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
            // Copying and clearing the bits together means a setter that races with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData returnReason = mReturnReason;
        java.lang.String returnReasonTitle = null;

        // The mask 0x5 is the reason bit 0x1 or the full-rebind bit 0x4. For example, after
        // setReturnReason the flags are 0x1, so the title is refreshed but the click callback is
        // not reattached.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null reason leaves the title null, and that null is passed to setText below.
                if (returnReason != null) {
                    // read returnReason.title
                    returnReasonTitle = returnReason.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback instance is fixed at construction, so it is attached only on a full
            // rebind.
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.itemLayout, clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, returnReasonTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData returnReason = mReturnReason;
        // Each field is read once so the null check and the call use the same listener.
        cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenViewModel.OnItemListener onItemListener = mOnItemListener;

        // onItemListener != null
        boolean onItemListenerNotNull = false;

        onItemListenerNotNull = (onItemListener) != (null);
        // Without a listener the tap is ignored. The reason is passed as stored and may be null.
        if (onItemListenerNotNull) {

            onItemListener.onItemClick(returnReason);
        }
    }
    // dirty flags: 0x1 returnReason, 0x2 onItemListener, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
