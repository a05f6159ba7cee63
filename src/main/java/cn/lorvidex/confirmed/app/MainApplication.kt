/*
 * Bootstraps the app process: onCreate runs initApp only in the main process, and only once the
 * privacy policy has been accepted, while every other process just turns WebView off. initApp
 * reads build security data first. If none is found it schedules the process to be killed and
 * stops. Otherwise it hands the data to HttpInterceptor, builds the HTTP stack, then sets up
 * imaging, login, payment, sharing, theming, dependency injection and monitoring in a fixed order.
 * A lifecycle listener decorates each new activity for skinning and keeps appCount, showing a
 * warning toast when the count drops to zero during a state save.
 */
package cn.lorvidex.confirmed.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration

import startup.AppStartupInitializer
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.env.Env
import cn.lorvidex.confirmed.app.http.HttpInterceptor
import cn.lorvidex.confirmed.kmm.bridge.IKmmCallback
import cn.lorvidex.confirmed.kmm.injector.Injector
import cn.lorvidex.confirmed.services.BaseApplication
import cn.lorvidex.confirmed.services.akamai.AkamaiManager
import cn.lorvidex.confirmed.services.api.HttpModule
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.player.BlueVideoPlayer
import cn.lorvidex.confirmed.services.security.AppSecurityKit
import cn.lorvidex.confirmed.services.security.BuildData
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.utils.toast

import com.geetest.onelogin.OneLoginHelper
import com.networkbench.agent.impl.NBSAppAgent
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.support.ImageLoader
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.payment.PaymentManager
import com.taltarex.lib.share.ShareManager
import com.taltarex.lib.utils.NotificationUtil
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ToastUtils
import com.taltarex.lib.utils.WclUtils

@NBSInstrumented
class MainApplication : BaseApplication(), LoggingPlugin, IKmmCallback, Configuration.Provider {
    /**
     * Set on the first initApp call before the security check, so a later call returns at once
     * even when that first call stopped for missing build data.
     */
    private var isInitialized: Boolean = false
    /**
     * Null until initApp runs, and stays null if AppSecurityKit finds no build data, in which case
     * no later initialization step runs.
     */
    private var securityData: BuildData.BuildInfo? = null
    var appCount = 0

