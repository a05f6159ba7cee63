/*
 * Concrete binding for the account setting screen. Its static table gives the head bar, scroll
 * view and two list items slots 1 to 4 in the bindings array, the root taking slot 0. The
 * constructor casts those slots into the parent's fields. With no variables or observed fields,
 * dirty tracking only sets and clears a single flag.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

public class FragmentAccountSettingScreenBindingImpl extends FragmentAccountSettingScreenBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.head_bar, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.account_info, 3);
    sViewsWithIds.put(R.id.account_de_registration, 4);
  }

  public long mDirtyFlags = -1L;

  public FragmentAccountSettingScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count, the root plus the four id'd views; for example, account_de_registration
    // lands in slot 4 and becomes accountDeRegistration.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentAccountSettingScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[4]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[3]
        , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (android.widget.ScrollView) bindings[2]
        );
    // Only the root layout's tag is cleared before setRootTag runs.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything, because this layout declares no variables.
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
      mDirtyFlags = 0;
    }
  }
}
