/*
 * Drives the home feed: it builds or reuses a cached binding and a ConcatAdapter of page modules
 * plus a bottom filler, fills them from the activity-scoped view model's homeContent, and wires a
 * pull-down layout whose two-level state opens the storyline. The binding, adapter and list player
 * live in HomeViewCacheViewModel, which is scoped to mainActivity, so onCreateView either builds
 * them once or rebinds them after the view is recreated. Each Success rebinds the player, sizes
 * the bottom filler to take up empty space, re-adds the scroll listener and reports visible items.
 * Location checks may then show a geo snackbar whose actions lead to a refetch.
 */
package cn.lorvidex.confirmed.app.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.home.databinding.FragmentHomeScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleCallback
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.BottomPaddingAdapter
import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule
import cn.lorvidex.confirmed.services.entity.preorder.WaitingRoomCache
import cn.lorvidex.confirmed.services.geo.LocationUtil
import cn.lorvidex.confirmed.services.geo.isLocationAuthed
import cn.lorvidex.confirmed.services.geo.isLocationEnabled
import cn.lorvidex.confirmed.services.geo.requestLocation
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.base.TopScreenFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.openSystemLocationSettings
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.findFirstAndLastVisibleItemPosition
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onOneTimeGlobalLayout
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.ktx.statusBarHeight
import kotlin.math.min

