package cn.lorvidex.confirmed.services.resource.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl
import cn.lorvidex.confirmed.services.BaseApplication
import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog
import cn.lorvidex.confirmed.services.resource.widget.NativeLoadingDialog
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.findNavHostFragment
import cn.lorvidex.confirmed.services.ui.utils.toast
import cn.lorvidex.confirmed.services.ui.utils.toastSquare
import com.taltarex.lib.logger.LoggingPlugin

/**
 * A full-window dialog screen with a transparent background; its layout draws its own content
 * and dimmed area.
 */
abstract class BaseDialogFragment : DialogFragment(), LoggingPlugin,
    BaseScreenViewModel.ContextNavigator {

    /**
     * Throws ClassCastException on first use if the host activity is not a CoreMainActivity.
     */
    val mainActivity: CoreMainActivity by lazy { requireActivity() as CoreMainActivity }

    val navDelegate: MainNavDelegate by lazy { findNavHostFragment() as MainNavDelegate }

    val mTracker: TrackerImpl by lazy { TrackerImpl.getInstance() }

    /**
     * True from the dismissal until the dialog is shown again; late results check it before
     * touching views.
     */
    var isDismissed = false
        private set

    open fun designTokenTheme(): String = "content3"

    /**
     * Called at the end of onCreate; view-model observers go here.
     */
    open fun setVmObserversOnCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setVmObserversOnCreate()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return SkinManager.decorateInflaterFactory(requireContext(), inflater, designTokenTheme())
    }

    override fun onStart() {
        super.onStart()
        // The window exists only by onStart; it fills the screen and lets the layout draw its
        // own background.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDismiss(dialog: DialogInterface) {
        isDismissed = true
        super.onDismiss(dialog)
    }

    /**
     * Requests a title-less, full-screen window that reaches into the display cutout; call it
     * before the dialog's content is set (in onCreateView).
     */
    fun enableFullScreenBeforeContent(dialog: Dialog?) {
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.run {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                decorView.systemUiVisibility = decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    /**
     * The page name snack bars and trackers use: the FragmentTag name, else the class's simple name.
     */
    fun getDialogFragmentName(): String = FragmentTagUtil.getFragmentName(javaClass)

    /**
     * Shows the dialog tagged with its class's simple name.
     */
    fun show(manager: FragmentManager) = show(manager, this::class.java.simpleName)

    override fun show(manager: FragmentManager, tag: String?) {
        // A commit after the state is saved would throw, so the request is dropped instead.
        if (manager.isStateSaved) return
        isDismissed = false
        super.show(manager, tag)
    }

    fun pd(process: Boolean = true, func: CoreAlertDialog.Builder.() -> Unit) {
        mainActivity.pd(process, func = func)
    }

    private var loadingDialog: NativeLoadingDialog? = null

    /**
     * One dialog is created on first use and reused for later calls.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = NativeLoadingDialog.Builder(mainActivity).create()
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun toastSquare(textId: Int, resId: Int, onHidden: () -> Unit) {
        // Toasts are dropped while the application reports maintenance.
        if ((mainActivity.application as BaseApplication).isUnderMaintenance()) return
        context?.toastSquare(textId, resId, onHidden = onHidden)
    }

    override fun toast(@StringRes resId: Int) {
        if ((mainActivity.application as BaseApplication).isUnderMaintenance()) return
        context?.toast(resId)
    }

    override fun toast(text: String) {
        if ((mainActivity.application as BaseApplication).isUnderMaintenance()) return
        context?.toast(text)
    }

    /**
     * The custom toast at the given gravity; onHidden runs once it is gone.
     */
    fun toast(text: String, duration: Int, position: Int, yOffset: Int = 0, onHidden: () -> Unit = {}) {
        context?.toast(text, duration, position, yOffset, onHidden)
    }

    override fun string(@StringRes resId: Int, vararg formatArgs: Any?): String =
        context?.getString(resId, *formatArgs) ?: ""
}
