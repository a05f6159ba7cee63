/*
 * Concrete binding for the invite layout, built the same way as the agreement binding. One tree
 * walk fills eight slots, the slots are cast into the parent's fields, and a lock-guarded
 * mDirtyFlags word tracks whether a rebind is pending. Nothing in this layout writes view-model
 * data to a view, so a rebind only clears the flags.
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

public class LayoutStorylineHomeInviteBindingImpl extends LayoutStorylineHomeInviteBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so the seven ids take slots 1 to 7 and the array below is sized 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.invite_code_title, 1);
    sViewsWithIds.put(R.id.invite_line, 2);
    sViewsWithIds.put(R.id.agreement_text, 3);
    sViewsWithIds.put(R.id.invite_code_layout, 4);
    sViewsWithIds.put(R.id.invite_code_input, 5);
    sViewsWithIds.put(R.id.invite_confirmed_btn, 6);
    sViewsWithIds.put(R.id.invite_gain_code_btn, 7);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public LayoutStorylineHomeInviteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public LayoutStorylineHomeInviteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example slot 1, from R.id.invite_code_title, becomes inviteIcon, and slot 2, from
    // R.id.invite_line, becomes inviteLine; the order follows the parent constructor, not the slot
    // numbers.
    super(bindingComponent, root, 0
        , (cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView) bindings[3]
        , (cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineEditText) bindings[5]
        , (cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpandLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[6]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapping has used it; setRootTag then links this binding to
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value; any nonzero word keeps hasPendingBindings true
        // until executeBindings runs.
        mDirtyFlags = 0x2L;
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
    // Returns false for every id other than the view-model one; a value of the wrong type fails
    // the cast.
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
