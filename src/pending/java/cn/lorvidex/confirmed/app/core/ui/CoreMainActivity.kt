/*
 * Abstract base activity that declares the UI hooks subclasses implement and owns a lazily created
 * DialogManager through which alert dialogs are shown. It tracks the last two recorded screen
 * names. It also keeps two one-shot flags: the consume methods read and clear them, and the reset
 * methods re-arm them. On creation it lets content extend into display cutouts on API 28 and
 * later, and asks the subclass for full screen before the base onCreate runs.
 */
package cn.lorvidex.confirmed.app.core.ui

import android.app.Dialog
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import cn.lorvidex.confirmed.app.core.dialog.DialogManager
import cn.lorvidex.confirmed.app.core.utils.screen.DensityUtil
import cn.lorvidex.confirmed.app.core.widget.CoreAlertDialog
import m.a.a.a.d_2
import m.a.a.a.g_2

abstract class CoreMainActivity : BaseActivity(), d_2 {

    val dialogManager by lazy {
        DialogManager(this)
    }

    var dialog: Dialog? = null
    var dialogFragment: DialogFragment? = null
    var alertDialog: CoreAlertDialog? = null
    var hasPendingDialog = false
    var pageType: Int = 0
    /**
     * First child of android.R.id.content, the layout set with setContentView; being lazy, it must
     * not be read before setContentView has run.
     */
    private val contentView: View by lazy {
        findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    }
    /**
     * Holds (previous, current) screen names; recordScreen shifts the pair left on each call.
     */
    var screenNames: Pair<String?, String?>? = null
    val previousScreen: String?
        get() = screenNames?.first
    lateinit var unregistrar: g_2
    var firstLaunch = true
    var backgroundPending = true

    fun showAlertDialog(
        show: Boolean = true,
        func: CoreAlertDialog.DialogBuilder.() -> Unit
    ) {
        // The builder applies func. The resulting dialog is kept in alertDialog and passed to
        // dialogManager together with the show flag.
        alertDialog = CoreAlertDialog.DialogBuilder(this).create(dialogManager, func)
        dialogManager.show(alertDialog!!, show)
    }

    abstract fun showDialog(dialog: Dialog)
    abstract fun setPageState(state: Int)
    abstract fun setToolbarState(hasLine: Int)
    abstract fun observeState(owner: LifecycleOwner)
    abstract fun showLoading(show: Boolean = false, message: String? = null)
    abstract fun observeEvents(owner: LifecycleOwner)
    abstract fun observeCommands(owner: LifecycleOwner)
    abstract fun refreshPage()
    abstract fun onRetry()
    abstract fun navigateToPlp(keyword: String? = null)
    abstract fun handleMenuItem(itemId: Int?): Boolean
    abstract fun setNavigationEnabled(enabled: Boolean)
    abstract fun setFullScreen(fullScreen: Boolean)
    abstract fun setStatusBarLight(isLightColor: Boolean)
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    /**
     * Forwards the visibility flag straight to resizeContentForKeyboard.
     */
    override fun F(visible: Boolean) {
        resizeContentForKeyboard(visible)
    }

    // Re-applies the content view's layout params after a keyboard visibility change
    private fun resizeContentForKeyboard(visible: Boolean) {
        getVisibleHeight()
        contentView.rootView.height
        DensityUtil.navigationBarHeight(this)
        // Assigning layoutParams, even the same object, makes the view request a new layout pass.
        contentView.layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
    }

    /**
     * Height of the visible window frame minus the navigation bar when one is present; e.g. a
     * frame from 0 to 2000 with a 120 px bar gives 1880.
     */
    private fun getVisibleHeight(): Int {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val navBarHeight = if (DensityUtil.hasNavigationBar(this)) DensityUtil.navigationBarHeight(this) else 0
        return rect.bottom - rect.top - navBarHeight
    }

    /**
     * Sets or clears the given bits in the window's flags and reassigns the attributes so the
     * window applies them: with flags 0b0100 and flag 0b0001, on gives 0b0101 and off gives
     * 0b0100.
     */
    fun setWindowFlag(flag: Int, on: Boolean) {
        window.attributes = window.attributes.apply {
            flags = if (on) flags or flag else flags and flag.inv()
        }
    }

    /**
     * Example: with (A, B) recorded, a fragment C makes it (B, C). On the first call the null pair
     * becomes (null, C), so previousScreen stays null until two screens are recorded.
     */
    fun recordScreen(fragment: BaseScreenFragment) {
        screenNames = screenNames?.second to fragment.javaClass.simpleName
    }

    // Returns true only once until resetFirstLaunch() is called
    fun consumeFirstLaunch(): Boolean {
        // also hands back the value read before the flag is cleared, so the first call gives true
        // and later calls give false.
        return firstLaunch.also {
            firstLaunch = false
        }
    }

    // Returns true only once until resetBackgroundPending() is called
    fun consumeBackgroundPending(): Boolean {
        return backgroundPending.also {
            backgroundPending = false
        }
    }

    fun resetFirstLaunch() {
        firstLaunch = true
    }

    fun resetBackgroundPending() {
        backgroundPending = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cutout mode is set before super.onCreate and only on API 28 (P) and up, where the
        // attribute exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // setFullScreen is abstract, so the subclass implementation runs here, before the base
        // class's onCreate.
        setFullScreen(true)
        super.onCreate(savedInstanceState)
    }
}
