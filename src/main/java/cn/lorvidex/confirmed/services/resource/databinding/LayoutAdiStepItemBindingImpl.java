/*
 * Concrete binding for the step item layout: mapBindings collects the root and four id-bearing
 * views into a five-slot array, which the array constructor passes to the parent and also uses for
 * rootLayout. With no variables and no observed fields, binding work is only bookkeeping on
 * dirtyFlags. invalidateAll sets the flags to 0x1 and executeBindings clears them, both under the
 * instance lock.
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

public class LayoutAdiStepItemBindingImpl extends LayoutAdiStepItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    // Slot 0 is the root, so ids start at 1 and the size 5 passed to mapBindings counts the root
    // plus these four.
    sViewsWithIds.put(R.id.left_line, 1);
    sViewsWithIds.put(R.id.dot, 2);
    sViewsWithIds.put(R.id.right_line, 3);
    sViewsWithIds.put(R.id.title, 4);
  }

  public LayoutAdiStepItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public LayoutAdiStepItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's order, not the slot order: dot comes from slot 2 and leftLine
    // from slot 1.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags root with this binding before invalidateAll schedules the first pass.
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
