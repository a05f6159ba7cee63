/*
 * Supplies the concrete binding for the more-product-info dialog content. A static table assigns
 * each of the eight child ids a slot, and mapBindings collects them, with the root
 * ConstraintLayout, into a nine-entry array. The constructor casts each slot to its view type and
 * passes them to the base class. With no variables or observed fields, a rebind only clears the
 * dirty flags.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.lorvidex.confirmed.app.shop.R;

public class DialogContentMoreProductInfoBindingImpl extends DialogContentMoreProductInfoBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    // Slot 0 belongs to the root, so child ids run from 1 to 8 and the array is sized 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line, 1);
    sViewsWithIds.put(R.id.color_label, 2);
    sViewsWithIds.put(R.id.color, 3);
    sViewsWithIds.put(R.id.release_label, 4);
    sViewsWithIds.put(R.id.release, 5);
    sViewsWithIds.put(R.id.article_id_label, 6);
    sViewsWithIds.put(R.id.article_id, 7);
    sViewsWithIds.put(R.id.copy, 8);
  }

  public DialogContentMoreProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 9 must cover the highest slot in sViewsWithIds plus one, or mapBindings has no
    // room for it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public DialogContentMoreProductInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are ordered to match the base constructor: articleId is bindings[7] and
    // articleIdLabel is bindings[6]. Example: R.id.copy is slot 8 and is cast to
    // AppCompatImageView.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // The root ConstraintLayout sits in slot 0, and its tag is cleared after mapping.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * One dirty bit is enough because nothing else is tracked; requestRebind schedules
   * executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports pending work from any set bit, so it returns true from construction until the first
   * executeBindings.
   */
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
   * Bound expressions would run here; with none, the method only resets the flags under the same
   * lock the other methods use.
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