    /**
     * WorkManager takes this configuration when it initializes on demand; only messages at
     * Log.ERROR or above are logged.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.ERROR)
            .build()

    /**
     * The super call sits between the instrumentation begin and end calls so the agent brackets
     * context attachment.
     */
    override fun attachBaseContext(base: Context) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base)
        super.attachBaseContext(base)
        NBSAppInstrumentation.attachBaseContextEndIns()
    }

    override fun onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns()
        super.onCreate()
        // In the main process with the policy not yet accepted, nothing is initialized here.
        if (ProcessUtils.isMainProcess()) {
            if (AppSpManager.instance.acceptPrivacyPolicy) {
                initApp()
            }
        } else {
            // disableWebView has to run before any WebView is created in the process, so a
            // non-main process never uses WebView.
            WebView.disableWebView()
        }
        NBSAppInstrumentation.applicationCreateEndIns()
    }

    override fun initApp() {
        if (isInitialized) return
        isInitialized = true
        LocalStorageManager.init(true)
        securityData = AppSecurityKit.getBuildData(this)
        // On failure a short toast is shown and the process kills itself after 3500 ms, leaving
        // the toast time to appear; the early return keeps every later step from running with null
        // data.
        if (securityData == null) {
            ToastUtils.showShort("Invalid Key")
            Handler(Looper.getMainLooper()).postDelayed({
                Process.killProcess(Process.myPid())
            }, 3500)
            return
        }
        // Must precede initTingyun, which reads the license key and redirect host from
        // HttpInterceptor.securityData rather than from this class's field.
        HttpInterceptor.securityData = securityData
        // Each interceptor is passed as a lambda, so HttpModule decides when each one is created.
        HttpModule.init({
            HttpInterceptor.provideUserAgentInterceptor()
        }, {
            HttpInterceptor.provideEnhancementInterceptor()
        }, {
            HttpInterceptor.provideAuthKeyInterceptor()
        }, {
            HttpInterceptor.provideTrackApiErrorInterceptor()
        }, {
            HttpInterceptor.provideGzipInterceptor()
        }, {
            HttpInterceptor.provideApiKeyInterceptor()
        }, {
            HttpInterceptor.provideErrorConverterInterceptor()
        },{
            HttpInterceptor.provideTingYunInterceptor()
        })
        // Registered before the remaining steps, so any activity created from here on gets skin
        // decoration and appCount tracking.
        registerActivityListener()

        // ImageLoader is given only the user-agent interceptor, not the full chain passed to
        // HttpModule.
        ImageLoader.init(this, arrayOf(HttpInterceptor.provideUserAgentInterceptor()))

        ServerClock.init(HttpInterceptor.USER_AGENT)

        // init Startup
        AppStartupInitializer.init(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        //---login
        LoginHelper.init(this, securityData?.buildNumber ?: "", Env.EMPLOYEE_PASSWORD_RESET, false)

        //---payment manager
        PaymentManager.init(this, securityData?.buildNumber ?: "", false)

        ShareManager.init(this, securityData?.buildNumber ?: "", false)

        BlueVideoPlayer.init(this)
        //---create channel
        NotificationUtil.createDefaultChannel(this)

        //----wcl util
        WclUtils.init(this)

        // initApp is an override and can be reached other than through onCreate, whose own policy
        // check has already passed by this point.
        if (AppSpManager.instance.acceptPrivacyPolicy) {
            //init akamai
            AkamaiManager.init(this)
        }
        //one login init
        OneLoginHelper.with()
            .init(this, securityData?.oneLoginId)
            .setLogEnable(false)
            .register(securityData?.oneLoginId)
        // UI - theme
        initSkinManager()

        // kmm - DI
        Injector.initKoin(AndroidKMMProvider(this, securityData))

        // ting yun
        initTingyun()
    }

    /**
     * Registers five fonts under string keys, then passes the design-token text returned by
     * ServerClock.openConnection to loadFromNetwork.
     */
    private fun initSkinManager() {
        SkinManager.run {
            addFont("FONT_adihaus_din_bold", R.font.adihaus_din_bold)
            addFont("FONT_adihaus_din_medium", R.font.adihaus_din_medium)
            addFont("FONT_adihaus_din_regular", R.font.adihaus_din_regular)
            addFont("FONT_yeezy_tstar_bold", R.font.yeezy_tstar_bold)
            addFont("FONT_yeezy_tstar_regular", R.font.yeezy_tstar_regular)
            val json = ServerClock.openConnection(
                "https://static1.shop.example/confirmed/design_token.json",
                HttpInterceptor.USER_AGENT
            )
            loadFromNetwork(json)
        }
    }

    //--------login接口--------------

    override fun appLogin() {
    }

    /**
     * appLogin does nothing, while logout only delegates to LoginHelper.
     */
    override fun appLogout() {
        LoginHelper.logout()
    }

    /**
     * Starts the monitoring agent only when HttpInterceptor.securityData and its licenseKey are
     * both non-null and the key is not blank; in every other case the method does nothing.
     */
    private fun initTingyun() {
        HttpInterceptor.securityData?.let { buildInfo ->
            buildInfo.licenseKey?.let { key ->
                if (key.isNotEmpty() && key.isNotBlank()) {
                    val agent = NBSAppAgent.setLicenseKey(key)
                    agent.setRedirectHost(HttpInterceptor.securityData?.redirectHost)
                    // Cell collection is switched off before start is called, so the agent starts
                    // with it already disabled.
                    NBSAppAgent.setCellCollectEnabled(false)
                    agent.start(this)
                }
            }
        }

    }

    private fun registerActivityListener() {
        registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                // Decorating the inflater at creation lets SkinManager affect the views the
                // activity inflates afterwards.
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    SkinManager.decorateInflaterFactory(activity)
                }

                override fun onActivityStarted(activity: Activity) {
                    // appCount rises on each activity start and falls in
                    // onActivitySaveInstanceState, or in onActivityStopped for a finishing
                    // activity, whose state is not saved.
                    appCount++
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                    if (activity.isFinishing) appCount--
                }

                // Worked example: two started activities make appCount 2. The first state save
                // drops it to 1 with no toast. The second drops it to 0 and shows security_hijack,
                // unless that activity's intent carries change_language set to true.
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    appCount--
                    if (appCount == 0 && !activity.intent.getBooleanExtra("change_language", false)) {
                        activity.toast(R.string.security_hijack)
                    }
                    // The extra is removed after every save, so it suppresses the toast for a
                    // single save only.
                    activity.intent.removeExtra("change_language")
                }

                override fun onActivityDestroyed(activity: Activity) {
                }

            }
        )
    }
}
