/*
 * Shows a bottom sheet that offers SMS or WeChat login, with both routes gated on a terms
 * checkbox. onViewCreated registers the sheet as the activity-scoped LoginScreenViewModel's WeChat
 * navigator, then wires the clicks and the terms links. The view model later reports WeChat
 * outcomes back through the override callbacks. Those callbacks cast the parent fragment to
 * WelcomeScreenOneTapFragment, so the sheet must be shown as a child of that fragment.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.welcome

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.auth.databinding.FragmentWelcomeOtherLoginDialogBinding
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.setClickableText

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.share.WeChatAPI
import com.taltarex.lib.utils.AnimationUtils
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.onClick

/**
 * 其他登录方式页面
 */
@SensorTag(category = "login", page = "login_page_onetap")
@NBSInstrumented
class WelcomeScreenOtherLoginDialogFragment : BaseBottomSheetDialogFragment(),
    LoginScreenViewModel.WechatLoginNavigator {
    companion object {

        const val TAG = "OTHER LOGIN"

        @JvmStatic
        fun newInstance() = WelcomeScreenOtherLoginDialogFragment()
    }

    /**
     * Set in onCreateView and read everywhere else with !!, so any access before inflation throws.
     */
    private var mBinding: FragmentWelcomeOtherLoginDialogBinding? = null

    /**
     * Scoped to the activity, so this sheet shares one view model instance with every other
     * fragment that asks the activity for it. Because it is lazy, it is first created in
     * onViewCreated.
     */
    private val mVm: LoginScreenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginScreenViewModel::class.java)
    }

    /**
     * An unchecked box blocks both routes and shows the tip instead. "sms" hands off to the
     * delegate and closes the sheet. "wechat" leaves the sheet open while the view model's
     * callbacks are pending, but toasts and closes if WeChat is missing. Any other string does
     * nothing.
     */
    private fun goToLogin(type: String) {
        if (isTermsChecked().not()) {
            showTermsTips()
            return
        }
        if (type == "sms") {
            navDelegate.toSmsLogin()
            dismiss()
        } else if (type == "wechat") {
            if (WeChatAPI.isWxAppInstalled()) {
                mVm.wechatLogin()
            } else {
                toast(R.string.login_wechat_not_installed)
                dismiss()
            }
        }
    }

    // 是否勾选了用户协议
    private fun isTermsChecked(): Boolean {
        return mBinding!!.termCheckBox.isChecked
    }

    // 未勾选用户协议
    private fun showTermsTips() {
        // The fade on the tip is paired with a vibration, so the unchecked state is both seen and
        // felt.
        AnimationUtils.fade(
            mBinding!!.checkTermsTips,
            0f,
            1f,
            200,
            false,
            3000
        )
        SensorUtils.vibrate(requireContext(), 200)
    }

    /**
     * The cast throws ClassCastException if the parent is any other fragment.
     * dismissAllowingStateLoss still closes the sheet after state has been saved.
     */
    override fun bindWechatWithPhoneNumber() {
        (requireParentFragment() as WelcomeScreenOneTapFragment).toWechatBind()
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The begin and end session calls bracket inflation for the NBS instrumentation. onStart
        // and onResume follow the same bracketing pattern.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentWelcomeOtherLoginDialogBinding.inflate(inflater, container, false)
        val root = mBinding!!.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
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
        // 导航set
        mVm.setNavigator(null, null, null, this)

        mBinding!!.imgClose.onClick { dismiss() }
        mBinding!!.smsLogin.onClick { goToLogin("sms") }
        mBinding!!.wechatLogin.onClick { goToLogin("wechat") }

        // Each link's URL is the configured deeplink when the whole chain is non-null, and a
        // string resource otherwise. For example, a missing privacy entry falls back to
        // link_private_policy.
        mBinding!!.termLink.setClickableText(
            getString(R.string.check_t_and_c_three),
            listOf(
                SpannableLink(
                    getString(R.string.t_and_c_confirmed_terms_and_conditions),
                    mVm.appConfiguration?.termsAndConditions?.terms?.deeplink?: getString(R.string.link_confirmed_terms_condition)
                ),
                SpannableLink(
                    getString(R.string.t_and_c_private_policy),
                    mVm.appConfiguration?.termsAndConditions?.privacy?.deeplink ?: getString(R.string.link_private_policy)
                ),
                SpannableLink(
                    getString(R.string.t_and_c_adiclub_member_rules),
                    mVm.appConfiguration?.termsAndConditions?.adiClub?.deeplink ?: getString(R.string.link_member_legal)
                )
            ),
            SkinManager.getColor("color/bodytext/fill/title"),
            false,
        ) {
            // The tapped link's text and URL are forwarded, together with true.
            navDelegate.handleTac(
                it.text,
                it.url,
                true
            )
        }
        mBinding!!.termCheckBox.buttonTintList = ColorStateList.valueOf(SkinManager.getColor("color/icon/fill/withoutProtection"))
    }

    /**
     * The sheet itself stays open behind this popup.
     */
    override fun unregisteredPopup() {
        pd {
            title(getString(R.string.login_pop_title))
            content(getString(R.string.login_register_limit_7_days))
            positiveText(getString(R.string.language_yes))
        }
    }

    /**
     * On failure the sheet only closes; no message is shown from here.
     */
    override fun wechatFail() {
        dismissAllowingStateLoss()
    }

    /**
     * Tracking runs first, while the sheet is still attached. The parent is then told back(false),
     * and only after that does the sheet dismiss itself.
     */
    override fun wechatLoginSuccess() {
        mTracker.trackLoginComplete(getSensorScreen(),true, "login_only", "wechat")
        (requireParentFragment() as WelcomeScreenOneTapFragment).back(false)
        dismissAllowingStateLoss()
    }

}
