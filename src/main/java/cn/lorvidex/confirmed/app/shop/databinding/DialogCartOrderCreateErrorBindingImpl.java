/*
 * Supplies the concrete binding for the cart order-creation error dialog. A static id-to-slot
 * table lets mapBindings gather the root and its five views into one array in a single pass. The
 * second constructor then hands those slots to the base class's fields. The binding has no
 * variables or observed fields, so its dirty-flag cycle only marks itself invalid and then clears.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.lorvidex.confirmed.app.shop.R;

public class DialogCartOrderCreateErrorBindingImpl extends DialogCartOrderCreateErrorBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array; index 0 is left for the root, so the
   * array is sized 6.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final FrameLayout mboundView0;

  static {
    // Example: R.id.button maps to slot 5, which the constructor below casts to AdiLinkTextView
    // and passes as button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.sub_title, 3);
    sViewsWithIds.put(R.id.list, 4);
    sViewsWithIds.put(R.id.button, 5);
  }

  public DialogCartOrderCreateErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots cover the root at index 0 plus the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogCartOrderCreateErrorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the base constructor's parameter order, not slot order: button is
    // bindings[5] while container is bindings[1].
    super(bindingComponent, root, 0
        , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // The root FrameLayout comes from slot 0, and clearing its tag removes the marker that
    // mapBindings reads.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the binding can later be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets a single dirty bit and asks for a rebind; hasPendingBindings stays true until
   * executeBindings clears the flags.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No expressions are bound, so executing only resets the flags; each method here reads or writes
   * mDirtyFlags inside synchronized(this).
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
