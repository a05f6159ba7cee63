/*
 * Concrete binding for the employee password screen that keeps passwordInput and the view model's
 * employeePassword LiveData in two-way sync and forwards taps on the forgot-password text to the
 * model. Writers only set bits in mDirtyFlags (0x1 new LiveData value, 0x2 new model reference,
 * 0x4 full setup) and request a rebind; executeBindings swaps the bits out under the lock and
 * applies them. The click handler and text watcher are attached only when 0x4 is present, while
 * any bit refreshes the password text. Edits return through passwordInputandroidTextAttrChanged,
 * and clicks return through mCallback1 into _internalCallbackOnClick.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.lorvidex.confirmed.app.auth.R;

import cn.lorvidex.confirmed.app.auth.BR;
import cn.lorvidex.confirmed.app.auth.generated.callback.OnClickListener;

public class FragmentEmployeeVerifyScreenBindingImpl extends FragmentEmployeeVerifyScreenBinding implements OnClickListener.Listener {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 to 10 are views found by id; slots 0, 1 and 2 (root layout, password input,
   * forgot-password text) are located by tag, and the constructor clears those tags.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.adi_tool_bar, 3);
    sViewsWithIds.put(R.id.input_tips, 4);
    sViewsWithIds.put(R.id.sub_tips, 5);
    sViewsWithIds.put(R.id.input_layout, 6);
    sViewsWithIds.put(R.id.progress, 7);
    sViewsWithIds.put(R.id.input_error, 8);
    sViewsWithIds.put(R.id.employee_warning, 9);
    sViewsWithIds.put(R.id.submit_button, 10);
  }

  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public FragmentEmployeeVerifyScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size, covering slots 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public FragmentEmployeeVerifyScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed value: local field id 0 is the employee password LiveData.
    super(bindingComponent, root, 1
        , (cn.lorvidex.confirmed.services.resource.widget.AdiToolbar) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton) bindings[10]
        );
    this.forgotPassword.setTag(null);
    this.passwordInput.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment: pending bits are replaced by 0x4, which still triggers setup and a
        // text refresh.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means work is pending; the field starts at all ones, so a new binding
        // counts as pending before its first pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false and changes nothing.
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
    // Null is allowed: the next pass clears the observed LiveData and the text, and later clicks
    // do nothing.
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
        // Slot 0 is the only observed value; other slots return false and cause no rebind.
        return onPasswordChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onPasswordChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmployeePassword, int fieldId) {
    // LiveData reports changes with BR._all; true tells the base class a rebind is needed.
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
    // Copy-and-clear under the lock so changes made during the view update set fresh bits and
    // cause another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel viewModel = this.viewModel;
    String viewModelEmployeePasswordGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmployeePassword = null;

    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.employeePassword
                viewModelEmployeePassword = viewModel.getEmployeePassword();
            }
            // Called even with null so a LiveData from a previous model stops being observed.
            updateLiveDataRegistration(0, viewModelEmployeePassword);


            if (viewModelEmployeePassword != null) {
                // read viewModel.employeePassword.get()
                viewModelEmployeePasswordGet = viewModelEmployeePassword.getValue();
            }
    }
    // Example: after only setViewModel, dirtyFlags is 0x2, and 0x2 & 0x4 = 0, so listeners are not
    // re-attached; both read this.viewModel when they fire, so they reach the new model.
    if ((dirtyFlags & 0x4L) != 0) {

            cn.lorvidex.confirmed.services.ui.binding.ViewKt.onClickForBind(this.forgotPassword, mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, ending
            // the loop caused by the watcher's own setValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelEmployeePasswordGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is not checked because only one callback exists; the model is read at click time,
    // so a tap with no model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onForgotPassword();
    }
  }
  /**
   * Copies the current password text into the model's LiveData on each change; the edit is dropped
   * when the model or its LiveData is null.
   */
  public androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.employeePassword.get()
          //         is viewModel.employeePassword.set((java.lang.String) callbackArg_0)
          java.lang.String employeePasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
          // localize variables for thread safety
          // viewModel
          cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel viewModel = FragmentEmployeeVerifyScreenBindingImpl.this.viewModel;
          // viewModel.employeePassword
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmployeePassword = null;
          // viewModel.employeePassword != null
          boolean viewModelEmployeePasswordJavaLangObjectNull = false;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelEmployeePassword = viewModel.getEmployeePassword();

              viewModelEmployeePasswordJavaLangObjectNull = (viewModelEmployeePassword) != (null);
              if (viewModelEmployeePasswordJavaLangObjectNull) {




                  // The LiveData change marks 0x1 and schedules a pass whose setText finds equal
                  // text and leaves the field alone.
                  viewModelEmployeePassword.setValue(((java.lang.String) employeePasswordGet));
              }
          }
      }
  };
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
