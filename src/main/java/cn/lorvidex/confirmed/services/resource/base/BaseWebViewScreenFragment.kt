/*
 * Shows the shared web-page behavior as a full navigation screen. The behavior is created on first
 * use in onCreate and registers its Back callback with the activity, so Back walks the main
 * WebView's history before leaving. onCreateView inflates through the behavior, and onViewCreated
 * sets up the toolbar and starts loading. Close pops the navigation back stack, mailto: links
 * start an activity only when one can handle them, and lifecycle events are forwarded to the
 * behavior inside instrumentation begin and end calls.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.IntentUtils

@SensorTag(category = "profile", page = "profile")
@FragmentTag(name = "BaseWebViewScreenFragment", screenViewName = "Webview page")
@NBSInstrumented
class BaseWebViewScreenFragment : BaseScreenFragment(), BaseWebViewBehavior.Behavior {

    /**
     * Lazy, so mainActivity is first called in onCreate, after the fragment is attached.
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
        NBSFragmentSession.fragmentOnCreateViewBegin(this@BaseWebViewScreenFragment, container)
        return behavior.inflate(inflater, container).apply {
            NBSFragmentSession.fragmentOnCreateViewEnd(this@BaseWebViewScreenFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        NBSFragmentSession.fragmentResumeBegin(this@BaseWebViewScreenFragment)
        super.onResume()
        behavior.onResume()
        NBSFragmentSession.fragmentResumeEnd(this@BaseWebViewScreenFragment)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this@BaseWebViewScreenFragment)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this@BaseWebViewScreenFragment)
    }

    override fun onClose() {
        // Runs for the toolbar close button and for Back once the main WebView has no history
        // left.
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        // Hides the loading indicator if the screen is left before a page finishes or fails.
        mainActivity.dismissLoading()
        super.onDestroyView()
    }

    override fun onMailTo(url: String) {
        val intent = IntentUtils.getMailToIntent(url)
        if (intent.resolveActivity(requireActivity().packageManager) != null)
            startActivity(intent)
    }
}
