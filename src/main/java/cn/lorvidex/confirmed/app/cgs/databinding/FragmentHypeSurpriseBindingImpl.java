/*
 * Implements the hype surprise binding with no binding expressions; it only maps the layout's
 * views into fields and keeps a view model reference. Every non-root view is found by id and the
 * root comes from slot 0, so no child view needs its tag cleared. setViewModel assigns the model
 * without a dirty bit, a notification or a rebind. executeBindings only zeroes mDirtyFlags, so
 * neither the model nor invalidateAll changes any view.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHypeSurpriseBindingImpl extends FragmentHypeSurpriseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 are views found by id and slot 0 is the root, so twelve slots in all.
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.product_image, 1);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.left_view, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.right_view, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.title_text, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.cfy_image, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.size_layout, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.product_size, 7);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.product_price, 8);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.product_name, 9);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.buy_button, 10);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.action_button, 11);
    }

    public FragmentHypeSurpriseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot index plus one (11 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentHypeSurpriseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared because nothing is observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root's tag is cleared because no child view is bound by tag, and setRootTag
        // then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones value from the field initializer becomes 0x2, which keeps
        // hasPendingBindings true until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and leaves the binding unchanged.
        if (cn.lorvidex.confirmed.app.cgs.BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.cgs.hs.HypeSurpriseScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.cgs.hs.HypeSurpriseScreenViewModel ViewModel) {
        // Only the field changes here: no dirty bit, notifyPropertyChanged or requestRebind
        // follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass because no view reads the view model; after it,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
