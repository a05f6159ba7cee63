/*
 * Builds the item_rich_plp_single binding. mapBindings gathers the root and nine identified views
 * into a ten-slot array, and every slot, root included, is handed to the base class as a public
 * field. The constructor then clears the root's tag, stores this binding on the root and schedules
 * a rebind. That rebind only clears the dirty flags, because no values are bound into the views.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.BR;
import cn.lorvidex.confirmed.app.shop.R;

public class ItemRichPlpSingleBindingImpl extends ItemRichPlpSingleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.tag_text, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    sViewsWithIds.put(R.id.price_text, 6);
    sViewsWithIds.put(R.id.original_price_text, 7);
    sViewsWithIds.put(R.id.action_text, 8);
    // The ids take slots 1 to 9 in the order the base constructor expects. Slot 0 is the root, so
    // mapBindings receives 10.
    sViewsWithIds.put(R.id.action_button, 9);
  }

  private long mDirtyFlags = -1;

  public ItemRichPlpSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemRichPlpSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] becomes rootLayout instead of a private field, since the root is itself exposed.
    // Each cast must match the view class in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[8]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[9]
        );
    // The root is reached through rootLayout because no private copy is kept here.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The flags start at -1, become 1 here, and reach 0 after executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as accepted, and none is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
