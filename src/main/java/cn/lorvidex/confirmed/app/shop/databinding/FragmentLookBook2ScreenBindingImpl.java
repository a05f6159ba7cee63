/*
 * Builds the fragment_look_book2_screen binding by having mapBindings collect the layout's views
 * into an indexed array, which the constructor casts and passes to the parent. The layout has no
 * expressions and no observed fields, so onFieldChange never requests work and executeBindings
 * touches no views. The only state is mDirtyFlags: invalidateAll sets bit 0x1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether any bit is still set.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.R;

public class FragmentLookBook2ScreenBindingImpl extends FragmentLookBook2ScreenBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Assigns each view id a slot in the bindings array; slot 0 is kept for the root, and slots 1
    // to 10 here must match the indexes the constructor casts.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.lookBookProgressGroup, 2);
    sViewsWithIds.put(R.id.head_bar, 3);
    sViewsWithIds.put(R.id.snack_bar, 4);
    sViewsWithIds.put(R.id.lookbookBottomOverlay, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.sub_title, 7);
    sViewsWithIds.put(R.id.lookBookBottomLayout, 8);
    sViewsWithIds.put(R.id.confirmed_winner_view, 9);
    sViewsWithIds.put(R.id.loading, 10);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentLookBook2ScreenBindingImpl(
      @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills an 11-element array: the root at index 0 plus the ten ids
    // in sViewsWithIds; there are no includes, so sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public FragmentLookBook2ScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must agree with sViewsWithIds, for example R.id.confirmed_winner_view maps to 9,
    // so bindings[9] becomes confirmedWinnerView; a mismatch would cast the wrong view and throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[3]
        , (cn.lorvidex.confirmed.services.ui.widget.AdiLoadingLayout) bindings[10]
        , (cn.lorvidex.confirmed.app.shop.view.LookBookBottomView) bindings[8]
        , (cn.lorvidex.confirmed.app.shop.view.LookBookProgressGroupBar) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings read from the root, then setRootTag stores this
    // binding on root so it can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves flag 0x1 set, so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment instead of OR, since 0x1 is the only flag this binding has.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later instead of running it now.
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
      // With nothing to evaluate, clearing the flag is the whole pass; hasPendingBindings then
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
