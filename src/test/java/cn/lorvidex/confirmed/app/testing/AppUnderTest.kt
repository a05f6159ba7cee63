package cn.lorvidex.confirmed.app.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.AndroidKMMProvider
import cn.lorvidex.confirmed.app.MainApplication
import cn.lorvidex.confirmed.app.cgs.hs.HypeSurpriseScreenDialogFragment
import cn.lorvidex.confirmed.app.env.Env
import cn.lorvidex.confirmed.app.http.HttpInterceptor
import cn.lorvidex.confirmed.kmm.injector.Injector
import cn.lorvidex.confirmed.services.akamai.AkamaiManager
import cn.lorvidex.confirmed.services.api.HttpModule
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.player.BlueVideoPlayer
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.repository.LoginRepository
import cn.lorvidex.confirmed.services.repository.PrivacyRepository
import cn.lorvidex.confirmed.services.time.ServerClock

import com.geetest.onelogin.OneLoginHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltarex.lib.imageloader.support.ImageLoader
import com.taltarex.lib.payment.PaymentManager
import com.taltarex.lib.share.ShareManager
import com.taltarex.lib.utils.NotificationUtil
import com.taltarex.lib.utils.WclUtils

import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

import startup.AppStartupInitializer
import stubs.server.StubServer

import kotlinx.coroutines.runBlocking

import java.io.File
import java.time.Duration

/**
 * Starts the app the way every job test begins: behind the build-data key check, which refuses on
 * this machine. [start] starts the backend stand-in, points the host setting at
 * it, accepts the privacy policy, does what `MainApplication.initApp` does after the check (with no
 * build data) and launches the launcher activity (MainActivity), optionally with a `confirmed://`
 * link. Tests run with the manifest's MainApplication. Call [stop] in `@After`.
 */
object AppUnderTest {
    /** The backend stand-in of the current test (started by [start] or [startServer]). */
    lateinit var server: StubServer
        private set

    private var controller: ActivityController<Activity>? = null

    /** The running launcher activity. */
    val activity: Activity
        get() = controller!!.get()

    /**
     * The whole start behind the key check: [startServer], [acceptPrivacyPolicy],
     * [initBehindKeyCheck], the agreement's record on the server (as after an agreed start),
     * [launch] (with [link] as the launch intent's data) and [idle] for [settleMs] ms of app time
     * (the splash animation and the tab switch delays run on it); [signedIn]: as the seed user;
     * [stored]: what an earlier run left on the device (after the sign-in); [prepare]: changes to
     * the server's data before the app starts.
     * The app's clock runs faster than the answers come: the splash's seconds, in which a device has
     * the app configuration (the splash's model asks for it and drops the question when the splash
     * ends), begin only once it has come (the window shows, and the splash's animation runs, after
     * it; [beforeShown] runs then, before the window shows); a member's start returns once the member's data (asked at the start) are in, and with
     * them the hype-surprise popup when the member has one ([closeSurprise]).
     */
    fun start(link: String? = null, settleMs: Long = 5000, signedIn: Boolean = false, stored: () -> Unit = {},
              beforeShown: () -> Unit = {}, prepare: StubServer.() -> Unit = {}): Activity {
        startServer().prepare()
        acceptPrivacyPolicy()
        initBehindKeyCheck()
        if (signedIn) signIn()
        stored()
        runBlocking { PrivacyRepository().signPrivacy() }
        launch(link) {
            // The answer comes on the network threads; the app's clock stands meanwhile.
            val end = System.currentTimeMillis() + 60_000L
            while (AppConfigurationRepository.getAppConfiguration() == null) {
                check(System.currentTimeMillis() < end) { "timed out waiting for the app configuration" }
                Thread.sleep(20)
            }
            beforeShown()
        }
        idle(settleMs)
        if (signedIn) {
            val shared = ViewModelProvider(activity as ComponentActivity)[ShareDataViewModel::class.java]
            until("the member's data") { shared.isAllCgsTabDataDone.value == true }
            idle()
        }
        return activity
    }

