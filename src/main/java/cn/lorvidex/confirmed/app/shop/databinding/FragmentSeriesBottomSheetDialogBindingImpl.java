/*
 * Fills the series bottom-sheet binding: mapBindings collects the layout's views into a five-slot
 * array, hands three of them to the superclass and keeps two here. Two dirty bits drive rebinding:
 * 0x1 when the view model is replaced and 0x2 for a full invalidation. executeBindings takes and
 * clears the bits under the lock. It sets the product count text from the model's item list size
 * when either bit is set, and attaches the close listener only on a full invalidation.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.editorial.SeriesBottomSheetDialogViewModel;
import cn.lorvidex.confirmed.services.entity.editorial.RichContent;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the close icon's click reaches the current view model
 * through onCallbackClick.
 */
public class FragmentSeriesBottomSheetDialogBindingImpl extends FragmentSeriesBottomSheetDialogBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without a binding expression need an id lookup, here slots 3 and 4; slots 0
        // to 2 hold the root and the two views the layout binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.size_recycler_view, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView productCountText;
    // listeners
    @Nullable
    public final View.OnClickListener closeClickListener;

    public FragmentSeriesBottomSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, one slot per mapped view, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSeriesBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // Views found through binding tags have those tags cleared, and setRootTag then marks the
        // root so the binding can be recovered from it.
        this.closeIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productCountText = (AppCompatTextView) bindings[1];
        this.productCountText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because only one
        // callback exists.
        closeClickListener = new OnClickListener(this, 1);
        // Runs after the listener exists, so the first pass, carrying flag 0x2, can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is harmless because 0x2 falls inside the 0x3 mask
                // that guards the text update.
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
        // Only BR.viewModel is stored; any other id returns false so the caller knows it was not
        // taken.
        if (BR.viewModel == variableId) {
            setViewModel((SeriesBottomSheetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SeriesBottomSheetDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORed in so that a pending 0x2 from invalidateAll is kept.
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
            // Copy and clear happen in one locked step, so a setViewModel racing with this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeriesBottomSheetDialogViewModel viewModel = this.viewModel;
        List<RichContent> viewModelGetItemList = null;
        String productCountTextValue = null;

        // Example: a model whose getItemList returns three items gives size 3, which is formatted
        // into homepage_product_count; a null model or null list formats 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelGetItemList = viewModel.getItemList();
            }
            int viewModelGetItemListSize = viewModelGetItemList != null ? viewModelGetItemList.size() : 0;
            productCountTextValue = productCountText.getResources().getString(R.string.homepage_product_count, Integer.valueOf(viewModelGetItemListSize));
        }
        // The listener reads this.viewModel at click time, so replacing the model needs no
        // re-attach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIcon.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.productCountText, productCountTextValue);
        }
    }

    // close icon click callback
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With no model set, the click does nothing.
        SeriesBottomSheetDialogViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClose();
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
