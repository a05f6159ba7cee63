/*
 * Keeps an invitation-letter screen's two list items in step with a product-detail view model. It
 * observes three LiveData values: address, product and selected size. Each change, a new view
 * model or invalidateAll only sets a bit in mDirtyFlags and asks for a rebind. The views are
 * written later in one executeBindings pass, which takes and clears the bits under the object
 * lock. During that pass, the product's mystery-box state adds the derived bit 0x20 or 0x40, and
 * that bit decides whether the size text is formatted or shown raw.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentInvitationLetterScreenBindingImpl extends FragmentInvitationLetterScreenBinding {

    /**
     * No included layouts, so mapBindings gets null here and each slot is filled from layout tags
     * or from sViewsWithIds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array handed to the second constructor. Slots 0
     * to 2 are not listed because the views at those slots are found by tag, not by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo_gif, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.logo_layout, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.title_layout, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.sub_title, 10);
        sViewsWithIds.put(R.id.info_layout, 11);
        sViewsWithIds.put(R.id.gt_label, 12);
        sViewsWithIds.put(R.id.share, 13);
        sViewsWithIds.put(R.id.release_time, 14);
        sViewsWithIds.put(R.id.product_name, 15);
        sViewsWithIds.put(R.id.cancel, 16);
        sViewsWithIds.put(R.id.adi_head_bar, 17);
    }

    /**
     * Collects 18 views (slots 0 to 17) from the inflated tree and passes them to the array
     * constructor, so every slot used in sViewsWithIds and in the casts must be below 18.
     */
    public FragmentInvitationLetterScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentInvitationLetterScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observable slots: addressInfo uses 0, productInfo 1 and
        // selectedSizeString 2, matching updateLiveDataRegistration and the cases of
        // onFieldChange. Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 3
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[17]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[15]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[14]
            , (android.widget.ScrollView) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[13]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            );
        // The three tagged views drop their tags once captured, and the root then receives this
        // binding's own tag.
        this.invitationListItem.setTag(null);
        this.constraintLayout.setTag(null);
        this.nameListItem.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones from its initializer, which runs before this constructor body.
        // invalidateAll narrows it to 0x10, so the first pass runs every block through that single
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 lies inside every mask that executeBindings tests (0x1f, 0x19, 0x1e, 0x1a), so a
        // full invalidation recomputes all texts and re-registers all three LiveData.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit set since the last executeBindings snapshot remains.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the productDetailViewModel id is accepted. Any other id returns false and changes
        // nothing, and a value of the wrong type for that id fails on the cast.
        boolean variableSet = true;
        if (BR.productDetailViewModel == variableId) {
            setViewModel((ProductDetailScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductDetailScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x8 is in the address, product and title masks, so the next pass re-reads all three
        // LiveData from the new model. notifyPropertyChanged tells this binding's own observers
        // that the variable changed.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.productDetailViewModel);
        super.requestRebind();
    }


    /**
     * Called when an observed LiveData emits, with localFieldId being the slot given to
     * updateLiveDataRegistration. Returning true makes the base class schedule a rebind. Unknown
     * slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddressInfoChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.address.AddressInfo>) object, fieldId);
            case 1 :
                return onProductInfoChanged((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo>) object, fieldId);
            case 2 :
                return onSelectedSizeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * A LiveData change arrives as BR._all, and only then is bit 0x1 set so the next pass rebuilds
     * the three address lines. Any other field id is ignored.
     */
    private boolean onAddressInfoChanged(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.address.AddressInfo> ViewModelAddressInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the product block, which re-derives the mystery-box bit and both name-item
     * texts.
     */
    private boolean onProductInfoChanged(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> ViewModelProductInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls inside mask 0x1e, so a size change also reruns the product block. That block
     * is what adds 0x20 or 0x40, and one of those bits lets the size block read the new value.
     */
    public final boolean onSelectedSizeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedSizeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change that arrives while views
        // are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedSizeString = null;
        androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.entity.address.AddressInfo> viewModelAddressInfo = null;
        java.lang.String info = null;
        java.lang.String viewModelAddressInfoArea = null;
        java.lang.String viewModelAddressInfoMobilePhone = null;
        int boxStringViewTextSizeTextColorAttr = 0;
        java.lang.String invitationListItemRightContentAboveViewModelSelectedSizeStringIsMysteryBox = null;
        java.lang.String viewModelAddressInfoGetArea = null;
        androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.entity.pdp.ProductInfo> viewModelProductInfo = null;
        boolean viewModelProductInfoIsMysteryBox1 = false;
        cn.lorvidex.confirmed.services.entity.pdp.ProductInfo viewModelProductInfo1 = null;
        java.lang.String viewModelAddressInfoConsignee = null;
        java.lang.String viewModelSelectedSizeString1 = null;
        java.lang.String nameListItemRightContentAndroidStringBoxAndViewModelSelectedSizeStringIsMysteryBox = null;
        java.lang.String nameListItemLeftTitleAndroidStringBoxAndViewModelProductInfoIsMysteryBox = null;
        cn.lorvidex.confirmed.services.entity.address.AddressInfo viewModelAddressInfoValue = null;

        // 0x1f covers the five input bits. The derived bits 0x20 and above are only ever added to
        // the local copy below, never to mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 means address, view model or invalidate. With no view model the LiveData
            // stays null, and every address value stays null.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addressInfo
                    viewModelAddressInfo = viewModel.getAddressInfo();
                }
                // Registering slot 0 with the current LiveData routes its later changes to
                // onAddressInfoChanged. The call runs even when the LiveData is null.
                updateLiveDataRegistration(0, viewModelAddressInfo);


                if (viewModelAddressInfo != null) {
                    // read viewModel.addressInfo.value
                    viewModelAddressInfoValue = viewModelAddressInfo.getValue();
                }


                // viewModelAddressInfoGetArea receives getDetail(), which is later shown below the
                // area line. Java concatenation turns null into the text null. For example,
                // consignee C and phone P give info "C P", while a missing address value gives
                // "null null".
                if (viewModelAddressInfoValue != null) {
                    // read viewModel.addressInfo.value.area
                    viewModelAddressInfoArea = viewModelAddressInfoValue.getArea();
                    // read viewModel.addressInfo.value.consignee
                    viewModelAddressInfoConsignee = viewModelAddressInfoValue.getConsignee();
                    // read viewModel.addressInfo.value.detail
                    viewModelAddressInfoGetArea = viewModelAddressInfoValue.getDetail();
                    // read viewModel.addressInfo.value.mobilePhone
                    viewModelAddressInfoMobilePhone = viewModelAddressInfoValue.getMobilePhone();
                }
                // read viewModel.addressInfo.value.consignee + " "
                invitationListItemRightContentAboveViewModelSelectedSizeStringIsMysteryBox = viewModelAddressInfoConsignee + (" ");
                // read (viewModel.addressInfo.value.consignee + " ") + (viewModel.addressInfo.value.mobilePhone)
                info = (invitationListItemRightContentAboveViewModelSelectedSizeStringIsMysteryBox) + (viewModelAddressInfoMobilePhone);
            }
            // Mask 0x1e means product, size, view model or invalidate. mysteryBox stays false
            // whenever the model, the LiveData or its value is null.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.productInfo
                    viewModelProductInfo = viewModel.getProductInfo();
                }
                // Slot 1 registration routes productInfo changes to onProductInfoChanged.
                updateLiveDataRegistration(1, viewModelProductInfo);


                if (viewModelProductInfo != null) {
                    // read viewModel.productInfo.value
                    viewModelProductInfo1 = viewModelProductInfo.getValue();
                }


                if (viewModelProductInfo1 != null) {
                    // read viewModel.productInfo.value.mysteryBox
                    viewModelProductInfoIsMysteryBox1 = viewModelProductInfo1.isMysteryBox();
                }
            // Exactly one of 0x40 (mystery box) or 0x20 (not a mystery box) is added to the local
            // flags. Example: with only 0x4 dirty and a non-mystery product, dirtyFlags becomes
            // 0x24. The size text is reformatted, but the title block (mask 0x1a) is skipped
            // because 0x24 & 0x1a is 0.
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelProductInfoIsMysteryBox1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelProductInfoIsMysteryBox1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // The left title depends only on product data, so a size-only change never reaches
                // here. boxStringViewTextSizeTextColorAttr holds a string resource id picked by
                // mysteryBox and resolved through nameListItem's resources.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelProductInfoIsMysteryBox1) {
                        // read @string/mystery_box_prefer_size
                        boxStringViewTextSizeTextColorAttr = R.string.mystery_box_prefer_size;
                    }
                    else {
                        // read @string/r2b_size
                        boxStringViewTextSizeTextColorAttr = R.string.r2b_size;
                    }
                    nameListItemLeftTitleAndroidStringBoxAndViewModelProductInfoIsMysteryBox = nameListItem.getResources().getString(boxStringViewTextSizeTextColorAttr);
                }
            }
        }
        // Runs whenever the product block ran and added one of the derived bits.
        // selectedSizeString is registered in slot 2 only here, so size changes are observed only
        // after a pass through the product block, which the initial 0x10 pass guarantees.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedSizeString
                    viewModelSelectedSizeString = viewModel.getSelectedSizeString();
                }
                updateLiveDataRegistration(2, viewModelSelectedSizeString);


                if (viewModelSelectedSizeString != null) {
                    // read viewModel.selectedSizeString.value
                    viewModelSelectedSizeString1 = viewModelSelectedSizeString.getValue();
                }
                // A non-mystery product gets the size formatted into the product_size string. A
                // mystery box keeps the raw value, which is assigned further down.
                if ((dirtyFlags & 0x20L) != 0) {
                        // read @string/product_size + viewModel.selectedSizeString.value
                        nameListItemRightContentAndroidStringBoxAndViewModelSelectedSizeStringIsMysteryBox = nameListItem.getResources().getString(R.string.product_size, viewModelSelectedSizeString1);
                }
        }
        // Replaces the right content with the unformatted size for a mystery box. Mask 0x1e
        // matches the block that read mysteryBox, so the flag is current here.
        if ((dirtyFlags & 0x1eL) != 0) {
            if(viewModelProductInfoIsMysteryBox1) {
                nameListItemRightContentAndroidStringBoxAndViewModelSelectedSizeStringIsMysteryBox = viewModelSelectedSizeString1;
            }
        }
        // Writes use the same masks as the reads, so a list item is touched only when its inputs
        // were recomputed. Address data fills the invitation item's above, middle and below
        // right-hand lines.
        if ((dirtyFlags & 0x19L) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContentAbove(this.invitationListItem, info);
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContent(this.invitationListItem, viewModelAddressInfoArea);
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContentBelow(this.invitationListItem, viewModelAddressInfoGetArea);
        }
        // The name item's left title changes only on product, view model or invalidate bits.
        if ((dirtyFlags & 0x1aL) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setLeftTitle(this.nameListItem, nameListItemLeftTitleAndroidStringBoxAndViewModelProductInfoIsMysteryBox);
        }
        // The name item's right content is written on any product, size or model change, using the
        // formatted or raw size computed above.
        if ((dirtyFlags & 0x1eL) != 0) {
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContent(this.nameListItem, nameListItemRightContentAndroidStringBoxAndViewModelSelectedSizeStringIsMysteryBox);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addressInfo
        flag 1 (0x2L): viewModel.productInfo
        flag 2 (0x4L): viewModel.selectedSizeString
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.productInfo.value.mysteryBox is false (size text)
        flag 6 (0x40L): viewModel.productInfo.value.mysteryBox is true (size text)
        flag 7 (0x80L): viewModel.productInfo.value.mysteryBox is false (size title)
        flag 8 (0x100L): viewModel.productInfo.value.mysteryBox is true (size title)
    flag mapping end*/
}
