/*
 * Implements the text-fields binding for a layout with several top-level views, using three dirty
 * bits: 0x1 for the files list, 0x2 for the AdiTextFields object and 0x4 for a full refresh.
 * Setters and list-change callbacks set their bit and schedule a rebind. executeBindings takes and
 * clears the flags under the lock, then rebuilds the RecyclerView adapter from the item binder and
 * the file list if any bit was set. Only the files list is registered for change notifications.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import cn.lorvidex.confirmed.services.resource.BR;

public class ViewTextFieldsBindingImpl extends ViewTextFieldsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewTextFieldsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // With no id table, mapBindings gets only the roots and the slot count 4 to fill the view
        // array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    public ViewTextFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the base root, and the local field count of 1 reserves registration
        // slot 0 for the files list. hintView comes from slot 0 and titleView from slot 1.
        super(bindingComponent, roots[0], 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[0]
            );
        // Each view's tag is cleared once the view has been captured in its slot.
        this.titleView.setTag(null);
        this.editText.setTag(null);
        this.recyclerView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which no setter uses, so the next pass sees a nonzero mask and
                // builds the adapter even if neither variable was ever set.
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
        if (BR.textFields == variableId) {
            setTextFields((cn.lorvidex.confirmed.services.resource.widget.AdiTextFields) variable);
        }
        else if (BR.files == variableId) {
            setFiles((androidx.databinding.ObservableArrayList<java.io.File>) variable);
        }
        else {
            // Unknown ids return false, so the caller learns that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFiles(@Nullable androidx.databinding.ObservableArrayList<java.io.File> Files) {
        // Registering in slot 0 before the field is stored moves the listener from the old list to
        // the new one, so later edits to the list arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Files);
        this.mFiles = Files;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.files);
        super.requestRebind();
    }
    @Override
    public void setTextFields(@Nullable cn.lorvidex.confirmed.services.resource.widget.AdiTextFields TextFields) {
        // There is no registration here, so changes inside the same AdiTextFields object mark
        // nothing dirty; only passing an object through this setter does.
        this.mTextFields = TextFields;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textFields);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFilesChanged((androidx.databinding.ObservableArrayList<java.io.File>) object, fieldId);
        }
        return false;
    }
    public final boolean onFilesChanged(androidx.databinding.ObservableArrayList<java.io.File> Files, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1; any other fieldId is reported as unhandled and causes no
            // rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared together under the lock, so a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.services.resource.widget.AdiTextFields textFields = mTextFields;
        androidx.databinding.ObservableArrayList<java.io.File> files = mFiles;
        OnItemBind<java.io.File> itemBindItem = null;

        // Mask 0x7 covers all three bits. For example, after setFiles the flags are 0x1, and 0x1 &
        // 0x7 = 1, so the item binder is read again even though only the list changed.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null textFields leaves itemBindItem null, and that null is still passed to
                // ItemBinding.of below.
                if (textFields != null) {
                    // read textFields.itemBind
                    itemBindItem = textFields.getItemBind();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is rebuilt from the current binder and the current list, with null for
            // the remaining adapter arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(itemBindItem), files, null, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): files
        flag 1 (0x2L): textFields
        flag 2 (0x4L): null
    flag mapping end*/
}
