/*
 * Shows a paged product list for one series or invite-only set, chosen by the "id", "type",
 * "title" and "referrer" fragment arguments, and lets the user switch between a one-column list
 * and a two-column staggered grid. On view creation the fragment reads its arguments, builds the
 * adapter and layout, and wires the scroll, back, refresh, load-more and layout-toggle handlers.
 * It then starts the first fetch on PlpSeriesScreenViewModel: type "CGS" goes through fetchCgs,
 * and any other type goes through fetchSeries. Results arrive through LiveData observers on the
 * view model's viewState, which fill the adapter and drive the tips layout, countdown banner,
 * title and header animation. The layout mode is also held in the view model, and the RecyclerView
 * is handed to saveListState when the view is destroyed and to restoreListState after each
 * successful load.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpSeriesScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.DoubleColumnDecoration
import cn.lorvidex.confirmed.app.shop.ui.plp.LayoutSwitchAnimationHelper
import cn.lorvidex.confirmed.app.shop.ui.plp.PlpPageRvAdapter
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.base.findNavDelegate
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.ktx.finishRefreshOrLoadMore
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.FailDataError
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

@NBSInstrumented
@FragmentTag(
    name = "PlpSeriesScreenFragment",
    screenViewName = "PLP - series"
)
@SensorTag(category = "catalog", page = "catalog_general_xxx")
class PlpSeriesScreenFragment : BaseScreenFragment(),
    PlpSeriesScreenViewModel.Navigator,
    LayoutSwitchAnimationHelper.LayoutSwitchRecyclerView,
    PageModuleAdapter.OnClickListener {

    /**
     * Both view models are scoped to this fragment, so they outlive each view and keep the layout
     * mode and loaded data between onDestroyView and the next onViewCreated.
     */
    private val mVm: PlpSeriesScreenViewModel by viewModels()
    private val mRedirectionVm: RedirectionViewModel by viewModels()
    private lateinit var mAdapter: PlpPageRvAdapter
    /**
     * Assigned from the arguments in onViewCreated, with an empty string when the argument is
     * absent, before any handler that reads them is installed.
     */
    private lateinit var id: String
    private lateinit var type: String

    private lateinit var mBinding: FragmentPlpSeriesScreenBinding
    private lateinit var mAnimationHelper: LayoutSwitchAnimationHelper
    private lateinit var referrer: String

    /**
     * Kept as a single instance so that removeItemDecoration in single-column mode removes the
     * same object that double-column mode added.
     */
    private val doubleItemDecoration = DoubleColumnDecoration()

    override fun getPageFragment(): Fragment {
        return this
    }

    /**
     * Builds the analytics page name from type and the current title: type "Collection" with title
     * "Spring" gives "catalog_collection_Spring", "CGS" gives "catalog_temp_Spring", and any other
     * type gives "catalog_general_Spring".
     */
    fun getSensorPageName(): String {
        val title = mVm.viewState.seriesTitle.value
        return if (type == "Collection") "catalog_collection_$title"
        else if (type == "CGS") "catalog_temp_$title"
        else "catalog_general_$title"

    }
    private fun isFromInviteOnly(): Boolean {
        return type == "CGS"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPlpSeriesScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, while mBinding still refers to the destroyed view's binding, so the
        // view model receives the list as it was last shown.
        mVm.saveListState(mBinding.recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mVm.setNavigator(this)
        // The title is written into the view model here, and its observer then sets the header
        // title and sends the tab-view event.
        id = arguments?.getString("id") ?: ""
        type = arguments?.getString("type") ?: ""
        referrer = arguments?.getString("referrer") ?: ""
        mVm.viewState.seriesTitle.value = arguments?.getString("title") ?: ""
        // Without an id there is nothing to fetch, so the screen closes before any adapter,
        // listener or request is set up.
        if (id.isEmpty()) {
            navDelegate.popBackStack()
            return
        }
        initAnimationHelper()
        setLayout()
        mBinding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While a layout switch is running the toggle is disabled, so scrolling then
                // leaves the action bar as it is; otherwise scrolling down (dy > 0) hides it and
                // scrolling up or not moving shows it.
                if (mBinding.layoutToggle.isEnabled) {
                    mVm.isActionBarShowing.value = dy <= 0
                }
            }
        })
        mBinding.headBar.setOnCloseClick {
            mTracker.trackPLPInteraction(getSensorScreen(getSensorPageName()),
                -1,"","back_click", mVm.viewState.seriesTitle.value ?: "", mVm.viewState.doubleLayout.value, referrer)
            navDelegate.popBackStack()
        }
        initXRefreshView()
        // The toggle stays disabled until the doubleLayout observer's animation callback
        // re-enables it, so repeated taps cannot start overlapping switches. The toggleLayout
        // callback receives the new mode, which selects the tracked action name.
        mBinding.layoutToggle.onClick {
            mBinding.layoutToggle.isEnabled = false
            mVm.toggleLayout {
                mTracker.trackPLPInteraction(
                    getSensorScreen(getSensorPageName()),
                    -1,
                    "",
                    if (it) "layout_to_double" else "layout_to_single",
                    mVm.viewState.seriesTitle.value ?: "", it, referrer
                )
            }
        }
        if(isFromInviteOnly()){
            mVm.fetchCgs(id)
        }else{
            mVm.fetchSeries(id, type = type)
        }


    }

    /**
     * Rebuilds the adapter and layout manager from the current doubleLayout value (null counts as
     * single column) and refills the new adapter from any data already held in seriesData, so
     * switching modes does not need a refetch.
     */
    override fun setLayout() {
        val isDoubleLayout = mVm.viewState.doubleLayout.value ?: false
        if (!isDoubleLayout) {
            mAdapter = PlpPageRvAdapter(mainActivity, this, mVm, mRedirectionVm, isFromInviteOnly(), isDoubleLayout, { view, id, monitorPosition ->
                mTracker.trackPLPInteraction(getSensorScreen(getSensorPageName()), monitorPosition, id,"product_click", mVm.viewState.seriesTitle.value ?: "", mVm.viewState.doubleLayout.value, referrer)
                toPdp(view, id)
            },this)
            mBinding.recyclerView.layoutManager = LinearLayoutManager(mainActivity).apply { orientation = RecyclerView.VERTICAL }
            mBinding.recyclerView.adapter = mAdapter
            mBinding.recyclerView.removeItemDecoration(doubleItemDecoration)
        } else {
            mAdapter = PlpPageRvAdapter(mainActivity, this, mVm, mRedirectionVm, isFromInviteOnly(), isDoubleLayout, { view, id, monitorPosition ->
                mTracker.trackPLPInteraction(getSensorScreen(getSensorPageName()), monitorPosition, id,"product_click", mVm.viewState.seriesTitle.value ?: "", mVm.viewState.doubleLayout.value, referrer)
                toPdp(view, id)
            },this)

            // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to fill
            // gaps after data changes.
            mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE }
            mBinding.recyclerView.adapter = mAdapter
            // add item decoration
            mBinding.recyclerView.addItemDecoration(doubleItemDecoration)
            mAdapter.notifyDataSetChanged()
        }
        // Null seriesData, or a result whose invoke gives null, leaves the new adapter empty until
        // the observer delivers a Success.
        mVm.viewState.seriesData.value?.invoke()?.toList()?.let {
            mAdapter.setEntityList(it)
        }
    }


    override fun setVmObserversOnViewCreated() {
        // A null end time hides the banner. Otherwise the timer ticks through setTime and calls
        // eventState(true) when it finishes.
        mVm.eventEndTime.observe(viewLifecycleOwner) {
            mBinding.countdownTimerContainer.visibility = if (it == null) View.GONE else View.VISIBLE
            if (it != null) {
                mBinding.countdownTimer.startCountdown(it, {
                    mBinding.countdownTimer.setTime(it)
                }, {
                    eventState(true)
                })
                // Sets the banner colours right away, so an end time that is already past on
                // ServerClock shows the ended style and a zero time without waiting for the timer.
                eventState(ServerClock.now() >= it)
            }

        }
        // Success refills the adapter and restores the saved scroll state. Empty or error data
        // shows the empty tips. An exception shows the error page only when the adapter has no
        // items, so a failed load-more keeps the list already shown.
        val seriesDataObs = Observer<Result<List<AdapterEntity>>?> {
            when (it) {
                is Loading -> {
                    mBinding.tipsLayout.showContent()
                }
                is Success -> {
                    finishRefreshOrLoadMore()
                    if(mBinding.refreshLayout.visibility != View.VISIBLE) {
                        mBinding.refreshLayout.show()
                    }
                    mAdapter.setEntityList(it())
                    mBinding.tipsLayout.showContent()
                    mVm.restoreListState(mBinding.recyclerView)
                }
                is FailDataNone,
                is FailDataError -> {
                    finishRefreshOrLoadMore()
                    mBinding.tipsLayout.showTips(
                        null,
                        getString(R.string.error_page_empty_custom),
                        getString(R.string.error_page_empty_now)
                    )
                }
                is FailException -> {
                    mainActivity.dismissLoading()
                    finishRefreshOrLoadMore()
                    if (mAdapter.itemCount == 0) {
                        mBinding.tipsLayout.handleGeneralException(
                            it.error,
                            {
                                // The retry action requests the page after seriesCurrentPage, with
                                // null counting as 0, so from an unset page it asks for page 1.
                                mVm.fetchSeries(
                                    id,
                                    mVm.viewState.seriesCurrentPage.value.orZero() + 1,
                                    type
                                )
                            },
                            {
                                mainActivity.toPlp("onsale")
                            }
                        )
                    }
                }
                else -> {}
            }
        }
        mVm.viewState.seriesData.observe(viewLifecycleOwner, seriesDataObs)
        mVm.viewState.seriesTitle.observe(viewLifecycleOwner) {
            mBinding.headBar.setTitle(it)
            if (!it.isBlank()) {
                mTracker.trackPlpTabView(getSensorScreen(getSensorPageName()), it,
                    mVm.viewState.seriesTotalSize.value.orZero(), referrer)
            }
        }
        // Observed without a UI update
        mVm.count.observe(viewLifecycleOwner) {
        }
        // Reset on every view creation because LiveData replays its current value to a new
        // observer. That first value only sets the icon and is not animated.
        startObserve = false
        mVm.viewState.doubleLayout.observe(viewLifecycleOwner) {
            mBinding.layoutToggle.setImageResource(
                if (it == true) {
                    R.drawable.ic_vec_single_column
                } else {
                    R.drawable.ic_vec_double_column
                }
            )
            // Only later changes, coming from the toggle, run the animation. Its end callback
            // re-enables the toggle that the click handler disabled.
            if (startObserve) {
                if (it == true) {
                    mAnimationHelper.toDouble { mBinding.layoutToggle.isEnabled = true }
                } else {
                    mAnimationHelper.toSingle { mBinding.layoutToggle.isEnabled = true }
                }
            } else {
                startObserve = true
            }
        }
        mVm.isActionBarShowing.observe(viewLifecycleOwner) {
            if (it) {
                showActionBar()
            } else {
                hideActionBar()
            }
        }
    }
    /**
     * Switches the banner between the accent fill (running) and the secondary fill (ended), and
     * zeroes the displayed time once ended.
     */
    fun eventState(isEnded: Boolean) {
        mBinding.countdownTimerContainer.setBackgroundColor(
            getDesignTokenColor(
                if (isEnded) {
                    "color/container/fill/secondary"
                } else {
                    "color/container/fill/accent"
                }
            )
        )
        if (isEnded) {
            mBinding.countdownTimer.setTime(0)
        }
    }

    override fun onLink(link: String) {
        navDelegate.handleLink(link)
    }

    override fun toPdp(view: View, id: String) {
        view.findNavDelegate()?.toPdp(id, "homepage即将发售")
    }

    /**
     * Read and written only by the doubleLayout observer, to tell the replayed first value apart
     * from real toggles.
     */
    private var startObserve = false

    /**
     * Ends the refresh or load-more spinner, passing the current page and total size (null counts
     * as 0) and the fixed 20 to the refresh layout extension.
     */
    private fun finishRefreshOrLoadMore() = mVm.viewState.run {
        mBinding.refreshLayout.finishRefreshOrLoadMore(
            seriesCurrentPage.value.orZero(),
            seriesTotalSize.value.orZero(),
            20
        )
    }

    /**
     * Pull-to-refresh repeats the first request for this id and type. Load-more always goes
     * through fetchSeries with the next page number.
     */
    private fun initXRefreshView() {
        // refresh
        mBinding.refreshLayout.setRefreshHeader(AdiRefreshHeader(mainActivity))
        mBinding.refreshLayout.setOnRefreshListener {
            if(isFromInviteOnly()){
                mVm.fetchCgs(id)
            }else{
                mVm.fetchSeries(id, type = type)
            }

        }
        // load more
        mBinding.refreshLayout.setOnLoadMoreListener {
            mVm.fetchSeries(id, mVm.viewState.seriesCurrentPage.value.orZero() + 1, type)
        }

        mBinding.refreshHeader.setTintColor(SkinManager.getColor("color/container/border/primary"))
    }

    /**
     * @param animationSpeed Normal is 200
     */
    private fun hideActionBar(animationSpeed: Long = 200L) {
        mainActivity.run {
            mBinding.headerActionBar.animate().cancel()
            // The running animation is cancelled first so that quick scroll direction changes do
            // not let a show and a hide animation fight. The bar slides up by 52 dp converted to
            // pixels.
            mBinding.headerActionBar.animate()
                .translationY(dp2px(-52f))
                .setDuration(animationSpeed)
                .start()
        }
    }

    /**
     * @param animationSpeed Normal is 200
     */
    private fun showActionBar(animationSpeed: Long = 200L) {
        mainActivity.run {
            mBinding.headerActionBar.animate().cancel()
            // Moves the bar back to its resting position, undoing the offset set by hideActionBar.
            mBinding.headerActionBar.animate()
                .translationY(dp2px(0f))
                .setDuration(animationSpeed)
                .start()
        }
    }
    /**
     * Must run after the binding exists and before the first layout toggle, since the doubleLayout
     * observer calls into mAnimationHelper.
     */
    private fun initAnimationHelper() {
        mAnimationHelper = LayoutSwitchAnimationHelper(
            mainActivity,
            mBinding.recyclerView,
            mBinding.shareImage,
            this
        )
    }

}
