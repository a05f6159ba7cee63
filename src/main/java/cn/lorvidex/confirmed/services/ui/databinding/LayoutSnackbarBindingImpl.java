/*
 * Concrete binding for the snackbar layout, with no variables and no observed fields. The
 * constructor maps the view tree into a slot array, passes the slots to the base fields, tags the
 * root and schedules a first pass. mDirtyFlags then tracks whether executeBindings still has to
 * run, which here only clears the flag.
 */
package cn.lorvidex.confirmed.services.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.ui.R;

public class LayoutSnackbarBindingImpl extends LayoutSnackbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.background_view, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.image_small, 4);
    sViewsWithIds.put(R.id.text, 5);
    sViewsWithIds.put(R.id.action_layout, 6);
    sViewsWithIds.put(R.id.action_text, 7);
    sViewsWithIds.put(R.id.action_text_underline, 8);
  }

  private long mDirtyFlags = -1L;

  public LayoutSnackbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutSnackbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows sViewsWithIds. For example, R.id.action_layout went to slot 6, so
    // bindings[6] becomes actionLayout, and the root in slot 0 becomes rootLayout.
    super(bindingComponent, root, 0, (LinearLayout) bindings[6], (TextView) bindings[7], (View) bindings[8], (View) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[5]
        );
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
    // Stores nothing and reports true for any id.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
