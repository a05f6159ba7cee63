/*
 * Concrete binding for the customer service bottom sheet: it finds the layout's views once, hands
 * them to the parent constructor and fills the hotline text from string resources. No variables or
 * observable fields are bound, so the only state is mDirtyFlags, guarded by synchronized(this).
 * The constructor's invalidateAll sets bit 0x1 and requests a rebind; executeBindings then clears
 * the flags and, seeing that bit, formats the hotline string with the phone number string into
 * hotlineText.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class FragmentCustomerServiceBottomSheetDialogBindingImpl extends FragmentCustomerServiceBottomSheetDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1, the root layout and the
        // hotline text, are absent because mapBindings finds those views by their binding tags.
        sViewsWithIds.put(R.id.head_bar, 2);
        sViewsWithIds.put(R.id.chat_group, 3);
        sViewsWithIds.put(R.id.chat_icon, 4);
        sViewsWithIds.put(R.id.chat_title_text, 5);
        sViewsWithIds.put(R.id.chat_subtitle_text, 6);
        sViewsWithIds.put(R.id.call_group, 7);
        sViewsWithIds.put(R.id.call_icon, 8);
        sViewsWithIds.put(R.id.call_subtitle_text, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = -1;
    
    public FragmentCustomerServiceBottomSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, slots 0 to 9, matching the highest index 9 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentCustomerServiceBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, so bindings[7] becomes callGroup and
        // bindings[1] hotlineText; these indices must stay in step with sViewsWithIds and the
        // layout's tags.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[2]
            );
        // Clearing the tag used during mapping leaves the view's tag free for other code.
        this.hotlineText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: with only one bit in use, 1L means the hotline text
                // must be set again.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again only after another
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: nothing is stored and true is reported for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a flag set while the views are being updated
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs once per invalidateAll: the phone number string is the format argument of the
            // hotline string, both read through the view's Resources so they follow its
            // configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotlineText, this.hotlineText.getResources().getString(R.string.customer_service_hotline, this.hotlineText.getResources().getString(R.string.operation_phone_number)));
        }
    }
}
