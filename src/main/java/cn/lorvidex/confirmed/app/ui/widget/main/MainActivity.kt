/*
 * Hosts the app's main screen: a MainNavHostFragment in the navDelegate container above a bottom
 * navigation bar, plus overlays for loading, notifications, snack bars and the winning animation.
 * Startup depends on the privacy policy. onCreate either goes straight to onPrivacyAgreed, or
 * first runs showPrivacyDialog and calls onPrivacyAgreed only after the user agrees;
 * onPrivacyAgreed then runs initView to register the navigator, graph, destination listeners,
 * broadcast receivers and SDK setup. Later lifecycle callbacks repeat the
 * mvm.isAcceptPrivacyPolicy check before touching navigation, receivers or countdowns, because
 * that state is built only on the agreed path. Deep links from intents, dialogs and the
 * SensorsData callback go to mNavHost.handleDeepLink, and tab switches, token events and view
 * model requests come back through the interface overrides.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import cn.lorvidex.comfirmed.services.analytics.SensorEnv
import cn.lorvidex.comfirmed.services.analytics.SensorUtil
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.account.AccountScreenFragment
import cn.lorvidex.confirmed.app.account.ui.debug.UiLibraryScreenFragment
import cn.lorvidex.confirmed.app.cgs.hs.HypeSurpriseScreenDialogFragment
import cn.lorvidex.confirmed.app.databinding.ActivityMainBinding
import cn.lorvidex.confirmed.app.env.DestinationEnv
import cn.lorvidex.confirmed.app.env.Env
import cn.lorvidex.confirmed.app.home.HomeScreenFragment
import cn.lorvidex.confirmed.app.http.HttpInterceptor
import cn.lorvidex.confirmed.app.navigator.KeepStateNavigator
import cn.lorvidex.confirmed.app.shop.ui.plp.PlpScreenFragment
import cn.lorvidex.confirmed.app.storyline.ui.chat.StorylineChatScreenFragment
import cn.lorvidex.confirmed.app.ui.widget.AdiTab
import cn.lorvidex.confirmed.app.ui.widget.appversion.NewVersionBottomSheetDialogFragment
import cn.lorvidex.confirmed.kmm.injector.KMMHelper
import cn.lorvidex.confirmed.services.BaseApplication
import cn.lorvidex.confirmed.services.akamai.AkamaiManager
import cn.lorvidex.confirmed.services.entity.AppVersion
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.login.TokenEventBroadcastReceiver
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.widget.AdiNotification
import cn.lorvidex.confirmed.services.security.AppSecurityKit
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.skin.applyStrokeColor
import cn.lorvidex.confirmed.services.ui.ktx.applyColor
import cn.lorvidex.confirmed.services.ui.utils.toast
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar
import cn.lorvidex.confirmed.services.utils.BroadcastHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.taltarex.lib.channel.ChannelManager
import com.taltarex.lib.getui.GetuiManager
import com.taltarex.lib.imageloader.ktx.loadLocalGif
import com.taltarex.lib.logger.LoggingPlugin
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.taltarex.lib.utils.LanguageUtil
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.getStyledString
import com.taltarex.lib.utils.ktx.hideKeyboard
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.screenshot.ScreenUtils
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity registers itself as the root view's insets listener, as a destination listener on
 * the nav controller, as MainViewModel's navigator and as the handler of its own
 * TokenEventBroadcastReceiver, so most of its overrides are entry points that other objects call.
 */
