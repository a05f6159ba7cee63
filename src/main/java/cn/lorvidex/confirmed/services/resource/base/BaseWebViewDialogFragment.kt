/*
 * Shows the shared web-page behavior inside a dialog. The behavior is built on first use in
 * onCreate, where it registers Back with the activity. onCreateView sets the dialog window's
 * animation and inflates through the behavior. onViewCreated also routes the dialog's own Back to
 * it, then sets up the toolbar and starts loading. Close, from the toolbar or from Back with no
 * history left, dismisses the dialog, and lifecycle events are forwarded to the behavior inside
 * instrumentation begin and end calls.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import cn.lorvidex.confirmed.services.resource.R
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.IntentUtils

@NBSInstrumented
class BaseWebViewDialogFragment : BaseDialogFragment(), BaseWebViewBehavior.Behavior {

    companion object {
        const val TAG = "BaseWebViewDialog"
    }

    /**
     * Lazy, so mainActivity runs first in onCreate, once the fragment is attached.
     */
    private val behavior by lazy { BaseWebViewBehavior(this, mainActivity, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        behavior.addBackPressedDispatcher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this@BaseWebViewDialogFragment, container)
        // Runs before inflation; if there is no dialog, the safe calls skip it.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog_lr)
        return behavior.inflate(inflater, container).apply {
            NBSFragmentSession.fragmentOnCreateViewEnd(this@BaseWebViewDialogFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog takes Back before the activity's dispatcher, so it steps back through the pages here too.
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { behavior.goBack() }
        behavior.initAppbar()
        behavior.initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        behavior.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        behavior.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this@BaseWebViewDialogFragment)
        super.onResume()
        behavior.onResume()
        NBSFragmentSession.fragmentResumeEnd(this@BaseWebViewDialogFragment)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this@BaseWebViewDialogFragment)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this@BaseWebViewDialogFragment)
    }

    override fun onClose() {
        dismiss()
    }

    override fun onDestroyView() {
        // Hides the loading indicator in case the dialog goes away before a page finishes or
        // fails.
        mainActivity.dismissLoading()
        super.onDestroyView()
    }

    override fun onMailTo(url: String) {
        val intent = IntentUtils.getMailToIntent(url)
        // With no activity to handle the intent, the link is ignored, so startActivity cannot
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null)
            startActivity(intent)
    }
}
