/*
 * Fills the five views of an order product row from one of two sources, chosen by whether
 * mEcpOrderProduct is null. With an ECP product, its media URL, SKU title, article id and size
 * description are shown. Without one, the order product gives the title and article number, and
 * the order detail view model gives the image URL and size through two LiveData fields. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, widens them into per-value read bits and updates only the affected
 * views.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.order.OrderDetailScreenViewModel;
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct;
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

public class LayoutOrderProductBindingImpl extends LayoutOrderProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * Only the split view is found by id. It takes slot 6 of the bindings array, after the root in
     * slot 0 and the five tagged views in slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.split, 6);
    }
    /**
     * The root is held here because the base class has no field for it; it comes from slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flag
    public long mDirtyFlags = -1L;

    public LayoutOrderProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedViews, sViewsWithIds));
    }
    /**
     * localFieldCount 2 reserves the two LiveData observer slots used by
     * updateLiveDataRegistration: 0 for the image URL and 1 for the size. The casts take slots 1
     * image, 2 name, 4 price, 5 size, 3 quantity and 6 split.
     */
    public LayoutOrderProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already located these views, so their tags are cleared before setRootTag
        // gives the root this binding's tag.
        this.rootLayout.setTag(null);
        this.productImageView.setTag(null);
        this.productNameView.setTag(null);
        this.productPriceView.setTag(null);
        this.productSizeView.setTag(null);
        this.productQuantityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x20 means everything. It is in every mask tested in executeBindings (0x3f, 0x2c, 0x35,
     * 0x36), so the next pass recomputes all values. The other primary bits are 0x1 image URL
     * LiveData, 0x2 size LiveData, 0x4 ECP product, 0x8 order product and 0x10 view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is still due, including the -1 held before the constructor's
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by BR id. An unknown id returns false and changes
     * nothing. A value of the wrong type for its id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ecpOrderProduct == variableId) {
            setEcpOrderProduct((EcpOrderProduct) variable);
        }
        else if (BR.orderProduct == variableId) {
            setOrderProduct((OrderProductUI) variable);
        }
        else if (BR.orderDetailViewModel == variableId) {
            setOrderDetailViewModel((OrderDetailScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, marks its own bit under the lock, notifies property observers
     * and schedules a rebind; no view changes until executeBindings. The ECP product bit 0x4 is in
     * all three view masks, because that value decides which source every view reads.
     */
    @Override
    public void setEcpOrderProduct(@Nullable EcpOrderProduct ecpOrderProduct) {
        this.mEcpOrderProduct = ecpOrderProduct;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ecpOrderProduct);
        super.requestRebind();
    }
    @Override
    public void setOrderProduct(@Nullable OrderProductUI orderProduct) {
        this.mOrderProduct = orderProduct;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderProduct);
        super.requestRebind();
    }
    @Override
    public void setOrderDetailViewModel(@Nullable OrderDetailScreenViewModel orderDetailViewModel) {
        this.mOrderDetailViewModel = orderDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.orderDetailViewModel);
        super.requestRebind();
    }

    /**
     * Local field ids match the registration slots used in executeBindings: 0 is the image URL
     * LiveData and 1 is the size LiveData. Any other id returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductImageUrl((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSize((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks bit 0x1. That bit is in mask 0x35 alone, so the next pass
     * reloads just the image. Returning true lets the base class schedule the rebind.
     */
    public final boolean onChangeProductImageUrl(MutableLiveData<String> viewModelProductImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way for the size LiveData, marking 0x2. Mask 0x36 then refreshes only the
     * quantity text.
     */
    public final boolean onChangeViewModelSize(MutableLiveData<String> viewModelSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EcpOrderProduct ecpOrderProduct = this.mEcpOrderProduct;
        String ecpOrderProductArticleId = null;
        String stringFormatProductSizeEcpOrderProductSizeDescription = null;
        String ecpOrderProductSizeDescription = null;
        OrderProductUI orderProduct = this.mOrderProduct;
        String orderProductProductTitle = null;
        OrderDetailScreenViewModel orderDetailViewModel = this.mOrderDetailViewModel;
        String orderProductArticleNumber = null;
        String ecpOrderProductSkuTitle = null;
        boolean ecpOrderProductIsNull = false;
        String ecpOrderProductMediaUrl = null;
        String stringFormatProductSizeViewModelSize = null;
        LiveData<String> viewModelProductImageUrl = null;
        LiveData<String> viewModelSize = null;
        String viewModelSizeGetValue = null;
        String viewModelProductImageUrlGetValue = null;

        // 0x3f covers all six primary bits. The ECP null test is only needed when one of them is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {
            ecpOrderProductIsNull = ecpOrderProduct == null;

            // without an ECP product the order product and view model values are shown instead
            if ((dirtyFlags & 0x2cL) != 0) {
                // Example: after setOrderProduct with no ECP product, the flags are 0x8. 0x8 &
                // 0x2c is non-zero, so 0xa080 adds 0x8000 for the title and 0x80 for the article
                // number, and the name and price views are written at the end. 0x8 & 0x35 and 0x8
                // & 0x36 are zero, so the image and quantity stay unchanged.
                if (ecpOrderProductIsNull) {
                        dirtyFlags |= 0xa080L;
                }
                else {
                        // With an ECP product, 0x4000 requests its SKU title and 0x40 its article
                        // id.
                        dirtyFlags |= 0x5040L;
                }
            }
            // Mask 0x35 picks the image source: 0x200 reads the view model URL and 0x100 the ECP
            // media URL.
            if ((dirtyFlags & 0x35L) != 0) {
                if (ecpOrderProductIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Mask 0x36 picks the quantity text source: 0x800 reads the view model size and 0x400
            // the ECP size description.
            if ((dirtyFlags & 0x36L) != 0) {
                if (ecpOrderProductIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (ecpOrderProduct != null) {
                    // read ecpOrderProduct.sizeDescription
                    ecpOrderProductSizeDescription = ecpOrderProduct.getSizeDescription();
                }


                // read @string/product_size
                stringFormatProductSizeEcpOrderProductSizeDescription = productQuantityView.getResources().getString(R.string.product_size, ecpOrderProductSizeDescription);
        }
        // Each inner bit selects one order product getter. A null order product yields null text.
        if ((dirtyFlags & 0xa080L) != 0) {

                if ((dirtyFlags & 0x8000L) != 0) {

                    // read orderProduct.productTitle
                    orderProductProductTitle = ((orderProduct != null) ? orderProduct.getProductTitle() : null);
                }

                if ((dirtyFlags & 0x80L) != 0) {

                    // read orderProduct.articleNumber
                    orderProductArticleNumber = ((orderProduct != null) ? orderProduct.getArticleNumber() : null);
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {


                if (ecpOrderProduct != null) {
                    // read ecpOrderProduct.articleId
                    ecpOrderProductArticleId = ecpOrderProduct.getArticleId();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {


                if (ecpOrderProduct != null) {
                    // read ecpOrderProduct.mediaUrl
                    ecpOrderProductMediaUrl = ecpOrderProduct.getMediaUrl();
                }
        }
        if ((dirtyFlags & 0xa00L) != 0) {

                if ((dirtyFlags & 0x200L) != 0) {


                        // read ViewModel.productImageUrl
                        viewModelProductImageUrl = (orderDetailViewModel != null) ? orderDetailViewModel.getProductImageUrl() : null;
                        // Registering slot 0 makes the binding observe this LiveData, so a later
                        // change reaches onChangeProductImageUrl. A null view model gives a null
                        // LiveData and so a null URL.
                        updateLiveDataRegistration(0, viewModelProductImageUrl);
                        if (viewModelProductImageUrl != null) {
                            viewModelProductImageUrlGetValue = viewModelProductImageUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x800L) != 0) {


                        // read ViewModel.size
                        viewModelSize = (orderDetailViewModel != null) ? orderDetailViewModel.getSize() : null;
                        // Slot 1 does the same for the size and feeds onChangeViewModelSize. The
                        // current value is read once here and formatted with product_size.
                        updateLiveDataRegistration(1, viewModelSize);
                        if (viewModelSize != null) {
                            viewModelSizeGetValue = viewModelSize.getValue();
                        }


                        // read @string/product_size
                        stringFormatProductSizeViewModelSize = productQuantityView.getResources().getString(R.string.product_size, viewModelSizeGetValue);
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                    if (ecpOrderProduct != null) {
                        // read ecpOrderProduct.skuTitle
                        ecpOrderProductSkuTitle = ecpOrderProduct.getSkuTitle();
                    }
        }
        // Views are written only after all reads, under the same masks that chose the read bits,
        // so each branch finds its value already loaded.
        if ((dirtyFlags & 0x35L) != 0) {

            if (ecpOrderProductIsNull) {
                ViewKt.setImageWithPlaceHolder(this.productImageView, viewModelProductImageUrlGetValue);
            }
            else {
                ViewKt.setImageWithPlaceHolder(this.productImageView, ecpOrderProductMediaUrl);
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            Object onSalePriceProduct;
            // Both branches give productSizeView the chosen product object for its on-sale price.
            // productPriceView receives the article number or the article id.
            if (ecpOrderProductIsNull) {
                TextViewBindingAdapter.setText(this.productNameView, orderProductProductTitle);
                TextViewBindingAdapter.setText(this.productPriceView, orderProductArticleNumber);
                onSalePriceProduct = orderProduct;
            }
            else {
                TextViewBindingAdapter.setText(this.productNameView, ecpOrderProductSkuTitle);
                TextViewBindingAdapter.setText(this.productPriceView, ecpOrderProductArticleId);
                onSalePriceProduct = ecpOrderProduct;
            }
            cn.lorvidex.confirmed.services.resource.binding.ViewKt.setOnSalePrice(this.productSizeView, onSalePriceProduct);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            if (ecpOrderProductIsNull) {
                TextViewBindingAdapter.setText(this.productQuantityView, stringFormatProductSizeViewModelSize);
            }
            else {
                TextViewBindingAdapter.setText(this.productQuantityView, stringFormatProductSizeEcpOrderProductSizeDescription);
            }
        }
    }
}
