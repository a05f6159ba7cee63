/*
 * Holds the employee login form as LiveData, validates it and runs at most one active login
 * request at a time. Each outcome goes to one of three callbacks: success, forced password update,
 * or other failure.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.employee

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.services.entity.GeneralErrorCode
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.LoginRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

import kotlinx.coroutines.Job

class EmployeeLoginViewModel : BaseScreenViewModel() {
    /**
     * Keeps the running login coroutine so a repeat call can be ignored while it is still active.
     */
    private var employeeLoginJob: Job? = null
    private val loginRepository = LoginRepository()
    /**
     * Stays -1 until the screen fragment copies it from its arguments.
     */
    var destinationId = -1

    val employeeCodeNumber: MutableLiveData<String> = MutableLiveData("")
    val employeePassword: MutableLiveData<String> = MutableLiveData("")

    /**
     * Becomes true only on a login error other than the forced password update, and is cleared by
     * `reset`.
     */
    val showEmployeeLoginFailed = MutableLiveData(false)

    fun employeeLogin(
        onData: suspend (data: AccessTokenInfo) -> Unit,
        onError: suspend (Exception) -> Unit,
        onPasswordNeedUpdate: suspend () -> Unit
    ) {
        val code = employeeCodeNumber.value
        val password = employeePassword.value
        // The code is checked before the password, so when both are empty only the code toast is
        // shown.
        if (code.isNullOrEmpty()) {
            toast(R.string.login_employee_account_title)
            return
        }
        if (password.isNullOrEmpty()) {
            toast(R.string.login_employee_password_subtitle)
            return
        }
        // A finished or cancelled job no longer counts as active, so only an in-flight request
        // blocks a new one.
        if (employeeLoginJob?.isActive == true) {
            return
        }
        // Loading is set before launch and cleared in both the success and error callbacks.
        mIsLoading.value = true
        employeeLoginJob = launchUI {
            loginRepository.employeeLogin(code, password, {
                mIsLoading.value = false
                onData.invoke(it)
            }, {
                mIsLoading.value = false
                // When no error code can be read from the exception, the result is null and the
                // `else` branch runs.
                when (getResponseErrorCode(it)?.second) {
                    GeneralErrorCode.EMPLOYEE_INITIAL_PASSWORD_NEED_UPDATE_ERROR -> {
                        onPasswordNeedUpdate.invoke()
                    }
                    else -> {
                        showEmployeeLoginFailed.value = true
                        onError.invoke(it)
                    }
                }
            })
        }
    }

    fun onForgotPassword() {
        // Without a context nothing is opened.
        val context = getContext() ?: return
        val url = LoginHelper.employeeResetPwUrl
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            context.startActivity(intent, null)
        } catch (_: Exception) {
            // No activity can open the link; ignore.
        }
    }

    /**
     * Clears all three form values back to their initial states.
     */
    fun reset() {
        employeeCodeNumber.value = ""
        employeePassword.value = ""
        showEmployeeLoginFailed.value = false
    }
}
