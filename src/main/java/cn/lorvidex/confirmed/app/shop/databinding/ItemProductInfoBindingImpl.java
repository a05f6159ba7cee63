/*
 * Concrete binding for the product info row: it maps seven views, keeps the product, note and size
 * variables, and turns them into text, image, visibility and price updates. Each setter stores its
 * value, ORs in its own dirty bit (product 0x1, note 0x2, size 0x4) and requests a rebind, while
 * invalidateAll uses 0x8 to force everything. executeBindings takes a snapshot of the flags,
 * clears them, and derives values only for the groups whose masks overlap the dirty bits before
 * writing to the views. Bits 0x10 to 0x80 are set during that pass.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

public class ItemProductInfoBindingImpl extends ItemProductInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView noteView;

    public ItemProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots: 0 root, 1 note, 2 thumbnail, 3 title, 4 size, 5 article number, 6 price;
        // the parent takes them in its own argument order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noteView = (TextView) bindings[1];
        this.noteView.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        this.articleNumberView.setTag(null);
        this.priceView.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x8, but the bit is in every group mask (0x9, 0xa, 0xd), so the
                // next executeBindings refreshes all views.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false so the caller can tell this binding has no such variable; a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.product == variableId) {
            setProduct((OrderProductUI) variable);
        }
        else if (BR.note == variableId) {
            setNote((String) variable);
        }
        else if (BR.size == variableId) {
            setSize((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable OrderProductUI Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of the product property; requestRebind schedules
        // executeBindings instead of running it right away.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }
    @Override
    public void setSize(@Nullable String Size) {
        this.mSize = Size;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderProductUI product = mProduct;
        String note = mNote;
        String size = mSize;
        String imageThumbnailProduct = null;
        boolean noteNull = false;
        String sizeText = null;
        String productSizeText = null;
        int noteViewVISIBLEGONE = 0;
        String productTitleProduct = null;
        String articleNumberProduct = null;
        boolean sizeNull = false;

        // 0x9 means a product change or a full invalidate; a null product leaves the title,
        // article number and thumbnail strings null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (product != null) {
                    articleNumberProduct = product.getArticleNumber();
                    imageThumbnailProduct = product.getImageThumbnail();
                    productTitleProduct = product.getProductTitle();
                }
        }
        // 0xa means a note change or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
            noteNull = (note) == (null);
            if(noteNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

                // the note is hidden when there is none
                noteViewVISIBLEGONE = ((noteNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xd means a product change, a size change or a full invalidate, because the fallback
        // text depends on the product. A present size sets 0x40: size "XL" gives text built from
        // "XL". A null size sets 0x80: with product size "M", the text is built from "M".
        if ((dirtyFlags & 0xdL) != 0) {
            sizeNull = (size) == (null);
            if(sizeNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            sizeText = sizeView.getResources().getString(R.string.product_size, size);
        }
        // product can be null here, so its size is read behind a null check and passed to the
        // format string as null in that case.
        if ((dirtyFlags & 0x80L) != 0) {
            String sizeProduct = product != null ? product.getSize() : null;
            productSizeText = sizeView.getResources().getString(R.string.product_size, sizeProduct);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // without an explicit size the product's own size is shown
            if (sizeNull) {
                sizeText = productSizeText;
            }
        }
        else {
            sizeText = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Text and visibility are written together, so a null note leaves the view empty and
            // also sets it to View.GONE.
            TextViewBindingAdapter.setText(this.noteView, note);
            this.noteView.setVisibility(noteViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The four product-driven views update together; the price view receives the whole
            // product, which may be null.
            ViewKt.setImageWithPlaceHolder(this.thumbnailView, imageThumbnailProduct);
            TextViewBindingAdapter.setText(this.titleView, productTitleProduct);
            TextViewBindingAdapter.setText(this.articleNumberView, articleNumberProduct);
            cn.lorvidex.confirmed.services.resource.binding.ViewKt.setOnSalePrice(this.priceView, product);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The size view is written whenever 0xd overlaps, using either the explicit size text
            // or the product fallback chosen above.
            TextViewBindingAdapter.setText(this.sizeView, sizeText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
