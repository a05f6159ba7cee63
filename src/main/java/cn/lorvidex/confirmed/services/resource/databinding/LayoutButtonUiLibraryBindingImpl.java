/*
 * Concrete binding for the button UI library layout, rooted at a LinearLayout: mapBindings gathers
 * the root and the four checkbox and button views into a five-slot array, and the array
 * constructor routes them into the parent's fields. Since the layout binds no variables, rebinding
 * only tracks dirtyFlags. invalidateAll sets 0x1 and requests a rebind, executeBindings resets the
 * flags to 0, and hasPendingBindings is true only while a bit is set.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public class LayoutButtonUiLibraryBindingImpl extends LayoutButtonUiLibraryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  public final LinearLayout rootLayout;
  public long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    // Index 0 belongs to the root, which is cast to LinearLayout as rootLayout; these four follow,
    // giving the array size of 5.
    sViewsWithIds.put(R.id.right_text_checkbox, 1);
    sViewsWithIds.put(R.id.right_arrow_checkbox, 2);
    sViewsWithIds.put(R.id.enable_checkbox, 3);
    sViewsWithIds.put(R.id.adi_button, 4);
  }

  public LayoutButtonUiLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public LayoutButtonUiLibraryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order is reversed from the slots: adiButton is slot 4 and rightTextCheckbox is
    // slot 1, as in the table above.
    super(bindingComponent, root, 0
        , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[4]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiCheckbox) bindings[3]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiCheckbox) bindings[2]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiCheckbox) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
      // There is nothing to write into views, so clearing the flags is the whole pass.
      this.dirtyFlags = 0;
    }
  }
}
