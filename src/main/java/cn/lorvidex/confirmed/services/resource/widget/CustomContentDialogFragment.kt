/*
 * Builds a dialog from an AdiBaseDialog.Builder tied to the host activity: the configuration block
 * stored in func is passed to the builder's build, and then create produces the Dialog. The other
 * overrides call super first and then report the lifecycle event to the Sensors Data tracking
 * helper and, except in onResume, also to the NetworkBench one.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@NBSInstrumented
class CustomContentDialogFragment : DialogFragment() {

    /**
     * Read only inside onCreateDialog, so it must be assigned before the fragment is shown. It is
     * a plain field, so it is null again after the framework recreates the fragment.
     */
    var func: (AdiBaseDialog.Builder.() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // dialog is created.
        return AdiBaseDialog.Builder(requireActivity()).run {
            this.build(func)
            create()
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Both trackers run after super, so they see the updated hidden state.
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
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
    }

    @Deprecated("Deprecated in Java")
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
