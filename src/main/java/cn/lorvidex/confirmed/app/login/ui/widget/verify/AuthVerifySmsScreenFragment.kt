/*
 * Drives the SMS code screen for both sign-in and account deregistration, and chooses between them
 * by the verify type in the fragment arguments. It shares the activity-scoped LoginScreenViewModel
 * and registers itself as that view model's navigator, so the view model calls back into the
 * login, failure, unregister and navigation methods here. The observers link the view model's
 * counter, phone number, code text and error flag to the views; a six-character code submits
 * itself. Because the view model outlives the view, onDestroyView resets the shared input, error
 * and counter state, and onResume starts the counter again.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.verify

import android.annotation.SuppressLint
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cn.lorvidex.comfirmed.services.analytics.SensorScreen
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.auth.databinding.FragmentVerifySmsCodeScreenBinding
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.skin.applyStrokeColor
import cn.lorvidex.confirmed.services.skin.applyToken
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.AnimationUtils
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.showKeyboard

@SensorTag(category = "login", page = "login_page_default")
@FragmentTag(
    name = "AuthVerifySmsScreenFragment",
    screenViewName = "Login SMS page"
)
@NBSInstrumented
class AuthVerifySmsScreenFragment : BaseScreenFragment(),
    LoginScreenViewModel.VerifyScreenNavigator {

    /**
     * Any ARGS_TYPE value other than TYPE_DE_REGISTRATION, including a missing one, is handled as
     * the login flow.
     */
    companion object {
        const val ARGS_TYPE = "verify_type"
        const val TYPE_LOGIN = "login"
        const val TYPE_DE_REGISTRATION = "de_registration"
    }

    /**
     * Set in onCreateView and read with !! everywhere, so these reads are only valid while the
     * view exists.
     */
    private var binding: FragmentVerifySmsCodeScreenBinding? = null
    /**
     * Taken from the activity's ViewModelProvider, so its state (phone number, toHome,
     * destinationId, counter) is shared with any fragment that gets it from the same activity.
     */
    private val vm by lazy {
        ViewModelProvider(requireActivity()).get(LoginScreenViewModel::class.java)
    }
    /**
     * Stays TYPE_LOGIN until onViewCreated reads the arguments; both the resend button and the
     * auto-submit read it.
     */
    private var verifyType: String = TYPE_LOGIN

    private fun initDeregistrationView() {
        // The deregistration flow has no phone entry step, so the stored account number is put
        // into the view model, where the subtitle observer displays it.
        vm.phoneNumber.value = AccountSpManager.instance.phoneNumber
    }

    // Reports the onetap page when the onetap welcome screen is in the back stack.
    @SuppressLint("RestrictedApi")
    private fun sensorScreen(): SensorScreen? = with(runCatching {
        // If the nav controller or back stack can't be read, runCatching yields null, which
        // becomes true below, so the default screen is reported.
        findNavController()
            .currentBackStack.value
            .none { it.destination.label == "fragment_welcome_screen_onetap" }
    }) {
        (getOrNull() ?: true).let {
            // true means no onetap welcome entry was found, so the screen is reported as is; false
            // copies it with only the page changed.
            if (it) getSensorScreen() else getSensorScreen()?.copy(
                page = "login_page_onetap"
            )
        }
    }

    private fun showSmsError() {
        // Fades the error text in over 200 ms, then shakes it and vibrates for 200 ms.
        AnimationUtils.fade(binding!!.errorText, 0.0f, 1.0f, 200)
        AnimationUtils.shake(binding!!.errorText, 10f)
        SensorUtils.vibrate(requireContext(), 200)
    }

    override fun clearAllSmsCodeInput() {
        // The code is typed into phoneInput, so clearing this field is what clears the SMS code.
        binding!!.phoneInput.setText(null)
    }

    override fun goUp() {
        navDelegate.popBackStack()
    }

    override fun loginFail() {
        mTracker.trackLoginComplete(
            sensorScreen(),
            login_success = false,
            login_type = "login_only",
            login_method = "sms"
        )
    }

    /**
     * For a new user a registration event is sent as well, and the login type becomes
     * sign_up_then_login. Only the login-complete events go through sensorScreen(), so only they
     * can carry the onetap page.
     */
    override fun loginSuccess() {
        mainActivity.onLogin()
        mTracker.trackLogin()

        if (vm.isNewUser) {
            mTracker.trackRegistrationAccountCreated(
                getSensorScreen(),
                true,
                "phonenumber"
            )
            mTracker.trackLoginComplete(
                sensorScreen(),
                login_success = true,
                login_type = "sign_up_then_login",
                login_method = "sms"
            )
        } else {
            mTracker.trackLoginComplete(
                sensorScreen(),
                login_success = true,
                login_type = "login_only",
                login_method = "sms"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // The layout binds to vm directly, and lifecycleOwner lets its LiveData expressions update
        // the views.
        this.binding = DataBindingUtil.inflate<FragmentVerifySmsCodeScreenBinding>(
            inflater, R.layout.fragment_verify_sms_code_screen, container, false
        ).apply {
            viewModel = vm
            lifecycleOwner = this@AuthVerifySmsScreenFragment
        }
        val root = binding!!.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestroyView() {
        // The view model outlives this view, so its input, error flag, child jobs and counter are
        // reset here; otherwise the next opening of the screen would start from stale state.
        super.onDestroyView()
        clearAllSmsCodeInput()
        vm.smsCodeError.postValue(false)
        vm.autoCancelChildren()
        vm.stopCounter()
    }

    override fun onLoginStart() {
        mTracker.trackRegistrationLoginStart(
            getSensorScreen()
        )
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        // Restarts the counter on every resume; onDestroyView stops it.
        vm.startCounter()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.setNavigator(this)
        vm.setContextNavigator(this)
        val type = requireArguments().getString(ARGS_TYPE, TYPE_LOGIN)

        if (type == TYPE_DE_REGISTRATION) {
            initDeregistrationView()
            // On the deregistration path a code is requested as soon as the screen opens; the
            // login path sends nothing from here.
            vm.onSendUnregisterSmsCode()
        }
        verifyType = type
        // Posting waits until the view is attached, so the focus request and the keyboard take
        // effect.
        binding!!.phoneInput.post {
            binding!!.phoneInput.requestFocus()
            requireActivity().showKeyboard(binding!!.phoneInput)
        }
        binding!!.sendCodeButton.onClick {
            if (verifyType == TYPE_DE_REGISTRATION) {
                vm.onSendUnregisterSmsCode()
            } else {
                vm.onSendSmsCode()
            }
        }
        binding!!.progressBar.applyToken(SkinManager.getColor("color/container/border/primary"))
    }

    override fun popCurrentGraph() {
        // The callback passed here ignores both of its arguments.
        mainActivity.checkPolicy("login") { _, _ -> }
        // This screen sits in the root graph (the account deletion opens it too), so it is popped
        // first: the current graph is then the sign-in graph, which the calls below pop whole.
        navDelegate.popBackStack()
        // toHome is consumed once: it is reset after going home. Otherwise the screen tries to
        // switch to destinationId's tab, and pops the current graph only when toTab returns false.
        if (vm.toHome) {
            mainActivity.toHome()
            vm.toHome = false
        } else if (!mainActivity.toTab(vm.destinationId)) {
            navDelegate.popupCurrentNavGraph()
        }
    }

    override fun setVmObserversOnViewCreated() {
        vm.isLoading.observe(viewLifecycleOwner) {
            if (it) mainActivity.showLoading() else mainActivity.dismissLoading()
        }
        vm.codeCounter.observe(viewLifecycleOwner) {
            // The button is enabled only at zero. At 42 it is disabled, transparent and shows the
            // resend-in-seconds text filled with "42"; at 0 it gets the underlined background with
            // the secondary border colour and the resend label.
            binding!!.sendCodeButton.isEnabled = it == 0
            if (it > 0) {
                binding!!.sendCodeButton.setBackgroundResource(R.drawable.bg_transparent)
                binding!!.sendCodeButton.setTextColor(SkinManager.getColor("color/bodytext/fill/title"))
                binding!!.sendCodeButton.text =
                    getString(R.string.register_resend_sms_in_seconds).format(it.toString())
            } else {
                binding!!.sendCodeButton.background =
                    (ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_text_underscore_wide_white
                    ) as? LayerDrawable)?.apply {
                        applyStrokeColor(SkinManager.getColor("color/container/border/secondary"))
                    }
                binding!!.sendCodeButton.setTextColor(SkinManager.getColor("color/bodytext/fill/title"))
                binding!!.sendCodeButton.text = getString(R.string.register_resend_button)
            }
            // Runs on every counter value, not only at zero.
            vm.showResend.postValue(true)
        }
        vm.phoneNumber.observe(viewLifecycleOwner) {
            binding!!.tipsText.text = getString(R.string.login_sms_subtitle).format(it.toString())
        }
        vm.verifySmsCode.observe(viewLifecycleOwner) {
            // Reaching exactly six characters puts the caret at the end and submits with the
            // current verifyType; shorter input does nothing.
            if (it.length == 6) {
                binding!!.phoneInput.setSelection(binding!!.phoneInput.text.length)
                vm.onSubmitClicked(verifyType)
            }
        }
        vm.smsCodeError.observe(viewLifecycleOwner) {
            if (it) showSmsError() else binding!!.errorText.alpha = 0.0f
        }
        // Sets the code expiry to 60 000 ms (one minute) from now before starting the counter, so
        // the counter starts from a fresh expiry each time the observers are set.
        vm.smsExpireTimestamp = System.currentTimeMillis() + 1000 * 60
        vm.startCounter()
    }

    override fun unregisterSuccess() {
        // Logs out before navigating, so the success screen is shown with no account signed in.
        LoginHelper.logout()
        navDelegate.toUnregisterSuccess()
    }

    override fun unregisteredPopup() {
        pd {
            title(getString(R.string.login_pop_title))
            content(getString(R.string.login_register_limit_7_days))
            positiveText(getString(R.string.language_yes))
        }
    }
}
