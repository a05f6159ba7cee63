/*
 * Displays a single hype event screen. It reads a hype id from the arguments, asks the view model
 * to load that hype, and observes the view model's loading, error and title-bar LiveData. Once the
 * data is ready, the view model calls back through the navigator interface into
 * openEditorialEvent. That method builds the list from video items, optional rich content, and the
 * hype header, and wires it to a ListPlayer, a bar-toggling scroll listener and a caption snap
 * helper. The navigators and the player are set up before loadHype is called, so the callback can
 * use both.
 */
package cn.lorvidex.confirmed.app.shop.ui.rtbevent

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import cn.lorvidex.confirmed.app.core.entry.editorial.EditorialEntry
import cn.lorvidex.confirmed.app.core.entry.editorial.RichContent
import cn.lorvidex.confirmed.app.core.entry.hype.Hype
import cn.lorvidex.confirmed.app.core.player.ListPlayer
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.editorial.SeriesBottomSheetDialogFragment
import com.app.mobile.shared.core.ErrorCode
import com.app.mobile.shared.core.widget.CaptionSnapHelper
import com.app.mobile.shared.core.widget.ScrollTriggerListener
import com.app.mobile.shared.shop.databinding.FragmentRtbEventScreenBinding
import com.app.mobile.shared.shop.ui.hype.HypeHeaderAdapter
import com.app.mobile.shared.shop.ui.hype.VideoItemAdapter
import com.app.mobile.shared.shop.ui.list.adapter.SpacerAdapter
import com.app.mobile.shared.shop.ui.richcontent.RichContentAdapter
import dagger.hilt.android.AndroidEntryPoint
import ui.kit.system.statusbar.StatusBarHelper

