/*
 * Shows a swipeable run of editorial articles in a ViewPager, with EditorialScreenViewModel
 * loading the data and calling back into this fragment through its Navigator methods.
 * onViewCreated binds the view model, registers this fragment as navigator, installs the page
 * listener and adapter, starts observing loading and error state, and only then requests the
 * editorial by the id argument. That order lets initPager safely use the adapter once data
 * arrives. attachTime is the state shared by the timing code: it is restarted on resume and on
 * each page selection, and the elapsed seconds are reported on pause and on page selection.
 */
package cn.lorvidex.confirmed.app.shop.ui.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.databinding.FragmentEditorialScreenBinding
import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import cn.lorvidex.confirmed.services.entity.editorial.RichContent
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.GeneralError
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import com.taltarex.lib.utils.ktx.show

/**
 * The page pattern follows the same "article_" prefix that getSensorPageName builds from an
 * editorial title.
 */
@SensorTag(category = "article",
        page = "article_%s")
@FragmentTag(name = "EditorialScreenFragment",
        screenViewName = "Editorial page")
class EditorialScreenFragment : BaseScreenFragment(), EditorialScreenViewModel.Navigator {

    companion object {
        const val ARG_KEY_EDITORIAL_ID = "editorial_id"
    }

    /**
     * Created in initView; initPager dereferences it with !!, so the view model must not call
     * initPager before initView has run.
     */
    private var adapter: EditorialAdapter? = null
    /**
     * Start, in epoch milliseconds, of the interval being timed for the current article page.
     */
    var attachTime = System.currentTimeMillis()

    private val mVm: EditorialScreenViewModel by viewModels()

    /**
     * Assigned in onCreateView and dereferenced with !! by every view-touching method below.
     */
    private var binding: FragmentEditorialScreenBinding? = null

    /**
     * For example, the title "Spring" gives "article_Spring".
     */
    private fun getSensorPageName(editorialTitle: String?) = "article_$editorialTitle"
    /**
     * Uses the given editorial's title, or falls back to the view model's current editorial when
     * none is passed.
     */
    private fun getSensorPageName(
        editorial: EditorialEntry? = null
    ) = editorial?.let { getSensorPageName(it.title) } ?: getSensorPageName(
        mVm.getEditorial()?.title
    )

    private fun initObserver()
    {
        // Mirrors the view model's loading flag onto the activity-wide loading indicator.
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }

