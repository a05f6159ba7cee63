/*
 * Builds the item_rich_input binding from a seven-slot view map. Slot 0 is the FrameLayout root,
 * kept in this class, and slots 1 to 6 are cast and passed to the superclass. The layout binds no
 * variables, so the only state is a dirty flag: invalidateAll sets it, hasPendingBindings reads it
 * under the same lock, and executeBindings clears it.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemRichInputBindingImpl extends ItemRichInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.input_underline, 5);
        // The id submit_btn fills the superclass field submitButton; the constructor's casts read
        // exactly these slot numbers.
        sViewsWithIds.put(R.id.submit_btn, 6);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ItemRichInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRichInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass signature, not the slot order: card is slot 1,
        // input slot 4, inputUnderline slot 5, label slot 2, submitButton slot 6 and title slot 3.
        // A slot passed in the wrong position fails its cast when the types differ. Swapping label
        // and title gives no error, because both share a type, but their text lands in the wrong
        // view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatEditText) bindings[4]
            , (View) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
