/*
 * Concrete binding for item_self_adaptive with no variables. It captures three views once, clears
 * the root's layout tag and tracks a dirty flag that executeBindings resets.
 */
package cn.lorvidex.confirmed.services.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.ui.R;

public class ItemSelfAdaptiveBindingImpl extends ItemSelfAdaptiveBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers for the views with ids; slot 0 is the root, so the array built by mapBindings
    // has 3 entries.
    sViewsWithIds.put(R.id.emojiTxt, 1);
    sViewsWithIds.put(R.id.content, 2);
  }

  public long mDirtyFlags = -1L;

  public ItemSelfAdaptiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemSelfAdaptiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the table above: slot 2 is content, slot 1 is emojiTxt and slot 0 is the
    // root, reordered to match the superclass parameters.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (RelativeLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings clears the flag; the lock is the same one
        // invalidateAll and executeBindings take.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