        // Each error kind records an error event and then switches the tips layout into a matching
        // state.
        mVm.error.observe(viewLifecycleOwner) {
            when (it) {
                GeneralError.NETWORK_ERROR -> {
                    mTracker.trackErrorSet(
                        getSensorScreen(getSensorPageName()
                        ), "error", "出错"
                    )
                    // Only the network error offers a retry, which re-requests the same id from
                    // the fragment arguments.
                    binding!!.tipsLayout.showGeneralNetworkError {
                        arguments?.getString(ARG_KEY_EDITORIAL_ID)?.let {
                            mVm.getEditorialAndThenList(it)
                        }
                    }
                }
                GeneralError.GENERAL_ERROR -> {
                    mTracker.trackErrorSet(
                        getSensorScreen(getSensorPageName()
                        ), "error", "出错"
                    )
                    binding!!.tipsLayout.showGeneralError()
                }
                GeneralError.NOT_FOUND_ERROR -> {
                    mTracker.trackErrorSet(
                        getSensorScreen(getSensorPageName()
                        ), "empty", "无产品"
                    )
                    // A missing article gets no retry callback.
                    binding!!.tipsLayout.showPageNotFoundWithoutCallback()
                }
            }
        }
    }

    private fun initView() {
        binding!!.viewPager.addOnPageChangeListener(object :
                                                            ViewPager.OnPageChangeListener {
            // Only logs the state; scroll state plays no part in tracking.
            override fun onPageScrollStateChanged(state: Int) {
                d("[sensor]onPageScrollStateChanged, state:$state")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                d("[sensor]onPageSelected, position:$position")
                // Runs before updatePosition(position), so the time being reported belongs to the
                // page being left, not the one just selected.
                trackArticlePageTimeAndRefreshAttachTime()

                mVm.getEditorial()?.also {
                    val title = it.title ?: return@also
                    // onSwipe receives the new position and two callbacks, the first tracking a
                    // left swipe and the second a right swipe; the view model decides which one
                    // runs.
                    mVm.onSwipe(position, {
                        mTracker.trackArticlePageInteraction(
                                getSensorScreen(getSensorPageName(title)
                                ), title, "left_swipe"
                        )
                    }) {
                        mTracker.trackArticlePageInteraction(
                                getSensorScreen(getSensorPageName(title)
                                ), title, "right_swipe"
                        )
                    }
                }

                mVm.updatePosition(position)
                // With the position updated, the page view is recorded for the newly selected
                // article.
                mVm.getEditorial()?.also {
                    it.title?.let { editorialTitle ->
                        mTracker.trackArticlePageView(
                                getSensorScreen(getSensorPageName(editorialTitle)
                                ), editorialTitle, it.path
                        )
                    }
                }

                // isPagingEnabled holds one flag per page; getOrNull leaves paging unchanged when
                // the position has no entry.
                mVm.isPagingEnabled.getOrNull(position)?.also { updatePagingEnabled(it) }
            }
        })


        // The adapter reads mVm.data, so later changes to it only show up after initPager calls
        // notifyDataSetChanged.
        adapter = EditorialAdapter(childFragmentManager, mVm.data)
        binding!!.viewPager.adapter = adapter
    }

    private fun trackArticlePageTimeAndRefreshAttachTime() {
        // Integer division truncates, so 2999 ms is reported as 2 seconds.
        val seconds = (System.currentTimeMillis() - attachTime) / 1000
        // The timer is restarted even when there is no titled editorial, so that interval is
        // dropped rather than carried over.
        attachTime = System.currentTimeMillis()

        // Articles without a title are never reported.
        mVm.getEditorial()?.also {
            val name = it.title ?: return@also
            d("[sensor]trackArticlePageTime, seconds:$seconds, name:$name")
            mTracker.trackArticlePageTime(getSensorScreen(getSensorPageName(name)), name, seconds.toInt())
        }
    }

    override fun back() {
        navDelegate.popBackStack()
    }

    /**
     * Records the call-to-action click for the current article, then opens the series products in
     * a bottom sheet.
     */
    override fun gotoSeries(seriesProducts: List<RichContent>) {
        mVm.getEditorial()?.also {
            mTracker.trackArticlePageInteraction(
                    getSensorScreen(getSensorPageName(it)),
                    it.title ?: "", "CTA_click")
        }
        SeriesBottomSheetDialogFragment.newInstance(seriesProducts)
                .show(childFragmentManager, "Series")
    }

    override fun initPager(position: Int, isLast: Boolean) {
        adapter!!.notifyDataSetChanged()

        binding!!.shareButton.show()

        // Jumps without animation so the initial position does not trigger a visible scroll.
        binding!!.viewPager.setCurrentItem(position, false)

        // The guide runs once, only when the starting page is not the last one.
        if (!isLast && !mVm.isEditorialGuideShowed()) {
            // Touch stays disabled until the guide animation's completion callback re-enables it.
            binding!!.contentLayout.setTouchEnable(false)
            // The flag is stored before the animation starts, so the guide is not repeated even if
            // the animation never completes.
            mVm.setEditorialGuideShowed(true)
            // 新手引导
            EditorialAnimation(this, binding!!).start {
                binding!!.contentLayout.setTouchEnable(true)
            }
        }
    }

    override fun next() {
        // ViewPager clamps an out-of-range item, so on the last page this scroll has no effect.
        val nextPosition = binding!!.viewPager.currentItem + 1

        // The click is tracked only when both the current and the next editorial exist, with the
        // next article's deep link attached.
        mVm.getEditorial(binding!!.viewPager.currentItem)?.also { editorial ->
            mVm.getEditorial(nextPosition)?.also {
                mTracker.trackArticlePageInteraction(
                        getSensorScreen(getSensorPageName(editorial)),
                        editorial.title ?: "", "Next_article_click", DeepLinkUtil.getEditorialDeeplink(it.path)
                )
            }
        }

        binding!!.viewPager.setCurrentItem(nextPosition, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initScreenshot(mainActivity)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditorialScreenBinding.inflateView(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears an indicator still left up by an unfinished load, so it does not outlive this
        // fragment.
        if (mainActivity.isLoading) {
            mainActivity.dismissLoading()
        }
    }

    override fun onInputSubmit(editorialTitle: String, id: String, eventType: String, text: String) {
        // Only "tarot" events are acted on; any other event type is ignored.
        when (eventType) {
            "tarot" -> {
                mVm.postTarot(editorialTitle, id, text)
            }
        }
    }

    override fun onLink(link: String) {
        mVm.getEditorial()?.also {
            mTracker.trackArticlePageInteraction(
                    getSensorScreen(getSensorPageName(it)),
                    it.title ?: "", "Link_click", link)
        }
        navDelegate.handleLink(link)
    }

    override fun onPause() {
        super.onPause()
        // Reports time spent up to the pause; onResume restarts the clock.
        trackArticlePageTimeAndRefreshAttachTime()
    }

    override fun onResume() {
        super.onResume()
        attachTime = System.currentTimeMillis()
    }

    override fun onScreenShot() {
        super.onScreenShot()
        // Type 1 marks a screenshot-triggered share, which records an extra screenshot event in
        // share().
        share(mVm.position, 1)
    }

    override fun onTarotSubmitted(success: Boolean, tarotTitle: String, text: String) {
        mTracker.trackTarotButtonClick(getSensorScreen(getSensorPageName()), success, tarotTitle, text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.viewModel = mVm
        binding!!.lifecycleOwner = viewLifecycleOwner

        mVm.setNavigator(this)
        mVm.setContextNavigator(this)

        initView()
        initObserver()

        // Without an editorial id there is nothing to load, so the screen is popped.
        arguments?.getString(ARG_KEY_EDITORIAL_ID)?.also {
            mVm.getEditorialAndThenList(it)
        } ?: back()
    }

    /**
     * Builds a square poster from the editorial's cover, title and labels, then opens the share
     * sheet with the resulting bitmap; nothing happens if no editorial exists at the position.
     */
    override fun share(position: Int, type: Int) {
        mVm.getEditorial(position)?.also {
            PosterGenerator.create(this, PosterGenerator.SquarePoster(
                    it.cover ?: "", it.title ?: "",
                    getString(it.label1), it.label2?.let { value -> getString(value.first, value.second) } ?: "",
                    false
            )
            ) { bitmap ->
                showDialogFragment(ShareImageScreenFragment.newInstance(bitmap, { channel ->
                    if (type == 1) mTracker.trackScreenshotShare(
                            getSensorScreen(getSensorPageName(it)),
                            channel
                    )
                    // Recorded for every chosen channel, whatever the type.
                    mTracker.trackContentShare(
                            getSensorScreen(getSensorPageName(it)),
                            it.title ?: "",
                            channel
                    )
                }))
            }
        }
    }

    /**
     * Also driven per page from onPageSelected through isPagingEnabled.
     */
    override fun updatePagingEnabled(enabled: Boolean) {
        binding!!.viewPager.setPagingEnabled(enabled)
    }
}
