/*
 * Shows a full-screen pager of lookbook assets, videos or pictures, that moves to the next page
 * when an item finishes playing, with a progress bar per page, voting from a bottom view, poster
 * sharing and analytics tracking. onCreate reads the path, and onViewCreated wires the adapter and
 * page callback before asking the view model to load. The lookBookLiveData observer then feeds the
 * assets to the progress group and adapter. Player callbacks drive the progress bars and
 * auto-advance, and hasIO records a shown snackbar so onDestroy can refresh the cache.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLookBook2ScreenBinding
import cn.lorvidex.confirmed.app.shop.view.LookBookBottomView
import cn.lorvidex.confirmed.services.entity.page.PageModule
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.setMarginTop

@SensorTag(category = "Video", page = "Video")
internal class LookBook2ScreenFragment : BaseScreenFragment(), OnLookBookPlayerEventListener, LookBookBottomView.CallBack {
    /**
     * Created in onViewCreated; every use goes through ?., so callbacks that arrive before then do
     * nothing.
     */
    private var lookBook2FragmentAdapter: LookBook2FragmentAdapter? = null
    private lateinit var mBinding: FragmentLookBook2ScreenBinding
    private val mVm: LookBook2ViewModel by viewModels()
    /**
     * Set in onCreate and read in onViewCreated, so onCreate must run first; a missing argument
     * becomes an empty string.
     */
    private lateinit var path: String
    /**
     * Set by showIOSnackBar and cleared when its action is clicked; if still true in onDestroy,
     * the cache is refreshed.
     */
    private var hasIO = false
    /**
     * Labels each page change as manual or auto, and reports the change from the previous page to
     * the newly selected one.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        var manualDragging = false
        // Starts at -1 so the first selection tracks nothing, because getOrNull(-1) returns null.
        var oldPosition = -1
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // SETTLING is not handled, so a drag keeps manualDragging true until the pager goes
            // IDLE.
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    manualDragging = false
                }

                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    manualDragging = true
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            d("onPageSelected: position = $position")
            // Refreshes the vote view, titles and stream-view tracking for the page now at
            // currentItem.
            initCurrentView()
            val allSizeData = mVm.lookBookLiveData.value?.lookbookAssets ?: listOf()
            // Example: a swipe from page 2 to 3 reports asset 2 to asset 3 as "manual";
            // setCurrentItem from onPlayerComplete involves no drag, so it reports "auto".
            allSizeData.getOrNull(oldPosition)?.apply {
                mTracker.trackVideoChange(
                    sensorScreen = this@LookBook2ScreenFragment.getSensorScreen(),
                    displayUrl = this.getResUrl(),
                    toDisplayUrl = getCurrentData()?.getResUrl() ?: "",
                    displayType = if (this.isVideo()) "Video" else "Picture",
                    toDisplayType = if (getCurrentData()?.isVideo() == true) "Video" else "Picture",
                    changeType = if (manualDragging) "manual" else "auto"
                )
            }
            // Updated after tracking so the next change reports from this page.
            oldPosition = position
        }
    }

    companion object {
        const val ARG_KEY = "path"
    }

    override fun designTokenTheme() = "general_black"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.path = requireArguments().getString(ARG_KEY).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentLookBook2ScreenBinding.inflateLayoutWithParent(inflater, container, false)
        return mBinding.root
    }

    override fun onDanmakuClose(isClose: Boolean) {
        // isClose is inverted, so closing hides the danmaku on the current page.
        lookBook2FragmentAdapter?.getCurrentFragment()?.showOrHideDanmaku(!isClose)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The refresh runs in the activity's lifecycleScope because this fragment's own scope is
        // ending.
        if (hasIO) {
            activity?.let {
                mVm.refreshIOCache(it.lifecycleScope)
            }
        }
    }

    override fun onDestroyView() {
        // Undoes the dark status bar set in onViewCreated, and unregisters the callback that was
        // registered there.
        mainActivity.toggleLightStatusBar(true)
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onPlayerComplete(status: LookBookItemStatus?) {
        val position = status?.pagePosition
        val curr = status?.currentPos
        val duration = status?.duration
        d("onPlayerComplete: position = $position, curr = $curr, duration = $duration")
        status?.apply {
            // Wraps at the end. With 4 items, page 3 clears the playback cache and goes to 0,
            // while page 1 goes to 2.
            val nextPagePosition =
                if (pagePosition == (lookBook2FragmentAdapter?.itemCount.orZero() - 1)) {
                    lookBook2FragmentAdapter?.clearPlaybackCache()
                    0
                } else pagePosition + 1
            // If the pager is already on the next page, for example a single item where 0 wraps to
            // 0, setCurrentItem would not reselect it. Instead the bar is reset and playback
            // restarts.
            if (mBinding.viewPager.currentItem == nextPagePosition) {
                mBinding.lookBookProgressGroup.progressToZero(nextPagePosition)
                lookBook2FragmentAdapter?.getCurrentFragment()?.play()
            } else {
                mBinding.viewPager.setCurrentItem(nextPagePosition, false)
            }
        }
    }

    override fun onPlayerPause(status: LookBookItemStatus?) {
        val position = status?.pagePosition
        val curr = status?.currentPos
        val duration = status?.duration
        d("onPlayerPause: : position = $position, curr = $curr, duration = $duration")
    }

    override fun onPlayerStart(status: LookBookItemStatus?) {
        val position = status?.pagePosition
        val curr = status?.currentPos
        val duration = status?.duration
        d("onPlayerStart: : position = $position, curr = $curr, duration = $duration")

        status?.apply {
            // Marks the bar of the page that started as current.
            mBinding.lookBookProgressGroup.setCurrentBar(pagePosition)
        }
        // If the share dialog is showing, playback is paused at once so it does not run behind the
        // dialog.
        childFragmentManager.findFragmentByTag(ShareImageScreenFragment::class.simpleName)?.let {
            if (it.isAdded) {
                playOrPauseVideo(true)
            }
        }

    }

    override fun onPlayerStop(status: LookBookItemStatus?) {
        val position = status?.pagePosition
        val curr = status?.currentPos
        val duration = status?.duration
        d("onPlayerStop: : position = $position, curr = $curr, duration = $duration")
    }

    override fun onPlaying(status: LookBookItemStatus?) {
        status?.apply {
            // Max and progress use the same units as duration and currentPos, truncated to Int;
            // null values count as 0.
            mBinding.lookBookProgressGroup.setMax(pagePosition, duration.orZero().toInt())
            mBinding.lookBookProgressGroup.setProgress(pagePosition, currentPos.orZero().toInt())
        }
    }

    override fun onShare() {
        trackButtonClick("share")
        // Does nothing until pageEntryLiveData has a value. The poster uses the page's share image
        // with the current asset's title and subtitle.
        mVm.pageEntryLiveData.value?.apply {
            val imageUrl = shareImage?.url.orEmpty()
            PosterGenerator.create(
                this@LookBook2ScreenFragment,
                PosterGenerator.SquarePoster(
                    imageUrl,
                    title = getCurrentData()?.title.orEmpty(),
                    label1 = getCurrentData()?.subtitle.orEmpty(),
                    "",
                    false,
                    null,
                    null,
                    false,
                    275,
                )
            ) {
                // Runs once the poster is ready. Playback pauses while the share dialog is open
                // and resumes when it is dismissed.
                playOrPauseVideo(true)
                showDialogFragment(
                    ShareImageScreenFragment.newInstance(image = it,
                        onShare = { type ->
                            when (type) {
                                // Share types 0 to 2 are tracked; any other type is not.
                                0 -> trackButtonClick("share wechat friends")
                                1 -> trackButtonClick("share wechat friend circle")
                                2 -> trackButtonClick("save album")
                            }
                        },
                        onDismiss = {
                            playOrPauseVideo(false)
                        }
                    )
                )
            }

        }

    }

    /**
     * true pauses the current page; false resumes it with the resume and fromBackground flags.
     */
    private fun playOrPauseVideo(isPause: Boolean) {
        if (isPause) {
            lookBook2FragmentAdapter?.getCurrentFragment()?.pause()
        } else {
            lookBook2FragmentAdapter?.getCurrentFragment()?.play(resume = true, fromBackground = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.toggleLightStatusBar(false)
        // The adapter must exist before it is assigned to the pager below. Loading starts last,
        // after the pager and callback are wired.
        lookBook2FragmentAdapter = LookBook2FragmentAdapter(this)
        applyWindowInsetsListener()
        mBinding.snackBar.updatePage(currentDestinationLabel)
        mBinding.headBar.setOnCloseClick {
            navDelegate.popBackStack()
        }
        mBinding.lookBookBottomLayout.bottomViewCallback = this
        mBinding.viewPager.adapter = lookBook2FragmentAdapter
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        mVm.getLookbook(path)
    }

    override fun onVote(vote: PageModule.LookbookAsset.Danmaku.Option, index: Int) {
        // Only logged-in users vote; others are sent to auth, but the comment is tracked in both
        // cases.
        if (mVm.isLogin()) {
            getCurrentData()?.apply {
                mVm.saveIsVoted(this)
            }
            mBinding.lookBookBottomLayout.setIsVote(true)
            lookBook2FragmentAdapter?.getCurrentFragment()?.sendDanma(vote.text.orEmpty())
            vote.hypeId?.apply {
                // Captured before the async call, so the snackbar refers to the voted asset even
                // if the page changes first.
                val votedAsset = getCurrentData()
                mVm.addHypeUserGroup(this) {
                    showIOSnackBar(it, votedAsset)
                }
            }
        } else {
            toAuth()
        }
        getCurrentData()?.apply {
            mTracker.trackVideoComment(
                sensorScreen = getSensorScreen(),
                position = index,
                displayUrl = getResUrl(),
                displayType = if (isVideo()) "Video" else "Picture",
                titleName = title.orEmpty(),
                subtitleName = subtitle.orEmpty()
            )
        }
    }

    /**
     * Null when nothing is loaded or currentItem is outside the asset list.
     */
    private fun getCurrentData() = mVm.lookBookLiveData.value?.lookbookAssets?.getOrNull(
        mBinding.viewPager.currentItem
    )

    private fun initCurrentView() {
        val data = getCurrentData()
        // Vote state is looked up per asset, so a page already voted on shows as voted.
        mBinding.lookBookBottomLayout.setVoteData(mVm.isVoted(data), data)
        mBinding.subTitle.setText(data?.title)
        mBinding.title.setText(data?.subtitle)
        mTracker.trackVideoStreamView(
            sensorScreen = getSensorScreen(),
            displayUrl = data?.getResUrl().orEmpty(),
            displayType = if (data?.isVideo() == true) "Video" else "Picture",
            titleName = data?.title.orEmpty(),
            subtitleName = data?.subtitle.orEmpty(),
        )
    }

    override fun onVotePopShow(isShow: Boolean) {
        // Pauses while the vote popup is shown and resumes when it closes.
        playOrPauseVideo(isShow)
        if (isShow) {
            trackButtonClick("comment")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showIOSnackBar(productInfo: ProductInfo, data: PageModule.LookbookAsset?) {
        // Keeps the cache refresh pending for onDestroy until the action is clicked.
        hasIO = true
        mBinding.snackBar.appendShow(
            page = currentDestinationLabel,
            text = "${getString(R.string.short_video_get_io)}\n${productInfo.name}",
            action = getString(R.string.short_video_look_io),
            imageUrl = productInfo.cover.url.orEmpty(),
            onClickListener = object : AdiSnackBar.OnClickListener {
                override fun onActionClick(fragment: Fragment?) {
                    // The click refreshes the cache here, so none is needed on destroy.
                    hasIO = false
                    // Open CGS once the refreshed list holds entries
                    mVm.getCgsLiveData().observe(viewLifecycleOwner) {
                        if (it.isNullOrEmpty()) {
                            return@observe
                        }
                        mainActivity.toCgs()
                    }
                    // Runs in the view model's scope.
                    mVm.refreshIOCache(mVm.viewModelScope)
                    data?.apply {
                        mTracker.trackVideoSnackbarClick(
                            this@LookBook2ScreenFragment.getSensorScreen(),
                            displayUrl = getResUrl(),
                            displayType = if (isVideo()) "Video" else "Picture",
                            snackbarTitleName = getString(R.string.short_video_get_io)+productInfo.name
                        )
                    }
                }
            }
        )
        // The snackbar view is tracked only when there is an asset to attribute it to.
        data?.apply {
            mTracker.trackVideoSnackbarView(
                this@LookBook2ScreenFragment.getSensorScreen(),
                displayUrl = getResUrl(),
                displayType = if (isVideo()) "Video" else "Picture",
                snackbarTitleName = getString(R.string.short_video_get_io)+productInfo.name
            )
        }
    }

    override fun setVmObserversOnViewCreated() {
        mVm.lookBookLiveData.observe(viewLifecycleOwner) { data ->
            val allSizeData = data?.lookbookAssets.orEmpty()
            mBinding.lookBookProgressGroup.setProgressBars(ProgressStyle.create(allSizeData), designTokenTheme())
            data?.apply {
                lookbookAssets?.apply {
                    // The adapter is updated only when the asset list is non-null.
                    lookBook2FragmentAdapter?.update(this, designTokenTheme())
                }
            }
            mBinding.lookBookBottomLayout.applyTheme(designTokenTheme())
        }
        mVm.isLoading.observe(viewLifecycleOwner) {
            // Only an explicit true shows loading; false or null dismisses it.
            if (it == true) {
                mBinding.loadingLayout.showLoading(false)
            } else {
                mBinding.loadingLayout.dismissLoading()
            }
        }
    }

    private fun toAuth() {
        navDelegate.toAuthGraph()
    }

    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        super.onWindowInsetsChanged(left, top, right, bottom)
        mBinding.headBar.apply {
            // Pushes the head bar below the top system inset.
            setMarginTop(top)
        }
    }

    private fun trackButtonClick(buttonName: String) {
        // Clicks with no current asset are not tracked.
        getCurrentData()?.apply {
            mTracker.trackVideoButtonClick(
                this@LookBook2ScreenFragment.getSensorScreen(),
                displayUrl = getResUrl(),
                displayType = if (isVideo()) "Video" else "Picture",
                titleName = title.orEmpty(),
                subtitleName = subtitle.orEmpty(),
                buttonName
            )
        }
    }
}
