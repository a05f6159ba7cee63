/*
 * Shows an editorial content page whose entry id comes from the fragment arguments, loading it
 * through the view model and rendering its elements in a rich-content list with an inline list
 * player. onViewCreated wires the binding and observers, then getEditorial asks the view model for
 * the entry, and its callback builds the list in initView. Loading and error LiveData drive the
 * activity's loading indicator and the tips layout; a network error offers a retry that repeats
 * the request. The id "deregistration" switches the page to a close-button header, a terms
 * checkbox and a button that leads to SMS verification. NBSFragmentSession calls bracket view
 * creation, start and resume.
 */
package cn.lorvidex.confirmed.app.shop.ui.content

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentContentScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.richcontent.RichContentAdapter
import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.GeneralError
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.getStyledString
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@NBSInstrumented
class ContentScreenFragment : BaseScreenFragment(), RichContentAdapter.OnClickListener {

    /**
     * Shared with the layout through the binding's viewModel variable, and read directly for
     * isTncChecked when the deregistration button is clicked.
     */
    val mVm: ContentScreenViewModel by viewModels()

    companion object {
        const val ARG_KEY_ID = "id"
    }

    /**
     * Resolved once, on first access. requireArguments throws if the fragment has no arguments
     * bundle; a missing key yields null, which makes getEditorial pop the back stack instead of
     * loading.
     */
    private val contentId: String? by lazy {
        requireArguments().getString(ARG_KEY_ID)
    }

    private lateinit var mBinding: FragmentContentScreenBinding

    private fun getEditorial() {

        val contentIdData = contentId
        if (contentIdData != null) {
            // Captured while the view exists, so the callback launches in this view's scope and
            // does not read viewLifecycleOwner later. Reading it after the view is destroyed would
            // throw.
            val owner = viewLifecycleOwner
            mVm.getEditorial(contentIdData) {
                owner.lifecycleScope.launch {
                    // initView runs 300 ms after the result arrives, inside the view's
                    // lifecycleScope, so it is cancelled if the view is destroyed before then.
                    delay(300)
                    initView(contentIdData, it)
                }
            }
        } else {
            //理论上全类型都应该有值，没值则直接退出
            navDelegate.popBackStack()
        }

    }

    private fun initObserver() {
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }

        mVm.error.observe(viewLifecycleOwner) {
            when (it) {
                GeneralError.GENERAL_ERROR -> {
                    mTracker.trackErrorSet(getSensorScreen(), "error", "出错")
                    mBinding.tipsLayout.showGeneralError()
                }
                GeneralError.NETWORK_ERROR -> {
                    mTracker.trackErrorSet(getSensorScreen(), "error", "出错")
                    // The retry reruns the whole request with the same id.
                    mBinding.tipsLayout.showGeneralNetworkError { getEditorial() }
                }
                GeneralError.NOT_FOUND_ERROR -> {
                    mTracker.trackErrorSet(getSensorScreen(), "empty", "无产品")
                    mBinding.tipsLayout.showPageNotFoundWithoutCallback()
                }
            }

        }
    }

    private fun initView(contentId: String, editorialEntry: EditorialEntry) {

        // A new player and adapter are built on every successful load, so a retried load replaces
        // the previous adapter on the RecyclerView.
        val mPlayer = ListPlayer(requireContext())

        //list
        val mAdapter = RichContentAdapter(requireContext(), this, mPlayer, null, this)

        // When the entry has no elements, the adapter keeps its initial data and the list shows
        // nothing from this entry.
        editorialEntry.elements?.let { mAdapter.updateData(it) }


        mBinding.recyclerView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()

        // Binding to the view lifecycle ties playback to this view's lifetime, not to the
        // fragment's.
        mPlayer.bindLifecycleOwner(viewLifecycleOwner)
        mPlayer.bindRecyclerView(mBinding.recyclerView)

        // Only the content area is set up here. The header and toolbar swap for this id already
        // happened in onViewCreated.
        if (contentId == "deregistration") {
            //直接隐藏上面的bar
            mBinding.line.gone()
            //打开多选
            mBinding.tandcLayout.show()
            //设置普通文字
            mBinding.tandcText.text = requireContext().getStyledString(
                getString(R.string.account_deregistration_checkbox_text),
                getDesignTokenColor("color/bodytext/fill/subtitle"),
                listOf(
                    SpannableLink(
                        getString(R.string.account_deregistration_checkbox_text_hilight),
                        "",
                    )
                ),
                false,
            ) {}
            //设置选择框颜色
            mBinding.tncCheckBox.apply {
                buttonTintList = ColorStateList.valueOf(SkinManager.getColor("color/icon/fill/withoutProtection"))
            }

            //点击，直接走到验证短信
            mBinding.button.show()
            mBinding.button.setOnButtonClickCallback {
                // Only an explicit false blocks the click. A null value, meaning the checkbox
                // state was never set, falls through to SMS verification.
                if (mVm.isTncChecked.value == false) {
                    requireContext().toast(R.string.error_agress_terms)
                } else {
                    navDelegate.toVerifySmsCode("de_registration")
                }
            }

        } else {
            mBinding.line.show()
            // A null title shows as empty text in the toolbar.
            mBinding.toolBar.setMiddleText(editorialEntry.title.orEmpty())
        }

    }


    private val isDeregistration: Boolean
        get() = contentId == "deregistration"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentContentScreenBinding.inflate(inflater, container, false)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mVm

        initObserver()

        // The header is swapped before the load starts, so the close button already works while
        // loading and when an error is shown.
        if (isDeregistration) {
            mBinding.headBar.isVisible = true
            mBinding.toolBar.isVisible = false
            mBinding.headBar.setOnCloseClick {
                navDelegate.popBackStack()
            }
        }

        getEditorial()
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

    /**
     * Link taps from the rich-content adapter are passed to the navigation delegate unchanged.
     */
    override fun onLink(link: String) {
        navDelegate.handleLink(link)
    }
}
