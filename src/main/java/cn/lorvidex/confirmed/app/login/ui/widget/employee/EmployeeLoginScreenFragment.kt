/*
 * Shows the employee code entry step of login and binds its layout to an `EmployeeLoginViewModel`
 * shared across the whole activity, so the code typed here is still there for later steps.
 * `onViewCreated` stores the required destination id, wires the submit button, focuses the code
 * field and opens the keyboard. Submit only checks that a code was entered, then hands off to the
 * verify step. When the fragment is destroyed, the shared form is reset.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.auth.databinding.FragmentEmployeeLoginScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.skin.applyToken

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.ktx.showKeyboard

@FragmentTag(name = "EmployeeLoginScreenFragment", screenViewName = "employee login page")
@NBSInstrumented
class EmployeeLoginScreenFragment : BaseScreenFragment() {
    private var mBinding: FragmentEmployeeLoginScreenBinding? = null
    /**
     * The provider is scoped to the activity, so every screen in that activity that asks for this
     * class gets the same instance and its entered values; it is created on first access.
     */
    private val employeeLoginVM by lazy {
        ViewModelProvider(requireActivity()).get(EmployeeLoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The begin and end calls bracket the inflation for instrumentation timing, and the same
        // pairing wraps `super` in `onResume` and `onStart`.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // `attachToParent` is false because the fragment framework adds the returned root view
        // itself.
        mBinding = FragmentEmployeeLoginScreenBinding.inflate(inflater, container, false)
        val root = mBinding!!.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the shared instance outlives this fragment, its code, password and failure flag
        // are cleared here.
        employeeLoginVM.reset()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must hold an Int under "destinationId", or the cast throws; the value
        // stays on the shared instance for later steps to read.
        employeeLoginVM.destinationId = requireArguments().get("destinationId") as Int
        employeeLoginVM.setContextNavigator(this)
        mBinding!!.viewModel = employeeLoginVM
        // Only the code is checked at this step; null or "" shows a toast and stays here, while
        // the password is checked later in `employeeLogin`.
        mBinding!!.submitButton.onClick {
            val employeeCodeNumber = employeeLoginVM.employeeCodeNumber.value
            if (employeeCodeNumber.isNullOrEmpty()) {
                toast(R.string.error_login_employee_account_empty)
                return@onClick
            }
            navDelegate.toEmployeeVerify()
        }
        // Posting waits until the view is attached, so the focus and keyboard requests apply to a
        // laid-out field.
        mBinding!!.codeInput.post {
            mBinding!!.codeInput.requestFocus()
            requireActivity().showKeyboard(mBinding!!.codeInput)
        }
        mBinding!!.progress.applyToken(SkinManager.getColor("color/container/border/primary"))
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        super.onVisibilityChanged(isOpen)
        // When isOpen is true the button is hidden at once; when it is false the button reappears
        // 200 ms later.
        with(mBinding!!.submitButton) {
            if (isOpen) {
                gone()
            } else {
                postDelayed({ show() }, 200)
            }
        }
    }
}
