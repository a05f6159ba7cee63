/*
 * Concrete binding for the loading layout: the constructor maps six slots from the inflated tree,
 * hands five of them to the parent, keeps slot 0 as the ConstraintLayout root and then queues a
 * first rebind. Dirty state lives in one lock-guarded long, which executeBindings simply resets.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenViewModel;

import cn.lorvidex.confirmed.app.storyline.BR;

public class LayoutStorylineHomeLoadingBindingImpl extends LayoutStorylineHomeLoadingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 belongs to the root, so these five ids take slots 1 to 5 and the array below holds 6
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_line, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.loading_text, 3);
    sViewsWithIds.put(R.id.next_opening_time_label, 4);
    sViewsWithIds.put(R.id.next_opening_time_text, 5);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public LayoutStorylineHomeLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public LayoutStorylineHomeLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2, from R.id.logo, becomes logoView, and slot 4 becomes nextOpeningTimeLabel; a view of
    // the wrong widget type in the layout would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[3]
        , (cn.lorvidex.confirmed.app.storyline.widget.RealtimeBlendView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Comes after every field is set; it replaces the all-ones initial flags with 0x2 and
    // schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((StorylineHomeScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StorylineHomeScreenViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
