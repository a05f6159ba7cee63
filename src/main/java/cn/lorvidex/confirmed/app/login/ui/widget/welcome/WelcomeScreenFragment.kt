/*
 * Shows the sign-in entry screen with SMS and WeChat sign-in, both gated on a terms checkbox, plus
 * close and visitor actions that leave the screen. It shares LoginScreenViewModel with the hosting
 * activity. The navigation arguments read in onViewCreated (the from-splash flag and the back and
 * forward destination ids) are stored there and reused later by back() and wechatLoginSuccess. The
 * view model reports WeChat outcomes back through the WechatLoginNavigator methods, after this
 * fragment registers itself with setNavigator. Polling for the one-tap pre-token runs from
 * onResume until onStop, and the background image or video comes from the app configuration.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.welcome

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.auth.databinding.FragmentWelcomeScreenBinding
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.player.PlayerAction
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.TripleClickListener
import cn.lorvidex.confirmed.services.ui.utils.setClickableText
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.imageloader.ktx.loadLocalGif
import com.taltarex.lib.share.WeChatAPI
import com.taltarex.lib.utils.AnimationUtils
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.onClick
import org.succlz123.hohoplayer.core.source.DataSource

@SensorTag(
    category = "login",
    page = "login_page_default"
)
@FragmentTag(
    name = "WelcomeScreenFragment",
    screenViewName = "Welcome page"
)
@NBSInstrumented
class WelcomeScreenFragment : BaseScreenFragment(), LoginScreenViewModel.WechatLoginNavigator {

    /**
     * Assigned in onCreateView and always read with !!, so any code that touches it must run while
     * the view exists.
     */
    private var mBinding: FragmentWelcomeScreenBinding? = null
    /**
     * Scoped to the activity rather than the fragment, so other fragments of the same activity
     * share this instance and its state, such as destinationId and toHome. Because it is created
     * lazily, the first access needs the fragment to be attached.
     */
    private val mVm: LoginScreenViewModel by lazy {
        val parentViewModelProvider =
            ViewModelProvider(requireActivity())
        parentViewModelProvider[LoginScreenViewModel::class.java]
    }

    /**
     * Enabled from construction, so while it is registered it handles every system back press. It
     * passes true so back() can finish the activity when this screen was opened from splash.
     */
    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back(true)
            }
        }
    }

    /**
     * pressBack is true only for the system back key; the close and visitor buttons pass false.
     * Only a system back press on a screen opened from splash finishes the activity. Otherwise the
     * code tries to switch to the backDestinationId tab, and it pops the current navigation graph
     * only if toTab returns false.
     */
    private fun back(pressBack: Boolean) {
        when {
            pressBack && mVm.fromSplash -> {
                mainActivity.finish()
            }
            !mainActivity.toTab(mVm.backDestinationId) -> {
                navDelegate.popupCurrentNavGraph()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner makes the callback active only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            mOnBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        mBinding = FragmentWelcomeScreenBinding.inflate(inflater, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return mBinding!!.root
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        // Paired with stopPollingOneTapPreToken in onStop, so the pre-token is polled only while
        // the screen is visible.
        mVm.startPollingOneTapPreToken(1000L)
        NBSFragmentSession.fragmentResumeEnd(this)

    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()

        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onStop() {
        super.onStop()
        mVm.stopPollingOneTapPreToken()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the binding the view model and the view lifecycle owner lets layout expressions
        // observe LiveData only while this view exists.
        mBinding!!.run {
            viewModel = mVm
            lifecycleOwner = viewLifecycleOwner
        }
        // Missing arguments and missing keys both fall back to defaults: false for the splash flag
        // and DESTINATION_UNSET (-1) for the ids. The values are written into the shared view
        // model, so they replace whatever a previous screen stored there.
        mVm.fromSplash = arguments?.getBoolean(ARG_KEY_FROM_SPLASH, false) ?: false
        mVm.backDestinationId = arguments?.getInt(ARG_KEY_BACK_DESTINATION_ID, DESTINATION_UNSET)
            ?: DESTINATION_UNSET
        mVm.destinationId =
            arguments?.getInt(ARG_KEY_DESTINATION_ID, DESTINATION_UNSET) ?: DESTINATION_UNSET

        // Only the fourth navigator slot is filled, with this fragment, so WeChat results arrive
        // at the overrides further down.
        mVm.setNavigator(null, null, null, this)
        setBackground()

        // Position 0 highlights the start dot, so the first indicator is selected at startup.
        refreshIndicators(0)

        mBinding!!.imgClose.onClick {
            back(false)
        }
        mBinding!!.smsSignIn.setOnButtonClickCallback {
            login("sms")
        }
        mBinding!!.wechatSignIn.setOnButtonClickCallback {
            login("wechat")
        }
        // Each link uses the deeplink from the app configuration when one exists, and a bundled
        // string resource otherwise. A tap passes the link's text and url to
        // navDelegate.handleTac.
        mBinding!!.termLink.setClickableText(
            getString(R.string.check_t_and_c_three),
            listOf(
                SpannableLink(
                    text = getString(R.string.t_and_c_confirmed_terms_and_conditions),
                    url = mVm.appConfiguration?.termsAndConditions?.terms?.deeplink
                        ?: getString(R.string.link_confirmed_terms_condition)
                ),
                SpannableLink(
                    text = getString(R.string.t_and_c_private_policy),
                    url = mVm.appConfiguration?.termsAndConditions?.privacy?.deeplink
                        ?: getString(R.string.link_private_policy)
                ),

                SpannableLink(
                    text = getString(R.string.t_and_c_adiclub_member_rules),
                    url = mVm.appConfiguration?.termsAndConditions?.adiClub?.deeplink
                        ?: getString(R.string.link_member_legal)
                ),
            ),
            SkinManager.getColor("color/bodytext/fill/title"),
            false
        ) {
            navDelegate.handleTac(it.text, it.url)
        }

        // Behaves like the close button: back(false) never finishes the activity, even when the
        // screen came from splash.
        mBinding!!.visitorLogin.onClick {
            back(false)
        }


        setLogo()
        mBinding!!.termCheckBox.buttonTintList =
            ColorStateList.valueOf(SkinManager.getColor("color/icon/fill/withoutProtection"))
    }

    override fun setVmObserversOnViewCreated() {
        super.setVmObserversOnViewCreated()
        // Observing with viewLifecycleOwner stops the loading overlay updates once the view is
        // destroyed.
        mVm.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        })
    }

    private fun isTermsChecked() = mBinding!!.termCheckBox.isChecked

    /**
     * Both sign-in buttons need the terms box checked; if it is unchecked, the tip is shown and
     * nothing else happens. SMS prefers one-tap verification when it is available and falls back
     * to the SMS login screen. WeChat starts the view model login only when the WeChat app is
     * installed, and shows a toast otherwise. Any other type string does nothing once the terms
     * check passes.
     */
    private fun login(type: String) {
        if (!isTermsChecked()) {
            showTermsTips()
            return
        }

        if (type == "sms") {
            if (LoginHelper.isOneTapLoginAvailable()) navDelegate.toOneTapVerify("sms")
            else navDelegate.toSmsLogin()
        } else if (type == "wechat") {
            if (WeChatAPI.isWxAppInstalled()) {
                mVm.wechatLogin()
            } else
                toast(R.string.login_wechat_not_installed)
        }
    }

    /**
     * Each call creates a new ListPlayer bound to the view lifecycle. It plays the video muted
     * into bgVideoContainer, the same container it passes to PlayerAction.
     */
    private fun playVideo(videoUrl: String) {
        val player = ListPlayer(requireContext())
        player.bindLifecycleOwner(viewLifecycleOwner)
        player.setMute(true)
        val dataSource = DataSource(videoUrl)
        val playerAction =
            PlayerAction(
                1,
                -1,
                mBinding!!.bgVideoContainer
            )
        player.play(dataSource, mBinding!!.bgVideoContainer, playerAction)
    }

    /**
     * All three dots are first reset to unselected, then the one matching position is marked. A
     * position outside 0 to 2 leaves every dot unselected.
     */
    private fun refreshIndicators(position: Int) {
        mBinding!!.indicatorMiddle.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_vec_indicator)
        )
        mBinding!!.indicatorStart.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_vec_indicator)
        )
        mBinding!!.indicatorEnd.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_vec_indicator)
        )
        if (position == 0) {
            mBinding!!.indicatorStart.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_vec_indicator_selected)
            )
        } else if (position == 1) {
            mBinding!!.indicatorMiddle.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_vec_indicator_selected)
            )
        } else if (position == 2) {
            mBinding!!.indicatorEnd.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_vec_indicator_selected)
            )
        }
    }

    /**
     * Image and video are each optional. The image loads into bg when present, and the video plays
     * whether or not an image exists. With neither configured, the layout's own background stays.
     */
    private fun setBackground() {
        val config = mVm.appConfiguration
        val onboardingVideo = config?.splashScreen?.onboardingVideo
        val onboardingImage = config?.splashScreen?.onboardingImage
        if (!onboardingImage.isNullOrEmpty()) {
            mBinding!!.bg.load(onboardingImage)
            if (!onboardingVideo.isNullOrEmpty()) {
                playVideo(onboardingVideo)
            }
        } else if (!onboardingVideo.isNullOrEmpty()) {
            playVideo(onboardingVideo)
        }
    }

    /**
     * When the bundled logo GIF reaches its animation end, the screen opens employee login with
     * the shared destinationId. The same skin colour used for the checkbox tints the logo.
     */
    private fun setLogo() {
        mBinding!!.logo.loadLocalGif(
            R.drawable.logo_employee,
            1,
            ImageView.ScaleType.CENTER_INSIDE,
            false,
            onAnimationEnd = {
                navDelegate.toEmployeeLogin(mVm.destinationId)
            },
            tintColor = SkinManager.getColor("color/icon/fill/withoutProtection")
        )
        // Triple click restarts the gif; if that fails, open employee login directly
        mBinding!!.logo.setOnClickListener(TripleClickListener{
            try {
                (mBinding!!.logo.drawable as GifDrawable)?.startFromFirstFrame()
            }catch (e:Throwable){
                navDelegate.toEmployeeLogin(mVm.destinationId)
            }
        })
    }

    /**
     * Fades the tip in from alpha 0 to 1 and vibrates the device, which draws attention to the
     * unchecked terms box.
     */
    private fun showTermsTips() {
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
     * The view model calls this when a WeChat account needs a phone number. One-tap verification
     * tagged "wechat" is preferred, and the WeChat bind screen is the fallback.
     */
    override fun bindWechatWithPhoneNumber() {
        if (LoginHelper.isOneTapLoginAvailable()) {
            navDelegate.toOneTapVerify("wechat")
            return
        }
        navDelegate.toWechatBind()
    }

    /**
     * Shows a dialog with the registration-limit message and only a positive button.
     */
    override fun unregisteredPopup() {
        pd {
            this.title(text = getString(R.string.login_pop_title))
            this.content(text = getString(R.string.login_register_limit_7_days))
            this.positiveText(text = getString(R.string.language_yes))
        }
    }

    /**
     * Tracking records "bind_wechat_then_login" for new users and "login_only" otherwise. If
     * toHome is set, it is a one-shot flag: the screen goes home and clears the flag. Otherwise it
     * switches to destinationId, not backDestinationId, and pops the navigation graph only if
     * toTab returns false.
     */
    override fun wechatLoginSuccess() {
        if (mVm.isNewUser) {
            mTracker.trackLoginComplete(
                sensorScreen = getSensorScreen(),
                login_success = true,
                login_type = "bind_wechat_then_login",
                login_method = "wechat"
            )
        } else {
            mTracker.trackLoginComplete(
                sensorScreen = getSensorScreen(),
                login_success = true,
                login_type = "login_only",
                login_method = "wechat"
            )
        }
        mainActivity.checkPolicy("login") { showTerms, content ->

        }
        if (mVm.toHome) {
            mainActivity.toHome()
            mVm.toHome = false
        } else if (!mainActivity.toTab(mVm.destinationId)) {
            navDelegate.popupCurrentNavGraph()
        }
    }

    override fun wechatFail() {

    }

    /**
     * These are the argument keys read in onViewCreated; callers must use them. DESTINATION_UNSET
     * is the default whenever an id argument is absent.
     */
    companion object {
        internal const val ARG_KEY_DESTINATION_ID = "destination_id"
        internal const val ARG_KEY_BACK_DESTINATION_ID = "back_destination_id"
        internal const val ARG_KEY_FROM_SPLASH = "from_splash"
        internal const val DESTINATION_UNSET = -1

    }
}
