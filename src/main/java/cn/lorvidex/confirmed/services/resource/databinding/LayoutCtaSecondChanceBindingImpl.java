/*
 * Binds layout_cta_second_chance, which has no includes and no bound expressions: it finds three
 * views by id, passes them to the parent and keeps one dirty bit. invalidateAll sets the bit and
 * requests a rebind, and executeBindings only clears it, so hasPendingBindings is true from an
 * invalidation until the next pass.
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

public class LayoutCtaSecondChanceBindingImpl extends LayoutCtaSecondChanceBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 1 is the title, 2 the subtitle and 3 the detail link; slot 0 is the root, hence the
    // four slots below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.sub_title, 2);
    sViewsWithIds.put(R.id.check_detail, 3);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutCtaSecondChanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public LayoutCtaSecondChanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments run in reverse slot order (3, 2, 1) to match the parent's parameter list. With
    // zero local fields, onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
