/*
 * Runs the app's splash screen: a logo animation plays, and when it ends or is cancelled the
 * fragment may show a configurable splash image with a countdown before moving on. App
 * configuration fetched in onCreate preloads the splash and onboarding images, and the result of
 * the splash image load sets splashImageReady, which decides whether the configurable splash is
 * shown at all. Every route ends in redirectToNextPage or goHomeOrAuth, which open a pending
 * launch deep link or else the maintenance, home or auth graph. The deeplinkClicked flag links a
 * tap on the splash image to the later return to this screen.
 */
package cn.lorvidex.confirmed.app.home

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.home.databinding.FragmentSplashScreenBinding
import cn.lorvidex.confirmed.services.BaseApplication
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.imageloader.support.ImageLoader
import com.blankj.utilcode.util.BarUtils
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

@Suppress("SpellCheckingInspection")
@SensorTag(page = "Splash_screen", category = "Splash_screen")
@FragmentTag(name = "SplashScreenFragment", screenViewName = "Splash page")
class SplashScreenFragment : BaseScreenFragment(), Animator.AnimatorListener {

    /**
     * Fragment-scoped view model; it holds splashImageReady, splashDone and the countdown used
     * below.
     */
    private val mvm: SplashViewModel by viewModels()

    /**
     * Activity-scoped, so launchDeeplink and isSplashDone are the same values the activity's other
     * screens read and write.
     */
    private val mShareDataVm: ShareDataViewModel by activityViewModels()

    /**
     * Set only after a tap on the splash image with a non-empty deeplink; onCreateView and
     * onDestination read it to resume navigation when the user comes back.
     */
    private var deeplinkClicked = false

    /**
     * Assigned in onCreateView; the observers and onViewCreated depend on that having happened
     * first.
     */
    private lateinit var mBinding: FragmentSplashScreenBinding

    private fun onLogoAnimationDone() {
        // Animator callbacks can arrive after the fragment has left its activity, where
        // findNavController and mainActivity could no longer be used.
        if (!isAdded || isDetached)
            return
        goSplashWithPolicy()
    }

