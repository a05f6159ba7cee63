/*
 * Fills the size selector bottom sheet from a SizePanelUI: the product image and title go into the
 * product item, and the size chart container is shown only when the panel has a size chart.
 * Nothing is observed, so onFieldChange always returns false; changes inside a panel reach the
 * views only when setSizePanel is called again or invalidateAll runs. setSizePanel sets bit 0x1
 * and invalidateAll sets 0x2, and executeBindings writes the panel values under either bit and the
 * fixed size prompt text only under 0x2.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentExchangeSizeSelectorBottomSheetDialogBindingImpl extends FragmentExchangeSizeSelectorBottomSheetDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These eight views have ids but no expressions; their numbers are slots 3 to 10 in the
        // bindings array, after the root (0), the size chart container (1) and the product item
        // (2).
        sViewsWithIds.put(R.id.empty_area, 3);
        sViewsWithIds.put(R.id.dialog_layout, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.size_chart_btn, 7);
        sViewsWithIds.put(R.id.size_recycler_view, 8);
        sViewsWithIds.put(R.id.cta, 9);
        sViewsWithIds.put(R.id.close, 10);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentExchangeSizeSelectorBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering the three tagged views and the eight id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentExchangeSizeSelectorBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, matching the onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[10]
            , (AdiButton) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (View) bindings[3]
            , (AdiProductItemSmall) bindings[2]
            , (AdiLinkTextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The product item and size chart container are the only children whose binding tags are
        // cleared, since they are the only ones that carry expressions.
        this.productItem.setTag(null);
        this.sizeChartContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own falls within both 0x3 and 0x2, so a full rebind rewrites the
                // panel values and also the size prompt.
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
        // Any id other than BR.sizePanel leaves the binding unchanged and returns false.
        if (BR.sizePanel == variableId) {
            setSizePanel((cn.lorvidex.confirmed.services.resource.entity.order.SizePanelUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSizePanel(@Nullable cn.lorvidex.confirmed.services.resource.entity.order.SizePanelUI Variable) {
        // Stored before the flag so the scheduled pass reads the new panel; bit 0x1 reruns the
        // panel values but not the size prompt.
        this.mSizePanel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sizePanel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no id can arrive here that needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setSizePanel call that arrives
            // during this pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.services.resource.entity.order.SizePanelUI sizePanel = mSizePanel;
        int sizePanelGetSizeChartViewVISIBLEViewGONE = 0;
        boolean sizePanelGetSizeChartJavaLangObjectNull = false;
        java.lang.String sizePanelGetSizeChart = null;
        java.lang.String sizePanelGetProductImageUrl = null;
        java.lang.String sizePanelGetProductTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null panel leaves the image URL, title and size chart null; those nulls are
                // still passed to the product item, and the size chart container is hidden.
                if (sizePanel != null) {
                    // read sizePanel.productImageUrl
                    sizePanelGetProductImageUrl = sizePanel.getProductImageUrl();
                    // read sizePanel.productTitle
                    sizePanelGetProductTitle = sizePanel.getProductTitle();
                    // read sizePanel.sizeChart
                    sizePanelGetSizeChart = sizePanel.getSizeChart();
                }

                // read sizePanel.sizeChart != null
                sizePanelGetSizeChartJavaLangObjectNull = (sizePanelGetSizeChart) != (null);
                // The 0x8 and 0x4 bits only record which branch was taken; nothing later in this
                // method reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(sizePanelGetSizeChartJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read sizePanel.sizeChart != null ? View.VISIBLE : View.GONE
                sizePanelGetSizeChartViewVISIBLEViewGONE = ((sizePanelGetSizeChartJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AdiProductItemSmallKt.setImage(this.productItem, sizePanelGetProductImageUrl);
            AdiProductItemSmallKt.setTitle(this.productItem, sizePanelGetProductTitle);
            this.sizeChartContainer.setVisibility(sizePanelGetSizeChartViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The prompt comes from a fixed string resource, so it is set only on a full rebind
            // and not on every panel change.
            AdiProductItemSmallKt.setSizePrompt(this.productItem, this.productItem.getResources().getString(R.string.checkout_choose_your_size));
        }
    }
    // dirty flags: 0x1 sizePanel, 0x2 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
