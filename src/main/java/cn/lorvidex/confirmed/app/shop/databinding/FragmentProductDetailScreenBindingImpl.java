/*
 * Connects the product detail screen's view model to a floating purchase button and to an included
 * immersive-page layout, and pushes only the values whose source changed. Setting the view model,
 * or a LiveData change arriving through onFieldChange, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock. It re-reads each
 * changed LiveData, re-registers observation on it, and calls the matching RushToBuyFloatButtonKt
 * adapter. invalidateAll sets only bit 0x1000, which sits in every read mask, so a full
 * invalidation refreshes every value once; the included layout is invalidated, rebound and given
 * the lifecycle owner alongside this binding.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentProductDetailScreenBindingImpl extends FragmentProductDetailScreenBinding  {

    /**
     * Describes the one include: inside slot 0 (the root), the layout_page_immersive include is
     * placed in slot 2 of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 must match the slot count passed to mapBindings in the constructor, since
        // both describe the same bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_page_immersive"},
            new int[] {2},
            new int[] {cn.lorvidex.confirmed.app.shop.R.layout.layout_page_immersive});
        // Maps view IDs to array slots 3 to 6, so mapBindings puts those views where the second
        // constructor casts them from; the button in slot 1 has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.tips_layout, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.recycler_view, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.head_bar, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.snack_bar, 6);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be reset after mapping.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once with the two tables above and fills a seven-element
     * array, which the other constructor unpacks.
     */
    public FragmentProductDetailScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentProductDetailScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observation slots, matching local field IDs 0 to 10 handled in
        // onFieldChange. Array indices must line up with the parameter order: button 1, head bar
        // 5, include 2, recycler 4, snack bar 6, tips layout 3.
        super(bindingComponent, root, 11
            , (cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[5]
            , (cn.lorvidex.confirmed.app.shop.databinding.LayoutPageImmersiveBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar) bindings[6]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout) bindings[3]
            );
        // Resets the tag used to locate this view while mapping, so the view's tag reads null
        // afterwards.
        this.rushToBuyFloatButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.layoutPageImmersive);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last so every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment drops any pending bits, which loses nothing because 0x1000 is part of
        // every mask tested in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        layoutPageImmersive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPageImmersive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its viewModel property changed, separately from
        // scheduling the view refresh.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPageImmersive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowCountDownChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPreorderGtIdChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onButtonEnableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCtaVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onPageImmersiveChanged((cn.lorvidex.confirmed.app.shop.databinding.LayoutPageImmersiveBinding) object, fieldId);
            case 6 :
                return onProductInfoChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo>) object, fieldId);
            case 7 :
                return onSelectedSizeStringChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onCountDownTipsChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onCountDownTextChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 10 :
                return onSizeTipsChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what LiveData updates report, marks the bit;
     * any other fieldId is ignored and returns false. The handlers below follow the same pattern.
     */
    public final boolean onShowCountDownChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> showCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPreorderGtIdChanged(androidx.lifecycle.MutableLiveData<java.lang.String> preorderGtId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonEnableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> buttonEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCtaVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ctaVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which only the 0x1810 read and setProgress steps test.
     */
    public final boolean onProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageImmersiveChanged(cn.lorvidex.confirmed.app.shop.databinding.LayoutPageImmersiveBinding PageImmersive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductInfoChanged(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> productInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedSizeStringChanged(androidx.lifecycle.MutableLiveData<java.lang.String> selectedSizeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountDownTipsChanged(androidx.lifecycle.MutableLiveData<java.lang.String> countDownTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountDownTextChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> countDownText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSizeTipsChanged(androidx.lifecycle.MutableLiveData<java.lang.String> sizeTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showCountDownGetValue = null;
        cn.lorvidex.confirmed.services.entity.pdp.ProductInfo productInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> productInfo = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> buttonEnable = null;
        cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton.OnEditClickListener viewModelOnEditClickListener = null;
        cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> countDownTips = null;
        androidx.lifecycle.LiveData<java.lang.String> preorderGtId = null;
        androidx.lifecycle.LiveData<java.lang.Integer> progress = null;
        java.lang.Integer progressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> selectedSizeString = null;
        androidx.lifecycle.LiveData<java.lang.Long> countDownText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ctaVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> showCountDown = null;
        java.lang.String selectedSizeStringGetValue = null;
        java.lang.Boolean buttonEnableGetValue = null;
        cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton.OnClickListener viewModelOnButtonClickListener = null;
        java.lang.String preorderGtIdGetValue = null;
        boolean preorderGtIdNotNull = false;
        java.lang.Boolean ctaVisibilityGetValue = null;
        java.lang.String countDownTipsGetValue = null;
        int progressGetValueBoxingSafeUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.String> sizeTips = null;
        boolean showCountDownGetValueBoolean = false;
        long countDownTextGetValue = 0;
        java.lang.String sizeTipsGetValue = null;
        boolean buttonEnableGetValueBoxingSafeUnbox = false;
        boolean productInfoGetValueIsMysteryBox = false;
        java.lang.Long countDownTextGetValue1 = null;
        boolean ctaVisibilityGetValueBoxingSafeUnbox = false;

        // 0x1fdf covers bits 0 to 12 except 0x20, so any dirty bit other than that one leads into
        // the read phase.
        if ((dirtyFlags & 0x1fdfL) != 0) {


            // Mask 0x1801 combines the showCountDown bit with the view model and full-invalidation
            // bits. A showCountDown change alone sets 0x1; 0x1 & 0x1801 is non-zero, so only this
            // block and the matching setCountDownTextVisible step run.
            if ((dirtyFlags & 0x1801L) != 0) {
                    // read viewModel.showCountDown
                    showCountDown = (viewModel != null) ? viewModel.isShowCountDown() : null;
                    // Ties slot 0 to the current LiveData, replacing any earlier one, so a
                    // replaced view model stops driving the button; a null value leaves the slot
                    // unobserved.
                    updateLiveDataRegistration(0, showCountDown);


                    // A missing LiveData or a null value unboxes to false.
                    if (showCountDown != null) {
                        // read viewModel.showCountDown.getValue()
                        showCountDownGetValue = showCountDown.getValue();
                    }


                    // read safeUnbox(viewModel.showCountDown.getValue())
                    showCountDownGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showCountDownGetValue);
            }
            // With no view model, no LiveData or no product value, the mystery-box flag stays
            // false.
            if ((dirtyFlags & 0x1840L) != 0) {

                    // read viewModel.productInfo
                    productInfo = (viewModel != null) ? viewModel.getProductInfo() : null;
                    updateLiveDataRegistration(6, productInfo);


                    if (productInfo != null) {
                        // read viewModel.productInfo.getValue()
                        productInfoGetValue = productInfo.getValue();
                    }


                    if (productInfoGetValue != null) {
                        // read viewModel.productInfo.getValue().isMysteryBox()
                        productInfoGetValueIsMysteryBox = productInfoGetValue.isMysteryBox();
                    }
            }
            // The listeners are plain properties, not LiveData, so they are read only when the
            // view model changes or everything is invalidated; without a view model both stay null
            // and are passed on as null.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onButtonClickListener
                        viewModelOnButtonClickListener = viewModel.getOnButtonClickListener();
                        // read viewModel.onEditClickListener
                        viewModelOnEditClickListener = viewModel.getOnEditClickListener();
                    }
            }
            // The GT label flag depends only on whether the value is non-null, not on its content.
            if ((dirtyFlags & 0x1802L) != 0) {

                    // read viewModel.preorderGtId
                    preorderGtId = (viewModel != null) ? viewModel.getPreorderGtId() : null;
                    updateLiveDataRegistration(1, preorderGtId);


                    if (preorderGtId != null) {
                        // read viewModel.preorderGtId.getValue()
                        preorderGtIdGetValue = preorderGtId.getValue();
                    }


                    // read (viewModel.preorderGtId.getValue()) != null
                    preorderGtIdNotNull = (preorderGtIdGetValue) != (null);
            }
            // A null LiveData or value unboxes to false before it reaches setButtonEnable.
            if ((dirtyFlags & 0x1804L) != 0) {

                    // read viewModel.buttonEnable
                    buttonEnable = (viewModel != null) ? viewModel.getButtonEnable() : null;
                    updateLiveDataRegistration(2, buttonEnable);


                    if (buttonEnable != null) {
                        // read viewModel.buttonEnable.getValue()
                        buttonEnableGetValue = buttonEnable.getValue();
                    }


                    // read safeUnbox(viewModel.buttonEnable.getValue())
                    buttonEnableGetValueBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(buttonEnableGetValue);
            }
            // Same null-to-false unboxing as buttonEnable, feeding setvisibility.
            if ((dirtyFlags & 0x1808L) != 0) {

                    // read viewModel.ctaVisibility
                    ctaVisibility = (viewModel != null) ? viewModel.getCtaVisibility() : null;
                    updateLiveDataRegistration(3, ctaVisibility);


                    if (ctaVisibility != null) {
                        // read viewModel.ctaVisibility.getValue()
                        ctaVisibilityGetValue = ctaVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.ctaVisibility.getValue())
                    ctaVisibilityGetValueBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ctaVisibilityGetValue);
            }
            // A missing Integer unboxes to 0.
            if ((dirtyFlags & 0x1810L) != 0) {

                    // read viewModel.progress
                    progress = (viewModel != null) ? viewModel.getProgress() : null;
                    updateLiveDataRegistration(4, progress);


                    if (progress != null) {
                        // read viewModel.progress.getValue()
                        progressGetValue = progress.getValue();
                    }


                    // read safeUnbox(viewModel.progress.getValue())
                    progressGetValueBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(progressGetValue);
            }
            // Unlike the boxed values, the size string is passed on unchanged and may be null.
            if ((dirtyFlags & 0x1880L) != 0) {

                    // read viewModel.selectedSizeString
                    selectedSizeString = (viewModel != null) ? viewModel.getSelectedSizeString() : null;
                    updateLiveDataRegistration(7, selectedSizeString);


                    if (selectedSizeString != null) {
                        // read viewModel.selectedSizeString.getValue()
                        selectedSizeStringGetValue = selectedSizeString.getValue();
                    }
            }
            // The tips string may also reach setCountDownTips as null.
            if ((dirtyFlags & 0x1900L) != 0) {

                    // read viewModel.countDownTips
                    countDownTips = (viewModel != null) ? viewModel.getCountDownTips() : null;
                    updateLiveDataRegistration(8, countDownTips);


                    if (countDownTips != null) {
                        // read viewModel.countDownTips.getValue()
                        countDownTipsGetValue = countDownTips.getValue();
                    }
            }
            // The Long count-down value unboxes to 0L when absent.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // read viewModel.countDownText
                    countDownText = (viewModel != null) ? viewModel.getCountDownText() : null;
                    updateLiveDataRegistration(9, countDownText);


                    if (countDownText != null) {
                        // read viewModel.countDownText.getValue()
                        countDownTextGetValue1 = countDownText.getValue();
                    }


                    // read safeUnbox(viewModel.countDownText.getValue())
                    countDownTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(countDownTextGetValue1);
            }
            // This slot observes the view model's getSizeTipsString LiveData.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    // read viewModel.sizeTipsString
                    sizeTips = (viewModel != null) ? viewModel.getSizeTipsString() : null;
                    updateLiveDataRegistration(10, sizeTips);


                    if (sizeTips != null) {
                        // read viewModel.sizeTipsString.getValue()
                        sizeTipsGetValue = sizeTips.getValue();
                    }
            }
        }
        // Applied only on full invalidation, that is, at the first bind and after invalidateAll.
        // The colour is resolved through the button's own context.
        if ((dirtyFlags & 0x1000L) != 0) {

            RushToBuyFloatButtonKt.setButtonBackground(this.rushToBuyFloatButton, ViewDataBinding.getColorFromResource(this.rushToBuyFloatButton, R.color.main_confirmed_blue));
        }
        // Each write step tests the same mask as its read step, so an adapter receives a value
        // only in a pass where that value was just read.
        if ((dirtyFlags & 0x1804L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setButtonEnable(this.rushToBuyFloatButton, buttonEnableGetValueBoxingSafeUnbox);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setCountDownText(this.rushToBuyFloatButton, countDownTextGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setCountDownTips(this.rushToBuyFloatButton, countDownTipsGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setCountDownTextVisible(this.rushToBuyFloatButton, showCountDownGetValueBoolean);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setIsMysteryBox(this.rushToBuyFloatButton, productInfoGetValueIsMysteryBox);
        }
        // The click and edit listeners are reapplied together because one mask gates both reads.
        if ((dirtyFlags & 0x1800L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setOnButtonClick(this.rushToBuyFloatButton, viewModelOnButtonClickListener);
            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setOnEditClick(this.rushToBuyFloatButton, viewModelOnEditClickListener);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setProgress(this.rushToBuyFloatButton, progressGetValueBoxingSafeUnbox);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setShowGtLabel(this.rushToBuyFloatButton, preorderGtIdNotNull);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setSizeText(this.rushToBuyFloatButton, selectedSizeStringGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setSizeTips(this.rushToBuyFloatButton, sizeTipsGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setvisibility(this.rushToBuyFloatButton, ctaVisibilityGetValueBoxingSafeUnbox);
        }
        // Runs the include's pending bindings after this binding's own, in the same pass.
        executeBindingsOn(layoutPageImmersive);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showCountDown
        flag 1 (0x2L): preorderGtId
        flag 2 (0x4L): buttonEnable
        flag 3 (0x8L): ctaVisibility
        flag 4 (0x10L): progress
        flag 5 (0x20L): pageImmersive
        flag 6 (0x40L): productInfo
        flag 7 (0x80L): selectedSizeString
        flag 8 (0x100L): countDownTips
        flag 9 (0x200L): countDownText
        flag 10 (0x400L): sizeTips
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
