/*
 * Binds the mystery box size selector dialog layout to its view model and shows the view model's
 * current product on the small product item view: cover image URL, upper-cased name and a yeezy
 * flag. Setting the view model, or a change in its product LiveData, raises a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the object lock,
 * re-registers the LiveData as observed slot 0 and pushes the values to the item. The other views
 * are only looked up by id and handed to the superclass constructor.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.pdp.MysteryBoxSizeSelectorViewModel;
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmallKt;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentMysteryBoxSizeSelectorDialogBindingImpl extends FragmentMysteryBoxSizeSelectorDialogBinding {

    /**
     * There are no included layouts, so null goes to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that the second constructor reads; slots
     * 0 (root) and 1 (product item) have no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout taken from slot 0, kept so its tag can be cleared after mapping.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag: 1 = productInfo, 2 = viewModel, 4 = all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, which is the product LiveData registered in executeBindings;
        // any other id is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelProductInfo((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelProductInfo(MutableLiveData<ProductInfo> observable, int fieldId) {
        // Only the fieldId BR._all marks the product dirty; any other id returns false and
        // triggers no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
        // monitor.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    static {
        sIncludes = null;
        // The slots run from 2 to 18; with 0 and 1 that makes the 19 entries sized in the
        // constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_area, 2);
        sViewsWithIds.put(R.id.dialog_layout, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.sub_title, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.shoes_title, 8);
        sViewsWithIds.put(R.id.shoes_size_chart_btn, 9);
        sViewsWithIds.put(R.id.shoes_size_recycler_view, 10);
        sViewsWithIds.put(R.id.clothes_title, 11);
        sViewsWithIds.put(R.id.clothes_size_chart_btn, 12);
        sViewsWithIds.put(R.id.clothes_size_recycler_view, 13);
        sViewsWithIds.put(R.id.accessory_title, 14);
        sViewsWithIds.put(R.id.accessory_size_chart_btn, 15);
        sViewsWithIds.put(R.id.accessory_size_recycler_view, 16);
        sViewsWithIds.put(R.id.cta, 17);
        sViewsWithIds.put(R.id.close, 18);
    }

    public FragmentMysteryBoxSizeSelectorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into an array of 19 views indexed as in sViewsWithIds, then
        // passes it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FragmentMysteryBoxSizeSelectorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, the product LiveData. Each array entry is cast to
        // the type the superclass field expects, so a view of another type at that id fails here
        // with ClassCastException.
        super(bindingComponent, root, 1, (AdiLinkTextView) bindings[15], (RecyclerView) bindings[16], (AppCompatTextView) bindings[14], (AppCompatImageView) bindings[18], (AdiLinkTextView) bindings[12], (RecyclerView) bindings[13], (AppCompatTextView) bindings[11], (AdiButton) bindings[17], (ConstraintLayout) bindings[3], (View) bindings[4], (View) bindings[2], (AdiProductItemSmall) bindings[1], (NestedScrollView) bindings[7], (AdiLinkTextView) bindings[9], (RecyclerView) bindings[10], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        // The tags on slots 0 and 1 are only needed to find these views during mapping, so they
        // are cleared now.
        this.productItem.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // Forces a first full bind so the product item is filled even before any view model
        // arrives.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has work, including the initial 4 from
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; bit 4 alone still falls inside mask 7 in
            // executeBindings, so every value is recomputed.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model variable belongs to this layout. Any other id returns false so the
        // caller can tell it was ignored, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MysteryBoxSizeSelectorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MysteryBoxSizeSelectorViewModel ViewModel) {
        // The field is set before the flag, so a rebind that sees the flag also sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Listeners are notified of the property first, then the rebind that runs executeBindings
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        ProductInfo.Asset productInfoAsset;
        long dirtyFlags;
        LiveData productInfo;
        String productInfoUrl;
        String productInfoName;
        boolean productInfoIsYeezy;

        synchronized (this) {
            // Flags are taken and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        productInfo = null;
        MysteryBoxSizeSelectorViewModel viewModel = this.mViewModel;
        productInfoName = null;
        productInfoAsset = null;
        productInfoIsYeezy = false;
        productInfoUrl = null;

        // Mask 7 covers product (1), view model (2) and full invalidation (4). For example,
        // setViewModel leaves flags at 2, 7 & 2 = 2, so the block runs.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                productInfo = viewModel.getProductInfo();
            }
            // Registering again on each pass moves the observer to the current model's LiveData;
            // with a null model, null is passed and the slot stops observing.
            updateLiveDataRegistration(0, productInfo);
            // A null model or an unset LiveData value leaves name and URL null and the yeezy flag
            // false, so the item is cleared.
            ProductInfo productInfoValue = productInfo != null ? (ProductInfo) productInfo.getValue() : null;
            if (productInfoValue != null) {
                productInfoIsYeezy = productInfoValue.isYeezy();
                productInfoName = productInfoValue.getName();
                productInfoAsset = productInfoValue.getCover();
            }
            if (productInfoName != null) {
                // toUpperCase() uses the default locale; for example, "air max" becomes "AIR MAX".
                productInfoName = productInfoName.toUpperCase();
            }
            if (productInfoAsset != null) {
                productInfoUrl = productInfoAsset.getUrl();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            // This uses the same mask as above, so the three setters run only on a pass that
            // recomputed the values.
            AdiProductItemSmallKt.setImage(this.productItem, productInfoUrl);
            AdiProductItemSmallKt.setIsYeezy(this.productItem, productInfoIsYeezy);
            AdiProductItemSmallKt.setTitle(this.productItem, productInfoName);
        }
    }
}
