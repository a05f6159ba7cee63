/*
 * Binds one filter-list row: a LinearLayoutCompat root and the inherited TextView, driven by the
 * variables position, itemListener and collection. Each setter stores its value, ORs a bit into
 * dirtyFlags under the instance lock and requests a rebind. executeBindings takes and clears the
 * flags in one locked step and writes only what changed. The collection's name goes into the
 * TextView when bit 0x4 or the full-refresh bit 0x8 is set. mCallback1 is handed to onClickForBind
 * for the root only on a full refresh. A root click reaches _internalCallbackOnClick, which
 * forwards the current collection and position to the listener.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that mCallback1, built in the constructor with source id
 * 1, calls back into _internalCallbackOnClick on this binding.
 */
public class ItemPlpFilterBindingImpl extends ItemPlpFilterBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // runtime
    public long dirtyFlags = -1L;

    public ItemPlpFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 slots. Index 0 is the root LinearLayoutCompat and index 1 the
        // TextView handed to the superclass; no include or id tables are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemPlpFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called only after mCallback1 is assigned, because the full pass it schedules (flag 0x8)
        // passes mCallback1 to the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 rather than ORing, and executeBindings reads that
                // bit as "refresh everything" through the masks 0x8 and 0xc.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter, and a value of the wrong type makes the cast
        // throw ClassCastException. Any other id returns false, telling the caller this layout has
        // no such variable.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.itemListener == variableId) {
            setItemListener((cn.lorvidex.confirmed.app.shop.ui.plp.filter.PlpFilterScreenViewModel.OnItemListener) variable);
        }
        else if (BR.collection == variableId) {
            setCollection((cn.lorvidex.confirmed.services.entity.plp.Collection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setItemListener(@Nullable cn.lorvidex.confirmed.app.shop.ui.plp.filter.PlpFilterScreenViewModel.OnItemListener ItemListener) {
        this.itemListener = ItemListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemListener);
        super.requestRebind();
    }
    @Override
    public void setCollection(@Nullable cn.lorvidex.confirmed.services.entity.plp.Collection Collection) {
        this.collection = Collection;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.collection);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a setter that runs during the pass sets
        // fresh bits and gets its own later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String collectionName = null;
        cn.lorvidex.confirmed.services.entity.plp.Collection collection = this.collection;

        // 0xc is 0x4 | 0x8. After setCollection alone the flags are 0x4, and 0x4 & 0xc = 0x4, so
        // the name is read. After setPosition alone, 0x1 & 0xc = 0 and the text stays as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            if (collection != null) {
                // read collection.name
                collectionName = collection.getName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.rootLayout, this.mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, collectionName);
        }
    }

    /**
     * Fields are read at click time, so the click reports the latest values even if no rebind has
     * run since they were set. A null listener makes the click do nothing; a null collection or
     * position is forwarded as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // position
        java.lang.Integer position = this.position;
        // itemListener
        cn.lorvidex.confirmed.app.shop.ui.plp.filter.PlpFilterScreenViewModel.OnItemListener itemListener = this.itemListener;
        // collection
        cn.lorvidex.confirmed.services.entity.plp.Collection collection = this.collection;
        boolean hasItemListener = false;
        // itemListener != null
        hasItemListener = (itemListener) != (null);
        if (hasItemListener) {
            itemListener.onCollectionClick(collection, position);
        }
    }
}
// dirty flag
// flag mapping
//   flag 0 (0x1L): position
//   flag 1 (0x2L): itemListener
//   flag 2 (0x4L): collection
//   flag 3 (0x8L): null
// flag mapping end
