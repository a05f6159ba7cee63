/*
 * Binds fragment_look_book_screen, connecting its float button to
 * LookBookScreenViewModel.onSeriesClick and keeping the included view_next_content binding in
 * step. The constructor collects seven slots, registers incContent as a contained binding and
 * creates onSeriesClickListener; invalidateAll then raises flag 0x4. On the first executeBindings,
 * ViewKt.onClickForBind attaches that listener to button, and the included binding's pending work
 * then runs. In mDirtyFlags, 0x1 marks an all-properties change in incContent, 0x2 a newly set
 * view model, and 0x4 full invalidation; only 0x4 causes view work here.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.lookbook.LookBookScreenViewModel;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

/**
 * Binds viewModel and routes clicks on button through a OnClickListener with source id 1 to the view
 * model.
 */
public class FragmentLookBookScreenBindingImpl extends FragmentLookBookScreenBinding implements OnClickListener.Listener {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Declares one include under the root, index 0 of the table, with its binding placed in slot
    // 2; button takes slot 1 without an id entry because mapBindings finds it by its binding tag.
    sIncludes.setIncludes(0, new String[] {"view_next_content"}, new int[] {2}, new int[] {R.layout.view_next_content});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.guide_bottom, 4);
    sViewsWithIds.put(R.id.bar, 5);
    sViewsWithIds.put(R.id.title, 6);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener onSeriesClickListener;

  public FragmentLookBookScreenBindingImpl(
      @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: root 0, button 1, include 2, and the four ids in slots 3 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FragmentLookBookScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because incContent is observed as local field 0, which
    // onFieldChange dispatches on.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton) bindings[1]
        , (android.view.View) bindings[4]
        , (cn.lorvidex.confirmed.app.shop.databinding.ViewNextContentBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // mapBindings located button and the root by their tags; those tags are cleared once the views
    // are captured.
    this.button.setTag(null);
    this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout5.setTag(null);
    // Makes incContent defer its rebinds to this binding, which runs them from executeBindings
    // through executeBindingsOn.
    setContainedBinding(this.incContent);
    setRootTag(root);
    // listeners
    onSeriesClickListener = new OnClickListener(this, 1);
    // Raises 0x4, so the first executeBindings attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Full invalidation cascades to the include so both bindings redo their work together.
    incContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending for this binding too.
    if (incContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; for any other id, nothing changes and false is returned.
    if (BR.viewModel == variableId) {
      setViewModel((cn.lorvidex.confirmed.app.shop.ui.lookbook.LookBookScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.lookbook.LookBookScreenViewModel ViewModel) {
    // Flag 0x2 does not lead to any view update in executeBindings; the click handler reads
    // mViewModel at click time, so a new model applies from the next click.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding observes with the same lifecycle as this one.
    incContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is incContent; any other id returns false, so no rebind follows.
        return onChangeContent((cn.lorvidex.confirmed.app.shop.databinding.ViewNextContentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContent(cn.lorvidex.confirmed.app.shop.databinding.ViewNextContentBinding Content, int fieldId) {
    // Only an all-properties change sets 0x1 and reports true; specific field ids from the include
    // return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Takes a snapshot of the flags and clears them under the lock, so flags set during this
      // pass stay for the next one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is attached only on full invalidation, such as the constructor's invalidateAll;
    // a pass with only 0x2 set, after setViewModel, skips this step.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewKt.onClickForBind(this.button, this.onSeriesClickListener);
    }
    // Runs the include's pending bindings on every pass, whatever flags were set here.
    executeBindingsOn(incContent);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the field once so the null check and the call use the same reference; with no view
    // model set, the click does nothing.
    LookBookScreenViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onSeriesClick();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): Content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
  flag mapping end*/
}