@SensorTag(
    category = "homepage",
    page = "homepage"
)
@FragmentTag(
    name = "HomeScreenFragment",
    screenViewName = "Home page"
)
@NBSInstrumented
class HomeScreenFragment :
    TopScreenFragment(),
    HomeScreenViewModel.Navigator,
    PageModuleCallback {
    /**
     * Scoped to mainActivity, so home data and shouldRefreshAfterReturn outlive this fragment's
     * view and instance.
     */
    private val mVm by viewModels<HomeScreenViewModel>(ownerProducer = { mainActivity })
    private val mRedirectionVm by viewModels<RedirectionViewModel>()
    /**
     * Activity-scoped cache holding the binding, adapter and player across view recreation; its
     * isInitialized decides which branch onCreateView takes.
     */
    private val viewCacheVm by viewModels<HomeViewCacheViewModel>(ownerProducer = { mainActivity })

    /**
     * Reads the cached binding on every access, so it is usable only after viewCacheVm.init has
     * run in onCreateView.
     */
    private val mBinding get() = viewCacheVm.getBinding()
    /**
     * Set in onStop while home is still the current destination, so the next onResume refetches;
     * cleared in onViewCreated and after that refetch.
     */
    private var mFromBackground = false
    private var headerHeight = 0

    /**
     * Backed by viewCacheVm so the adapter survives view destruction; the property stores no value
     * of its own.
     */
    private var mAdapter: ConcatAdapter?
        set(value) {
            viewCacheVm.homeAdapter = value
        }
        get() = viewCacheVm.homeAdapter

    /**
     * Delegates to viewCacheVm in the same way as mAdapter; onCreateView replaces the player each
     * time a view is created.
     */
    private var mListPlayer: ListPlayer?
        set(value) {
            viewCacheVm.listPlayer = value
        }
        get() = viewCacheVm.listPlayer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mainActivity.showNotice()
        topSnackBar.rebind(this)

        // 初始化 player
        val player = ListPlayer(requireContext())
        // 如果之前已有 player，保持之前的播放状态，包括正在播放的位置和静音状态
        mListPlayer?.let {
            player.playLayoutPos = it.playLayoutPos
            player.isMute = it.isMute
        }
        // Stored before the adapters are built so a PageModuleAdapter constructed below receives
        // this new player.
        mListPlayer = player

        // On first creation the full view is built; later creations reuse the cached binding,
        // whose RecyclerView keeps its adapter and decoration.
        if (!viewCacheVm.isInitialized()) {
            val homeAdapter = PageModuleAdapter(
                requireActivity(),
                this,
                null,
                mRedirectionVm,
                mListPlayer,
                mVm.isLogin(),
                this
            )

            val bottomAdapter = BottomPaddingAdapter(
                false,
                getDesignTokenColor(PRIMARY_COLOR_TOKEN),
                0
            )
            val mAdapter = ConcatAdapter(homeAdapter, bottomAdapter)
            val itemDecoration = HomeItemDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_shop_product_list_item)
            )
            // Only the legacy list's editorial rows (ListEditorialItemVH, parked with that list)
            // took the line; PageModuleAdapter's rows never do.
            itemDecoration.showLineCb = { _, _ -> false }
            // The divider padding is 24dp converted to pixels for this device.
            itemDecoration.setPadding(requireContext().dp2px(24f).toInt())
            val binding = initBinding(mVm, inflater, mAdapter, itemDecoration)
            // Must run before mBinding is read at the end of this method and in onViewCreated.
            viewCacheVm.init(binding, mAdapter)
            mVm.fetchHomeData()
            // Pairs the full fetch with refreshManager.refresh for navGraphHome, as onRefresh also
            // does.
            mainActivity.refreshManager.refresh(R.id.navGraphHome)
        } else {
            // Refetches when refreshManager reports navGraphHome needs it, given
            // shouldRefreshAfterReturn, which gotoWaitingRoom sets; the Success handler then
            // rebinds the player and scroll listener.
            if (mainActivity.refreshManager.needRefresh(R.id.navGraphHome, mVm.shouldRefreshAfterReturn)) {
                mVm.fetchHomeData()
            } else {
                // 非首次初始化，重新绑定 player 与 recyclerView
                player.bindRecyclerView(mBinding.homeRecyclerView)
                // onDestroyView removed the listener, and no Success comes here to add it again.
                mBinding.homeRecyclerView.addOnScrollListener(onScrollListener)
            }
        }

        if (mAdapter == null) {
            e("homeAdapter is null")
            val homeAdapter = PageModuleAdapter(
                requireActivity(),
                this,
                null,
                mRedirectionVm,
                mListPlayer,
                mVm.isLogin(),
                this
            )

            val bottomAdapter = BottomPaddingAdapter(
                false,
                getDesignTokenColor(PRIMARY_COLOR_TOKEN),
                0
            )
            mAdapter = ConcatAdapter(homeAdapter, bottomAdapter)
        } else {
            // The cached adapter outlives the fragment that created it, so each PageModuleAdapter
            // is handed this fragment instance.
            mAdapter?.adapters?.forEach {
                if (it is PageModuleAdapter) {
                    it.updateFragment(this)
                }
            }
        }

        // Reset after the refresh decision above, so a later view recreation does not refetch
        // again for the same return.
        mVm.shouldRefreshAfterReturn = false
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    private fun initBinding(
        vm: HomeScreenViewModel,
        inflater: LayoutInflater,
        it: ConcatAdapter,
        itemDecoration: HomeItemDecoration
    ): FragmentHomeScreenBinding {
        val binding = FragmentHomeScreenBinding.inflate(inflater)
        binding.viewModel = vm
        val statusBarHeight = binding.root.context.statusBarHeight()
        val logoHeaderHeight =
            binding.root.context.resources.getDimensionPixelSize(R.dimen.home_logo_header_height)

        // With no item animator, the notifyDataSetChanged updates made on Success redraw without
        // change animations.
        binding.homeRecyclerView.itemAnimator = null
        binding.homeRecyclerView.adapter = it
        binding.homeRecyclerView.layoutManager = HomeRvLayoutManager(binding.homeRecyclerView.context)
        binding.homeRecyclerView.addItemDecoration(itemDecoration)

        // Top padding equals status bar height plus logo header height so the first row starts
        // below the overlaid header; for example 24 px plus 56 px gives 80 px.
        binding.homeRecyclerView.setPadding(
            binding.homeRecyclerView.paddingLeft,
            statusBarHeight + logoHeaderHeight,
            binding.homeRecyclerView.paddingRight,
            binding.homeRecyclerView.paddingBottom
        )

        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                val realHeaderHeight = statusBarHeight + logoHeaderHeight
                val imageTranslationFactor = 0.2f // 控制图片移动的缩放因子
                val lastOffset = binding.secondFloor.root.height.toFloat()
                // floatOffset runs from 1 at offset 0 down to 0 when the offset equals the second
                // floor height; for example a height of 1000 and an offset of 250 give 0.75.
                val floatOffset = 1.0f * (binding.secondFloor.root.height - offset) / binding.secondFloor.root.height

                // The image is lifted by its scaled offset times floatOffset, then lowered by half
                // the header height, so it settles toward rest as the pull deepens.
                binding.secondFloor.secondFloorImage.translationY = -(
                    lastOffset * imageTranslationFactor +
                        binding.secondFloor.secondFloorImage.height / 2
                    ) * floatOffset + realHeaderHeight / 2
                // The header follows the pull at offset minus floor height, capped at layout
                // height minus floor height, then moved down by realHeaderHeight.
                binding.secondFloor.header.translationY = min(
                    offset - binding.secondFloor.root.height,
                    binding.refreshLayout.layout.height - binding.secondFloor.root.height
                )
                    .toFloat() +
                    // 当拉到二层时，要给标题留出刘海往下的位置，故整体往下平移
                    realHeaderHeight
                binding.secondFloor.secondFloorBg.translationY = -binding.secondFloor
                    .root.height / 2 * floatOffset
                // percent is clamped to 1 so that the header alpha of 1 - alpha stays within 0..1;
                // percent 0.4 gives a header alpha of 0.6, and 1.5 gives 0.
                val alpha = if (percent > 1.0f) {
                    1.0f
                } else {
                    percent
                }
                mBinding.header.alpha = (1 - alpha)
                // Past maxDragHeight the image fades along with floatOffset, reaching 0 at the
                // full floor height.
                binding.secondFloor.secondFloorImage.alpha = if (offset >= maxDragHeight) floatOffset else 1.0f
                binding.secondFloor.secondFloorBg.alpha = if (offset >= maxDragHeight) {
                    // Past maxDragHeight the background fades in from 0.2 toward 1 at full floor
                    // height; with max 400, floor 1000 and offset 700 this gives 0.2 + 300*0.8/600
                    // = 0.6.
                    0.2f + ((offset - maxDragHeight) * 0.8f / (binding.secondFloor.root.height - maxDragHeight))
                } else {
                    0.2f
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A user pull passes true, unlike the other fetchHomeData callers; finishRefresh
                // on every result closes the header.
                mVm.fetchHomeData(true)
                mainActivity.refreshManager.refresh(R.id.navGraphHome)
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                // Branches are checked in order and the first match wins, so Refreshing and the
                // pull states are handled before the two-level transitions.
                when {
                    newState == RefreshState.Refreshing -> {
                        binding.secondFloor.header.updateText(mainActivity.getString(R.string.home_refreshing), false)
                        binding.secondFloor.header.onStartAnimator()
                        binding.secondFloor.header.show()
                        mTracker.trackStorylinePullDown(this@HomeScreenFragment.getSensorScreen(), false)
                    }

                    newState == RefreshState.RefreshFinish -> {
                        binding.secondFloor.header.onFinish()
                        binding.secondFloor.header.gone()
                    }

                    newState == RefreshState.ReleaseToRefresh ||
                        newState == RefreshState.PullDownToRefresh -> {
                        binding.secondFloor.header.updateText(mainActivity.getString(R.string.home_release_to_refresh), true)
                        binding.secondFloor.header.show()
                    }

                    // Requires ReleaseToRefresh as the previous state; reaching ReleaseToTwoLevel
                    // from any other state falls to else and hides the header.
                    oldState == RefreshState.ReleaseToRefresh && newState == RefreshState.ReleaseToTwoLevel -> {
                        binding.secondFloor.header.updateText(
                            mainActivity.getString(R.string.home_release_to_two_level),
                            true
                        )
                        binding.secondFloor.header.show()
                    }

                    newState == RefreshState.TwoLevelReleased -> {
                        binding.secondFloor.header.gone()
                        // The navigation bar is hidden on release; the later TwoLevel transition
                        // then calls gotoStoryline.
                        mainActivity.hideNavigationBar()
                    }

                    // Only the transition from TwoLevelReleased into TwoLevel opens the storyline. Reaching u from any
                    // other state just hides the header through the else branch.
                    oldState == RefreshState.TwoLevelReleased && newState == RefreshState.TwoLevel -> {
                        binding.secondFloor.header.gone()
                        mVm.gotoStoryline()
                    }

                    else -> {
                        binding.secondFloor.header.gone()
                    }
                }
            }
        })
        // Kept in the field as well as applied as the header's height below.
        headerHeight = statusBarHeight + logoHeaderHeight
        binding.header.layoutParams.height = headerHeight
        binding.header.setPadding(
            binding.header.paddingLeft,
            statusBarHeight,
            binding.header.paddingRight,
            binding.header.paddingBottom
        )
        // requestLayout makes the height set on layoutParams take effect.
        binding.header.requestLayout()
        binding.header.show()
        return binding
    }

    override fun getPageFragment(): Fragment {
        return this
    }

    /**
     * Reached through the Navigator set in onViewCreated; it tracks the pull-down with true, while
     * entering Refreshing tracks it with false.
     */
    override fun gotoStoryline() {
        navDelegate.toStoryline(from = "pull_down")
        mTracker.trackStorylinePullDown(getSensorScreen(), true)
    }

    override fun gotoWaitingRoom(waitingRoomCache: WaitingRoomCache) {
        navDelegate.toPdp(waitingRoomCache.productId, "\u65b0\u589e")
        // Lets onCreateView refetch when the user comes back from the product page.
        mVm.shouldRefreshAfterReturn = true
    }

    override fun handleLink(link: String) {
        navDelegate.handleLink(link)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Returning from system location or app settings may change location state, so home
            // data is fetched again and needGeo is rechecked on Success.
            LocationUtil.REQUEST_CODE_SYSTEM_LOCATION_SETTINGS, LocationUtil.REQUEST_CODE_APP_SETTINGS -> {
                mVm.fetchHomeData()
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is cached and outlives earlier views, so its lifecycle owner is reset to the
        // current view's owner each time.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mListPlayer?.bindLifecycleOwner(viewLifecycleOwner)
        // Set on every view creation because the activity-scoped view model outlives fragment
        // instances.
        mVm.setNavigator(this)
        mFromBackground = false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setVmObserversOnViewCreated() {
        super.setVmObserversOnViewCreated()
        mVm.homeContent.observe(viewLifecycleOwner) {
            if (it is Loading) {
                mainActivity.showLoading()
                // Content is hidden through alpha while loading and restored to 1 once the Success
                // layout finishes or an error is shown.
                mBinding.tipsLayout.alpha = 0f
            } else if (it is Success) {
                mBinding.refreshLayout.finishRefresh()
                // metadata is cast to Boolean; true means the geo prompt is checked after layout.
                val needGeo = it.metadata as Boolean
                val adapter = mAdapter
                adapter?.let { homeConcatAdapter ->
                    val homeAdapter = homeConcatAdapter.adapters
                        .filterIsInstance<PageModuleAdapter>()
                        .firstOrNull()
                    val bottomAdapter = homeConcatAdapter.adapters
                        .filterIsInstance<BottomPaddingAdapter>()
                        .firstOrNull()

                    // The whole module list is replaced and redrawn with notifyDataSetChanged.
                    homeAdapter?.let { homeAdapter ->
                        homeAdapter.updateData(it())
                        homeAdapter.notifyDataSetChanged()
                    }

                    bottomAdapter?.let { bottomAdapter ->
                        bottomAdapter.update(true)
                        // The filler is reset to height 0 so that the scroll range measured in the
                        // posted block excludes the old filler.
                        bottomAdapter.updateHeight(0)
                        bottomAdapter.updateBackgroundColor(
                            getDesignTokenColor(
                                PRIMARY_COLOR_TOKEN,
                                mVm.pageTheme.value
                            )
                        )
                        bottomAdapter.notifyDataSetChanged()
                    }

                    mListPlayer?.bindRecyclerView(mBinding.homeRecyclerView)
                }

                mBinding.tipsLayout.showContent()
                // Posted so measurement runs after the new data has been laid out.
                mBinding.homeRecyclerView.post {
                    val total = mBinding.homeRecyclerView.computeVerticalScrollRange()
                    val height = mBinding.homeRecyclerView.measuredHeight
                    // The filler covers space the content leaves empty; a height of 2000 with a
                    // range of 1500 gives 500, and a range of 2500 gives 0.
                    val residueHeight = (height - total).takeIf { it > 0 } ?: 0
                    val bottomAdapter = mAdapter?.adapters?.filterIsInstance<BottomPaddingAdapter>()?.firstOrNull()
                    // The filler is changed only when its height differs, which avoids an extra
                    // redraw.
                    if (bottomAdapter == null || residueHeight != bottomAdapter.getHeight()) {
                        bottomAdapter?.updateHeight(residueHeight)
                        bottomAdapter?.notifyDataSetChanged()
                    }
                    mainActivity.dismissLoading()
                    mBinding.tipsLayout.alpha = 1f

                    if (needGeo) {
                        showGeoFencingSnackBar()
                    }

                    // Removing before adding leaves a single registered listener across repeated
                    // Success results.
                    mBinding.homeRecyclerView.removeOnScrollListener(onScrollListener)
                    mBinding.homeRecyclerView.addOnScrollListener(onScrollListener)
                    // Visible items are reported once layout has settled after the data load.
                    mBinding.homeRecyclerView.onOneTimeGlobalLayout {
                        trackVisibleView()
                    }
                }
            } else if (it is FailException) {
                mBinding.refreshLayout.finishRefresh()
                // The first callback refetches and the second opens the product list with
                // "onsale".
                mBinding.tipsLayout.handleGeneralException(it.error,
                    {
                        mVm.fetchHomeData()
                    }, {
                        mainActivity.toPlp("onsale")
                    }
                )
                mainActivity.dismissLoading()
                mBinding.tipsLayout.alpha = 1f
            } else {
                // Any other result type closes the refresh and shows the generic error.
                mBinding.refreshLayout.finishRefresh()
                mBinding.tipsLayout.showGeneralError()
                mainActivity.dismissLoading()
                mBinding.tipsLayout.alpha = 1f
            }
        }
    }

    private fun onLocationPermission(isGranted: Boolean) {
        // Records whether the user granted the location permission.
        mTracker.trackGeoAuth(getSensorScreen(), isGranted)
    }

    private fun showGeoFencingSnackBar() {
        // This runs from a posted block, so it exits if the fragment is no longer attached before
        // getString and mainActivity are used.
        if (!isAdded || isDetached) {
            return
        }
        // A disabled location service takes priority and leads to settings; an enabled but
        // unauthorized state requests permission; when both are fine nothing is shown.
        if (!mainActivity.isLocationEnabled()) {
            // The snackbar may pass its own fragment or null; null falls back to this fragment for
            // the settings request.
            showGeoSnackBar(getString(R.string.open_location_auth)) {
                (it ?: this).openSystemLocationSettings(LocationUtil.REQUEST_CODE_SYSTEM_LOCATION_SETTINGS)
            }
        } else if (!mainActivity.isLocationAuthed()) {
            // Granting the permission refetches so the feed reflects location; denying it is only
            // tracked.
            showGeoSnackBar(getString(R.string.error_page_no_location_action_2)) {
                (it ?: this).requestLocation(
                    { onLocationPermission(false) },
                    {
                        onLocationPermission(true)
                        mVm.fetchHomeData()
                    }
                )
            }
        }
    }

    private fun showGeoSnackBar(string: String, onClick: (Fragment?) -> Unit) {
        val snackBar = topSnackBar
        // Nothing is shown when the top snackbar is bound to a page other than the current
        // destination.
        if (snackBar.currentPage != currentDestinationLabel) return
        // The message text is fixed; only the action label varies, and the action runs onClick
        // with the fragment the snackbar supplies.
        snackBar.appendShow(
            page = currentDestinationLabel,
            text = getString(R.string.geo_homepage_message),
            action = string,
            imageResId = R.drawable.ic_vec_info,
            singletonId = "geo",
            onClickListener = object : AdiSnackBar.OnClickListener {
                override fun onActionClick(fragment: Fragment?) {
                    onClick(fragment)
                }
            },
            fragment = this
        )
    }

    private fun getTrackingType(pos: Int): String {
        // Only the first link of a LinkCardPageModule at pos counts; any other module type or an
        // index past the list yields no link.
        val moduleLink = (mVm.homeContent.value?.invoke()?.getOrNull(pos) as? LinkCardPageModule)
            ?.links?.firstOrNull()
        if (moduleLink?.link.isNullOrEmpty()) {
            return (moduleLink?.articleId?.let { DEEPLINK_PDP_PREFIX + it } ?: NULL)
        }
        return moduleLink?.link ?: NULL
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // 开始惯性滑动的时候追踪可见item
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                trackVisibleView()
            }
        }
    }

    private fun trackVisibleView() {
        // If the range is null nothing is appended, and empty strings are tracked.
        val visibleIndexRange = mBinding.homeRecyclerView.findFirstAndLastVisibleItemPosition()
        val visibleIndex = StringBuilder()
        val visibleType = StringBuilder()
        // Indices and types are joined with "|" in parallel; the range 3..5 gives "3|4|5" and
        // three matching types.
        visibleIndexRange?.let { IntRange(it.first, it.second) }?.forEachIndexed { index, i ->
            if (index != 0) {
                visibleIndex.append("|")
                visibleType.append("|")
            }
            visibleIndex.append(i)
            visibleType.append(getTrackingType(i))
        }
        mTracker.trackFeedView(
            getSensorScreen(),
            visibleType.toString(),
            visibleIndex.toString()
        )
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        // Refetches once after coming back from the background.
        if (mFromBackground) {
            mFromBackground = false
            mVm.fetchHomeData()
        }
        mRedirectionVm.resume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onStop() {
        super.onStop()
        // A stop counts as going to the background only while home is the current destination;
        // navigating elsewhere leaves the flag false.
        val destination = findNavController().currentDestination
        if (destination?.label == "HomeScreenFragment") {
            mFromBackground = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Halts any fling so that scroll tracking does not fire while paused.
        mBinding.homeRecyclerView.stopScroll()
    }

    override fun onDestroyView() {
        // The binding outlives the view, so the listener is removed here and re-added in
        // onCreateView or on Success.
        mBinding.homeRecyclerView.removeOnScrollListener(onScrollListener)
        super.onDestroyView()
    }

    override fun onLink(link: String) {
        super.onLink(link)
        // Empty links still reach super but are not passed to the view model.
        if (link.isEmpty()) {
            return
        }
        mVm.handleLink(link)
    }

    companion object {
        private const val DEEPLINK_PDP_PREFIX = "confirmed://pdp?id="
        /**
         * The literal text "null" is sent in tracking payloads when no type can be found.
         */
        private const val NULL = "null"
        /**
         * Design token for the bottom filler color, resolved against pageTheme on Success.
         */
        private const val PRIMARY_COLOR_TOKEN = "color/container/fill/primary"
    }

    override fun showAnimation() {
        super.showAnimation()
    }
}