    /**
     * Closes the hype-surprise popup with its close control, as a member who has seen it does before
     * using the screen under it; nothing when it is not up.
     */
    fun closeSurprise() {
        val fragments = (activity as FragmentActivity).supportFragmentManager
        val popup = fragments.fragments.firstOrNull { it is HypeSurpriseScreenDialogFragment } ?: return
        // Click actors start on the looper (the click helper drops a click that comes first).
        idle()
        popup.requireView().findViewById<View>(cn.lorvidex.confirmed.app.cgs.R.id.close).performClick()
        until("the hype-surprise popup to close") { fragments.fragments.none { it is HypeSurpriseScreenDialogFragment } }
    }

    /**
     * Signs in as [phone] (the seed user by default) the way the SMS sign-in does: the stand-in
     * sends a code, the code is entered. Call it after [initBehindKeyCheck] (or before [launch]).
     */
    fun signIn(phone: String = "13800138000") {
        val repo = LoginRepository()
        runBlocking {
            repo.sendSmsCode(phone, false, onError = { throw it })
            repo.login(phone, server.lastSmsCode(phone)!!, {}, { throw it })
        }
    }

    /** Starts the backend stand-in on a free loopback port and points the host setting at it. */
    fun startServer(): StubServer {
        server = StubServer.start(0)
        System.setProperty(HttpModule.API_BASE_URL_PROPERTY, server.baseUrl())
        return server
    }

    /** The backend stand-in behind plain HTTP (no interceptors), for the rules tests of view models and repositories. */
    fun startPlainHttp(): StubServer {
        startServer()
        LocalStorageManager.init(false)
        WclUtils.init(ApplicationProvider.getApplicationContext<Application>())
        val pass = { okhttp3.Interceptor { it.proceed(it.request()) } }
        HttpModule.init(pass, pass, pass, pass, pass, pass, pass, pass)
        return server
    }

    /** Stores the privacy-policy agreement where MainApplication and MainActivity read it. */
    fun acceptPrivacyPolicy() {
        AppSpManager.instance.acceptPrivacyPolicy = true
    }

    /**
     * What `MainApplication.initApp` does after the build-data check, with no build data (the
     * check itself is not run and not passed): HTTP interceptors, activity listener, images,
     * server clock, startup initializers, login, payment, share, player, notification channel,
     * Akamai, one-tap login, skin, KMM. initApp is then marked done, as the first call marks it.
     */
    fun initBehindKeyCheck() {
        val app = ApplicationProvider.getApplicationContext<Application>() as MainApplication
        MainApplication::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(app, true)
        LocalStorageManager.init(true)
        HttpInterceptor.securityData = null
        HttpModule.init({ HttpInterceptor.provideUserAgentInterceptor() }, { HttpInterceptor.provideEnhancementInterceptor() },
            { HttpInterceptor.provideAuthKeyInterceptor() }, { HttpInterceptor.provideTrackApiErrorInterceptor() },
            { HttpInterceptor.provideGzipInterceptor() }, { HttpInterceptor.provideApiKeyInterceptor() },
            { HttpInterceptor.provideErrorConverterInterceptor() }, { HttpInterceptor.provideTingYunInterceptor() })
        callPrivate(app, "registerActivityListener")
        ImageLoader.init(app, arrayOf(HttpInterceptor.provideUserAgentInterceptor()))
        ServerClock.init(HttpInterceptor.USER_AGENT)
        AppStartupInitializer.init(app)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        LoginHelper.init(app, "", Env.EMPLOYEE_PASSWORD_RESET, false)
        PaymentManager.init(app, "", false)
        ShareManager.init(app, "", false)
        BlueVideoPlayer.init(app)
        NotificationUtil.createDefaultChannel(app)
        WclUtils.init(app)
        if (AppSpManager.instance.acceptPrivacyPolicy) AkamaiManager.init(app)
        OneLoginHelper.with().init(app, null).setLogEnable(false).register(null)
        callPrivate(app, "initSkinManager")
        // Koin starts once per process; each test's app gets its own.
        stopKoin()
        Injector.initKoin(AndroidKMMProvider(app, null))
    }