    override fun onAnimationEnd(animation: Animator) {
        onLogoAnimationDone()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * A cancelled animation is handled like a finished one, so the splash still moves on.
     */
    override fun onAnimationCancel(animation: Animator) {
        onLogoAnimationDone()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    private fun preloadOnboardingBackground(appConfiguration: AppConfiguration) {
        appConfiguration.splashScreen?.let {
            // The application context is used so the preload does not hold on to this fragment.
            ImageLoader.preload(requireContext().applicationContext, it.onboardingImage)
        }
    }

    private fun preloadSplashImage(appConfiguration: AppConfiguration) {
        appConfiguration.splashScreen?.let {
            if (it.splashScreenIsEnabled == true) {
                // The load finishes asynchronously: if it has not reported a drawable by the time
                // the logo animation ends, splashImageReady is still unset and the configurable
                // splash is skipped.
                ImageLoader.getDrawable(mainActivity, it.splashScreenImage?.url) { drawable ->
                    mvm.splashImageReady = drawable != null
                }
            }
        }
    }

    private fun goHomeOrAuth(skipped: Boolean = false) {
        mTracker.trackInstallation()
        // Installation is tracked before this guard, but everything after it runs only while the
        // splash is the current destination, so calls from both onCreateView and onDestination
        // cannot navigate twice.
        if (findNavController().currentDestination?.label != "SplashScreenFragment") return
        // The end reason is "skip" for skipped = true and "expire" otherwise.
        mTracker.trackSplashEnd(
            getSensorScreen(), if (skipped) {
                "skip"
            } else {
                "expire"
            }
        )
        // Marked done before navigating, so screens observing the shared flag see it when the next
        // graph opens.
        mShareDataVm.isSplashDone.value = true
        // Maintenance takes priority over the login check; the pair's first and second become the
        // title and detail arguments.
        if ((mainActivity.application as BaseApplication).isUnderMaintenance()) {
            val maintenance = (mainActivity.application as BaseApplication).getMaintenance()
            navDelegate.toMaintenanceGraph(
                false,
                bundleOf(
                    "title" to maintenance.first,
                    "detail" to maintenance.second
                )
            )
        } else if (mvm.isLogin()) {
            navDelegate.toHomeGraph(false)
        } else {
            // Users who are not logged in go to auth, with the home graph as both the target after
            // auth and the back destination.
            navDelegate.toAuthGraph(
                false,
                fromSplash = true,
                destinationId = R.id.navGraphHome,
                backDestinationId = R.id.navGraphHome
            )
        }
    }

    companion object {
        /**
         * Length in milliseconds of the configurable splash countdown.
         */
        const val SPLASH_DURATION = 4900L

        /**
         * Length in milliseconds of each fade used between splash stages.
         */
        const val ANIMATION_DURATION = 500L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvm.getAppConfiguration {
            // A null configuration skips both preloads, so splashImageReady keeps its default.
            it ?: return@getAppConfiguration
            preloadSplashImage(it)
            preloadOnboardingBackground(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Coming back after the splash deeplink was opened: continue to the next graph
        if (deeplinkClicked)
            goHomeOrAuth()
        mBinding = FragmentSplashScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Only while splashDone is false, so resuming after the splash has finished logs no second
        // view.
        if (!mvm.splashDone)
            mTracker.trackSplashView(getSensorScreen())
    }

    override fun onDestination() {
        super.onDestination()
        if (findNavController().currentDestination?.label == "SplashScreenFragment") {
            // After a splash deeplink tap and a finished splash, or with a launch deep link
            // pending, navigation goes through redirectToNextPage as skipped; otherwise straight
            // to home or auth.
            if (deeplinkClicked && mvm.splashDone) {
                redirectToNextPage(true)
            } else if (!mShareDataVm.launchDeeplink.value.isNullOrEmpty()) {
                redirectToNextPage(true)
            } else {
                goHomeOrAuth()
            }
        }
    }

    override fun setVmObserversOnViewCreated() {
        mvm.countDownText.observe(viewLifecycleOwner) { leftTime ->
            // Remaining milliseconds shown as whole seconds, rounded up
            mBinding.countdownText.text = "${leftTime.plus(1000) / 1000}s"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar is hidden for a full-screen splash and shown again in onDestroyView.
        BarUtils.setStatusBarVisibility(mainActivity, false)
        mvm.setContextNavigator(this)
        // Whether this animation ends or is cancelled, the listener calls onLogoAnimationDone.
        mBinding.anim.setAnimation("SplashScreen_final.json")
        // Listen for the end of the logo animation, then start it
        mBinding.anim.addAnimatorListener(this)
        mBinding.anim.playAnimation()
    }

    private fun goSplashWithPolicy(skipSplash: Boolean = false) {
        showConfigurableSplashOrRedirectToNextPage(skipSplash = skipSplash)
    }

    private fun showConfigurableSplash(
        splash: AppConfiguration.SplashScreen,
        skipSplash: Boolean
    ) {
        // A "Black" template gets a white background with black content; any other value, null
        // included, gets a black background with white content, matching textColor below.
        val backgroundColor = if (splash.templateColor == "Black") {
            mainActivity.getColor(R.color.main_white)
        } else {
            mainActivity.getColor(R.color.main_black)
        }
        mBinding.splashLayout.setBackgroundColor(backgroundColor)
        // The logo fades out first, and the configurable layout is shown only in the end action.
        mBinding.logoLayout
            .animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
            .withEndAction {
                mBinding.splashLayout.show()

                val textColor = if (splash.templateColor == "Black") {
                    mainActivity.getColor(R.color.main_black)
                } else {
                    mainActivity.getColor(R.color.main_white)
                }
                mBinding.logo.setColorFilter(textColor)
                mBinding.configurableTitle.setTextColor(textColor)
                mBinding.configurableButton.setTextColor(textColor)
                mBinding.configurableButton.onClick {
                    // Stopping the countdown first keeps its end action from redirecting a second
                    // time.
                    mvm.stopCountdown()
                    mBinding.root
                        .animate()
                        .alpha(0f)
                        .setDuration(ANIMATION_DURATION)
                        .withEndAction {
                            redirectToNextPage(skipped = true)
                        }
                }
                mBinding.splitLine.setBackgroundColor(textColor)
                mBinding.countdownText.setTextColor(textColor)
                mBinding.image.load(
                    splash.splashScreenImage?.url,
                    scaleType = ImageView.ScaleType.CENTER_CROP,
                )
                mBinding.image.onClick {
                    val deeplink = splash.deeplink
                    // Without a link the tap does nothing, and the countdown goes on to its end.
                    if (deeplink != null) {
                        mvm.stopCountdown()
                        mTracker.trackSplashClick(
                            getSensorScreen(),
                        )
                        navDelegate.handleLink(deeplink)
                        mTracker.trackSplashEnd(
                            getSensorScreen(),
                            "skip",
                        )
                        // The countdown is stopped and the link handled for any non-null deeplink,
                        // but only a non-empty one marks the return path in deeplinkClicked.
                        if (deeplink.isNotEmpty()) {
                            deeplinkClicked = true
                        }
                    }
                }
                // When the countdown runs out the whole screen fades and then redirects;
                // skipSplash is false on the logo animation path.
                mvm.startCountdown(SPLASH_DURATION) {
                    mBinding.root
                        .animate()
                        .alpha(0f)
                        .setDuration(ANIMATION_DURATION)
                        .withEndAction {
                            redirectToNextPage(skipped = skipSplash)
                        }
                }
            }
    }

    private fun showConfigurableSplashOrRedirectToNextPage(skipSplash: Boolean) {
        // A missing local configuration, a missing splash section, a disabled splash or an image
        // that did not load all redirect at once.
        mvm.getAppConfigurationFromLocal()?.splashScreen?.let {
            if (it.splashScreenIsEnabled == true && mvm.splashImageReady) {
                showConfigurableSplash(it, skipSplash)
            } else {
                redirectToNextPage(skipSplash)
            }
        } ?: run {
            redirectToNextPage(skipSplash)
        }
    }

    private fun redirectToNextPage(skipped: Boolean) {
        if (!isAdded || isDetached)
            return
        val launchDeeplink = mShareDataVm.launchDeeplink.value
        // A valid launch deep link takes priority over the home or auth choice.
        if (DeepLinkUtil.isDeeplink(launchDeeplink)) {
            // Marked done as goHomeOrAuth does, so later links open at once instead of being parked.
            mShareDataVm.isSplashDone.value = true
            navDelegate.handleDeepLink(launchDeeplink ?: "")
        } else {
            goHomeOrAuth(skipped)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the status bar hiding from onViewCreated.
        BarUtils.setStatusBarVisibility(mainActivity, true)
    }
}
