/*
 * Shows a one-tap verification screen that, depending on a type argument of "wechat" or "sms",
 * either binds WeChat or logs in with the device's masked phone number. onViewCreated validates
 * the type, sets labels and click handlers, builds the terms text, requests a phone number if none
 * is cached, and then starts observing the LoginScreenViewModel. The view model is scoped to the
 * activity, so its masked number, loading flag, operator, toHome and destinationId state are
 * shared with other screens of that activity. The fragment registers itself as the view model's
 * navigator and gets the one-tap outcome through the OneTapNavigator callbacks at the end.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.auth.databinding.FragmentOnetapVerifyScreenBinding
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.ui.utils.setClickableText
import com.taltarex.lib.utils.AnimationUtils
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.onClick

@FragmentTag(
    name = "OneTapVerifyScreenFragment",
    screenViewName = "One tap verify page"
)
@SensorTag(category = "login", page = "login_page_onetap")
class OneTapVerifyScreenFragment : BaseScreenFragment(),
    LoginScreenViewModel.OneTapNavigator {
    companion object {
        /**
         * Argument key for the verify type; onViewCreated accepts only "wechat" or "sms" under it
         * and closes the screen for anything else.
         */
        const val ARG_KEY_ONE_TAP_VERIFY_TYPE = "ONE_TAP_VERIFY_TYPE"
    }

    private lateinit var mBinding: FragmentOnetapVerifyScreenBinding
    /**
     * Fetched lazily from the activity's ViewModelProvider, so this fragment shares one instance
     * and its LiveData with other fragments of the same activity; first access must come after the
     * fragment is attached.
     */
    private val mVm: LoginScreenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            LoginScreenViewModel::class.java
        )
    }

    /**
     * Assigned once in onViewCreated from the arguments; the button labels, click targets, request
     * choice and tracking all branch on it, and reading it before that assignment throws.
     */
    private lateinit var type: String
    private fun back() {
        navDelegate.popBackStack()
    }

    /**
     * Called last in onViewCreated and bound to viewLifecycleOwner, so the observers stop when the
     * view is destroyed; a LiveData that already holds a value delivers it at once, e.g. a known
     * operator rebuilds the terms text immediately.
     */
    private fun initObserver() {
        mVm.maskedPhoneNumber.observe(viewLifecycleOwner) {
            mBinding.oneTapPhoneNumber.text =
                getString(R.string.one_tap_login_desense_phone_number, it)
        }
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        // The operator supplies the first link's name and URL, so the terms text is rebuilt
        // whenever the operator changes.
        mVm.simCardOperator.observe(viewLifecycleOwner) {
            setTermsConditions()
        }
    }

    private fun isTermsChecked(): Boolean {
        return mBinding.termCheckBox.isChecked
    }

    /**
     * Nothing is sent until the terms box is checked; after that the type picks the view model
     * call, and its result comes back through the navigator callbacks below.
     */
    private fun oneTapLogin() {
        if (!isTermsChecked()) {
            showTermsTips()
            return
        }
        when (type) {
            "wechat" -> {
                mVm.oneTapWechatBind()
            }
            "sms" -> {
                mVm.oneTapLogin()
            }
            else -> {
                toast(R.string.error_message_general_error)
            }
        }
    }

    /**
     * Builds four clickable links inside one terms sentence. The three app links use the
     * configured deeplink when there is one and fall back to bundled string URLs; the operator
     * link has empty text and URL until an operator is known.
     */
    private fun setTermsConditions() {
        val tacTxt = mBinding.termLink
        val content = getString(R.string.check_t_and_c_four)
        val links: MutableList<SpannableLink> = mutableListOf()
        links.add(
            SpannableLink(
                mVm.simCardOperator.value?.termsName ?: "",
                mVm.simCardOperator.value?.termsUrl ?: ""
            )
        ) // 运营商协议
        links.add(
            SpannableLink(
                getString(R.string.t_and_c_confirmed_terms_and_conditions),
                mVm.appConfiguration?.termsAndConditions?.terms?.deeplink
                    ?: getString(R.string.link_confirmed_terms_condition)
            )
        ) // confirmed服务条款
        links.add(
            SpannableLink(
                getString(R.string.t_and_c_private_policy),
                mVm.appConfiguration?.termsAndConditions?.privacy?.deeplink
                    ?: getString(R.string.link_private_policy)
            )
        ) // 隐私协议
        links.add(SpannableLink(getString(R.string.t_and_c_adiclub_member_rules),
            mVm.appConfiguration?.termsAndConditions?.adiClub?.deeplink ?: getString(
                R.string.link_member_legal)))

        // Each tapped span passes its text and URL to navDelegate.handleTac.
        tacTxt.setClickableText(
            text = content,
            links = links,
            linkColor = ContextCompat.getColor(mainActivity, R.color.adi_unusable_white),
            showUnderline = false
        ) { spanLink ->
            navDelegate.handleTac(spanLink.text, spanLink.url, true)
        }
    }

    /**
     * Fades in the check-terms tip and vibrates for 200 ms to show that the box is still
     * unchecked.
     */
    private fun showTermsTips() {
        AnimationUtils.fade(mBinding.checkTermsTips, 0f, 1f, 200, false, 3000)
        SensorUtils.vibrate(requireContext(), 200)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOnetapVerifyScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is registered before any request below starts, so the view model can reach
        // this fragment as soon as a result arrives.
        mVm.setContextNavigator(this)
        mVm.setNavigator(this)

        // A missing bundle and a missing key both end up as an empty string, which the check below
        // rejects.
        type = arguments?.getString(ARG_KEY_ONE_TAP_VERIFY_TYPE, "") ?: ""

        // Any value other than "wechat" or "sms" shows a general error, pops the back stack and
        // skips the rest of the setup.
        if (type.isEmpty().not() && arrayOf("wechat", "sms").contains(type.lowercase())) {

        } else {
            toast(R.string.error_message_general_error)
            back()
            return
        }

        mBinding.closeImage.onClick {
            back()
        }
        // The else branch here and in the next label block shows the error and leaves before any
        // further setup.
        mBinding.oneTapSignInText.text = when (type) {
            "wechat" -> {
                getString(R.string.login_bind_wechat)
            }

            "sms" -> {
                getString(R.string.login_onetap_cta)
            }

            else -> {
                toast(R.string.error_message_general_error)
                back()
                return
            }
        }

        mBinding.otherLoginText.text = when (type) {
            "wechat" -> {
                getString(R.string.login_bind_wechat_use_other_phone)
            }

            "sms" -> {
                getString(R.string.login_other_phone)
            }

            else -> {
                toast(R.string.error_message_general_error)
                back()
                return
            }
        }

        // The secondary link opens the manual flow that fits the type: WeChat binding or SMS
        // login.
        mBinding.otherLoginText.onClick {
            when (type) {
                "wechat" -> {
                    navDelegate.toWechatBind()
                }

                "sms" -> {
                    navDelegate.toSmsLogin()
                }

                else -> {
                    toast(R.string.error_message_general_error)
                    return@onClick
                }
            }
        }
        setTermsConditions()
        mBinding.oneTapSignIn.onClick {
            oneTapLogin()
        }
        //需要重新获取号码
        if (mVm.maskedPhoneNumber.value.isNullOrEmpty()) {
            // The request runs only when the shared view model has no cached number, so returning
            // to this screen reuses the earlier masked number.
            mVm.requestOneTapLoginPhoneNumber()
        }
        // The visitor option only closes this screen, without logging in.
        mBinding.visitorLoginText.onClick {
            back()
        }
        initObserver()
    }

    /**
     * On failure only LoginHelper.oneTapLoginPreGetToken is called and the screen stays open.
     */
    override fun oneTapLoginFail() {
        LoginHelper.oneTapLoginPreGetToken()
    }

    /**
     * New users get a login_type that depends on the type ("wechat" gives bind_wechat_then_login,
     * "sms" gives sign_up_then_login), and returning users always get login_only. The activity is
     * then told of the login and runs its policy check with an empty callback.
     */
    override fun oneTapLoginSuccess() {
        if (mVm.isNewUser) {
            mTracker.trackLoginComplete(
                sensorScreen = getSensorScreen(),
                login_success = true,
                login_type = when (type) {
                    "wechat" -> {
                        "bind_wechat_then_login"
                    }
                    "sms" -> {
                        "sign_up_then_login"
                    }
                    else -> {
                        "login_only"
                    }
                },
                login_method = "onetap"
            )
        } else {
            mTracker.trackLoginComplete(
                sensorScreen = getSensorScreen(),
                login_success = true,
                login_type = "login_only",
                login_method = "onetap"
            )
        }
        mainActivity.onLogin()
        mainActivity.checkPolicy("login") { _, _ -> }
        // toHome wins and is reset after use, so a later login does not reuse it; otherwise toTab
        // is tried with destinationId, and if it returns false the current nav graph is popped.
        if (mVm.toHome) {
            mainActivity.toHome()
            mVm.toHome = false
        } else if (!mainActivity.toTab(mVm.destinationId)) {
            navDelegate.popupCurrentNavGraph()
        }
    }

    /**
     * Builds the popup from three strings; no action is attached to the positive button in this
     * block.
     */
    override fun unregisteredPopup() {
        pd {
            title(getString(R.string.login_pop_title))
            content(getString(R.string.login_register_limit_7_days))
            positiveText(getString(R.string.language_yes))
        }
    }

}
