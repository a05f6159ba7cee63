/*
 * Binds layout_cta_rtb, a LinearLayout that includes a countdown layout and a size/address layout.
 * The static include table drives mapBindings, and the constructor registers both children as
 * contained so that each later lifecycle call reaches them too. mDirtyFlags, guarded by
 * synchronizing on this, uses bit 0x1 for countdown, 0x2 for size/address and 0x4 for invalidating
 * the whole layout.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.lorvidex.confirmed.services.resource.R;

import cn.lorvidex.confirmed.services.resource.BR;

public class LayoutCtaRtbBindingImpl extends LayoutCtaRtbBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root, 1 countdown and 2 size/address, both included under slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_cta_countdown", "layout_cta_size_address"},
        new int[] {1, 2},
        new int[] {R.layout.layout_cta_countdown,
        R.layout.layout_cta_size_address});
    sViewsWithIds = null;
  }

  public LayoutCtaRtbBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public LayoutCtaRtbBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, one per child, matching ids 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
        , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCountdownBinding) bindings[1]
        , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSizeAddressBinding) bindings[2]
        , (LinearLayout) bindings[0]
        );
    setContainedBinding(this.countdownBinding);
    setContainedBinding(this.sizeAddressBinding);
    // The root's tag is replaced by this binding before invalidateAll, which calls into both child
    // fields set above.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 outright; child bits are not kept because both children are invalidated
        // next.
        mDirtyFlags = 0x4L;
    }
    countdownBinding.invalidateAll();
    sizeAddressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own mask under the lock, then each child, and returns true as soon as one has
    // work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (countdownBinding.hasPendingBindings()) {
      return true;
    }
    if (sizeAddressBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    countdownBinding.setLifecycleOwner(lifecycleOwner);
    sizeAddressBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is countdown and 1 is size/address; other ids return false. A BR._all change from
    // size/address turns a mask of 0x1 into 0x3.
    switch (localFieldId) {
      case 0 :
        return onChangeCountdownBinding((cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCountdownBinding) object, fieldId);
      case 1 :
        return onChangeSizeAddressBinding((cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSizeAddressBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCountdownBinding(
      cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCountdownBinding CountdownBinding,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSizeAddressBinding(
      cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSizeAddressBinding SizeAddressBinding,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared without being read, so both children run on every pass, countdown first.
      mDirtyFlags = 0;
    }
    executeBindingsOn(countdownBinding);
    executeBindingsOn(sizeAddressBinding);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): countdownBinding
      flag 1 (0x2L): sizeAddressBinding
      flag 2 (0x4L): null
  flag mapping end*/
}
