/*
 * Base fragment that skins its layout inflater with a theme token, reports lifecycle and
 * visibility changes to two analytics trackers, and hands dialog building to the host activity.
 * mainActivity is resolved lazily by casting the host, so the dialog helpers and the keyboard
 * routine need the fragment attached to a CoreMainActivity. The keyboard routine reads
 * mIsKeyboardOpened, which nothing here sets, and its pending actions are cancelled in onDestroy.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog
import cn.lorvidex.confirmed.services.resource.widget.NativeAlertDialog
import cn.lorvidex.confirmed.services.resource.widget.RichContentAlertDialog
import cn.lorvidex.confirmed.services.skin.SkinManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.taltarex.lib.logger.LoggingPlugin
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@NBSInstrumented
abstract class BaseFragment : Fragment(), LoggingPlugin {

    /**
     * Evaluated on first access and then cached; throws ClassCastException if the host activity is
     * not a CoreMainActivity.
     */
    val mainActivity by lazy { requireActivity() as CoreMainActivity }

    /**
     * Theme token passed to SkinManager when the inflater is built; subclasses override it to pick
     * another token.
     */
    open fun designTokenTheme(): String = "content3"

    override fun e(o: Any?) {
        super.e(o)
    }

    override fun v(o: Any?) {
        super.v(o)
    }

    override fun d(o: Any?) {
        super.d(o)
    }

    override fun w(o: Any?) {
        super.w(o)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Needed because deferred actions run under mEnsureKeyboardClosedThenDoJob rather than the
        // lifecycle job, so the lifecycle alone does not cancel them.
        mEnsureKeyboardClosedThenDoJob.cancelChildren()
        super.onDestroy()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Every view this fragment inflates goes through the skin-decorated inflater, so
        // requireContext() must succeed at this point.
        return SkinManager.decorateInflaterFactory(requireContext(), inflater, designTokenTheme())
    }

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

    @Suppress("DEPRECATION")
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    fun pd(process: Boolean = true, func: CoreAlertDialog.Builder.() -> Unit) {
        // Dialog requests are delegated to the activity's pd helper with the same process flag and
        // builder block.
        mainActivity.pd(process, func = func)
    }

    fun pdForRichContent(process: Boolean = true, func: RichContentAlertDialog.Builder.() -> Unit) {
        mainActivity.pdForRichContent(process, func = func)
    }

    fun nativeAlert(func: NativeAlertDialog.Builder.() -> Unit) {
        mainActivity.nativeAlert(func)
    }

    var mIsKeyboardOpened = false

    fun setSoftInputMode(flag: Int) {
        requireActivity().window.setSoftInputMode(flag)
    }

    fun setSoftInputModeToResize() {
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * SupervisorJob, so a failing action does not cancel the shared job and later calls can still
     * launch under it.
     */
    private val mEnsureKeyboardClosedThenDoJob: CompletableJob = SupervisorJob()

    // Closes the soft keyboard first if it is open, waits, then runs the action.
    fun ensureKeyboardClosedThenDo(
        waiting: Long = 300,
        action: () -> Unit,
    ) {
        // Only the latest request survives: two calls 100 ms apart with the default 300 ms wait
        // drop the first action.
        mEnsureKeyboardClosedThenDoJob.cancelChildren()
        if (mIsKeyboardOpened) {
            // Passing this job as context makes it the coroutine's parent in place of
            // lifecycleScope's own job.
            lifecycleScope.launch(mEnsureKeyboardClosedThenDoJob) {
                mainActivity.closeSoftKeyboard()
                delay(waiting)
                action()
            }
        } else {
            // With the keyboard already closed, the action runs at once on the caller's thread,
            // with no delay.
            action()
        }
    }
}
