/*
 * Fills in the shoe-wall item: the image view shows the product's image URL through a
 * placeholder-aware loader and forwards taps to the listener along with the product. The setters
 * record which inputs changed as bits in mDirtyFlags: 0x1 for the item, 0x2 for the listener and
 * 0x8 for a full refresh from invalidateAll. executeBindings snapshots those bits under the lock,
 * clears them and reapplies only the parts whose inputs changed. The view model setter only stores
 * its value and sets no bit.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.BR;
import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall.MyShoesWallScreenViewModel;
import cn.lorvidex.confirmed.services.entity.shoes.Product;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

/**
 * Binds the shoe image and sends a tap on it to the listener with the bound item.
 */
public class ItemMyShoesWallBindingImpl extends ItemMyShoesWallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }

    /**
     * Starts at -1 so every bit is dirty before invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemMyShoesWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMyShoesWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit. Both masks in executeBindings include it, so one pass
            // reapplies both the image and the click handler.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id. An id this layout does not declare returns false, so the caller
        // knows nothing was set.
        if (BR.item == variableId) {
            setItem((Product) variable);
        } else if (BR.listener == variableId) {
            setListener((MyShoesWallScreenViewModel.OnItemListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MyShoesWallScreenViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable Product Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 feeds both the image mask and the click mask, because the click handler
            // captures the item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable MyShoesWallScreenViewModel.OnItemListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x2 is tested only by the click mask, so a new listener rebuilds the handler
            // without reloading the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MyShoesWallScreenViewModel ViewModel) {
        // Stores the value only. No dirty bit is set and no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Product item = mItem;
        final MyShoesWallScreenViewModel.OnItemListener listener = mListener;
        // 0x9 means the item changed or a full refresh was requested. For example, after
        // setListener alone the flags are 0x2, and 0x2 & 0x9 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x9L) != 0) {
            // read item.image.url
            ViewKt.setImageWithPlaceHolder(this.image, item != null && item.getImage() != null ? item.getImage().getUrl() : null);
        }
        // 0xb covers the item, the listener or a full refresh. For example, 0x2 & 0xb = 0x2, so a
        // listener change alone reaches this branch.
        if ((dirtyFlags & 0xbL) != 0) {
            // The lambda captures the local item and listener, so later setter calls take effect
            // only after the next pass. If either value is null, the handler is cleared.
            this.image.setOnClickListener(item == null || listener == null ? null : v -> listener.onItemClick(item));
        }
    }
}
