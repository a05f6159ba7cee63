/*
 * Gives fragments access to their host CoreMainActivity for view setup and alert dialogs, and lets
 * them set the window's soft input mode. Deferred actions run as children of one SupervisorJob, so
 * a newer request or destroying the view cancels any still waiting.
 */
package cn.lorvidex.confirmed.app.core.ui

import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.confirmed.app.core.support.log.Logger
import cn.lorvidex.confirmed.app.core.widget.CoreAlertDialog
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment(), Logger {

    /**
     * Cast on first access; it throws if the fragment is unattached or its host is another
     * activity type.
     */
    val mainActivity: CoreMainActivity by lazy { requireActivity() as CoreMainActivity }

    var ready = false

    /**
     * Passed to launch, this job replaces the lifecycle's job as parent, so lifecycle teardown
     * alone won't cancel these coroutines.
     */
    protected var scope: CompletableJob = SupervisorJob()


    fun ensureKeyboardClosedThenDo(delay: Long = 300, action: () -> Unit) {
        // Cancels any pending action, so only the latest call's action runs.
        scope.cancelChildren()
        // When ready, initView runs first and the action follows after delay ms (300 by default);
        // otherwise the action runs at once.
        if (ready) {
            lifecycleScope.launch(scope) {
                mainActivity.initView()
                delay(delay)
                action()
            }
        } else {
            action()
        }
    }

    fun pd(dismissible: Boolean = true, func: CoreAlertDialog.DialogBuilder.() -> Unit) =
        mainActivity.showAlertDialog(dismissible, func)

    fun setSoftInputMode2(softInputMode: Int) {
        requireActivity().window.setSoftInputMode(softInputMode)
    }

    fun setAdjustResize() {
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDestroyView() {
        // Needed because pending actions aren't lifecycle children; this stops them from running
        // against a destroyed view.
        scope.cancelChildren()
        super.onDestroyView()
    }
}
