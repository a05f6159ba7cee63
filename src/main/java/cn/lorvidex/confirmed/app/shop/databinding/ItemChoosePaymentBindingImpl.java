/*
 * Fills in the item_choose_payment binding: it finds the root and the three views with ids, passes
 * them to the base class, and keeps a dirty flag that invalidateAll sets and executeBindings
 * clears. No variable feeds this layout, so executeBindings only resets the flag.
 * hasPendingBindings reports true from construction until the first execution.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemChoosePaymentBindingImpl extends ItemChoosePaymentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers start at 1 because slot 0 of the bindings array holds the root view.
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.item_icon, 2);
    sViewsWithIds.put(R.id.item_text, 3);
  }

  /**
   * The initial -1 has every bit set, so the binding reads as pending before invalidateAll narrows
   * it to 1.
   */
  public long dirtyFlags = -1;
  public ItemChoosePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the slot count: the root plus the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemChoosePaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the base constructor's order, not slot order: divider is 1, icon 2, root 0
    // and text 3.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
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
    // Nothing is stored, and the result is true whatever id is passed.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
      // across threads.
      this.dirtyFlags = 0;
    }
  }
}
