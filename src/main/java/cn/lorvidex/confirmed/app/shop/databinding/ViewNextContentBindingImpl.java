/*
 * Fills the next-content card from the view model's next entry. A caller sets the model with
 * setViewModel, or with setVariable and the viewModel id. This sets dirty bit 0x1 and requests a
 * rebind. The constructor's invalidateAll sets bit 0x2. executeBindings takes a snapshot of the
 * bits and clears them. It then reads getNextEntry and the entry's title, label and cover,
 * stopping safely at any null. Finally it writes the cover image, the title and the label. The
 * divider, the next text and the next view text are only held, never written.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;

import cn.lorvidex.confirmed.app.shop.BR;

public class ViewNextContentBindingImpl extends ViewNextContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have only an id, with no expression. They fill slots 4 to 6.
        sViewsWithIds.put(R.id.next_text, 4);
        sViewsWithIds.put(R.id.next_line, 5);
        sViewsWithIds.put(R.id.next_view_text, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewNextContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three expression-bound views (slots 1 to 3) and three id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewNextContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is label 1, title 2 and cover 3. next_text is slot 4, next_line is slot 5 and
        // serves as the divider, and next_view_text is slot 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on the root and on each expression-bound view.
        this.mboundView0.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything, and 0x1 means the view model changed.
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
        // Any other id returns false, and nothing is changed.
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, flags 0x2 | 0x1 = 0x3, and one rebind handles
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Snapshot and reset happen together under the lock. A setViewModel call during the
            // rebind therefore sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNextEntryLabel = null;
        java.lang.String viewModelNextEntryTitle = null;
        java.lang.String viewModelNextEntryCover = null;
        cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenViewModel viewModel = mViewModel;
        cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry viewModelNextEntry = null;

        // Both bits pass the 0x3 mask. For example, 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2, so any
        // pending change re-reads the entry.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the entry null, and the three strings then stay null.
                if (viewModel != null) {
                    // read viewModel.nextEntry
                    viewModelNextEntry = viewModel.getNextEntry();
                }


                // Reads all three fields only when an entry exists. If there is no entry, the
                // views get null values.
                if (viewModelNextEntry != null) {
                    // read viewModel.nextEntry.title
                    viewModelNextEntryTitle = viewModelNextEntry.getTitle();
                    // read viewModel.nextEntry.label
                    viewModelNextEntryLabel = viewModelNextEntry.getLabel();
                    // read viewModel.nextEntry.cover
                    viewModelNextEntryCover = viewModelNextEntry.getCover();
                }
        }
        // Same mask as the read step, so the views are written exactly when the values were
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover string goes to setImageWithPlaceHolder, and it may be null.
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.setImageWithPlaceHolder(this.cover, viewModelNextEntryCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelNextEntryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelNextEntryLabel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
