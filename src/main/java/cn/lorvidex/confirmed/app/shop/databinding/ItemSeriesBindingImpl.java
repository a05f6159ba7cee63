/*
 * Concrete binding for item_series. The constructor maps the root FrameLayout and the image into a
 * two-slot array and stores the root as mboundView0. setVariable routes BR.richContent to
 * setRichContent. That setter stores the value, sets dirty bit 0x1, notifies listeners of the
 * property and requests a rebind. executeBindings clears every bit without reading the stored
 * content, so a rebind leaves the image as it is.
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

public class ItemSeriesBindingImpl extends ItemSeriesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Uses two bits: 0x1 is set by setRichContent, and 0x2 is set only by invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ItemSeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root FrameLayout and the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 sets both bits, 0x1 for richContent and 0x2 for the rest of the binding. For example,
      // after invalidateAll the flags read 3 and after setRichContent alone they read 1.
      mDirtyFlags = 0x3L;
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
    boolean variableSet = true;
    // Only BR.richContent is recognised; any other id returns false and stores nothing.
    if (BR.richContent == variableId) {
      setRichContent((cn.lorvidex.confirmed.services.entity.editorial.RichContent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRichContent(@Nullable cn.lorvidex.confirmed.services.entity.editorial.RichContent richContent) {
    this.mRichContent = richContent;
    synchronized (this) {
      // Sets only the richContent bit and keeps any bits already set.
      mDirtyFlags |= 0x1L;
    }
    // The property change is announced before the rebind request, so observers see the new value
    // returned by getRichContent.
    notifyPropertyChanged(BR.richContent);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears every bit at once; mRichContent is not read during this rebind.
      mDirtyFlags = 0;
    }
  }
}
