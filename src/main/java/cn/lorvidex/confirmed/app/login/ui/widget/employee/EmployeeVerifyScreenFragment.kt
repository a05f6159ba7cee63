/*
 * Collects an employee password and submits it through an EmployeeLoginViewModel shared with the
 * host activity. onCreateView inflates the binding, onViewCreated wires the view model, input
 * masking, submit, toolbar and back handling, and setVmObserversOnViewCreated maps view-model
 * state onto the loading indicator and the error label. Submitting calls employeeLogin with
 * callbacks that either finish login or offer a password reset dialog. Toolbar back and system
 * back both go through goBack, which resets the view model before popping; onDestroyView resets it
 * again.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.auth.databinding.FragmentEmployeeVerifyScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.utils.EmployeePasswordTransformationMethod
import cn.lorvidex.confirmed.services.resource.widget.AdiToolbar
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.skin.applyToken
import com.taltarex.lib.utils.AnimationUtils
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.ktx.showKeyboard

@FragmentTag(
  name = "EmployeeVerifyScreenFragment",
  screenViewName = "employee verify page",
)
@SensorTag(category = "login", page = "login_page_employee")
class EmployeeVerifyScreenFragment : BaseScreenFragment() {

  /**
   * Scoped to the activity, so any fragment asking the same activity gets this instance and its
   * state.
   */
  private val employeeLoginVM: EmployeeLoginViewModel by lazy {
    ViewModelProvider(requireActivity()).get(EmployeeLoginViewModel::class.java)
  }

  /**
   * Assigned in onCreateView; reading it before then throws.
   */
  private lateinit var mBinding: FragmentEmployeeVerifyScreenBinding

  /**
   * Enabled from the start, so it intercepts every system back while registered.
   */
  private val mOnBackPressedCallback: OnBackPressedCallback by lazy {
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        goBack()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    mBinding = FragmentEmployeeVerifyScreenBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mBinding.viewModel = employeeLoginVM
    employeeLoginVM.setContextNavigator(this)

    mBinding.passwordInput.transformationMethod = EmployeePasswordTransformationMethod()

    // after submit, if login succeeds, update user info and leave the login flow;
    // if the password needs updating, ask the user to reset it
    mBinding.submitButton.onClick {

      // A null or empty password only shows a toast and sends no request.
      if (employeeLoginVM.employeePassword.value.isNullOrEmpty()) {
        toast(R.string.error_login_employee_password_empty)
        return@onClick
      }

      employeeLoginVM.employeeLogin(
        onData = {
          onLoginSuccess()
        },
        onError = {
        },
        onPasswordNeedUpdate = {
          showPasswordNeedUpdate()
        },
      )
    }

    mBinding.toolbar.setOnActionListener(
      object : AdiToolbar.OnActionListener {
        override fun onLeftClick() {
          goBack()
        }

        override fun onRightClick() {
          // no-op
        }

        override fun onSubRightClick() {
          // no-op
        }
      },
    )

    // Registered against viewLifecycleOwner, so the dispatcher drops the callback when this view
    // is destroyed and it is added again for a recreated view.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      mOnBackPressedCallback,
    )

    // Posted so focus and the keyboard are requested after the view is attached.
    mBinding.passwordInput.post {
      mBinding.passwordInput.requestFocus()
      requireActivity().showKeyboard(mBinding.passwordInput)
    }

    mBinding.progress.applyToken(SkinManager.getColor("color/container/border/primary"))

    // Employee warning message built from two lines
    val warning1 = getText(R.string.login_employee_warning1)
    val warning2 = getText(R.string.login_employee_warning2)
    // For warning texts A and B this yields "*A" and "*B" on two lines; the string template
    // flattens any styling from getText into plain text.
    mBinding.employeeWarning.text = "*$warning1\n*$warning2"
  }

  override fun onVisibilityChanged(isOpen: Boolean) {
    super.onVisibilityChanged(isOpen)
    val button = mBinding.submitButton

    // With isOpen true the button leaves the layout at once; with false it reappears 200 ms later.
    if (isOpen) {
      button.gone()
    } else {
      button.postDelayed({
        button.show()
      }, 200)
    }
  }

  override fun setVmObserversOnViewCreated() {
    super.setVmObserversOnViewCreated()

    employeeLoginVM.isLoading.observe(viewLifecycleOwner) {
      if (it) {
        mainActivity.showLoading()
      } else {
        mainActivity.dismissLoading()
      }
    }

    employeeLoginVM.showEmployeeLoginFailed.observe(viewLifecycleOwner) {
      if (it) {
        showEmployeeLoginError()
      } else {
        // Only a fully visible label is hidden here, and it is hidden instantly rather than faded.
        if (mBinding.inputError.alpha == 1f) {
          mBinding.inputError.alpha = 0f
        }
      }
    }

    employeeLoginVM.employeePassword.observe(viewLifecycleOwner) {
      // Any password change clears the failure flag, which in turn hides the error label through
      // the observer above.
      employeeLoginVM.showEmployeeLoginFailed.value = false
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Also reached when the view is destroyed by routes other than goBack, so the shared view
    // model does not keep this screen's state.
    employeeLoginVM.reset()
  }

  private fun goBack() {
    employeeLoginVM.reset()
    navDelegate.popBackStack()
  }

  private fun onLoginSuccess() {
    mainActivity.onLogin()
    // If toTab reports false, the whole current navigation graph is popped instead.
    if (!mainActivity.toTab(employeeLoginVM.destinationId)) {
      navDelegate.popupCurrentNavGraph()
    }
    mTracker.trackLoginComplete(
      sensorScreen = getSensorScreen(),
      login_success = true,
      login_type = "login_only",
      login_method = "employee",
    )
  }

  private fun showEmployeeLoginError() {
    // Fades the label in over 200, then shakes it and vibrates for 200.
    AnimationUtils.fade(mBinding.inputError, 0f, 1f, 200)
    AnimationUtils.shake(mBinding.inputError, 10f)
    SensorUtils.vibrate(requireContext(), 200)
  }

  private fun showPasswordNeedUpdate() {
    pd {
      title(getString(R.string.employee_reset_password_title))
      content(getString(R.string.employee_reset_password_subtitle))
      positiveText(getString(R.string.employee_reset_password_submit))
      onPositive {
        // The field is cleared before onForgotPassword is called.
        this@EmployeeVerifyScreenFragment.mBinding.passwordInput.setText("")
        employeeLoginVM.onForgotPassword()
      }
    }
  }
}
