/*
 * Concrete binding for the employee code screen that keeps codeInput and the view model's
 * employeeCodeNumber LiveData in two-way sync. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and applies the pending work. The bits are 0x1 for a new LiveData value, 0x2 for a new
 * model reference and 0x4 for full setup. Any bit passes the 0x7 mask and refreshes the text.
 * Edits typed by the user travel back through employeeCodeListener into the same LiveData.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.lorvidex.confirmed.app.auth.R;

import cn.lorvidex.confirmed.app.auth.BR;

public class FragmentEmployeeLoginScreenBindingImpl extends FragmentEmployeeLoginScreenBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the array that mapBindings fills; slots 0 and 1, the root layout and
   * the code input, are absent because they are located by tag, which is why the constructor
   * clears those two tags.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.input_tips, 2);
    sViewsWithIds.put(R.id.input_sub_tips, 3);
    sViewsWithIds.put(R.id.input_layout, 4);
    sViewsWithIds.put(R.id.progress, 5);
    sViewsWithIds.put(R.id.submit_button, 6);
  }

  public FragmentEmployeeLoginScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size, covering slots 0 through 6; it must exceed the highest slot index used
    // here, which is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FragmentEmployeeLoginScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed value: local field id 0 is the employee code LiveData, used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton) bindings[6]
        );
    this.codeInput.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, which fills in the text and attaches the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: pending bits are replaced by 0x4, which still refreshes
        // everything because executeBindings treats any bit under 0x7 as a full text refresh.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means work is pending; the field starts at all ones, so a new binding
        // reports pending even before its first pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel ViewModel) {
    // Null is allowed; the next pass then unregisters the old LiveData and sets the input text to
    // null.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed value, so changes reported for any other slot return false
        // and cause no rebind.
        return onEmployeeCodeChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onEmployeeCodeChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmployeeCodeNumber, int fieldId) {
    // LiveData reports changes with BR._all; returning true tells the base class to schedule a
    // rebind.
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
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving while views update sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel viewModel = this.viewModel;
    String viewModelEmployeeCodeNumberGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmployeeCodeNumber = null;

    // Example: after only setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 = 2, so the LiveData is
    // fetched again from the new model.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.employeeCodeNumber
                viewModelEmployeeCodeNumber = viewModel.getEmployeeCodeNumber();
            }
            // Called even with null so that a LiveData from a previous model stops being observed
            // before slot 0 observes the new one.
            updateLiveDataRegistration(0, viewModelEmployeeCodeNumber);


            if (viewModelEmployeeCodeNumber != null) {
                // read viewModel.employeeCodeNumber.get()
                viewModelEmployeeCodeNumberGet = viewModelEmployeeCodeNumber.getValue();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content is unchanged, which
            // keeps the cursor in place and ends the loop started by the listener's own setValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelEmployeeCodeNumberGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {

            // Attached only under 0x4, so value changes (0x1) and model swaps (0x2) do not
            // re-attach the watcher; the listener reads this.viewModel on every change, so it
            // follows a swapped model anyway.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, employeeCodeListener);
    }
  }
  // Listener Stub Implementations
  public androidx.databinding.InverseBindingListener employeeCodeListener = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.employeeCodeNumber.get()
          //         is viewModel.employeeCodeNumber.set((java.lang.String) callbackArg_0)
          java.lang.String employeeCodeNumberGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
          // localize variables for thread safety
          // viewModel.employeeCodeNumber
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmployeeCodeNumber = null;
          // viewModel
          cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel viewModel = FragmentEmployeeLoginScreenBindingImpl.this.viewModel;
          // viewModel.employeeCodeNumber != null
          boolean viewModelEmployeeCodeNumberJavaLangObjectNull = false;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelEmployeeCodeNumber = viewModel.getEmployeeCodeNumber();

              viewModelEmployeeCodeNumberJavaLangObjectNull = (viewModelEmployeeCodeNumber) != (null);
              if (viewModelEmployeeCodeNumberJavaLangObjectNull) {




                  viewModelEmployeeCodeNumber.setValue(((java.lang.String) employeeCodeNumberGet));
              }
          }
      }
  };
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
