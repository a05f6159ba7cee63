/*
 * A base dialog fragment that ties a main-thread coroutine scope to its lifecycle and runs the
 * initialize() hook in onCreate. On each start it sizes its window to match the parent and gives
 * it a transparent background. The show helpers tag the fragment with its class's simple name or a
 * given tag. They skip showing when a fragment with that tag already exists, and show() itself
 * does nothing once the manager's state is saved.
 */
package cn.lorvidex.confirmed.app.core.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.lorvidex.confirmed.app.core.support.ext.findNavHost
import cn.lorvidex.confirmed.app.core.support.ext.toastRes
import cn.lorvidex.confirmed.app.core.support.ext.toastText
import cn.lorvidex.confirmed.app.core.support.log.Logger
import cn.lorvidex.confirmed.app.core.widget.CoreAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseDialogFragment : DialogFragment(), CoroutineScope,
    Logger,
    BaseScreenViewModel.ContextNavigator {

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob. It is cancelled in onDestroy, so
     * coroutines launched from this fragment stop with it.
     */
    protected val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Called from onCreate after super.onCreate, and the default does nothing.
     */
    open fun initialize() {

    }

    fun pd(dismissible: Boolean = true, func: CoreAlertDialog.DialogBuilder.() -> Unit) =
        mainActivity.showAlertDialog(dismissible, func)

    fun applyFullScreen(dialog: Dialog?) {
        dialog?.run {
            // Window features must be requested before any content is added, so call this on a
            // dialog before its content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.run {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                // Cutout mode exists only from API 28 on, and SHORT_EDGES lets the window draw
                // into the cutout area.
                if (Build.VERSION.SDK_INT >= 28) {
                    attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                decorView.apply {
                    // These flags are ORed into the current ones, so any flags already set stay.
                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }
        }
    }

    fun showDialog(fragmentManager: FragmentManager?) {
        fragmentManager?.run {
            show(this, this@BaseDialogFragment::class.java.simpleName)
        }
    }

    fun showDialogIfAbsent(fragmentManager: FragmentManager?) {

        fragmentManager?.apply {
            // findFragmentByTag returns null when nothing has the tag, and null is not a Fragment,
            // so this shows only when the tag is free. All instances of the same subclass share
            // this tag.
            if (findFragmentByTag(this@BaseDialogFragment::class.java.simpleName) !is Fragment) {
                show(this, this@BaseDialogFragment::class.java.simpleName)
            }
        }
    }

    fun showDialogWithTagIfAbsent(fragmentManager: FragmentManager?, tag: String) {
        fragmentManager?.apply {
            if (findFragmentByTag(tag) !is Fragment) {
                show(this, tag)
            }
        }
    }

    override fun showToast(text: String) {
        context?.apply { toastText(this, text) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        System.gc()
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * Runs on every start: the window fills its parent and gets a transparent background, so the
     * fragment's own layout decides what is visible.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    val mainActivity: CoreMainActivity by lazy { activity as CoreMainActivity }

    val navDelegate: MainNavDelegate by lazy {
        findNavHost(this) as MainNavDelegate
    }

    override fun navigate(resId: Int) {
        context?.apply { toastRes(this, resId) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing a show after the manager has saved its state throws IllegalStateException, so
        // the call is dropped silently instead.
        if (manager.isStateSaved)
            return
        super.show(manager, tag)
    }
}
