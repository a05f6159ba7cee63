/*
 * Binds an ExchangeLogisticsItem to the single AdiListItemView that is the layout's root. setItem
 * stores the item, marks bit 0x1 and asks for a rebind. executeBindings then copies
 * item.getNumber() into the view's right content and, when bit 0x2 is set, attaches mCallback1 as
 * the click handler. A click reads the current mItem at that moment and calls onItemClick on it.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.ui.order.item.ExchangeLogisticsItem;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

public class ItemExchangeLogisticsInfoBindingImpl extends ItemExchangeLogisticsInfoBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final AdiListItemView mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public long dirtyFlags = -1;
  public ItemExchangeLogisticsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemExchangeLogisticsInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Slot 0 is the root, so mboundView0 is the same view as the binding's root.
    this.mboundView0 = (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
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
    if (BR.item == variableId) {
      setItem((ExchangeLogisticsItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ExchangeLogisticsItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks a changed item, and the OR keeps a pending 0x2 from an earlier
      // invalidateAll.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      // The flags are copied and cleared under the lock, so a setItem during binding sets a fresh
      // bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemNumber = null;
    cn.lorvidex.confirmed.app.shop.ui.order.item.ExchangeLogisticsItem item = mItem;

    // Either bit refreshes the text. After setItem alone the flags are 0x1, and 0x1 & 0x3 = 1, so
    // the number is read again; a null item leaves itemNumber null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.number
        itemNumber = item.getNumber();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContent(this.mboundView0, itemNumber);
    }
    // Only bit 0x2 reattaches the listener: 0x1 & 0x2 = 0, so setItem alone skips it, while
    // invalidateAll (0x2) attaches it again.
    if ((dirtyFlags & 0x2L) != 0) {
      cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.mboundView0, (android.view.View.OnClickListener) mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
    cn.lorvidex.confirmed.app.shop.ui.order.item.ExchangeLogisticsItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);
    // A click before any item is set, or after setItem(null), does nothing.
    if (itemJavaLangObjectNull) {
      item.onItemClick();
    }
  }
}
