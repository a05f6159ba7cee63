/*
 * Shows the confirmation screen after unregistering and sends every exit to the activity's home
 * destination: the toolbar close button, the link in the text and the system back action all call
 * backToHome. Back is intercepted by an enabled callback registered in onCreate with this fragment
 * as lifecycle owner. It therefore acts only while the fragment is started and is removed when the
 * fragment is destroyed.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.unregister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import cn.lorvidex.confirmed.app.auth.databinding.FragmentUnregisterSuccessScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class UnregisterSuccessScreenFragment : BaseScreenFragment() {

    private lateinit var binding: FragmentUnregisterSuccessScreenBinding

    /**
     * Created lazily on its first use in onCreate. Passing true enables it immediately, so back
     * never pops this screen.
     */
    private val onBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backToHome()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            this, onBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        binding = FragmentUnregisterSuccessScreenBinding.inflate(
            inflater, container, false
        )
        val root = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnCloseClick {
            backToHome()
        }
        binding.linkText.setOnLinkClickCallback {
            backToHome()
        }
    }

    /**
     * This is the single exit path, so changing it changes the close, link and back behaviour
     * together.
     */
    private fun backToHome() {
        mainActivity.toHome()
    }

}
