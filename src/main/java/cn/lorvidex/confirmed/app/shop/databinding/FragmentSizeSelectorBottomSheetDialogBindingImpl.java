/*
 * Binds the size-selector bottom sheet layout to a SizeSelectorBottomSheetDialogViewModel and
 * keeps the views in step with its sizeHint, checked and productInfo LiveData. Views are located
 * once by mapBindings through the id-to-slot tables, then held in fields. setViewModel and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, re-reads the affected LiveData, and updates the product item,
 * divider, size-chart layout and the included recommendation-tip binding. The tip binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentSizeSelectorBottomSheetDialogBindingImpl extends FragmentSizeSelectorBottomSheetDialogBinding  {

    /**
     * Describes which binding slots hold included layouts, so mapBindings inflates and binds them
     * as child bindings instead of plain views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 16 equals the slot count passed to mapBindings, covering slots 0 to 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // layout_size_recommendation_tip is included inside view slot 1 (bottomLayout), and its
        // binding lands in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_size_recommendation_tip"},
            new int[] {5},
            new int[] {cn.lorvidex.confirmed.app.shop.R.layout.layout_size_recommendation_tip});
        // Maps view ids that carry no binding expression to slots 6 to 15 of the bindings array.
        // The constructor casts each of those slots to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.empty_area, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.gt_label, 7);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.barrier, 8);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.title, 9);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.size_chart_btn, 10);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.size_recycler_view, 11);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.quantity_layout, 12);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.counter, 13);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.cta, 14);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.close, 15);
    }
    /**
     * Root ConstraintLayout of the layout, taken from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSizeSelectorBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 16-element array by slot, which
        // the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentSizeSelectorBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the onFieldChange cases 0 to 3.
        // Each cast must match the view the layout puts in that slot, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCounter) bindings[13]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutSizeRecommendationTipBinding) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Views found through their binding tag rather than an id have that tag cleared once they
        // are held in fields.
        this.bottomLayout.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productItem.setTag(null);
        // Attaches the included tip binding to this one as a child binding.
        setContainedBinding(this.sizeRecommendationTip);
        this.dialogLayout.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Forces the first executeBindings to apply every value, not just the ones that changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings (0x3b, 0x31, 0x32,
                // 0x38), so a full pass follows. Plain assignment is enough because this bit
                // already selects every update.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated separately.
        sizeRecommendationTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or if the child binding still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sizeRecommendationTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted. Any other id returns false and the value is ignored.
        if (BR.vm == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.pdp.SizeSelectorBottomSheetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.pdp.SizeSelectorBottomSheetDialogViewModel ViewModel) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x38 masks. A new view model therefore re-reads
            // all three LiveData values and re-points every observer at the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sizeRecommendationTip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // sizeHint, 1 is checked and 3 is productInfo. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSizeHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChecked((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.stock.SkuUI>) object, fieldId);
            case 2 :
                return onChangeRecommendationTip((cn.lorvidex.confirmed.app.shop.databinding.LayoutSizeRecommendationTipBinding) object, fieldId);
            case 3 :
                return onChangeProductInfo((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSizeHint(androidx.lifecycle.MutableLiveData<java.lang.String> SizeHint, int fieldId) {
        // LiveData changes arrive as BR._all. Any other field id is ignored and returns false, so
        // no rebind is triggered.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChecked(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.stock.SkuUI> Checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecommendationTip(cn.lorvidex.confirmed.app.shop.databinding.LayoutSizeRecommendationTipBinding RecommendationTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductInfo(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> ProductInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside one lock. A change that arrives while the views
        // are being updated sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.app.shop.ui.pdp.SizeSelectorBottomSheetDialogViewModel vm = mViewModel;
        int sizeChartLayoutVisibility = 0;
        java.lang.String vmCheckedAvailableString = null;
        int dividerVisibility = 0;
        java.lang.String vmProductInfoCoverUrl = null;
        java.lang.String vmSizeHint = null;
        java.lang.String vmProductInfoNameString = null;
        androidx.lifecycle.LiveData<java.lang.String> vmSizeHint1 = null;
        boolean vmProductInfoHasSizeRecommendation = false;
        boolean vmProductInfoHasSizeChart = false;
        int sizeRecommendationTipRootVisibility = 0;
        java.lang.Long vmCheckedGetValueAvailable = null;
        boolean vmProductInfoIsYeezyBoolean = false;
        androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> vmProductInfo1 = null;
        androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.entity.stock.SkuUI> vmChecked1 = null;
        cn.lorvidex.confirmed.services.entity.pdp.ProductInfo vmProductInfoGetValue = null;
        java.lang.String vmProductInfoGetSizeRecommendationTipString = null;
        cn.lorvidex.confirmed.services.entity.stock.SkuUI vmCheckedGetValue = null;
        cn.lorvidex.confirmed.services.entity.pdp.ProductInfo.Asset vmProductInfoCover = null;

        // 0x3b is the union of the three section masks below, so this block runs when sizeHint,
        // checked, productInfo, vm or invalidate-all is dirty.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x31 covers sizeHint (0x1), vm (0x10) and invalidate-all (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.sizeHint
                        vmSizeHint1 = vm.getSizeHint();
                    }
                // Moves observer slot 0 to the current LiveData, or drops it when the view model
                // is null. Later changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, vmSizeHint1);


                if (vmSizeHint1 != null) {
                    // read vm.sizeHint.getValue()
                    vmSizeHint = vmSizeHint1.getValue();
                }
            }
            // 0x32 covers checked (0x2), vm and invalidate-all.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.checked
                        vmChecked1 = vm.getChecked();
                    }
                updateLiveDataRegistration(1, vmChecked1);


                if (vmChecked1 != null) {
                    // read vm.checked.getValue()
                    vmCheckedGetValue = vmChecked1.getValue();
                }
                // With no checked SKU, or a null available count, the quantity text stays null.
                // For example, an available count of 3L becomes "3".
                if (vmCheckedGetValue != null) {
                    // read vm.checked.getValue().getAvailable()
                    vmCheckedGetValueAvailable = vmCheckedGetValue.getAvailable();
                }
                if (vmCheckedGetValueAvailable != null) {
                    // read vm.checked.getValue().getAvailable().toString()
                    vmCheckedAvailableString = vmCheckedGetValueAvailable.toString();
                }
            }
            // 0x38 covers productInfo (0x8), vm and invalidate-all.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.productInfo
                        vmProductInfo1 = vm.getProductInfo();
                    }
                updateLiveDataRegistration(3, vmProductInfo1);


                if (vmProductInfo1 != null) {
                    // read vm.productInfo.getValue()
                    vmProductInfoGetValue = vmProductInfo1.getValue();
                }


                // If productInfo has no value, every boolean stays false and every string stays
                // null. The divider is then VISIBLE, while the tip and the size-chart layout are
                // GONE.
                if (vmProductInfoGetValue != null) {
                    // read vm.productInfo.getValue().getSizeRecommendationTip()
                    vmProductInfoGetSizeRecommendationTipString = vmProductInfoGetValue.getSizeRecommendationTip();
                    // read vm.productInfo.getValue().isYeezy()
                    vmProductInfoIsYeezyBoolean = vmProductInfoGetValue.isYeezy();
                    // read vm.productInfo.getValue().getHasSizeRecommendation()
                    vmProductInfoHasSizeRecommendation = vmProductInfoGetValue.getHasSizeRecommendation();
                    // read vm.productInfo.getValue().getName()
                    vmProductInfoNameString = vmProductInfoGetValue.getName();
                    // read vm.productInfo.getValue().getCover()
                    vmProductInfoCover = vmProductInfoGetValue.getCover();
                    // read vm.productInfo.getValue().getHasSizeChart()
                    vmProductInfoHasSizeChart = vmProductInfoGetValue.getHasSizeChart();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmProductInfoHasSizeRecommendation) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmProductInfoHasSizeRecommendation) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmProductInfoHasSizeChart) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read vm.productInfo.hasSizeRecommendation ? View.GONE : View.VISIBLE
                dividerVisibility = ((vmProductInfoHasSizeRecommendation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.productInfo.hasSizeRecommendation ? View.VISIBLE : View.GONE
                sizeRecommendationTipRootVisibility = ((vmProductInfoHasSizeRecommendation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.productInfo.hasSizeChart ? View.VISIBLE : View.GONE
                sizeChartLayoutVisibility = ((vmProductInfoHasSizeChart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // Converts the name to upper case before showing it, so "Ultra Boost" is shown
                    // as "ULTRA BOOST".
                    if (vmProductInfoNameString != null) {
                        // read vm.productInfo.Name.toUpperCase()
                        vmProductInfoNameString = vmProductInfoNameString.toUpperCase();
                    }
                    // A null cover leaves the image URL null.
                    if (vmProductInfoCover != null) {
                        // read vm.productInfo.cover.getUrl()
                        vmProductInfoCoverUrl = vmProductInfoCover.getUrl();
                    }
            }
        }
        // The divider and the tip toggle in opposite directions. When hasSizeRecommendation is
        // true, the divider is GONE and the tip is VISIBLE. dialogLayout follows hasSizeChart.
        if ((dirtyFlags & 0x38L) != 0) {

            this.divider.setVisibility(dividerVisibility);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setImage(this.productItem, vmProductInfoCoverUrl);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setTitle(this.productItem, vmProductInfoNameString);
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setIsYeezy(this.productItem, vmProductInfoIsYeezyBoolean);
            this.sizeRecommendationTip.getRoot().setVisibility(sizeRecommendationTipRootVisibility);
            // This only stores the tip text on the child binding. It is applied to the child's
            // views by executeBindingsOn at the end of this pass.
            this.sizeRecommendationTip.setTipText(vmProductInfoGetSizeRecommendationTipString);
            this.dialogLayout.setVisibility(sizeChartLayoutVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Quantity text comes from the checked SKU's available count, computed under mask
            // 0x32.
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setQuantity(this.productItem, vmCheckedAvailableString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The size prompt shows the current sizeHint value, or null if there is none.
            cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt.setSizePrompt(this.productItem, vmSizeHint);
        }
        // Runs after the tip text has been set, so the child shows the new text in the same pass.
        executeBindingsOn(sizeRecommendationTip);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x20.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sizeHint
        flag 1 (0x2L): vm.checked
        flag 2 (0x4L): size recommendation tip binding
        flag 3 (0x8L): vm.productInfo
        flag 4 (0x10L): vm
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
