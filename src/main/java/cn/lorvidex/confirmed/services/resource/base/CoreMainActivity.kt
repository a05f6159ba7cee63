/*
 * Defines an abstract base activity that declares the app-wide screen operations (loading, errors,
 * navigation, tabs, bars, notices) that subclasses implement, and itself handles the shared window
 * and input behaviour. Each ACTION_DOWN touch is checked against the focused EditText, and a touch
 * outside it hides the soft keyboard. Keyboard visibility listening is registered in onStart and
 * removed in onStop, but only when isAcceptPrivacyPolicy is true. The pd and pdForRichContent
 * helpers build dialogs and pass them all through one lazily created PriorityDialogManager. On
 * destroy, two view caches looked up by class name are invalidated.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination

import cn.lorvidex.confirmed.services.resource.widget.AdiNotification
import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog
import cn.lorvidex.confirmed.services.resource.widget.NativeAlertDialog
import cn.lorvidex.confirmed.services.resource.widget.PriorityDialogManager
import cn.lorvidex.confirmed.services.resource.widget.RichContentAlertDialog
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar

import com.taltarex.lib.utils.ktx.navigationBarHeight
import com.taltarex.lib.utils.ktx.hasSoftKey
import com.taltarex.lib.utils.ktx.hideKeyboard

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

/**
 * Implements KeyboardVisibilityEventListener itself, so onStart can register this activity as its
 * own listener.
 */
abstract class CoreMainActivity: BaseActivity(), KeyboardVisibilityEventListener {

    val refreshManager = TopScreenRefreshManager()

    /**
     * Holds the last dialog built by pd or pdForRichContent, and each call overwrites it, even
     * when that dialog is only queued and not yet shown.
     */
    var mCurrentAlertDialog: AlertDialog? = null

    /**
     * Created with this activity on first use; both dialog helpers enqueue into this single
     * manager, so their dialogs share one queue.
     */
    val mDialogManager by lazy { PriorityDialogManager(this) }

    /**
     * Assigned only in onStart and read only in onStop, and both reads are gated by
     * isAcceptPrivacyPolicy.
     */
    lateinit var mUnregistrar: Unregistrar

    /**
     * Resolved once, on first access, as the first child of the root content FrameLayout, so the
     * content view must already be set by then.
     */
    private val mChildOfContent: View by lazy { (findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0) }

    abstract fun showLoading(forEmpty: Boolean = false, title: String? = null, delay: Long = 0, darkMode: Boolean = true)

    abstract fun dismissLoading()

    abstract fun showNotice()

    abstract fun showGeneralErrorMd(owner: LifecycleOwner)

    abstract fun showNetworkErrorMd(owner: LifecycleOwner)

    abstract fun showTimeoutErrorMd(owner: LifecycleOwner)

    abstract fun dismissPopups()

    abstract fun onLogin()

    abstract fun setStatusBarColor(resId: Int)

    abstract fun onCgsUpdate()

    abstract fun sendUnpaidOrderUpdateBroadcast(id: String? = null)

    // A paid order leaves the unpaid list, so the whole list is reloaded.
    fun sendPaidOrderUpdateBroadcast() = sendUnpaidOrderUpdateBroadcast()

    abstract fun setWindowBackgroundDrawable(resId: Int)

    abstract fun toggleBottomNavigation(toggle: Boolean)

    abstract fun hideNavigationBar()

    abstract fun showNavigationBar()

    abstract fun easeInNavigationBar()

    abstract fun getNotification(): AdiNotification

    abstract fun getTopSnackBar(): AdiSnackBar

    abstract fun getCurrentDestination(): NavDestination?

    abstract fun toggleFullScreen(toggle: Boolean)

    abstract fun showNpsSnackBar(fragmentLabel: String, surveyScenario: String, theme: String? = null)

    abstract fun showWinningAnimation(useGt: Boolean = false, onStart: () -> Unit = {}, onFadeOut: () -> Unit = {}, onEnd: () -> Unit = {})

    abstract fun showStorylineLoading()

    abstract fun toHome()

    abstract fun toCgs(locateInGt: Boolean = false, scrollToGtDetail: Boolean = false, fromDeeplink: Boolean = false)

    abstract fun toAccount()

    abstract fun toPlp(id: String? = null)

    abstract fun closeSoftKeyboard()

    abstract fun checkPolicy(type: String, showAlways: Boolean = false, callback: (accepted: Boolean, canceled: Boolean) -> Unit)

    abstract fun toggleLightStatusBar(light: Boolean)

    abstract fun showTabMenuBadge(menuId: Int)

    abstract fun hideTabMenuBadge(menuId: Int)

    abstract fun toTab(destinationId: Int?): Boolean

