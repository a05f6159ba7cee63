/*
 * Binds fragment_map_bottom_sheet_dialog: mapBindings collects the root LinearLayout and four
 * id-bearing views into a five-slot array, which the constructor casts and passes to the parent.
 * There are no variables, expressions or observed fields, so the bind cycle only toggles flag 0x1
 * in mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;

public class FragmentMapBottomSheetDialogBindingImpl extends FragmentMapBottomSheetDialogBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, and these four ids fill slots 1 to 4, which the constructor indexes by.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.head_bar, 1);
    sViewsWithIds.put(R.id.aMap, 2);
    sViewsWithIds.put(R.id.baiduMap, 3);
    sViewsWithIds.put(R.id.tencentMap, 4);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public FragmentMapBottomSheetDialogBindingImpl(
      @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four ids above; there are no includes, so sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public FragmentMapBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[2]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[3]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[1]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings read from the root, then setRootTag records this
    // binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves flag 0x1 set, so hasPendingBindings is true until the first executeBindings.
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
      // There is nothing to evaluate, so clearing the flag is the whole bind pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
