/*
 * Concrete binding for the agreement layout: the constructor walks the inflated tree once, fills a
 * slot array from a view-id table and casts each slot into the parent's typed fields. A single
 * long, mDirtyFlags, guarded by the instance lock, tracks pending work. invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenViewModel;

import cn.lorvidex.confirmed.app.storyline.BR;

public class LayoutStorylineHomeAgreementBindingImpl extends LayoutStorylineHomeAgreementBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids run
    // from 1 to 13 and the array needs 14 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.agreementTitle, 1);
    sViewsWithIds.put(R.id.agreementSubtitle, 2);
    sViewsWithIds.put(R.id.expanded_layout, 3);
    sViewsWithIds.put(R.id.bottomBar, 4);
    sViewsWithIds.put(R.id.agreementContentScrollView, 5);
    sViewsWithIds.put(R.id.agreementContentContainer, 6);
    sViewsWithIds.put(R.id.agreementContent, 7);
    sViewsWithIds.put(R.id.signContainer, 8);
    sViewsWithIds.put(R.id.watermark, 9);
    sViewsWithIds.put(R.id.signatureImageView, 10);
    sViewsWithIds.put(R.id.agreementSigningBtn, 11);
    sViewsWithIds.put(R.id.agreement_confirmed_btn, 12);
    sViewsWithIds.put(R.id.agreement_refuse_btn, 13);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public LayoutStorylineHomeAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an Object[14] by walking root: slot 0 gets the root layout and each id
    // found in sViewsWithIds lands in its listed slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public LayoutStorylineHomeAgreementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order; for example slot 12, from
    // R.id.agreement_confirmed_btn, becomes confirmedButton, and slot 1, from R.id.agreementTitle,
    // becomes title. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[12]
        , (cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ScrollView) bindings[5]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[13]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[11]
        , (cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView) bindings[2]
        , (cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView) bindings[1]
        , (android.view.View) bindings[4]
        , (cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpandLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's plain tag, which the data binding layout uses to mark this root for
    // mapBindings, once mapping is done.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Field initializers already set mDirtyFlags to all ones after super returned; this call
    // overwrites it with 0x2 and queues the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value, here 0x2, makes hasPendingBindings report true until executeBindings
        // resets the word to 0.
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
    // Only the view-model id is accepted and the value is cast, so a wrong type throws
    // ClassCastException; any other id returns false and changes nothing.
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
        // Clears every pending flag; no expression in this layout writes to a view, so a rebind
        // does nothing else.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
