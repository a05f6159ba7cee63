/*
 * Provides a base bottom sheet dialog fragment that hides the soft keyboard when a touch lands
 * outside the focused text field. It also installs a design-token view factory on its layout
 * inflater and reports lifecycle events to two tracking helpers. Once the dialog starts, a posted
 * task finds the sheet's BottomSheetBehavior through the parent's CoordinatorLayout params. It
 * then registers a callback that can block dragging and applies a subclass peek height. Toasts,
 * strings, progress dialogs and a lazily built loading dialog go through the hosting
 * CoreMainActivity or the fragment's context, and toasts are suppressed during maintenance.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl
import cn.lorvidex.confirmed.services.BaseApplication
import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog
import cn.lorvidex.confirmed.services.resource.widget.NativeLoadingDialog
import cn.lorvidex.confirmed.services.skin.DesignTokenViewFactory2
import cn.lorvidex.confirmed.services.ui.utils.findNavHostFragment
import cn.lorvidex.confirmed.services.ui.utils.toast
import cn.lorvidex.confirmed.services.ui.utils.toastSquare
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.hideKeyboard

@NBSInstrumented
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(),
    LoggingPlugin, BaseScreenViewModel.ContextNavigator {

    /**
     * Stays null until the task posted in onStart finds the behavior, so a drag before then is not
     * snapped back.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Zero keeps the behavior's default peek height; any other value is set as peekHeight in
     * onStart.
     */
    open val bottomSheetHeight: Int get() = 0

    /**
     * Subclasses return false to make the callback force the collapsed state whenever a drag
     * begins.
     */
    open val isEnableScroll: Boolean get() = true

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // When scrolling is disabled, a drag snaps the sheet back to collapsed
            if (!isEnableScroll && newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(
            requireContext(), theme
        ) {
            /**
             * With an EditText focused, an ACTION_DOWN outside its bounds hides the keyboard,
             * clears focus and returns true. That tap is consumed and never reaches the views
             * beneath it. Every other event takes the normal dispatch path.
             */
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                val view = currentFocus
                if (view == null) {
                    return super.dispatchTouchEvent(ev)
                } else if (ev.action == MotionEvent.ACTION_DOWN && needHideKeyboard(view, ev)) {
                    context.hideKeyboard(view);currentFocus?.clearFocus()
                    return true
                }
                return super.dispatchTouchEvent(ev)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        System.gc()
    }

    /**
     * Each inflater this fragment hands out gets a DesignTokenViewFactory2 built with the theme
     * name from designTokenTheme, so views inflated for the sheet are created through that
     * factory.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).also {
            it.factory2 =
                DesignTokenViewFactory2(
                    it,
                    designTokenTheme()
                )
        }
    }

    /**
     * Subclasses override this to choose another theme name for the inflater's factory.
     */
    open fun designTokenTheme(): String = "content3"

    /**
     * Each tracked lifecycle override calls super first and then reports the change to the
     * tracking helpers.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    // True when the touch lands outside the focused EditText
    private fun needHideKeyboard(view: View, event: MotionEvent): Boolean {
        // Any focus other than an EditText returns false, so the keyboard is left alone. Bounds
        // are compared in screen coordinates against rawX and rawY with strict comparisons, so a
        // touch exactly on an edge counts as outside. For example, a field at (100, 400) sized 200
        // by 50 treats a touch as inside only when x is strictly between 100 and 300 and y is
        // strictly between 400 and 450.
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * Resolved on first access and then cached. The cast throws if the fragment has no activity or
     * is hosted by a different activity type.
     */
    val mainActivity: CoreMainActivity by lazy {
        activity as CoreMainActivity
    }
    /**
     * Also cached after first access; the cast throws unless the found nav host is a
     * MainNavDelegate.
     */
    val navDelegate: MainNavDelegate by lazy { findNavHostFragment() as MainNavDelegate }
    val mTracker: TrackerImpl = TrackerImpl.getInstance()

    /**
     * Delegates to the activity, which applies func as the builder configuration.
     */
    fun pd(process: Boolean = true, func: CoreAlertDialog.Builder.() -> Unit) {
        mainActivity.pd(process){ func(this) }
    }

    /**
     * Nothing is shown while the application reports maintenance or when the fragment has no
     * context.
     */
    override fun toastSquare(textId: Int, resId: Int, onHidden: () -> Unit) {
        if ((mainActivity.application as BaseApplication).isUnderMaintenance()) return
        context?.toastSquare(textId, resId , onHidden  = onHidden)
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
     * Returns an empty string when the fragment is not attached to a context.
     */
    override fun string(@StringRes resId: Int, vararg formatArgs: Any?): String =
        context?.getString(resId, *formatArgs) ?: ""

    /**
     * Built once from the activity and reused by later showLoading calls; dismissLoading does
     * nothing before the first show.
     */
    private var loadingDialog: NativeLoadingDialog? = null
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = NativeLoadingDialog.Builder(mainActivity).create()
        }
        loadingDialog?.show()
    }
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * The sheet's parent view and its layout params are read in a posted task, which runs after
     * the current view work is done. The peek height is applied only when a subclass sets a
     * nonzero value.
     */
    override fun onStart() {
        super.onStart()
        view?.post {
            (view?.parent as View?)?.let {
                val layoutParams = it.layoutParams
                if (layoutParams is CoordinatorLayout.LayoutParams) {
                    // The cast allows a null behavior, in which case both the callback
                    // registration and the peek height are skipped.
                    bottomSheetBehavior = (layoutParams.behavior as BottomSheetBehavior<*>?)
                    bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
                    if (bottomSheetHeight != 0) {
                        bottomSheetBehavior?.peekHeight = bottomSheetHeight
                    }
                }
            }
        }
    }
}