    /**
     * Height of the visible window frame, minus the navigation bar when soft keys exist; for
     * example, a frame from 0 to 2000 with a 120 px bar gives 1880.
     */
    private fun computeUsableHeight(): Int {
        val visibleFrame = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(visibleFrame)
        return (visibleFrame.bottom - visibleFrame.top)-(if (hasSoftKey()) navigationBarHeight else 0) // Get actually visible area
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its on-window
     * bounds.
     */
    private fun needHideKeyboard(view: View, event: MotionEvent): Boolean {
        if (view is EditText) {
            //获取焦点布局位置
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location 位置
            view.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + view.height
            val right = left + view.width
            // Edges count as outside: with left 100 and width 200, right is 300, so a touch at x =
            // 300 fails x < right and the keyboard is hidden.
            return !(event.x > left) || !(event.x < right) || !(event.y > top ) || !(event.y < bottom)
        }
        return false
    }

    private fun possiblyResizeChildOfContent(isKeyboardOpen: Boolean) {
        computeUsableHeight()
        mChildOfContent.rootView.height
        navigationBarHeight

        val lp = mChildOfContent.layoutParams as FrameLayout.LayoutParams

        mChildOfContent.layoutParams = lp
    }

    /**
     * The keyboard check runs only on ACTION_DOWN, and every event is still passed on to super, so
     * taps reach their targets after the keyboard hides.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.dispatchTouchEvent(ev)
        when(ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                val view = currentFocus
                if (view != null && needHideKeyboard(view, ev))  hideKeyboard(view)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstance: Bundle?) {
        // Cutout mode and full screen are applied before super.onCreate, so the window settings
        // are already in place when the rest of creation runs.
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        toggleFullScreen(true)
        super.onCreate(savedInstance)
    }

    override fun onDestroy() {
        super.onDestroy()
        invalidateHomeViewCache()
        invalidateShopViewCache()
    }

    // The home view model is internal to the home module, so it is looked up by its class name too
    fun invalidateHomeViewCache() {
        // ViewModelProvider returns the instance scoped to this activity and creates one if none
        // exists; Class.forName throws if the named class is absent.
        val viewModel = ViewModelProvider(this).get(Class.forName("cn.lorvidex.confirmed.app.home.HomeViewCacheViewModel") as Class<ViewCacheViewModel>)
        viewModel.invalidateViewCache()
    }

    // The shop view model is looked up by its class name
    fun invalidateShopViewCache() {
        val viewModel = ViewModelProvider(this).get(Class.forName("cn.lorvidex.confirmed.app.shop.ui.shop.ShopViewCacheViewModel") as Class<ViewCacheViewModel>)
        viewModel.invalidateViewCache()
    }

    /**
     * Builds the dialog directly, with no entry in mCurrentAlertDialog and no use of
     * mDialogManager.
     */
    fun nativeAlert(func: NativeAlertDialog.Builder.() -> Unit) {
        NativeAlertDialog.Builder(this).build(func)
    }

    /**
     * show customized dialog
     *
     * sample:
     * ```
     * pdForRichContent {
     *      data = RichContentAlertDialogContent(...)
     *      positiveButton: AlertButton = AlertButton(...)
     *      negativeButton: AlertButton = AlertButton(...)
     * }
     * ```
     *
     * @param process: 是否立即显示弹窗, 默认为立即显示, 如果设置为false, 则会将当前dialog入栈, 直到下个有process参数为true的dialog显示时, 该dialog同样会被显示
     * @param priority: 当入队后，可以触发该方法的dialog重新接管显示控制权
     */
    fun pdForRichContent(process: Boolean = true, priority: Int = 1073741823, func: RichContentAlertDialog.Builder.() -> Unit) {
        // The priority is set on the builder before build, and the manager is handed to build as
        // well; with process false, enqueue only queues the dialog.
        mCurrentAlertDialog = RichContentAlertDialog.Builder(this).priority(priority).build(mDialogManager, func)
        mDialogManager.enquene(mCurrentAlertDialog as RichContentAlertDialog, process)
    }

    /**
     * show common dialog
     *
     * sample:
     * ```
     * pd {
     *      title = AlertTitle(...)
     *      message = AlertMessage(...)
     *      positiveButton = AlertButton(...)
     *      negativeButton = AlertButton(...)
     * }
     * ```
     *
     * @param process: 是否立即显示弹窗, 默认为true, 如果设置为false, 则会将当前dialog入栈, 直到下个有process参数为true的dialog显示时, 该dialog同样会被显示
     * @param priority: 当入队后，可以触发该方法的dialog重新接管显示控制权
     */
    fun pd(process: Boolean = true, priority: Int = 1073741823, func: CoreAlertDialog.Builder.() -> Unit) {
        // Same flow as pdForRichContent, but with the common CoreAlertDialog builder.
        mCurrentAlertDialog = CoreAlertDialog.Builder(this).priority(priority).build(mDialogManager, func)
        mDialogManager.enquene(mCurrentAlertDialog as CoreAlertDialog, process)
    }

    override fun onVisibilityChanged(isKeyboardOpen: Boolean) {
        possiblyResizeChildOfContent(isKeyboardOpen)
    }

    override fun onStart() {
        super.onStart()
        if (isAcceptPrivacyPolicy) {
            // The returned Unregistrar is kept so that onStop can remove this listener.
            mUnregistrar = KeyboardVisibilityEvent.registerEventListener(this, this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isAcceptPrivacyPolicy) {
            // Throws if the flag became true after onStart skipped registration, because
            // mUnregistrar would still be uninitialized.
            mUnregistrar.unregister()
        }
    }

    var isLoading = false

    var displayCutoutHeight = 0

    /**
     * Must already be true when onStart runs for keyboard listening to begin; it gates both
     * registration and removal.
     */
    var isAcceptPrivacyPolicy: Boolean = false

    /**
     * Sets or clears the given bits in the window flags; for example, flags 0b0110 with bits
     * 0b0010 and on false gives 0b0100. Reassigning attributes applies the change.
     */
    fun setWindowFlag(bits: Int, on: Boolean) {
        val win: Window = window
        val winParams: WindowManager.LayoutParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }
}
