/*
 * Concrete binding for the chat-and-call list item. It takes eight views and the ConstraintLayout
 * root from a nine-slot array and keeps the view model reference. invalidateAll marks bit 0x2 of
 * mDirtyFlags. setVariable routes BR.viewModel to setViewModel, which only stores the reference,
 * and executeBindings clears the flags without touching any view.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.AccountScreenViewModel;
import cn.lorvidex.confirmed.app.account.BR;
import cn.lorvidex.confirmed.app.account.R;

public class ItemAccountListCsBindingImpl extends ItemAccountListCsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndices;
    static {
        includedLayouts = null;
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.title_text, 1);
        viewIdIndices.put(R.id.chat_icon, 2);
        viewIdIndices.put(R.id.chat_title_text, 3);
        viewIdIndices.put(R.id.chat_subtitle_text, 4);
        viewIdIndices.put(R.id.divider, 5);
        viewIdIndices.put(R.id.call_icon, 6);
        viewIdIndices.put(R.id.call_title_text, 7);
        viewIdIndices.put(R.id.call_subtitle_text, 8);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ItemAccountListCsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids mapped in viewIdIndices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndices));
    }
    public ItemAccountListCsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by array index. For example, callIcon is bindings[6] because
        // R.id.call_icon was put at 6, and titleText is bindings[1].
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[5]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, not 0x1. Any nonzero value makes hasPendingBindings return true.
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
        // Only BR.viewModel is recognised. The cast throws ClassCastException if the value is not
        // an AccountScreenViewModel; null passes through.
        if (BR.viewModel == variableId) {
            setViewModel((AccountScreenViewModel) variable);
        }
        else {
            // Any other id is reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountScreenViewModel ViewModel) {
        // Sets the field only; it raises no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 drops every bit, including 0x2, so nothing stays pending.
            mDirtyFlags = 0;
        }
    }
}