    /**
     * Launches the launcher activity (resumed and visible), with [link] as the intent's data;
     * [beforeShown] runs once it is created, before its window shows.
     */
    @Suppress("UNCHECKED_CAST")
    fun launch(link: String? = null, beforeShown: () -> Unit = {}): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        link?.let { intent.data = Uri.parse(it) }
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(cls, intent).setup()
        beforeShown()
        // As the window manager does on a device: the app's window is shown (animations run only
        // in a shown window).
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.viewRootImpl, "handleAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        idle()
        return activity
    }

    /** Runs the main looper for [ms] ms of app time (0: only what is due now). */
    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the bottom tab [menuItemId] (R.id.nav_home, nav_shop, nav_cgs, nav_account) and waits out its delay. */
    fun tapTab(menuItemId: Int) {
        find(activity.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = menuItemId
        idle(1000)
    }

    /** Opens [url] (a `confirmed://` link) in the running app, as a link tapped elsewhere would. */
    fun openLink(url: String) = deliver(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** Hands [intent] to the running activity, as a tapped notification or another app would. */
    fun deliver(intent: Intent) {
        controller!!.newIntent(intent)
        idle(1000)
    }

    /** The texts shown on screen now: every shown TextView in every window (dialogs too). */
    fun texts(): List<String> = windows().flatMap { root ->
        val out = mutableListOf<String>()
        collect(root) { if (it is TextView && it.isShown && !it.text.isNullOrBlank()) out += it.text.toString() }
        out
    }

    /** Whether some shown text contains [text]. */
    fun hasText(text: String): Boolean = texts().any { it.contains(text) }

    /** The text of the latest toast (a plain one or one with its own view), or null. */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { v ->
            val out = mutableListOf<String>()
            collect(v) { if (it is TextView && !it.text.isNullOrBlank()) out += it.text.toString() }
            out.joinToString(" ").ifEmpty { null }
        }

    /** Runs the app for [ms] ms of real and app time, so the network threads' answers arrive. */
    fun settle(ms: Long = 1500) = repeat(10) { Thread.sleep(ms / 10); idle(ms / 10) }

    /** Runs the app (main looper and the network threads) until [condition] holds, at most [seconds] s. */
    fun until(what: String, seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; on screen: ${texts()}" }
            idle(200)
            Thread.sleep(20)
        }
    }

    /** Waits until [text] is shown (contained in some shown text). */
    fun waitText(text: String, seconds: Int = 20) = until("\"$text\"", seconds) { hasText(text) }

    /** Every shown view of every window, the top window's last. */
    fun views(): List<View> = windows().flatMap { root ->
        val out = mutableListOf<View>()
        collect(root) { if (it.isShown) out += it }
        out
    }

    /** The shown view with id [id] (the top window's first). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> shown(id: Int): T = views().lastOrNull { it.id == id } as T?
        ?: error("no view ${activity.resources.getResourceEntryName(id)} on screen: ${texts()}")

    /** Scrolls every shown list to its end (so rows further down are laid out). */
    fun scrollLists() {
        views().forEach { if (it is RecyclerView) it.adapter?.let { a -> if (a.itemCount > 0) it.scrollToPosition(a.itemCount - 1) } }
        idle()
    }

    /**
     * Taps the shown view whose text (or, while empty, hint) is [text] (the top window's; scrolling lists down to it when
     * it is not laid out), or its nearest parent that takes clicks, as a finger would; then [settle]s.
     */
    fun tap(text: String) {
        fun find() = views().lastOrNull { it is TextView && (it.text.ifEmpty { it.hint ?: "" }).toString() == text }
        val view = find() ?: run { scrollLists(); find() } ?: error("no \"$text\" on screen: ${texts()}")
        var clickable: View? = view
        while (clickable != null && !clickable.hasOnClickListeners()) clickable = clickable.parent as? View
        // Click actors start on the looper (the click helper drops a click that comes first).
        idle()
        (clickable ?: view).performClick()
        settle()
    }

    /** Taps the link [text] inside a shown text (its clickable span), as a finger would; then [settle]s. */
    fun tapLink(text: String) {
        val view = views().lastOrNull { it is TextView && it.text is Spanned && it.text.contains(text) } as TextView?
            ?: error("no link \"$text\" on screen: ${texts()}")
        val at = view.text.indexOf(text)
        (view.text as Spanned).getSpans(at, at + text.length, ClickableSpan::class.java).first().onClick(view)
        settle()
    }

    /**
     * Taps the shown view with id [id] (scrolling lists down to it; a widget that passes taps to an
     * inner view, such as a button, through that view), then [settle]s.
     */
    fun tapId(id: Int) {
        if (views().none { it.id == id }) scrollLists()
        val view = shown<View>(id)
        var target = view
        if (!view.hasOnClickListeners()) collect(view) { if (target === view && it.hasOnClickListeners()) target = it }
        idle()
        target.performClick()
        settle()
    }

    /** Types [text] into the shown text field with id [id] (replacing its text), then [settle]s. */
    fun type(id: Int, text: String) {
        idle()
        shown<TextView>(id).text = text
        settle()
    }

    /** Presses the button (AdiButton) with id [id] as a user would (its button_layout takes the tap; a disabled one takes none). Then [settle]s. */
    fun press(id: Int) {
        val button = shown<View>(id).findViewById<View>(cn.lorvidex.confirmed.app.R.id.button_layout)
        if (button.isEnabled) button.performClick()
        settle()
    }

    /** Leaves the app for another (a payment app) and comes back: the activity pauses and resumes; then [settle]s. */
    fun leaveAndReturn() {
        controller!!.pause().resume()
        settle()
    }

    /** Sends the app to the background (another app comes to the front: the activity stops and saves its state) and back; then [settle]s. */
    fun toBackgroundAndBack() {
        controller!!.pause().stop().saveInstanceState(android.os.Bundle()).restart().resume()
        settle()
    }

    /**
     * The system re-creates the activity, as after a rotation or a return after process death: its fragments come
     * back from their saved state through their no-argument constructors; its window is shown again; then [settle]s.
     */
    fun recreate() {
        controller!!.recreate()
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.viewRootImpl, "handleAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        settle()
    }

    /** The data binding whose root is a shown view, of type [B] (the top window's). */
    inline fun <reified B : ViewDataBinding> binding(): B =
        views().reversed().firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }
            ?: error("no ${B::class.simpleName} on screen: ${texts()}")

    /** Presses back as the device does: to the shown dialog on top if there is one, else to the activity; then [settle]s. */
    fun back() {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: activity.onBackPressed()
        settle()
    }

    /** A string of the app's resources. */
    fun string(id: Int): String = activity.getString(id)

    /** Stops the backend stand-in and clears the host setting. */
    fun stop() {
        // Its windows would otherwise still lay out in the next test.
        controller?.pause()?.stop()?.destroy()
        controller = null
        // What the teardown posted runs now, before the looper is reset for the next test: Compose's UI dispatcher (one
        // per process, on the main looper) marks a dispatch and a frame as scheduled until they run, and waits on them
        // for good once the reset drops them (no later composition would then recompose or lay out). An answer that
        // comes to a screen already gone (its fragment detached) would throw into the app's crash handler, which ends
        // the whole test JVM: after the test, it is dropped, as the reset dropped it before.
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        try { idle(100) } finally { Thread.setDefaultUncaughtExceptionHandler(crashHandler) }
        if (::server.isInitialized) server.stop()
        System.clearProperty(HttpModule.API_BASE_URL_PROPERTY)
        // The storage managers outlive the test's app: what this test stored must not reach the next.
        AppSpManager.instance.sp.edit().clear().commit()
        AccountSpManager.instance.sp.edit().clear().commit()
    }

    /**
     * Draws all windows, the activity's first, into `target/start/<name>.png` (under app/), as a user
     * sees the screen (the class needs `@GraphicsMode(NATIVE)` for real pixels).
     */
    fun screenshot(name: String = "screen"): File {
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        // in the window manager's order (by type), a floating window where its gravity puts it, over its dim
        windows().sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }.forEach { window ->
            val params = window.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            val x = if (params.gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL) (shot.width - window.width) / 2f else 0f
            val y = when (params.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.CENTER_VERTICAL -> (shot.height - window.height) / 2f
                Gravity.BOTTOM -> (shot.height - window.height).toFloat()
                else -> 0f
            }
            canvas.save(); canvas.translate(x, y); window.draw(canvas); canvas.restore()
        }
        return File(File("target/start").apply { mkdirs() }, "$name.png").also { file ->
            file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** The root views of all windows, the activity's first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val global = wmg.getMethod("getInstance").invoke(null)
        val views = wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.filter { it.isShown }
    }

    private fun <T : View> find(root: View, type: Class<T>): T? {
        var found: T? = null
        collect(root) { if (found == null && type.isInstance(it)) found = type.cast(it) }
        return found
    }

    private fun collect(view: View, visit: (View) -> Unit) {
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), visit)
    }

    private fun callPrivate(app: MainApplication, name: String) {
        MainApplication::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(app)
    }
}
