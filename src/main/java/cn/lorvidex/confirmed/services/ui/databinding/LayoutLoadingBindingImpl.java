/*
 * Concrete binding for layout_loading with no variables or expressions. The constructor maps the
 * layout's views once into a six-slot array and hands them to the superclass in its parameter
 * order. It then clears the root's layout tag, links the root to this binding and marks itself
 * dirty until executeBindings runs.
 */
package cn.lorvidex.confirmed.services.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.ui.R;

import com.airbnb.lottie.LottieAnimationView;

public class LayoutLoadingBindingImpl extends LayoutLoadingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 5 are for the children with ids; slot 0 is the root, hence the 6 slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.initializedLayout, 1);
    sViewsWithIds.put(R.id.initializedImage, 2);
    sViewsWithIds.put(R.id.initializedText, 3);
    sViewsWithIds.put(R.id.initializingLayout, 4);
    sViewsWithIds.put(R.id.initializingImage, 5);
  }

  public long mDirtyFlags = -1L;

  public LayoutLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public LayoutLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example of the reordering: bindings[2] (initializedImage) comes before bindings[1]
    // (initializedLayout) because the superclass takes initializedImage first; bindings[0] goes
    // last as rootLayout.
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3], (LottieAnimationView) bindings[5], (LinearLayout) bindings[4], (ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so a rebind only clears the dirty flag and
    // hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
