/*
 * Runs a one-tap phone-number login screen on top of an activity-scoped LoginScreenViewModel,
 * registering itself as that view model's navigator so it can receive oneTapLoginSuccess,
 * oneTapLoginFail and unregisteredPopup. onViewCreated copies the navigation arguments into the
 * view model, then sets up the background media, the logo, the terms text and the click handlers.
 * It then either hands off to the normal welcome screen when preGetTokenFromOneLogin is false, or
 * requests the masked phone number and starts observing. The observers fill the phone label,
 * toggle the activity's loading indicator and rebuild the terms text. back chooses between
 * finishing the activity, switching tab or popping the back stack.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.welcome

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.auth.databinding.FragmentWelcomeScreenOnetapBinding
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
import com.taltarex.lib.utils.AnimationUtils
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.onClick
import org.succlz123.hohoplayer.core.source.DataSource

@FragmentTag(
    name = "WelcomeScreenOneTapFragment",
    screenViewName = "Welcome one tap page"
)
@SensorTag(category = "login", page = "login_page_onetap")
@NBSInstrumented
class WelcomeScreenOneTapFragment : BaseScreenFragment(), LoginScreenViewModel.OneTapNavigator {
    private lateinit var mBinding: FragmentWelcomeScreenOnetapBinding

    /**
     * Scoped to the activity, so fromSplash, destinationId and the LiveData values are shared with
     * other fragments of that activity and survive this fragment's view being recreated.
     */
    private val mVm: LoginScreenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginScreenViewModel::class.java)
    }

    /**
     * Called only on the one-tap path at the end of onViewCreated; binding to viewLifecycleOwner
     * removes these observers when the view is destroyed, so re-entering the screen does not stack
     * duplicates.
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
        mVm.simCardOperator.observe(
            viewLifecycleOwner
        ) {
            // The operator's terms name and URL form the first link of the terms text, so the
            // whole clickable text has to be rebuilt once the operator is known.
            setTermsConditions()
        }
    }

    /**
     * Created enabled, so while the fragment is started every system back press is routed to
     * back(true) instead of the default pop.
     */
    private val mOnBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back(true)
            }
        }
    }

    private fun isTermsChecked(): Boolean {
        return mBinding.termCheckBox.isChecked
    }

    /**
     * An unchecked terms box blocks the request entirely: the user only gets the tip and a
     * vibration, and the view model is never called.
     */
    private fun oneTapLogin() {
        if (!isTermsChecked()) {
            showTermsTips()
            return
        }

        mVm.oneTapLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner makes the dispatcher activate the callback only
        // while the fragment is started and drop it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@WelcomeScreenOneTapFragment,
            mOnBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentWelcomeScreenOnetapBinding.inflate(inflater, container, false)
        val root = mBinding.root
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

    /**
     * Each call creates a new muted ListPlayer tied to the view lifecycle and renders the video
     * into videoContainer.
     */
    private fun playVideo(videoUrl: String) {
        val listPlayer = ListPlayer(requireContext())
        listPlayer.bindLifecycleOwner(viewLifecycleOwner)
        listPlayer.setMute(true)
        val source =
            DataSource(videoUrl)
        val action =
            PlayerAction(1, -1, mBinding.videoContainer)
        listPlayer.play(
            source,
            mBinding.videoContainer,
            action
        )
    }

    private fun setBackground() {
        val appConfiguration = mVm.appConfiguration
        val onboardingVideo = appConfiguration?.splashScreen?.onboardingVideo
        val onboardingImage = appConfiguration?.splashScreen?.onboardingImage
        // Image and video are independent: with both set, the image is loaded and the video is
        // also played; with only a video, it just plays; with neither, or no appConfiguration,
        // nothing is shown.
        if (!onboardingImage.isNullOrEmpty()) {
            mBinding.backgroundImage.load(onboardingImage)
            if (!onboardingVideo.isNullOrEmpty()) {
                playVideo(onboardingVideo)
            }
        } else if (!onboardingVideo.isNullOrEmpty()) {
            playVideo(onboardingVideo)
        }
    }

    private fun setLogo() {
        // The animation does not start on load; whenever a started run finishes, onAnimationEnd
        // opens the employee login with the current destinationId.
        mBinding.logo.loadLocalGif(
            R.drawable.logo_employee,
            imageScaleType = ImageView.ScaleType.CENTER_INSIDE,
            playImmediately = false,
            onAnimationEnd = { navDelegate.toEmployeeLogin(mVm.destinationId) },
            tintColor = SkinManager.getColor("color/icon/fill/withoutProtection")
        )
        // A triple tap replays the logo animation; if that fails, open the employee login instead
        mBinding.logo.setOnClickListener(TripleClickListener {
            // If the cast fails, for example because the drawable is not a GifDrawable,
            // runCatching absorbs the exception; either way the tap ends in the employee login,
            // directly or after the animation.
            val result = kotlin.runCatching {
                (mBinding.logo.drawable as GifDrawable).startFromFirstFrame()
            }
            if (result.isFailure) {
                navDelegate.toEmployeeLogin(mVm.destinationId)
            }
        })
    }

    private fun setTermsConditions() {
        val launchLink = mBinding.termLink
        val message = getString(R.string.check_t_and_c_four)
        // With no operator value yet, this link gets empty text and an empty URL.
        val operatorLink = SpannableLink(
            mVm.simCardOperator.value?.termsName ?: "",
            mVm.simCardOperator.value?.termsUrl ?: ""
        )
        // Each of the three config-driven links falls back to a bundled string resource when its
        // deeplink is null.
        val termsLink = SpannableLink(
            getString(R.string.t_and_c_confirmed_terms_and_conditions),
            mVm.appConfiguration?.termsAndConditions?.terms?.deeplink
                ?: getString(R.string.link_confirmed_terms_condition)
        )
        val privacyLink =
            SpannableLink(
                getString(R.string.t_and_c_private_policy),
                mVm.appConfiguration?.termsAndConditions?.privacy?.deeplink
                    ?: getString(R.string.link_private_policy)
            )

        val memberLink = SpannableLink(
            getString(R.string.t_and_c_adiclub_member_rules),
            mVm.appConfiguration?.termsAndConditions?.adiClub?.deeplink
                ?: getString(R.string.link_member_legal)
        )
        // Links are passed in this order; a tap on any of them forwards its text and URL to
        // handleTac.
        launchLink.setClickableText(
            message,
            listOf(operatorLink, termsLink, privacyLink, memberLink),
            SkinManager.getColor("color/bodytext/fill/title"),
            false
        ) { link ->
            navDelegate.handleTac(link.text, link.url, true)
        }
    }

    private fun showTermsTips() {
        // Makes the terms tip visible by fading it in and adds a short vibration as feedback.
        AnimationUtils.fade(mBinding.termsTips, 0.0f, 1.0f, 200L, false, 3000L)
        SensorUtils.vibrate(requireContext(), 200)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before any request below can run, so callbacks from the view model always
        // reach this fragment.
        mVm.setContextNavigator(this)
        mVm.setNavigator(this)

        // A missing arguments bundle or missing key yields false and -1, the same defaults as when
        // the key is absent.
        mVm.fromSplash = arguments?.getBoolean("from_splash", false) ?: false
        mVm.backDestinationId = arguments?.getInt("back_destination_id", -1) ?: -1
        mVm.destinationId = arguments?.getInt("destination_id", -1) ?: -1

        setBackground()

        mBinding.closeImage.onClick {
            back(false)
        }
        mBinding.otherLoginText.onClick {
            WelcomeScreenOtherLoginDialogFragment
                .newInstance()
                .show(childFragmentManager, "OTHER LOGIN")
        }

        setTermsConditions()

        mBinding.oneTapSignInButton.setOnButtonClickCallback {
            oneTapLogin()
        }

        mBinding.visitorLoginText.onClick {
            back(false)
        }

        setLogo()

        mBinding.termCheckBox.buttonTintList = ColorStateList.valueOf(
            SkinManager.getColor("color/icon/fill/withoutProtection")
        )

        // The early return skips initObserver, so the redirected screen leaves no observers behind
        // on this view.
        if (!mVm.preGetTokenFromOneLogin) {
            navDelegate.toNormalWelcome(
                fromSplash = mVm.fromSplash,
                backDestinationId = mVm.backDestinationId,
                destinationId = mVm.destinationId,
            )
            return
        } else {
            // The number is only requested when the shared view model has none cached, avoiding a
            // repeat request when returning to this screen.
            if (mVm.maskedPhoneNumber.value.isNullOrEmpty()) {
                mVm.requestOneTapLoginPhoneNumber()
            }
        }
        initObserver()
    }

    /**
     * On failure the pre-fetch of a one-tap token is run again through LoginHelper.
     */
    override fun oneTapLoginFail() {
        LoginHelper.oneTapLoginPreGetToken()
    }

    override fun oneTapLoginSuccess() {
        mainActivity.checkPolicy(type = "login") { _, _ -> }
        // The tracked flow label depends on isNewUser: sign_up_then_login for new accounts,
        // login_only otherwise.
        if (mVm.isNewUser) {
            mTracker.trackLoginComplete(
                getSensorScreen(),
                true,
                "sign_up_then_login",
                "onetap"
            )
        } else {
            mTracker.trackLoginComplete(getSensorScreen(), true, "login_only", "onetap")
        }
        mainActivity.onLogin()
        back(false)
    }

    /**
     * Example: a back key press with fromSplash true finishes the activity. Otherwise, a logged-in
     * user goes to destinationId and a logged-out user to backDestinationId; when toTab returns
     * false for that id, the back stack is popped instead.
     */
    fun back(pressBackKey: Boolean) {
        if (pressBackKey && mVm.fromSplash) {
            mainActivity.finish()
        } else {
            val destinationId = if (LoginHelper.isLogin) {
                mVm.destinationId
            } else {
                mVm.backDestinationId
            }
            if (!mainActivity.toTab(destinationId)) {
                navDelegate.popBackStack()
            }
        }
    }

    fun toWechatBind() {
        // When one-tap login is available, it is preferred over the plain WeChat bind flow.
        if (LoginHelper.isOneTapLoginAvailable()) {
            navDelegate.toOneTapVerify("wechat")
            return
        }
        navDelegate.toWechatBind()
    }

    /**
     * Called from the view model; passes the title, the seven-day registration limit text and a
     * yes label to pd.
     */
    override fun unregisteredPopup() {
        pd {
            this.title(getString(R.string.login_pop_title))
            this.content(getString(R.string.login_register_limit_7_days))
            this.positiveText(getString(R.string.language_yes))
        }
    }
}
