/*
 * Shows one editorial entry, fetched by the id in the fragment arguments, as a dialog with a
 * rich-content list. onViewCreated registers the loading and error observers, then sets up the
 * toolbar, then asks the view model for the entry. The entry is drawn 300 ms after it arrives,
 * unless the dialog has been dismissed by then. Error states fill the tips layout and are tracked,
 * and a network error offers a retry. For the id "deregistration" the screen adds a terms area and
 * a button that leads to SMS verification.
 */
package cn.lorvidex.confirmed.app.shop.ui.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentContentScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.richcontent.RichContentAdapter
import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.base.GeneralError
import cn.lorvidex.confirmed.services.resource.widget.AdiToolbar
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@NBSInstrumented
class ContentDialogScreenFragment : BaseDialogFragment(), RichContentAdapter.OnClickListener {
    /**
     * View model scoped to this fragment; it supplies the entry, the loading and error LiveData,
     * and the terms-checked state read by the button.
     */
    val mVm: ContentScreenViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws, as it is lateinit.
     */
    private lateinit var mBinding: FragmentContentScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentContentScreenBinding.inflate(inflater, container, false)
        val nBSTraceUnit = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return nBSTraceUnit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData bindings in the layout update against the view's lifecycle rather than the
        // fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner

        // Observers are set up before the fetch below, so the loading and error changes it causes
        // reach the screen.
        initObserver()
        initToolBar()
        getEditorial()
    }

    private fun getEditorial() {
        // With no id, no fetch is made and the dialog closes at once.
        val id = arguments?.getString(ARG_KEY_ID)
        if (id != null) {
            mVm.getEditorial(id) {
                // After the 300 ms wait, isDismissed is checked again, so a dialog closed during
                // the wait never builds its list.
                lifecycleScope.launch {
                    delay(300)
                    if (isDismissed) return@launch
                    initView(id, it)
                }
            }
        } else {
            onClose()
        }
    }

    private fun initObserver() {
        mVm.isLoading.observe(viewLifecycleOwner) {
            // Once dismissed, the activity's loading indicator is no longer toggled from here.
            if (isDismissed) return@observe
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }

        mVm.error.observe(viewLifecycleOwner) {
            if (isDismissed) return@observe
            // General and network errors are both tracked as "error", a missing entry as "empty".
            // Only the network case offers a retry, which reruns getEditorial and reads the id
            // from the arguments again.
            when (it) {
                GeneralError.GENERAL_ERROR -> {
                    mTracker.trackErrorSet(getSensorScreen(), "error", "出错")
                    mBinding.tipsLayout.showGeneralError()
                }

                GeneralError.NETWORK_ERROR -> {
                    mTracker.trackErrorSet(getSensorScreen(), "error", "出错")
                    mBinding.tipsLayout.showGeneralNetworkError {
                        getEditorial()
                    }
                }

                GeneralError.NOT_FOUND_ERROR -> {
                    mTracker.trackErrorSet(getSensorScreen(), "empty", "无产品")
                    mBinding.tipsLayout.showPageNotFoundWithoutCallback()
                }
            }
        }
    }

    private fun initToolBar() {
        // Only the left action does anything: it closes the dialog.
        mBinding.toolBar.setOnActionListener(object : AdiToolbar.OnActionListener {
            override fun onLeftClick() {
                onClose()
            }

            override fun onRightClick() {}

            override fun onSubRightClick() {}
        })
    }

    private fun initView(contentId: String, entry: EditorialEntry) {
        mBinding.apply {
            toolBar.setMiddleText(entry.title ?: "")
            // A new ListPlayer and adapter are built on every render, including after a retry.
            val listPlayer = ListPlayer(requireContext())

            val adapter = RichContentAdapter(
                requireContext(),
                this@ContentDialogScreenFragment,
                listPlayer,
                null,
                this@ContentDialogScreenFragment
            )
            recyclerView.adapter = adapter
            // If elements is null the new adapter gets no data, yet notifyDataSetChanged still
            // runs.
            entry.elements?.let {
                adapter.updateData(it)
            }
            adapter.notifyDataSetChanged()
            listPlayer.bindLifecycleOwner(viewLifecycleOwner)
            listPlayer.bindRecyclerView(recyclerView)

            // The "deregistration" id switches to terms mode: the divider is hidden and the terms
            // layout and button are shown.
            if (contentId == "deregistration") {
                line.gone()
                tandcLayout.show()
                tandcText.text = getString(R.string.account_deregistration_t_and_c)
                button.apply {
                    show()
                    onClick {
                        // Only an explicit false blocks the step. A null value counts as accepted
                        // and goes on to verification with "de_registration".
                        if (mVm.isTncChecked.value == false) {
                            requireContext().toast(R.string.error_agress_terms)
                        } else {
                            navDelegate.toVerifySmsCode("de_registration")
                        }
                    }
                }
            } else {
                line.show()
                toolBar.setMiddleText(entry.title ?: "")
            }
        }
    }

    private fun onClose() {
        // Shared exit for a missing id and for the toolbar's left click.
        dismiss()
    }

    companion object {
        /**
         * Arguments key under which callers must put the content id.
         */
        const val ARG_KEY_ID = "id"
    }

    /**
     * Called by RichContentAdapter when a link is tapped; the link goes to navDelegate.handleTac
     * with an empty first argument and true.
     */
    override fun onLink(link: String) {
        navDelegate.handleTac("", link, true)
    }
}