@NBSInstrumented
class MainActivity :
    CoreMainActivity(),
    OnApplyWindowInsetsListener,
    MainViewModel.ScreenChangeListener,
    MainViewModel.Navigator,
    NavController.OnDestinationChangedListener,
    TokenEventBroadcastReceiver.Handler,
    LoggingPlugin {

    /**
     * The first access must come after setContentView in onCreate. Before the layout is inflated,
     * findFragmentById returns null and the non-null cast throws.
     */
    private val mNavHost: MainNavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.navDelegate) as MainNavHostFragment
    }
    /**
     * These three singletons are fetched lazily on first use, so no shared preference work is done
     * before the activity needs it.
     */
    private val mTracker: TrackerImpl by lazy { TrackerImpl.getInstance() }
    private val mAppSpManager by lazy { AppSpManager.instance }
    private val mAccountSpManager by lazy { AccountSpManager.instance }

    /**
     * Both view models are activity-scoped, so they outlive configuration changes. A deeplink held
     * in mShareDataVm can therefore survive recreation as well as the saved-state route.
     */
    private val mvm by viewModels<MainViewModel>()
    private val mShareDataVm by viewModels<ShareDataViewModel>()

    /**
     * Wall-clock time in milliseconds of the last back press on a top-level tab. Because it starts
     * at 0, the first press always falls outside the 10 second window and only shows the toast.
     */
    private var lastExitTime = 0L

    /**
     * Assigned in onCreate before any other work. Every method that touches views reads it, so
     * none of them may run before onCreate.
     */
    private lateinit var mBinding: ActivityMainBinding

    /**
     * The pending coroutine of showLoading or showStorylineLoading, kept so that a later show or
     * dismissLoading can cancel it before it changes the overlay.
     */
    private var showLoadingJob: Job? = null

    /**
     * 系统通知授权引导弹窗显示逻辑
     */
    private fun checkSystemNotification(
        activity: Activity,
        appSpManager: AppSpManager,
        onResult: (Boolean) -> Unit = {}
    ) {
        // 用户之前点击取消，不再弹出提醒
        if (appSpManager.systemNotificationTold) return

        // 1.当前系统通知状态
        // 2.去开启后返回状态
        val checkSystemNotify = { dialog: Dialog?, isPositiveClicked: Boolean ->
            val isSystemNotifyEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
            dialog?.dismiss()
            if (!isSystemNotifyEnabled && isPositiveClicked) {
                // The check reads the notification state at the moment the handler runs. The toast
                // therefore appears only for a positive tap while notifications are still off; a
                // negative tap or a cancel stays silent.
                activity.toast(R.string.system_exact_push_checkbox_select_state_toast)
            }

            // 记录当前弹窗展示过系统通知权限，后续不再判断
            appSpManager.systemNotificationTold = true
            onResult(isSystemNotifyEnabled)
        }

        // Nothing is built when notifications are already on. In that case systemNotificationTold
        // stays false and onResult is never called, so the check runs again on the next initView.
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            pd {
                title(getString(R.string.system_exact_push_title))
                content(getString(R.string.system_exact_push_content_msg), gravity = Gravity.START)
                negativeText(R.string.cancel)
                positiveText(R.string.system_exact_push_ok)
                // All three exits (negative, positive and cancel) go through checkSystemNotify.
                // Every way of leaving the prompt sets systemNotificationTold, so the early return
                // above stops it from being offered again.
                onNegative { dialog -> checkSystemNotify(dialog, false) }
                onPositive { dialog -> checkSystemNotify(dialog, true) }
                onCancel { checkSystemNotify(it, false) }
            }
        }
    }

    /**
     * A single receiver instance is registered for all seven actions and removed with one call in
     * unregisterBroadcastReceivers. Both places need the same object, which the lazy delegate
     * provides.
     */
    private val mTokenEventBroadcastReceiver by lazy {
        TokenEventBroadcastReceiver(this)
    }

    /**
     * Reads acceptance of the new privacy policy from the given activity's view model. The callers
     * here always pass this activity.
     */
    private fun checkPolicyAccept(activity: MainActivity): Boolean {
        return activity.mvm.isAcceptNewPrivacyPolicy()
    }

    /**
     * Each type key has its own "already shown" flag: "login", "cfy", and one shared flag for
     * every other value, including "launch". While mDialogManager reports a dialog showing, the
     * call only sets that flag and never invokes the callback. Otherwise the callback runs at once
     * when the policy was already accepted, or when the flag was set and showAlways is false. In
     * every other case the flag is set and the policy text is built, and the callback waits for a
     * button.
     */
    override fun checkPolicy(type: String, showAlways: Boolean, callback: (Boolean, Boolean) -> Unit) {
        if (mDialogManager.isShowing()) {
            if (type == "login")
                mvm.setPrivacyPolicyShowForLogin(true)
            else if (type == "cfy")
                mvm.setPrivacyPolicyShowForCfy(true)
            else
                mvm.setPrivacyPolicyShow(true)

        } else {
            // The flag is read before it is set further down. The callback's first argument
            // therefore tells whether the policy had been shown before this call, not during it.
            val showed =
                    if (type == "login")
                        mvm.isPrivacyPolicyShowForLogin()
                    else if (type == "cfy")
                        mvm.isPrivacyPolicyShowForCfy()
                    else
                        mvm.isPrivacyPolicyShow()

            // The text and link label are picked by type. For example, "cfy" gives
            // privacy_policy_pop_up_cfy with privacy_policy_pop_up_link, while "launch" falls to
            // privacy_popup_content_3 with privacy_popup_title.
            val contentId =
                    if (type == "login")
                        R.string.privacy_policy_pop_up_login
                    else if (type == "cfy")
                        R.string.privacy_policy_pop_up_cfy
                    else
                        R.string.privacy_popup_content_3

            val linkId =
                    if (type == "login" || type == "cfy")
                        R.string.privacy_policy_pop_up_link
                    else
                        R.string.privacy_popup_title

            // Example: showPrivacyDialog passes showAlways true, so "showed && !showAlways" is
            // false and only a stored acceptance skips the text. A "login" call with showAlways
            // false and the login flag already set skips it and reports (true, false) when the
            // policy was never accepted.
            if ((showed && !showAlways) || checkPolicyAccept(this)) {
                // The opt-in update runs only on this skip path. The agree handler further down
                // stores acceptance but does not call it.
                mTracker.updateOpt_in()
                callback(showed, checkPolicyAccept(this))
            } else {
                if (type == "login")
                    mvm.setPrivacyPolicyShowForLogin(true)
                else if (type == "cfy")
                    mvm.setPrivacyPolicyShowForCfy(true)
                else
                    mvm.setPrivacyPolicyShow(true)
                // Only the "launch" call keeps the current alert open. Every other type closes
                // mCurrentAlertDialog through dismissPopups before building the policy text.
                if (type != "launch") {
                    dismissPopups()
                }
                pdForRichContent {
                    title(getString(R.string.t_and_c_private_policy))
                    // The first link uses the privacy deeplink from the locally stored app
                    // configuration. When the configuration, termsAndConditions, privacy or
                    // deeplink is null, it falls back to the link_private_policy string. Taps on
                    // either link are handed to mNavHost.handleDeepLink rather than opened
                    // directly.
                    content(
                        getStyledString(
                            getString(contentId),
                            SkinManager.getColor("color/bodytext/fill/body"),
                            listOf(
                                SpannableLink(
                                    getString(linkId),
                                    mvm.getAppConfigurationFromLocal()?.termsAndConditions?.privacy?.deeplink
                                        ?: getString(R.string.link_private_policy)
                                ),
                                SpannableLink(
                                    getString(R.string.privacy_popup_pipl_office),
                                    getString(R.string.mailto_pipl_office)
                                )
                            )
                        ) { link ->
                            mNavHost.handleDeepLink(link.url)
                        }, true, Gravity.START
                    )
                    // Automatic dismissal is off, so each button handler below dismisses the
                    // dialog itself before running its callback.
                    autoDismiss(false)
                    positiveText(getString(R.string.privacy_popup_agree))
                    negativeText(getString(R.string.privacy_popup_disagree))
                    onPositive { dialog ->
                        dialog.dismiss()
                        // The agreement is stored before the callback reads it again, so an agree
                        // tap always reports true.
                        mvm.setAcceptPrivacyPolicy(true)
                        callback(showed, checkPolicyAccept(this@MainActivity))
                    }
                    onNegative { dialog ->
                        dialog.dismiss()
                        // Disagreeing stores nothing. The acceptance flag stays false, so the next
                        // forced check shows the policy again.
                        callback(showed, false)
                    }
                    // Cancelling ends the activity without invoking the callback at all.
                    onCancel { finish() }
                }
            }
        }
    }

    /**
     * Only two locales exist here. The stored isChinese flag gives "zh", and anything else gives
     * "en".
     */
    private fun initLanguage() {
        // init language
        val lang = if (mAppSpManager.isChinese) "zh" else "en"
        LanguageUtil.setLocale(this, lang)
    }

    /**
     * Called last in initView, after getAllCgsTabData has started loading, so these observers see
     * the first cgs results.
     */
    private fun initObserve() {
        // 展示H&S弹层
        mShareDataVm.isSplashAndCgsDataDone.observe(this) { isDone ->
            if (isDone == true && mShareDataVm.getNeedShowHsDialog()) {
                // The H&S layer is skipped while the cgs tab is selected. When it is shown,
                // isSplashDone is removed as a source of the mediator, so later splash changes no
                // longer re-trigger this observer. A null surprise hype shows nothing.
                if (mBinding.navigation.selectedItemId != R.id.nav_cgs) {
                    mShareDataVm.isSplashAndCgsDataDone.removeSource(mShareDataVm.isSplashDone)
                    mShareDataVm.getSurpriseHype()
                        ?.let { HypeSurpriseScreenDialogFragment.newInstance(it).show(supportFragmentManager) }
                }
            }
        }

        // cgs 通知红点
        mShareDataVm.getCgsLiveData().observe(this) {
            // Each cgs emission runs the same refresh-and-icon path as the initial load in
            // getAllCgsTabData.
            updateCgsTabData(it)
        }
    }

    /**
     * 埋点初始化
     */
    private fun initSensor() {
        // The environment gets the channel before SensorUtil.init, and tracking is enabled only
        // after both init calls. The appId becomes an empty string when securityData or its appId
        // is null.
        SensorEnv.init(ChannelManager.get())
        // 埋点 init sensor
        SensorUtil.init(
            this@MainActivity,
            HttpInterceptor.securityData?.appId.orEmpty()
        )
        SensorUtil.initAbTesting(this@MainActivity, Env.ABTEST_URL)

        // 埋点 enable track
        mTracker.enableTrack()

        // DeepLink
        SensorsDataAPI.sharedInstance().setDeepLinkCallback { params, success, elapsedTime ->
            d("SensorsData DeepLinkCallback")
            params?.let {
                d("SensorsData DeepLinkCallback, params:$it")
                // A link that arrives before the splash finishes is parked in launchDeeplink
                // instead of being navigated, so it is not lost while the splash is on screen.
                if (mShareDataVm.isSplashDone.value == true) {
                    mNavHost.handleDeepLink(it)
                } else {
                    mShareDataVm.launchDeeplink.value = it
                }
            }
        }
    }

    private fun initAkamai() {
        AkamaiManager.init(application)
    }

    /**
     * 个推初始化
     */
    private fun initGetui() {
        GetuiManager.init(applicationContext)
    }

    //region Initialization

    private fun initView(savedInstanceState: Bundle? = null) {
        // 获取到deeplink后，需要立刻通过viewModel将值保存起来
        if (savedInstanceState != null) {
            // Restores the value that onSaveInstanceState stored under "deeplink". Only non-empty
            // values are ever written there, so any restored value is non-empty.
            val deeplink = savedInstanceState.getString("deeplink")
            deeplink?.let {
                mShareDataVm.launchDeeplink.value = it
            }
        }

        // set up Navigator
        val keepStateNavigator = KeepStateNavigator(
            this,
            mNavHost.childFragmentManager,
            R.id.navDelegate
        )
        // The custom navigator is added before setGraph, so that inflating the graph can resolve
        // destinations that use it.
        mNavHost.navController.navigatorProvider.addNavigator(keepStateNavigator)

        // set up NavGraph
        mNavHost.navController.setGraph(R.navigation.nav_graph_main)

        // set bottom nav item selected listener
        mBinding.navigation.setOnNavigationItemSelectedListener(mNavHost)

        // The listener only records the cutout height (see onApplyWindowInsets) and returns the
        // insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root, this)

        // set up Vm with Nav (destination change, etc)
        mNavHost.navController.addOnDestinationChangedListener(mvm)
        // The view model is registered before the activity, and both are removed in onDestroy
        // under the same acceptance check that gates this setup.
        mNavHost.navController.addOnDestinationChangedListener(this)

        // set up Vm navigation call back
        mvm.setNavigator(this)

        // These requests are started on every initView, which runs in every onCreate where the
        // policy is accepted. They repeat after each recreation.
        mvm.getAppVersion()
        mvm.getCheckoutPageNote()
        mvm.getShop()
        mvm.getPdpStyles()

        // 重置nps状态
        mShareDataVm.getNpsShowState()

        initLanguage()

        // 初始化个推，检查个推开关
        mvm.initPushNotification()

        // 判断是否开启系统通知授权展示提示
        checkSystemNotification(this@MainActivity, mAppSpManager) {
            mTracker.trackPNAuth(SensorUtil.getSensorScreen(HomeScreenFragment::class.java), it)
        }

        // A missing access or refresh token is passed to KMM as an empty string, not skipped.
        if (mvm.isLogin()) {
            mTracker.trackLogin()
            mTracker.trackPreferredSize()
            mvm.registerPush(false)
            KMMHelper.kmmStateChannel
                .kmmLogin(
                    mAccountSpManager.accessToken ?: "",
                    mAccountSpManager.refreshToken ?: "",
                )
        } else {
            KMMHelper.kmmStateChannel.kmmLogout()
        }

        // Registration happens only on the agreed path. This is why onDestroy unregisters only
        // when acceptance holds.
        registerBroadcastReceivers()
        initAkamai()
        initSensor()
        initGetui()

        getAllCgsTabData()
        initObserve()
    }

    /**
     * The three flags are ignored, and the hype is appended to the list. Example: hype present and
     * data of 3 items gives 4; hype null gives data unchanged; hype present but data null gives
     * null, since data?.plus is null and the elvis returns data. isAllCgsTabDataDone is set after
     * the icon update.
     */
    private fun getAllCgsTabData() {
        mShareDataVm.getAllCgsTabData(true) { hasIncompleteOrderData, hasUpcomingHype, hasGtCard, hype, data ->
            updateCgsTabData(hype?.let { data?.plus(it) } ?: data)
            // 3. 已加载完IO cache
            mShareDataVm.isAllCgsTabDataDone.value = true
        }
    }

    /**
     * First marks the cgs graph for refresh, then lets the view model reduce the hypes to ids and
     * feeds those ids to updateCgsIcon with the current destination.
     */
    private fun updateCgsTabData(ioHypes: List<Hype>?) {
        // call the refresh manager to notify that there are new information incoming
        refreshManager.refresh(R.id.navGraphCgs)

        // Process hypes
        mvm.processCgsHypes(ioHypes) { hypeIds ->
            updateCgsIcon(hypeIds)
        }
    }

    /**
     * Runs once the policy is agreed: from onCreate when it was accepted earlier, or from
     * showPrivacyDialog without saved state. In that second case no deeplink is restored from a
     * Bundle.
     */
    private fun onPrivacyAgreed(savedInstanceState: Bundle? = null) {
        mvm.initViewModel()
        // The launch intent's deeplink is parked for the splash before initView sets the graph,
        // which would otherwise open the link itself in place of the splash.
        mNavHost.handleDeepLink(intent)
        initView(savedInstanceState)

        // 软键盘处理
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(this, this)
    }

    /**
     * The same receiver is registered for seven actions, each filter with CATEGORY_DEFAULT.
     * Senders must use the exact action string and category; sendUnpaidOrderUpdateBroadcast below
     * does this for the unpaid-order action.
     */
    private fun registerBroadcastReceivers() {
        BroadcastHelper.getInstance(this).registerReceiver(
            mTokenEventBroadcastReceiver,
            IntentFilter("ACCESS_TOKEN_EXPIRED_RECEIVER_INTENT_ACTION").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        )
        BroadcastHelper.getInstance(this).registerReceiver(
            mTokenEventBroadcastReceiver,
            IntentFilter("SERVER_MAINTENANCE_INTENT_ACTION").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        )
        BroadcastHelper.getInstance(this).registerReceiver(
            mTokenEventBroadcastReceiver,
            IntentFilter("NEW_TOKEN_RECEIVER_INTENT_ACTION").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        )
        BroadcastHelper.getInstance(this).registerReceiver(
            mTokenEventBroadcastReceiver,
            IntentFilter("LOGOUT_UPDATE_INTENT_ACTION").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        )
        BroadcastHelper.getInstance(this).registerReceiver(
            mTokenEventBroadcastReceiver,
            IntentFilter("UNPAID_ORDER_UPDATE_INTENT_ACTION").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        )
        BroadcastHelper.getInstance(this).registerReceiver(
            mTokenEventBroadcastReceiver,
            IntentFilter("INTENT_ACTION_STORYLINE_CHAT_NEW").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        )
        // Sent by the push service for a CGS invitation.
        BroadcastHelper.getInstance(this).registerReceiver(
            mTokenEventBroadcastReceiver,
            IntentFilter("CGS_INVITE_INTENT_ACTION").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        )
    }

    /**
     * Only the receiver is passed here, with no filter, as the single counterpart to all seven
     * registrations above.
     */
    private fun unregisterBroadcastReceivers() {
        BroadcastHelper.getInstance(this).unregisterReceiver(mTokenEventBroadcastReceiver)
    }

    //endregion
    override fun onNewVersion(appVersion: AppVersion, isForceUpgrade: Boolean) {
        // The forced prompt has only a positive button, and cancelling it finishes the activity.
        // The optional prompt has no cancel handler, so dismissing it just leaves the app running.
        if (isForceUpgrade) {
            pd {
                title(getString(R.string.force_upgrade_message_title))
                content(getString(R.string.plz_upgrade_to_the_lastest_version))
                positiveText(getButtonText(appVersion))
                onPositive { _ ->
                    onPositiveClick(appVersion)
                }
                onCancel {
                    finish()
                }
            }
        } else {
            pd {
                title(getString(R.string.detected_new_version))
                content(getString(R.string.plz_upgrade_to_the_lastest_version))
                positiveText(getButtonText(appVersion))
                onPositive { _ ->
                    onPositiveClick(appVersion)
                }
            }
        }
    }

    /**
     * A blank or null downloadUrl gives the plain button label. With a URL and a positive size,
     * for example 5242880 bytes, the size is formatted by byte2FitMemorySize in the fitting unit
     * with two decimals. A size of 0 or less uses the label without a size.
     */
    private fun getButtonText(versionInfo: AppVersion) =
        if (versionInfo.downloadUrl.isNullOrBlank()) {
            getString(R.string.force_upgrade_message_button)
        } else {
            if (versionInfo.downloadSize > 0) {
                getString(
                    R.string.force_upgrade_message_button_android,
                    ConvertUtils.byte2FitMemorySize(versionInfo.downloadSize, 2)
                )
            } else {
                getString(R.string.force_upgrade_message_button_android_2)
            }
        }

    /**
     * Without a download URL the update route is opened and the activity finishes. With a URL the
     * download starts and the activity stays open.
     */
    private fun onPositiveClick(versionInfo: AppVersion) {
        if (versionInfo.downloadUrl.isNullOrBlank()) {
            NewVersionBottomSheetDialogFragment.toUpdate(this)
            finish()
        } else {
            NewVersionBottomSheetDialogFragment.toDownload(versionInfo.downloadUrl, this)
        }
    }

    /**
     * Returns 0 when the cgs data is empty, 1 when the target screen is not cgsScreen, and 2
     * otherwise; the empty check wins first. The target is newScreen when given, else the current
     * destination. Example: toHome passes homeScreen, giving 1 unless empty. Every call while
     * logged out also resets cgsInvitedEndTime to 0.
     */
    private fun getState(newScreen: Int?): Int {
        if (!mvm.isLogin()) {
            mAccountSpManager.cgsInvitedEndTime = 0L
        }
        return when {
            mShareDataVm.isCgsEmpty() -> 0
            (newScreen ?: mNavHost.navController.currentDestination?.id) != R.id.cgsScreen -> 1
            else -> 2
        }
    }

    /**
     * Callers such as onCgsUpdate pass no arguments and use the interface defaults, so the state
     * then follows the current destination.
     */
    override fun updateCgsIcon(hypeIds: List<String>?, newScreen: Int?) {
        val state = getState(newScreen)
        mBinding.navigation.updateCgsIcon(state, hypeIds, mvm)
    }

    //region TokenEventBroadcastReceiver.Handler

    override fun onNewToken() {
        // Build data is read twice, once for each field. A null build data sends null for both
        // fields to checkPreviewer.
        mTracker.trackLogin()
        val jobId = AppSecurityKit.getBuildData(applicationContext)?.jobId
        val keyAlias = AppSecurityKit.getBuildData(applicationContext)?.keyAlias
        mShareDataVm.checkPreviewer(jobId, keyAlias)
    }

    override fun onAccessTokenExpired() {
        // After the auth flow, the back destination returns the user to the home graph.
        mNavHost.toAuthGraph(backDestinationId = R.id.navGraphHome)
    }

    override fun onServerMaintenance(title: String?, detail: String?) {
        // Maintenance notices are ignored while the splash is the current destination. The title
        // and detail travel as bundle arguments.
        if (mNavHost.navController.currentDestination?.id != R.id.splashScreenFragment) {
            mNavHost.toMaintenanceGraph(false, bundleOf("title" to title, "detail" to detail))
        }
    }

    override fun onUnpaidOrderUpdate(id: String?) {
        d("onReceiveMessageData onUnpaidOrderUpdate")
        // A null or empty id triggers a full refetch with its flag set to true. Otherwise only
        // that one order is removed locally.
        if (id.isNullOrEmpty()) {
            mShareDataVm.getUnpaidOrders(true)
        } else {
            mShareDataVm.removeUnpaidOrder(id)
        }
    }

    override fun onCgsUpdate() {
        d("onReceiveMessageData onCgsUpdate")
        updateCgsIcon()
    }

    /**
     * The action, category and "id" extra match the filter registered in
     * registerBroadcastReceivers.
     */
    override fun sendUnpaidOrderUpdateBroadcast(id: String?) {
        BroadcastHelper.getInstance(this).sendBroadcast(Intent().apply {
            action = "UNPAID_ORDER_UPDATE_INTENT_ACTION"
            putExtra("id", id)
            addCategory(Intent.CATEGORY_DEFAULT)
        })
    }

    /**
     * 退出登录
     */
    override fun onLogoutUpdate() {
        // Clears the cached surprise hype, cgs and order data, redraws the icon from the
        // now-cleared data, and marks the cgs and account graphs as timed out so they reload, then
        // logs KMM out.
        d("onReceiveMessageData onCgsUpdate")
        mShareDataVm.resetSurpriseHype()
        mShareDataVm.resetCgsCache()
        mShareDataVm.resetOrderData()
        updateCgsIcon()

        refreshManager.markTimeout(R.id.navGraphCgs)
        refreshManager.markTimeout(R.id.navGraphAccount)

        KMMHelper.kmmStateChannel.kmmLogout()
    }

    override fun onStorylineChatNew(
        icon: String?,
        endorserName: String?,
        content: String?,
        eventId: String?,
        endorserId: String?
    ) {
        // The newest child of the primary navigation fragment stands for the visible screen. With
        // no screen, or while the chat screen itself is on top, no notification is shown.
        val topFragment = supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.fragments?.lastOrNull()

        if (topFragment == null || topFragment is StorylineChatScreenFragment) return

        // The comparison with true turns a null destination or id into false.
        val isInStoryline = getCurrentDestination()?.id?.let {
            it in DestinationEnv.STORYLINE_SCREENS
        } == true

        // The key joins the event and endorser ids with a dash, turning nulls into empty strings.
        // For example, eventId "e1" and a null endorserId give "e1-".
        getNotification().appendShow(
            String.format("%s-%s", eventId.orEmpty(), endorserId.orEmpty()),
            endorserName = endorserName.orEmpty(),
            time = getString(R.string.custom_notification_time_now),
            content = content.orEmpty(),
            action = getString(R.string.custom_notification_action_reply),
            imageUrl = icon.orEmpty(),
            onClickListener = object : AdiNotification.OnClickListener {
                override fun onActionClick(fragment: Fragment?) {
                    mNavHost.handleDeepLink("confirmed://storyline?eventId=$eventId&endorserId=$endorserId")
                }
            },
            fragment = topFragment,
            isStorylineScreens = isInStoryline
        )
    }

    //endregion

    override fun showGeneralErrorMd(owner: LifecycleOwner) {
        pd { GeneralErrorDialogConfig(this) }
    }

    override fun showTimeoutErrorMd(owner: LifecycleOwner) {
        pd { TimeoutErrorDialogConfig(this) }
    }

    override fun showNetworkErrorMd(owner: LifecycleOwner) {
        pd { NetworkErrorDialogConfig(this) }
    }

    //region MainViewModel.ScreenChangeListener
    override fun onScreenChange(arguments: Bundle?) {
    }
    //endregion

    //region Override

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Inflating the binding first is required, because the lazy mNavHost lookup and every view
        // access below depend on the layout being set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The accepted path runs the full setup and then rechecks the privacy status. The other
        // path decorates the inflater and shows the policy with fromPrivacyUpdate false, so
        // agreeing later runs initApp and onPrivacyAgreed.
        if (mvm.isAcceptPrivacyPolicy()) {
            onPrivacyAgreed(savedInstanceState)
            mvm.checkPrivacyStatus()
        } else {
            SkinManager.decorateInflaterFactory(this)
            showPrivacyDialog(false)
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    @CallSuper
    override fun onNewIntent(intent: Intent) {
        // Before acceptance the intent is neither handled nor stored. After acceptance, setIntent
        // makes the new intent the one onStart reads.
        super.onNewIntent(intent)

        // treat the received intent as a new one
        if (mvm.isAcceptPrivacyPolicy()) {
            mNavHost.handleDeepLink(intent)
            setIntent(intent)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        window.statusBarColor = ContextCompat.getColor(this, resId)
    }

    /**
     * Only the current alert dialog is closed; snack bars and notifications stay.
     */
    override fun dismissPopups() {
        mCurrentAlertDialog?.dismiss()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the first cutout rectangle counts, and a device without a cutout records 0.
        displayCutoutHeight = insets.displayCutout?.boundingRects?.firstOrNull()?.height() ?: 0
        return insets
    }

    /**
     * On the four top-level tabs a second press within 10000 ms sends the task to the background
     * instead of finishing. Example: a press at t gives the toast and stores t; a press at t+4000
     * moves the task back; a press at t+12000 shows the toast again. Other screens use the default
     * back handling.
     */
    override fun onBackPressed() {
        // 用navController来判断
        if (mNavHost.findNavController().currentDestination?.id == R.id.homeScreen ||
            mNavHost.findNavController().currentDestination?.id == R.id.shopScreen ||
            mNavHost.findNavController().currentDestination?.id == R.id.cgsScreen ||
            mNavHost.findNavController().currentDestination?.id == R.id.accountScreen
        ) {
            // 10秒内再次返回才退到后台
            if (System.currentTimeMillis() - lastExitTime < 10000) {
                moveTaskToBack(false)
            } else {
                lastExitTime = System.currentTimeMillis()
                toast(R.string.android_back_button)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The launched block is dispatched through Dispatchers.Main rather than run in place, so the
     * fragment's onDestination call at the end runs before the keyboard, bottom bar, snack bar and
     * status bar updates.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        d("Destination label ${destination.label}")
        lifecycleScope.launch(Dispatchers.Main) {
            // 关闭软键盘
            closeSoftKeyboard()

            val showBootNav = DestinationEnv.BOTTOM_NAV_SCREENS.contains(destination.id)

            // 处理底部导航栏
            toggleBottomNavigation(showBootNav)

            // 处理Snack bar
            val voucherSnackBar = getTopSnackBar()
            voucherSnackBar.updatePage(destination.label.toString())
            // On bottom-nav screens the snack bar returns only if it still reports showing.
            // Everywhere else it is hidden.
            if (showBootNav) {
                voucherSnackBar.visibility = if (voucherSnackBar.isShowing) View.VISIBLE else View.GONE
            } else {
                voucherSnackBar.visibility = View.GONE
            }

            // 处理状态栏
            if (destination.id in DestinationEnv.STORYLINE_SCREENS) {
                // Story screens run with the status bar hidden, and every other destination
                // restores it.
                ScreenUtils.hideStatusBar(window)
            } else {
                ScreenUtils.showStatusBar(window)
            }
        }

        // 通知Fragment展示信息
        supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.fragments?.firstOrNull()
            ?.let { if (it is BaseScreenFragment) it else null }
            ?.onDestination()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The instrumentation hook is called before the normal key handling, and the result from
        // super is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * After login all four tab graphs are marked timed out so each reloads. The cgs data is
     * fetched again and the NPS state is reset with its flag on.
     */
    override fun onLogin() {
        mvm.registerPush(true)
        GetuiManager.bindAlias(applicationContext, mAccountSpManager.memberId)
        refreshManager.markTimeout(R.id.navGraphHome)
        refreshManager.markTimeout(R.id.navGraphShop)
        refreshManager.markTimeout(R.id.navGraphCgs)
        refreshManager.markTimeout(R.id.navGraphAccount)
        getAllCgsTabData()
        // 重置nps状态
        mShareDataVm.getNpsShowState(true)

        KMMHelper.kmmStateChannel
            .kmmLogin(
                mAccountSpManager.accessToken ?: "",
                mAccountSpManager.refreshToken ?: "",
            )
    }

    override fun onPushNotification(enable: Boolean) {
        if (enable) {
            GetuiManager.enable(this)
        } else {
            GetuiManager.disable(this)
        }
    }

    override fun navigateUpTo(upIntent: Intent?): Boolean {
        // The nav controller handles the up action first, and the platform fallback runs only when
        // it cannot go up.
        return mNavHost.navController.navigateUp() || super.navigateUpTo(upIntent)
    }

    override fun getCurrentDestination(): NavDestination? {
        return mNavHost.navController.currentDestination
    }

    override fun refreshCgsCache() {
        mShareDataVm.refreshIOCache()
    }

    /**
     * The bar is made visible first so that the ease-in animation has something to animate.
     */
    override fun easeInNavigationBar() {
        // 显示后再执行动画
        showNavigationBar()
        mBinding.navigation.easeIn()
    }

    /**
     * Hiding re-anchors the content to the parent's bottom so it fills the bar's space.
     * showNavigationBar restores the anchor to the bar, but only inside the callback of show.
     */
    override fun hideNavigationBar() {
        (mBinding.navDelegate.layoutParams as ConstraintLayout.LayoutParams).run {
            bottomToTop = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            mBinding.navDelegate.requestLayout()
        }
        mBinding.navigation.hide()
    }

    override fun showNavigationBar() {
        mBinding.navigation.show {
            (mBinding.navDelegate.layoutParams as ConstraintLayout.LayoutParams).run {
                bottomToTop = R.id.navigation
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                mBinding.navDelegate.requestLayout()
            }
        }
    }

    /**
     * The ease-in runs only when translationY equals the bar height exactly, which means the bar
     * was pushed fully down. Example: a translationY of 0 just makes the bar visible without
     * animating.
     */
    override fun toggleBottomNavigation(toggle: Boolean) {
        mBinding.navigation.visibility = if (toggle) View.VISIBLE else View.GONE
        if (toggle) {
            // 如果不是隐藏状态，则不执行动画
            if (mBinding.navigation.translationY == resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
                    .toFloat()
            ) {
                easeInNavigationBar()
            }
        }
    }

    override fun toggleFullScreen(toggle: Boolean) {
        // Setting uses OR and clearing uses AND with the inverted flag, so other system UI flags
        // stay as they were.
        window.decorView.systemUiVisibility = if (toggle) {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        }
    }

    override fun toggleLightStatusBar(light: Boolean) {
        BarUtils.setStatusBarLightMode(window, light)
    }

    override fun getTopSnackBar(): AdiSnackBar {
        return mBinding.snackBar
    }

    @CallSuper
    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()

        // Each start re-handles the current intent, which is the one onNewIntent stored with
        // setIntent.
        if (mvm.isAcceptPrivacyPolicy()) {
            // when moved from background to foreground, we want to deeplink to be executed
            mNavHost.handleDeepLink(intent)
        }
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Badge clearing and the cgs countdown run only after acceptance. The countdown pairs with
        // the stop in onPause under the same check.
        if (mvm.isAcceptPrivacyPolicy()) {
            GetuiManager.clearBadge(this@MainActivity)
            mvm.startCgsCountdown()
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onPause() {
        super.onPause()
        if (mvm.isAcceptPrivacyPolicy()) {
            mvm.stopCgsCountDown()
        }
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup uses the same mvm acceptance check that gates registration in onCreate.
        if (mvm.isAcceptPrivacyPolicy()) {
            unregisterBroadcastReceivers()
            mNavHost.navController.removeOnDestinationChangedListener(mvm)
            mNavHost.navController.removeOnDestinationChangedListener(this)

            (application as BaseApplication).clearMaintenance()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (mvm.isAcceptPrivacyPolicy()) {
            // Keeps a deeplink that is still parked, so initView can restore it after recreation.
            // A null or empty value is not saved.
            val deeplink: String? = mShareDataVm.launchDeeplink.value
            if (deeplink != null && deeplink.isNotEmpty()) {
                outState.putString("deeplink", deeplink)
            }
        }
    }

    override fun hideTabMenuBadge(menuId: Int) {
        mBinding.navigation.hideTabMenuBadge(menuId)
    }

    override fun showTabMenuBadge(menuId: Int) {
        mBinding.navigation.showTabMenuBadge(menuId)
    }

    override fun setWindowBackgroundDrawable(resId: Int) {
    }

    override fun getNotification(): AdiNotification {
        return mBinding.notificationLayout
    }

    //endregion

    //region UI override functions
    override fun closeSoftKeyboard() {
        // When nothing has focus, the root view is used so that the hide call still has a window
        // to act on.
        hideKeyboard(currentFocus ?: mBinding.root)
    }

    override fun showLoading(forEmpty: Boolean, title: String?, delay: Long, darkMode: Boolean) {
        // The loading UI appears only after the delay. dismissLoading cancels this job, so a
        // dismiss during the delay means it never shows. An earlier job still waiting is replaced.
        showLoadingJob?.cancel()
        showLoadingJob = lifecycleScope.launch(Dispatchers.Main) {
            // 关闭软键盘
            closeSoftKeyboard()

            delay(delay)
            // forEmpty false shows animation 1 with an optional title. forEmpty true shows
            // animation 2 from the dark or gray asset. isLoading is set right away, before the
            // delay ends. Example: showLoading with a delay of 500 followed by dismissLoading at
            // 300 never shows the overlay.
            if (!forEmpty) {
                // Animation1
                (mBinding.loadingAnimationViewLayout1.background.current as? GradientDrawable)?.let {
                    mBinding.loadingAnimationViewLayout1.background = it.applyStrokeColor(
                        SkinManager.getColor("color/container/border/secondary"),
                        SkinManager.getColor("color/container/fill/suspension")
                    )
                }
                mBinding.loadingAnimationViewLayout1.show()
                mBinding.loadingAnimationView1.applyColor(SkinManager.getColor("color/container/border/secondary"))
                mBinding.loadingAnimationView1.playAnimation()

                // Animation2 & Animation3
                mBinding.loadingAnimationViewLayout2.invisible()
                mBinding.loadingAnimationView2.cancelAnimation()
                mBinding.loadingAnimationViewLayout3.invisible()
                mBinding.loadingAnimationView3.cancelAnimation()

                // Title
                if (title.isNullOrEmpty()) {
                    mBinding.loadingTitleText.gone()
                } else {
                    mBinding.loadingTitleText.show()
                    mBinding.loadingTitleText.text = title
                }
            } else {
                // Animation1 & Animation3
                mBinding.loadingAnimationViewLayout1.invisible()
                mBinding.loadingAnimationView1.cancelAnimation()
                mBinding.loadingAnimationViewLayout3.invisible()
                mBinding.loadingAnimationView3.cancelAnimation()

                // Animation2
                mBinding.loadingAnimationViewLayout2.show()
                // The dark variant is drawn at 0.24 alpha and the gray one at full alpha. The
                // secondary title is hidden in both.
                if(darkMode){
                    mBinding.loadingAnimationView2.setAnimation("loading_blackbg.json")
                    mBinding.loadingAnimationView2.alpha= 0.24f
                    mBinding.loading1TitleText.visibility= View.GONE
                }else{
                    mBinding.loadingAnimationView2.setAnimation("loading_graybg.json")
                    mBinding.loadingAnimationView2.alpha= 1.0f
                    mBinding.loading1TitleText.visibility= View.GONE
                }
                mBinding.loadingAnimationView2.playAnimation()

            }
            mBinding.loadingLayout.show()
        }
        isLoading = true
    }

    /**
     * The hide work is also dispatched, and it runs only when the overlay is not already gone. A
     * show with delay 0 followed by an immediate dismiss is cancelled before its coroutine starts.
     */
    override fun dismissLoading() {
        showLoadingJob?.cancel()
        showLoadingJob = null
        lifecycleScope.launch(Dispatchers.Main) {
            if (mBinding.loadingLayout.visibility != View.GONE) {
                mBinding.loadingAnimationViewLayout1.invisible()
                mBinding.loadingAnimationView1.cancelAnimation()
                mBinding.loadingAnimationViewLayout2.invisible()
                mBinding.loadingAnimationView2.cancelAnimation()
                mBinding.loadingAnimationViewLayout3.invisible()
                mBinding.loadingAnimationView3.cancelAnimation()
                mBinding.loadingLayout.gone()
            }
        }
        isLoading = false
    }

    /**
     * Uses the "launch" key with showAlways true, so the policy text appears unless acceptance is
     * already stored. Refusal finishes the activity. Agreement sets isAcceptPrivacyPolicy and
     * signs the policy, and it runs initApp and onPrivacyAgreed only when not called for a policy
     * update.
     */
    override fun showPrivacyDialog(fromPrivacyUpdate: Boolean) {
        //获取隐私协议popup
        checkPolicy("launch", true) { _, confirmed ->
            if (!confirmed) {
                // 1.不同意隐私协议，使用软件（离开即重开）
                // 2.拒绝授权后，总提示（按返回键结束）
                finish()
            } else {
                // Actually start the app
                this@MainActivity.isAcceptPrivacyPolicy = true

                if (!fromPrivacyUpdate) {
                    (application as BaseApplication).initApp()
                    onPrivacyAgreed()
                }
                mvm.signPrivacy()
            }
        }
    }

    /**
     * Only the four tab graph ids map to a tab; any other id, or null, returns false without
     * navigating.
     */
    override fun toTab(destinationId: Int?): Boolean {
        if (destinationId == R.id.navGraphHome) {
            toHome()
        } else if (destinationId == R.id.navGraphShop) {
            toPlp()
        } else if (destinationId == R.id.navGraphCgs) {
            toCgs()
        } else if (destinationId == R.id.navGraphAccount) {
            toAccount()
        } else {
            return false
        }

        return true
    }

    /**
     * The icon is updated with the target screen before navigating, because getState would
     * otherwise read the destination that is still current.
     */
    override fun toHome() {
        updateCgsIcon(newScreen = R.id.homeScreen)
        mBinding.navigation.selectItem(tab = AdiTab.TAB_HOME)
        mNavHost.toHomeGraph(false)
    }

    override fun toPlp(
        id: String?,
    ) {
        // The shop tab also records the last screen as a virtual tab and invalidates the shop view
        // cache, then passes id, which may be null, in the bundle.
        refreshManager.updateLastScreenAsVirtualTab()

        updateCgsIcon(newScreen = R.id.shopScreen)
        mBinding.navigation.selectItem(tab = AdiTab.TAB_SHOP)
        invalidateShopViewCache()
        mNavHost.toShopGraph(false, bundleOf("id" to id))
    }

    override fun toCgs(
        locateInGt: Boolean,
        scrollToGtDetail: Boolean,
        fromDeeplink: Boolean,
    ) {
        // A logged-out user goes to auth with cgs as the target. Back returns to shop when shop is
        // current, and to home otherwise, including from the account tab.
        if (!LoginHelper.isLogin) {
            val topTab = if (mNavHost.findNavController().currentDestination?.id == R.id.shopScreen) {
                R.id.navGraphShop
            } else {
                R.id.navGraphHome
            }
            mNavHost.toAuthGraph(
                false,
                destinationId = R.id.navGraphCgs,
                backDestinationId = topTab,
            )
        } else {
            updateCgsIcon(newScreen = R.id.cgsScreen)
            // A deeplink entry marks the cgs graph timed out, so it reloads instead of reusing its
            // state.
            if (fromDeeplink) {
                refreshManager.markTimeout(R.id.navGraphCgs)
            }

            // Tab selection and navigation are posted to the navigation view's queue and run after
            // the current message.
            mBinding.navigation.post {
                mBinding.navigation.selectItem(tab = AdiTab.TAB_CGS)
                mNavHost.toCgsGraph(false, locateInGt, scrollToGtDetail, fromDeeplink)
            }
        }
    }

    override fun toAccount() {
        updateCgsIcon(newScreen = R.id.accountScreen)
        mBinding.navigation.selectItem(tab = AdiTab.TAB_ACCOUNT)
        mNavHost.toAccountGraph(false)
    }

    /**
     * The first version seen is stored silently: with nothing stored and version "3", both become
     * "3", so nothing shows. A later enabled "4" is stored before showing, so it appears once. The
     * version is stored even if the chosen language data then lacks a title, content or any button
     * text, so that notice never appears.
     */
    override fun showNotice() {
        mvm.getAppConfigurationFromLocal()?.notice?.let { notice ->
            val lang = AppSpManager.instance.isChinese
            val version = notice.version
            val enable = notice.enable ?: false
            var lastVersion = AppSpManager.instance.lastNoticeVersion
            if (lastVersion.isNullOrBlank() && !version.isNullOrBlank()) {
                AppSpManager.instance.lastNoticeVersion = version
                lastVersion = version
            }
            if (enable && !version.isNullOrBlank() && version != lastVersion) {
                AppSpManager.instance.lastNoticeVersion = version
                val data = if (lang) notice.dataZh else notice.dataEn
                val title = data?.title.orEmpty()
                val content = data?.body.orEmpty()
                val positiveText = data?.positiveButton?.text.orEmpty()
                val negativeText = data?.negativeButton?.text.orEmpty()
                if ((title.isNotBlank() || content.isNotBlank()) &&
                    (positiveText.isNotBlank() || negativeText.isNotBlank())
                ) {
                    val positiveDeeplink = data?.positiveButton?.deeplink.orEmpty()
                    val negativeDeeplink = data?.negativeButton?.deeplink.orEmpty()
                    pd {
                        title(text = title)
                        content(text = content)
                        if (positiveText.isNotBlank()) {
                            positiveText(text = positiveText)
                        }
                        if (negativeText.isNotBlank()) {
                            negativeText(text = negativeText)
                        }
                        onPositive { _ ->
                            mNavHost.handleDeepLink(positiveDeeplink)
                        }
                        onNegative { _ ->
                            mNavHost.handleDeepLink(negativeDeeplink)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows animation 3 with no delay and cancels any pending loading job. dismissLoading hides it
     * like the other variants.
     */
    override fun showStorylineLoading() {
        showLoadingJob?.cancel()
        showLoadingJob = lifecycleScope.launch(Dispatchers.Main) {
            // 关闭软键盘
            closeSoftKeyboard()

            // Animation1
            mBinding.loadingAnimationViewLayout1.invisible()
            mBinding.loadingAnimationView1.cancelAnimation()

            // Animation2
            mBinding.loadingAnimationViewLayout2.invisible()
            mBinding.loadingAnimationView2.cancelAnimation()

            // Animation3
            mBinding.loadingAnimationViewLayout3.show()
            mBinding.loadingAnimationView3.playAnimation()

            mBinding.loadingLayout.show()
        }
        isLoading = true
    }

    /**
     * The layer's alpha is reset to 1, since a previous run ends with it faded to 0. onStart fires
     * when playback starts. At the end onFadeOut runs, the layer fades out, and only after the
     * fade does it hide, start the GT image and call onEnd.
     */
    override fun showWinningAnimation(
        useGt: Boolean,
        onStart: () -> Unit,
        onFadeOut: () -> Unit,
        onEnd: () -> Unit
    ) {
        // 全局添加动画
        mBinding.run {
            winningAnimLayout.alpha = 1.0f
            winningAnimLayout.show()

            confirmedWinnerView.run {
                setBackgroundColor(
                    getDesignTokenColor(
                        if (useGt) "color/page/fill/primary" else "color/container/fill/accent"
                    )
                )
                setAnimation(if (useGt) R.raw.gt_winning_animation else R.raw.winning_animation)
                applyColor(
                    SkinManager.getColor(
                        if (useGt) "color/bodytext/fill/title" else "color/buttontext/fill/primary-inv"
                    )
                )
                // The animation plays once, so its end callback fires a single time. The listener
                // of an earlier showing is removed, so only this showing's callbacks run.
                repeatCount = 0
                removeAllAnimatorListeners()
                addAnimatorListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            onStart()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // fade the winning layer out
                            onFadeOut()
                            winningAnimLayout.animate()
                                .alpha(0.0f)
                                .withEndAction {
                                    winningAnimLayout.gone()
                                    showGTAnim(useGt)
                                    onEnd()
                                }
                                .start()
                        }
                    }
                )
                playAnimation()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    //endregion

    /**
     * Shows or hides the GT animation
     */
    fun showGTAnim(useGt: Boolean) {
        // The GT image starts transparent and 20 pixels down, then after a 1200 ms delay fades in
        // and slides up over 300 ms. Passing false hides it.
        mBinding.run {
            if (useGt) {
                gtImageView.show()
                gtImageView.loadLocalGif(R.drawable.gt_winning_animation)
                // 初始属性
                gtImageView.alpha = 0f
                gtImageView.translationY = 20f

                // 通过animate()启动属性动画
                gtImageView.animate().alpha(1f).translationY(0f).setDuration(300) // 控动画时长
                    .setStartDelay(1200).start()
            } else {
                gtImageView.gone()
            }
        }
    }

    /**
     * The scenario picks the screen class used for tracking: "PLP" gives the PLP screen, "Profile"
     * the account screen, anything else the UI library screen. The survey gets "PLP" unchanged,
     * otherwise the theme when it is not null. Example: "Profile" with theme null sends "Profile".
     */
    override fun showNpsSnackBar(fragmentLabel: String, surveyScenario: String, theme: String?) {
        mShareDataVm.npsTimeRecord()
        mTracker.trackSurveyEntranceDisplay(
            SensorUtil.getSensorScreen(
                when (surveyScenario) {
                    "PLP" -> PlpScreenFragment::class.java
                    "Profile" -> AccountScreenFragment::class.java
                    else -> UiLibraryScreenFragment::class.java
                }
            ),
            surveyScenario
        )
        getTopSnackBar().appendShow(
            fragmentLabel,
            textResId = R.string.nps_snackbar_title,
            actionResId = R.string.add,
            onClickListener = object : AdiSnackBar.OnClickListener { override fun onActionClick(fragment: Fragment?) {
                pd {
                    content(
                        getString(R.string.m_nps_survey_desc),
                        gravity = Gravity.START
                    )
                    positiveText(R.string.m_nps_survey_leave_feedback_btn)
                    negativeText(R.string.cancel)
                    onPositive { dialog ->
                        dialog.dismiss()
                        MarketingUtils.newSurvey(
                            surveyScenario = if (surveyScenario == "PLP") surveyScenario else theme ?: surveyScenario
                        )
                    }
                    onNegative { dialog ->
                        dialog.dismiss()
                    }
                }
            } },
        )
    }
}
