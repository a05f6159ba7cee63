/*
 * Concrete binding for the small product item layout: the first constructor walks the view tree
 * once with mapBindings into a ten-slot array, and the second hands the views to the parent in its
 * field order. The layout has no variables or observed fields, so the rebind cycle only moves a
 * dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public class LayoutAdiProductItemSmallBindingImpl extends LayoutAdiProductItemSmallBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Starts at -1, with every bit set, so the binding reads as pending until invalidateAll in the
   * constructor sets 0x1.
   */
  public long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    // Slot 0 holds the root, which is read back as rootLayout, so these indices start at 1 and the
    // array size of 10 is the root plus nine views.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.notice, 3);
    sViewsWithIds.put(R.id.size, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.quantity, 6);
    sViewsWithIds.put(R.id.price, 7);
    sViewsWithIds.put(R.id.btn_1, 8);
    sViewsWithIds.put(R.id.btn_2, 9);
  }

  public LayoutAdiProductItemSmallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public LayoutAdiProductItemSmallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // These indices must match sViewsWithIds; for example, btn1 reads slot 8 because R.id.btn_1
    // maps to 8, and a mismatch would cast the wrong view.
    super(bindingComponent, root, 0
        , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[8]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[9]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
