/*
 * Shows a maintenance screen whose title and detail come from the fragment's arguments, and makes
 * the back button finish the activity. The back callback is registered in onCreate, the binding is
 * inflated in onCreateView, and the texts are set in onViewCreated, so each step finds what the
 * step before it created. Start, resume and view creation are each bracketed by NBSFragmentSession
 * begin and end calls.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import cn.lorvidex.confirmed.app.databinding.FragmentMaintenanceScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class MaintenanceScreenFragment : BaseScreenFragment() {

    /**
     * Set in onCreateView; reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentMaintenanceScreenBinding
    /**
     * requireArguments throws if the fragment has no arguments; because this is lazy, that happens
     * on first use, in initView.
     */
    private val mArgs: Bundle by lazy { requireArguments() }
    /**
     * A missing or null "title" entry becomes an empty string, leaving the text view blank; detail
     * behaves the same way.
     */
    private val title: String by lazy { mArgs.getString("title") ?: "" }
    private val detail: String by lazy { mArgs.getString("detail") ?: "" }

    // Back press during maintenance closes the whole app.
    private val mOnBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mainActivity.finish()
            }
        }
    }

    private fun initView() {
        mBinding.maintenanceTitleText.text = title
        mBinding.maintenanceDetailText.text = detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the owner ties the callback to the fragment's lifecycle, so it
        // intercepts back only while the fragment is started and is removed on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            mOnBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // false keeps the root unattached, because the fragment manager adds the returned view to
        // the container itself.
        mBinding = FragmentMaintenanceScreenBinding.inflateWithParent(
            inflater,
            container,
            false
        )
        val root = mBinding.root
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
        // Runs only after onCreateView, so mBinding is already set.
        initView()
    }
}