@AndroidEntryPoint
class RtbEventScreenFragment : Hilt_RtbEventScreenFragment(),
    RtbEventScreenViewModel.RtbEventNavigator {
    companion object {
        /**
         * Argument key for the hype id; onViewCreated and the network-error retry read it.
         */
        const val HYPE_ID = "hype_id"
    }

    /**
     * Assigned in onCreateView; every later method reads views through it.
     */
    private lateinit var mBinding: FragmentRtbEventScreenBinding
    private val viewModel by viewModels<RtbEventScreenViewModel>()
    /**
     * Created in onViewCreated before loadHype runs, because the video adapter's stop callback in
     * openEditorialEvent dereferences it.
     */
    private lateinit var listPlayer: ListPlayer

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, not
     * the fragment.
     */
    private fun observeViewModel() {
        viewModel.loadingData.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading(viewModel.isFirstLoad)
            } else {
                mainActivity.dismissLoading()
            }
        }
        // Only these three codes change the state view; any other value leaves the screen as it
        // is.
        viewModel.errorEventData.observe(viewLifecycleOwner) {
            if (it == ErrorCode.GENERAL_ERROR) {
                mTracker.trackState(this@RtbEventScreenFragment::class.java.simpleName, "error", "出错")
                mBinding.stateView.showError()
            } else if (it == ErrorCode.NETWORK_ERROR) {
                mTracker.trackState(this@RtbEventScreenFragment::class.java.simpleName, "error", "出错")
                mBinding.stateView.showNetworkError {
                    // The retry reloads with the same argument id; if the argument is missing, the
                    // retry does nothing.
                    arguments?.getString(HYPE_ID)?.let { id -> viewModel.loadHype(id) }
                }
            } else if (it == ErrorCode.NOT_FOUND_ERROR) {
                mTracker.trackState(this@RtbEventScreenFragment::class.java.simpleName, "empty", "无产品")
                // The empty-state action leaves this screen for the product list with the "onsale"
                // value.
                mBinding.stateView.showEmpty { mainActivity.navigateToPlp("onsale") }
            }
        }
        // Shows or hides the title bar and adapts the status bar to it
        viewModel.loading2.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.title.visibility = View.VISIBLE
                mBinding.bar.setBackgroundResource(R.color.adi_white)
            } else {
                mBinding.title.visibility = View.GONE
                mBinding.bar.setBackgroundColor(Color.TRANSPARENT)
            }
            // The same flag drives the status bar style, so the bar background, title and status
            // bar icons switch together.
            StatusBarHelper.setLightStatusBar(requireActivity().window, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentRtbEventScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Registered before loadHype so the view model can call openEditorialEvent and the other
        // navigator methods once loading finishes.
        viewModel.setEventNavigator(this)
        viewModel.setContextNavigator(this)
        initViews()
        observeViewModel()
        listPlayer = ListPlayer(requireContext())
        listPlayer.bindLifecycle(viewLifecycleOwner)
        listPlayer.bindRecyclerView(mBinding.recyclerView)
        // Only caption holders with a non-empty video url are eligible for playback; other rows
        // are skipped by the player.
        listPlayer.setPlayFilter {
            it is VideoItemAdapter.CaptionHolder && !it.videoUrl()
                .isNullOrEmpty()
        }
        // Non-caption holders return null, meaning no play action for that row; the empty-string
        // fallback is never reached for holders that passed the filter.
        listPlayer.setActionProvider {
            if (it is VideoItemAdapter.CaptionHolder) ListPlayer.Action(
                1,
                it.absoluteAdapterPosition,
                it.binding().videoContainer,
                it.binding().cover,
                it.videoUrl() ?: ""
            )
            else null
        }

        val hypeId = arguments?.getString(HYPE_ID)
        // A missing or empty id shows the empty state without making any request.
        if (hypeId.isNullOrEmpty()) {
            mBinding.stateView.showEmpty { mainActivity.navigateToPlp("onsale") }
        } else {
            viewModel.loadHype(hypeId)
        }
    }

    private fun initViews() {
    }

    /**
     * The list order is: video items, then rich content plus a spacer (only when the entry has
     * elements), then the hype header. The header's position therefore depends on whether
     * editorial content exists.
     */
    override fun openEditorialEvent(hype: Hype, editorialEntry: EditorialEntry?) {
        mBinding.stateView.hide()
        val context = requireContext()
        val concatAdapter = ConcatAdapter(
            VideoItemAdapter(context, viewModel, { listOffset ->
                mBinding.recyclerView.smoothScrollBy(0, listOffset)
            }) { listPlayer.stopInContainer(it) }
        )
        editorialEntry?.elements?.let {
            concatAdapter.addAdapter(
                RichContentAdapter(context,
                    this,
                    R.color.adi_bg_white,
                    object : RichContentAdapter.OnLinkClickListener {
                        override fun onLinkClick(link: String) {
                            // Links inside the rich content are handed to the navigation delegate
                            // as deep links.
                            navDelegate.handleDeepLink(
                                link
                            )
                        }
                    },
                    {
                    }).apply { setItems(it) }
            )
            concatAdapter.addAdapter(SpacerAdapter(true, R.color.adi_bg_white))
        }

        hype.geofencing
        concatAdapter.addAdapter(
            HypeHeaderAdapter(context, this, R.color.adi_bg_white, 3).apply {
                bind(hype, null)
            }
        )

        mBinding.recyclerView.adapter = concatAdapter

        val pin = mBinding.bar
        // When scrolling crosses adapter position 1 (offset null), the two lambdas set loading2 to
        // false or true. Through the observer, that hides or shows the title and toggles the bar
        // background.
        mBinding.recyclerView.addOnScrollListener(
            ScrollTriggerListener(
                mBinding.recyclerView,
                pin,
                object : ScrollTriggerListener.PositionProvider {
                    override fun offset(): Int? = null

                    override val position = 1
                },
                { viewModel.loading2.value = false },
                { viewModel.loading2.value = true }
            )
        )
        // Snaps the list to video caption items
        CaptionSnapHelper(mBinding.recyclerView, 0,
            { it is VideoItemAdapter.CaptionHolder }
        ).attachToRecyclerView(
            mBinding.recyclerView
        )
    }

    override fun openHome() {}

    /**
     * Opens the series bottom sheet in the child fragment manager under the tag "Series".
     */
    override fun openRichContentList(seriesProducts: List<RichContent>) {
        SeriesBottomSheetDialogFragment.newInstance(seriesProducts)
            .show(childFragmentManager, "Series")
    }

    override fun goBack() {
        // Back navigation goes through the navigation delegate, not the activity.
        navDelegate.popBackStack()
    }
}
