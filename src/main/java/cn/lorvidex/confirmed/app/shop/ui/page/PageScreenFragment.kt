/*
 * Renders a content page whose id arrives in the fragment arguments. It asks the view model to
 * load the page, then builds one RecyclerView from a ConcatAdapter that chains an optional
 * immersive header, an event journey, tabs, page modules and bottom padding. View model observers
 * drive the loading spinner, the error tips, the event countdown and a cart call-to-action bar,
 * which slides in and out with two ObjectAnimators and a scroll listener. onViewCreated must run
 * initObserver before it observes pageEntryLiveData and calls getPage, because initView
 * dereferences richContentAdapter with !!. Page views, time on page, header clicks, likes and
 * shares are reported through mTracker and trackerUtil.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.comfirmed.services.analytics.SensorScreen
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.EditorialTrackerUtil
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPageScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.cart.CartDetailBottomSheetDialogFragment
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.BottomPaddingAdapter
import cn.lorvidex.confirmed.app.shop.ui.richcontent.PageEventJourneyAdapter
import cn.lorvidex.confirmed.services.entity.editorial.ArticleLikeRequest
import cn.lorvidex.confirmed.services.entity.page.HeadingGroupPageModule
import cn.lorvidex.confirmed.services.entity.page.PageCollectionEvent
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.entity.page.PageModuleUI
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.GeneralError
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import cn.lorvidex.confirmed.services.resource.widget.PageImmersiveSnapHelper
import cn.lorvidex.confirmed.services.skin.applyDesignToken
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import cn.lorvidex.confirmed.services.ui.utils.toast
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.setMarginBottom
import com.taltarex.lib.utils.ktx.show

import org.libpag.PAGImageView
import org.succlz123.hohoplayer.core.source.DataSource

@SensorTag(category = "page", page = "page_%s")
@FragmentTag(name = "PageScreenFragment", screenViewName = "Page page")
@NBSInstrumented
class PageScreenFragment : BaseScreenFragment(), PageModuleCallback {
    /**
     * ARG_KEY_ID is read by getPage as the page path. ARG_NEED_PUSH is parsed with toBoolean, so
     * only a case-insensitive "true" switches the head bar to exit type 1.
     */
    companion object {
        const val ARG_KEY_ID: String = "id"
        const val ARG_NEED_PUSH: String = "needPush"

        /**
         * Asset played by showAnimation on the full-screen overlay.
         */
        private const val SUBMISSION_SUCCEED = "assets://submission_succeed.pag"
    }

    /**
     * Makes recyclerViewPlayer.bindAdapter run only once, on the first tab content emission.
     */
    private var isRecyclerPlayerAdapterBound = false
    /**
     * Assigned in onCreateView. Every use dereferences it with !!, so callers must run while the
     * view exists.
     */
    private var mBinding: FragmentPageScreenBinding? = null
    private val mVm: PageScreenViewModel by viewModels()
    /**
     * Plays the immersive header video. recyclerViewPlayer serves the videos inside list items
     * instead.
     */
    private var immersivePlayer: ListPlayer? = null
    private var recyclerViewPlayer: ListPlayer? = null
    private var immersiveSnapHelper: PageImmersiveSnapHelper? = null
    /**
     * Slides the cta from translation 0 to minus its height. It is rebuilt by initCtaAnimation
     * each time the bar is shown.
     */
    internal var ctaUpAnimator: ObjectAnimator? = null

    //顶部 window inset，倒计时隐藏时作为头部栏的 paddingTop
    private var top = 0
    /**
     * Non-null only when initImmersive passed its guards. Its presence adds a first adapter to the
     * ConcatAdapter and an "immersiveView" entry in the module type list.
     */
    private var immersivePlaceholderAdapter: PageImmersiveAdapter? = null
    /**
     * Holds the scroll listener that is currently attached, so setShoppingCartCta can remove it
     * before adding a new one instead of stacking listeners.
     */
    private var ctaScrollBehavior: PageScreenScrollBahavior? = null

    /**
     * Start of the current time-on-page interval. It is reset in onResume and after each interval
     * is reported.
     */
    private var attachTime = System.currentTimeMillis()

    /**
     * Builds the analytics screen from the loaded entry's path. Before any entry arrives the path
     * is null, and the literal is passed as given.
     */
    private fun getCurrentSensorScreen(): SensorScreen? {
        val pageEntry = mVm.pageEntryLiveData.value
        return getSensorScreen(
            pageEntry?.path,
            "editorial CLP"
        )
    }

    /**
     * Created in initObserver. initView, setCountdown and the tab observer rely on it being set
     * already.
     */
    internal var richContentAdapter: PageModuleAdapter? = null

    /**
     * A missing id pops the back stack instead of loading. Once the entry loads, the callback
     * reports a page view named after the entry's name.
     */
    private fun getPage() {
        val path = this.arguments?.getString(ARG_KEY_ID)
            ?: return back()
        mVm.getPage(path) { pageEntry ->
            mTracker.trackContentPageView(
                getSensorScreen(getSensorPageName(pageEntry.name)),
                    pageEntry.name,
                    DeepLinkUtil.getPageDeeplink(pageEntry.path),
                    pageEntry.path,
            )
        }
    }

    /**
     * For example, "Summer" gives "article_Summer". A null title gives "article_null" through
     * string templating.
     */
    private fun getSensorPageName(editorialTitle: String?) = "article_$editorialTitle"

    /**
     * cta.height is read at call time, so an unmeasured bar gives a travel of 0. With a height of
     * 168 px, the up animator waits 300 ms and then moves from 0 to -168 over 200 ms.
     */
    @SuppressLint("Recycle")
    private fun initCtaAnimation() {
        ctaUpAnimator = ObjectAnimator.ofFloat(
            mBinding!!.cta,
            "translationY",
            0f,
            -mBinding!!.cta.height.toFloat()
        ).setDuration(200).apply {
            // The start callback fires after this delay. It raises the header content and fades
            // the immersive views in.
            startDelay = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    immersivePlaceholderAdapter?.contentRisingAnimation()
                    immersiveEaseIn()
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        // The reverse slide, from -height back to 0 over 200 ms, with no delay and no listener.
        ctaDownAnimator =
            ObjectAnimator.ofFloat(
                mBinding!!.cta,
                "translationY",
                -mBinding!!.cta.height.toFloat(),
                0f
            ).setDuration(200)
    }

    private var ctaDownAnimator: ObjectAnimator? = null

    /**
     * Fades the header image and video container to full opacity over 200 ms after a 200 ms delay.
     * The up animator's start calls it, and the hidden-bar branch of setShoppingCartCta calls it
     * directly.
     */
    private fun immersiveEaseIn() {
        mBinding!!.pageImmersive.run {
            image.animate().alpha(1.0f).setDuration(200).setStartDelay(200).start()
            layoutContainer.animate().alpha(1.0f).setDuration(200).setStartDelay(200).start()
        }
    }

    /**
     * Pages without an immersive header skip this and leave immersivePlaceholderAdapter null. The
     * first pass loads the cover image and starts the video in layoutContainer with image as the
     * other view.
     */
    private fun initImmersive(pageEntry: PageEntry) {
        if (!pageEntry.hasImmersive) return
        // A later entry for the same view keeps the playing video and the placeholder in the list.
        if (mBinding!!.recyclerView.adapter != null) return
        mBinding!!.pageImmersive.run {
            image.load(pageEntry.immersiveImage?.url, scaleType = ImageView.ScaleType.CENTER_CROP)
            immersivePlayer =
                ListPlayer(requireContext()).apply {
                    bindLifecycleOwner(viewLifecycleOwner)
                    play(
                        DataSource(pageEntry.immersiveVideo?.url),
                        layoutContainer,
                        image,
                        0
                    )
                }
        }
        // The snap helper is created once and snaps only on the placeholder's item holder.
        if (immersiveSnapHelper == null) {
            immersiveSnapHelper = PageImmersiveSnapHelper(
                mBinding!!.recyclerView,
                0,
                { holder: RecyclerView.ViewHolder -> holder is PageImmersiveAdapter.ItemVH })
            immersiveSnapHelper!!.attachToRecyclerView(mBinding!!.recyclerView)
        }
        immersivePlaceholderAdapter = PageImmersiveAdapter(
            pageEntry.immersiveTitle.orEmpty(),
            pageEntry.theme,
            pageEntry.logoImage
        ) {
            // The placeholder's callback scrolls the list down by the bottom value it passes, or
            // by 0 when that value is null.
            mBinding!!.recyclerView.smoothScrollBy(0, it.bottom.orZero())
        }
    }

    override fun getPageFragment(): Fragment = this

    /**
     * Registers the view model observers and creates the list player and module adapter. Both must
     * exist before the first page entry is handled.
     */
    private fun initObserver() {
        mVm.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        // The pair holds the selected count and whether an item was just added. true shows the
        // success snackbar. The cart sheet posts false, so closing it updates the text without a
        // snackbar.
        mVm.selectedProductNum.observe(viewLifecycleOwner) { result: Pair<Int, Boolean> ->
            val text = result.first
            if (result.second)
                showAddCartSuccessSnackBar()
            // Re-evaluates showing the bar on every count change, because the count must be
            // non-null for it to show.
            setShoppingCartCta()
            // Caches the count under the page's cart activity id only when that id exists.
            mVm.pageEntryLiveData.value?.ecpCartActivityId?.let {
                PageSharedDataCache.cacheCartItemQuantity(
                    it,
                    text
                )
            }
            // A count of 0 uses button state 2 with the "not chosen" text. A count of 3 uses state
            // 0 and passes "3 " into the count string.
            if (text == 0) {
                mBinding!!.cta.setButtonState(2)
                mBinding!!.cta.setLeftText(getString(R.string.collection_not_choose_yet))
                mBinding!!.cta.setRightText("")
            } else {
                mBinding!!.cta.setButtonState(0)
                mBinding!!.cta.setLeftText(getString(R.string.pdp_select_size, ""))
                mBinding!!.cta.setRightText(getString(R.string.homepage_product_count, "$text "))
            }
        }
        // Maps each view model error to a tips layout state. Other values are ignored.
        mVm.error.observe(viewLifecycleOwner) {
            when (it) {
                GeneralError.GENERAL_ERROR -> {
                    mBinding!!.tipsLayout.showGeneralError()
                }

                GeneralError.NETWORK_ERROR -> {
                    mBinding!!.tipsLayout.showGeneralNetworkError {
                        mBinding!!.tipsLayout.showContent()
                        // An empty errorContentId means the page itself failed, so the whole page
                        // is reloaded. Otherwise only that tab's content is refetched, and the
                        // list returns to the top.
                        if (mVm.errorContentId.isEmpty()) {
                            getPage()
                        } else {
                            mVm.getTabContent(mVm.errorContentId)
                            mBinding!!.recyclerView.smoothScrollToPosition(0)
                        }
                    }
                }

                GeneralError.NOT_FOUND_ERROR -> {
                    mBinding!!.tipsLayout.showPageNotFound {
                        mainActivity.toHome()
                    }
                }
            }
        }

        // The head bar gets the top inset as padding only while the countdown is hidden. While the
        // countdown is visible its padding is 0.
        mVm.pageEventCountdownShow.observe(viewLifecycleOwner) {
            mBinding!!.countDownView.isVisible = it
            mBinding!!.headBar.updateHeightAndPaddingTop(if (!it) top else 0)
        }
        // A new player is made for each view and bound to the list.
        recyclerViewPlayer = ListPlayer(requireContext()).apply {
            bindLifecycleOwner(viewLifecycleOwner)
            bindRecyclerView(mBinding!!.recyclerView, false)
        }
        richContentAdapter = PageModuleAdapter(
            requireContext(), this, mVm, mRedirectionVm,
            recyclerViewPlayer, mVm.isLogin(), this, trackerUtil
        )

        // The tab entity is tracked in the page-entry slot, so its elements build the module type
        // list. Its elements, or an empty list, replace the module data, followed by a full
        // refresh.
        mVm.tabPageEntry.observe(viewLifecycleOwner) { tabEntity ->
            trackClpView(tabEntity, null)
            richContentAdapter!!.updateData(tabEntity?.elements.orEmpty())
            richContentAdapter!!.notifyDataSetChanged()

            // The player is bound to the adapter only after the adapter first holds data.
            if (!isRecyclerPlayerAdapterBound) {
                isRecyclerPlayerAdapterBound = true
                recyclerViewPlayer?.bindAdapter(richContentAdapter!!)
            }
        }
        mVm.tabNameLiveData.observe(viewLifecycleOwner) {
            trackerUtil.updateTabName(it)
        }
    }

    /**
     * Runs on every page entry emission. It themes the background, configures the header bar, and
     * builds the list or refreshes it.
     */
    private fun initView(pageEntry: PageEntry) {
        mBinding!!.animationLayout.applyDesignToken(
            hashMapOf(
                R.styleable.ViewDesignToken_token_background_color to "color/container/fill/primary"
            ),
            pageEntry.theme
        )
        mBinding!!.cta.theme = pageEntry.theme
        // Without a header bar the view is made invisible, not gone, so it keeps its space.
        if (pageEntry.hasHeaderBar) {
            if (pageEntry.hasShareButton) {
                mBinding!!.headBar.showShareView()
                mBinding!!.headBar.setOnShareClick {
                    track("share")
                    share(pageEntry)
                }
            }
            if (pageEntry.hasLikeButton) {
                showLikeView(pageEntry)
            } else {
                // With no like button the page view is reported as not collected. With one,
                // showLikeView reports it once the like result arrives.
                trackClpView(null, false)
            }
            mBinding!!.headBar.setOnCloseClick {
                track("close")
                back()
            }
        } else {
            mBinding!!.headBar.invisible()
        }
        // Runs before the adapter check so the placeholder adapter exists when the ConcatAdapter
        // is assembled.
        initImmersive(pageEntry)

        val pageEvent = pageEntry.pageEvent

        // Only the first emission builds the chain. Later ones just refresh it, so the journey and
        // tab adapters keep the values from that first entry.
        if (mBinding!!.recyclerView.adapter == null) {
            val journeyAdapter =
                PageEventJourneyAdapter(null, pageEvent, top, pageEntry.theme.orEmpty())
            val tabAdapter = PageTabAdapter(mVm, pageEntry.tabPageModule)
            richContentAdapter!!.updateIsLogin(mVm.isLogin())

            //if has tab,we only fetch tab content
            if (pageEntry.hasTab) {
                //need wait tab content load first
            } else {
                // Tab pages leave the module adapter empty until tabPageEntry delivers content.
                pageEntry.elements?.let { richContentAdapter!!.updateData(it) }
            }
            // The padding uses the same colour token as the page background.
            val bottomPaddingAdapter = BottomPaddingAdapter(
                true,
                getDesignTokenColor("color/container/fill/primary", pageEntry.theme)
            )
            if (immersivePlaceholderAdapter != null) {
                mBinding!!.recyclerView.adapter =
                    ConcatAdapter(
                        immersivePlaceholderAdapter!!,
                        journeyAdapter,
                        tabAdapter,
                        richContentAdapter!!,
                        bottomPaddingAdapter
                    )
            } else {
                mBinding!!.recyclerView.adapter =
                    ConcatAdapter(
                        journeyAdapter,
                        tabAdapter,
                        richContentAdapter!!,
                        bottomPaddingAdapter
                    )
            }
        } else {
            mBinding!!.recyclerView.adapter?.notifyDataSetChanged()
        }


        setCountdown(pageEvent)
    }

    /**
     * Three cases. With no event, the countdown stops, its observers are removed and the view is
     * hidden. An event with showCountDown shows the view and ticks it. Otherwise the view model
     * decides visibility from the event.
     */
    private fun setCountdown(pageEvent: PageCollectionEvent?) {
        if (pageEvent != null) {
            if (pageEvent.showCountDown) {
                val countdownView = mBinding!!.countDownView
                mVm.pageEventCountdownShow.value = true
                countdownView.setText(string(R.string.buy_time_remaining))
                // The first value of 0 or less ends the event immediately: the countdown stops and
                // hides, the cta goes away, the journey row is removed and the modules refresh.
                mVm.pageEventCountdown.observe(viewLifecycleOwner) { milliSec: Long ->
                    if (milliSec > 0) {
                        countdownView.setTime(milliSec)
                    } else {
                        mVm.stopEventCountdown()
                        mVm.pageEventCountdown.removeObservers(
                            viewLifecycleOwner
                        )
                        mVm.pageEventCountdownShow.value = false
                        mBinding!!.cta.gone()
                        removeEventJourney()
                        richContentAdapter!!.notifyDataSetChanged()
                    }
                }
                // Started after the observer is attached, so the first tick is observed.
                mVm.startEventCountdown()
            } else {
                mVm.startObserveCountdownShowHide(pageEvent)
            }
        } else {
            mVm.stopEventCountdown()
            mVm.pageEventCountdown.removeObservers(viewLifecycleOwner)
            mVm.pageEventCountdownShow.value = false
        }
    }

    /**
     * Requires the list adapter to be the ConcatAdapter built in initView. Only the first journey
     * adapter is removed, and the call does nothing when none remains.
     */
    private fun removeEventJourney() {
        val concatAdapter = mBinding!!.recyclerView.adapter as ConcatAdapter
        concatAdapter.adapters
            .find { it is PageEventJourneyAdapter }
            ?.let {
                concatAdapter.removeAdapter(it)
            }
    }

    /**
     * The bar shows only for an event that has started, has not ended and has a non-null selected
     * count.
     */
    private fun setShoppingCartCta() {
        val pageEvent = mVm.pageEntryLiveData.value?.pageEvent
        val needShow =
            (pageEvent != null) && pageEvent.started && !pageEvent.ended && mVm.selectedProductNum.value != null
        if (needShow) {
            // Replaces any earlier scroll listener. The new one runs the down animator on hide and
            // the up animator on show.
            ctaScrollBehavior?.let { mBinding!!.recyclerView.removeOnScrollListener(it) }
            mBinding!!.recyclerView.addOnScrollListener(
                PageScreenScrollBahavior(lifecycleCoroutineScope = lifecycleScope,
                    onHide = {
                        (ctaDownAnimator)?.start()
                    },
                    onShow = {
                        (ctaUpAnimator)?.start()
                    }).also { ctaScrollBehavior = it }
            )
            mBinding!!.cta.show()
            // The click does nothing without ecpId. It opens the cart sheet and slides the bar
            // down, and the sheet's callback posts the new count and slides the bar back up.
            mBinding!!.cta.setOnButtonClickCallback {
                track("view_cart", "view_cart_cta")
                val ecpId = mVm.ecpId ?: return@setOnButtonClickCallback
                val bottomSheetDialogFragment: CartDetailBottomSheetDialogFragment =
                    CartDetailBottomSheetDialogFragment.newInstance(ecpId) { product: Int ->
                        mVm.selectedProductNum.postValue(
                            Pair(
                                product,
                                false,
                            )
                        )
                        ctaUpAnimator?.start()
                    }
                bottomSheetDialogFragment.show(
                    childFragmentManager,
                    "CartDetailBottomSheetDialogFragment"
                )
                ctaDownAnimator?.start()
            }
            // Animators are built after the listeners are set, then the bar slides in after the
            // 300 ms delay.
            initCtaAnimation()
            ctaUpAnimator?.start()
        } else {
            // With no bar, the header content still fades in directly.
            mBinding!!.cta.gone()
            immersiveEaseIn()
        }
    }

    /**
     * Lifts the snackbar above the bar by 16 dp. For example, a 168 px bar at density 3 gives 168
     * + 48 = 216 px.
     */
    private fun showAddCartSuccessSnackBar() {
        val snackBar = mBinding!!.snackBar
        val margin = (mBinding!!.cta.height) + requireContext().dp2px(16F).toInt()
        snackBar.setMarginBottom(margin)
        mBinding!!.snackBar
            .appendShow(
                currentDestinationLabel,
                getString(R.string.cart_add_success),
                "",
                imageResId = R.drawable.icon_vec_checked_16,
                fragment = this,
            )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //未隐藏的时候才去更新 cartNum
        if (!hidden) mVm.refreshCartNumber()
    }

    /**
     * Toasts at the top only when an article becomes liked. Both directions are tracked as collect
     * or uncollect, and the like result reports the page view with that state.
     */
    private fun showLikeView(pageEntry: PageEntry) {
        mBinding!!.headBar.showLikeView()
        val like = LikeViewHelper(mainActivity, this, viewLifecycleOwner, )
        like.bindArticle(pageEntry.path,
            mBinding!!.headBar.getLikeView(),
            ArticleLikeRequest.convert(pageEntry),
            isContent2 = true,
            style = LikeViewHelper.LikeStyle.PROTECTION,
            onLikeChange = {
                if (it) {
                    requireContext().toast(
                        requireContext().getString(R.string.added_to_account_article),
                        Toast.LENGTH_SHORT,
                        Gravity.TOP,
                        resources.getDimensionPixelOffset(R.dimen.like_toast_offset)
                    )
                }
                trackerUtil.tackPageInteraction(if (it) "collect" else "uncollect")
            }, onLikeResult = { isLiked ->
                trackClpView(null, isLiked)
            })
    }

    /**
     * The page name comes from immersiveTitle, not name. For example, track("share") reports
     * module "transparent_header_bar" with type "share".
     */
    private fun track(type: String, module: String? = null) {
        mTracker.trackContentPageInteraction(
            getSensorScreen(getSensorPageName(mVm.pageEntryLiveData.value?.immersiveTitle)),
            if (module.isNullOrEmpty()) "transparent_header_bar" else module,
            type
        )
    }

    /**
     * A null entry sends null for both the module list and the id. Only the collected state is
     * then reported.
     */
    private fun trackClpView(pageEntry: PageEntry?, isCollected: Boolean?) {
        val moduleTypeList = pageEntry?.let { getModuleTypeList(it) }
        val editorialSpecialId = pageEntry?.name
        trackerUtil.trackClpView(moduleTypeList, isCollected, editorialSpecialId)
    }

    /**
     * Closes the current time interval and stops the view model timer whenever the page leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        trackContentPageTimeAndRefreshAttachTime()
        mVm.cancelTimer()
    }

    /**
     * Resumed in onResume and handed to the module adapter for redirects.
     */
    private val mRedirectionVm: RedirectionViewModel by viewModels()

    /**
     * Resetting attachTime here leaves paused time out of the next interval.
     */
    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        attachTime = System.currentTimeMillis()
        mRedirectionVm.resume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    /**
     * Sets up insets and observers, then applies the push flag. It observes the page entry only
     * after that, and loads last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsetsListener()
        initObserver()
        mBinding!!.snackBar.updatePage(currentDestinationLabel)
        mBinding!!.headBar.attachToFragment()
        arguments?.let {
            if (it.getString(ARG_NEED_PUSH).toBoolean()) {
                mBinding!!.headBar.setExitType(1)
            }
        }
        mVm.setContextNavigator(this)
        mVm.pageEntryLiveData.observe(viewLifecycleOwner) { pageEntry ->
            initView(pageEntry)
            trackerUtil.setSensorScreen(getCurrentSensorScreen())
            // Tab pages report their page view from the tab content observer instead.
            if (pageEntry.hasTab.not()) {
                trackClpView(pageEntry, null)
            }
        }
        getPage()

    }


    /**
     * Declared after initObserver's code but initialised during construction, so it is ready
     * before onViewCreated passes it to the adapter.
     */
    private var trackerUtil: EditorialTrackerUtil = EditorialTrackerUtil()

    /**
     * Integer division truncates, so 12,750 ms reports 12 s. attachTime restarts even when no
     * entry is loaded, and then nothing is sent.
     */
    private fun trackContentPageTimeAndRefreshAttachTime() {
        val milliseconds = System.currentTimeMillis() - attachTime
        val seconds = milliseconds / 1000
        attachTime = System.currentTimeMillis()
        val pageEntry = mVm.pageEntryLiveData.value
        pageEntry?.let {
            d("[sensor]trackContentPageTime, seconds:$seconds, name:${pageEntry.name}")
            mTracker.trackContentPageTime(
                getSensorScreen(
                    getSensorPageName(pageEntry.name)
                ), pageEntry.name, DeepLinkUtil.getPageDeeplink(pageEntry.path),
                pageEntry.path,
                seconds.toInt()
            )
        }
    }

    /**
     * Reports the share with its channel type. It also logs a page interaction named by the
     * channel that trackerUtil maps from that type.
     */
    internal fun trackShareClick(type: Int, pageEntryTitle: String?) {
        mTracker.trackContentShare(
            getSensorScreen(
                getSensorPageName(pageEntryTitle)
            ), pageEntryTitle.orEmpty(), type
        )
        trackerUtil.tackPageInteraction(trackerUtil.getShareChannel(type))
    }

    /**
     * Joins the module types with "|". For example, an immersive header, tabs and elements
     * "banner" and "video" give "immersiveView|tab|banner|video".
     */
    private fun getModuleTypeList(pageEntry: PageEntry): String {
        val typeList: String = StringBuffer().apply {
            immersivePlaceholderAdapter?.let {
                append("immersiveView")
                append("|")
            }
            if (pageEntry.hasTab) {
                append("tab")
                append("|")
            }
            val elements: List<PageModuleUI> =
                mVm.tabPageEntry.value?.elements ?: pageEntry.elements.orEmpty()
            elements.forEach {
                it.type?.let { type ->
                    append(type)
                    append("|")
                }
            }
        }.toString()
        // Drops the trailing separator. An empty buffer returns "".
        return if (typeList.isEmpty()) "" else typeList.substring(0, typeList.length - 1)
    }

    fun back() {
        navDelegate.popBackStack()
    }

    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        super.onWindowInsetsChanged(left, top, right, bottom)
        // Saved for the head bar padding and for the journey adapter. The journey adapter reads it
        // only when the list is first built.
        this.top = top
    }

    fun share(pageEntry: PageEntry) {
        pageEntry.run {
            //默认使用焦点图的shareImage，如果没有的话使用背景图
            var url = this.shareImage?.url ?: this.cover.orEmpty()

            // The first heading group module supplies the poster text. Each missing field falls
            // back to a string resource.
            val headingGroupPageModule =
                elements?.filterIsInstance<HeadingGroupPageModule>()?.firstOrNull()
            val title = headingGroupPageModule?.title ?: getString(R.string.content_2_0_title)
            val label = headingGroupPageModule?.label ?: getString(R.string.editorial_article_label_1)
            val label2 = headingGroupPageModule?.label2 ?: getString(R.string.content_2_0_label_2)

            // The generator hands back a bitmap in its callback. That opens the share dialog,
            // whose channel choice is tracked under immersiveTitle.
            PosterGenerator.create(
                this@PageScreenFragment,
                PosterGenerator.SquarePoster(
                    url,
                    title,
                    label,
                    label2,
                    false
                ), { bitmap ->
                    showDialogFragment(
                        ShareImageScreenFragment.newInstance(bitmap, { type ->
                            trackShareClick(type, pageEntry.immersiveTitle)
                        })
                    )
                }
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        this.mBinding = FragmentPageScreenBinding.inflate(inflater, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return mBinding!!.root
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    /**
     * Removing the listeners stops a later up animation from calling into the placeholder and the
     * binding of a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.ctaDownAnimator?.removeAllListeners()
        this.ctaUpAnimator?.removeAllListeners()
    }

    /**
     * Shows the overlay and plays the success asset. The listener hides the overlay when playback
     * ends.
     */
    override fun showAnimation() {
        mBinding!!.rootLayout.show()
        mBinding!!.animationView.apply {
            setPath(SUBMISSION_SUCCEED)
            addListener(pagImageViewListener)
            play()
        }
    }

    /**
     * Only the end callback acts, and it hides the overlay.
     */
    private val pagImageViewListener = object : PAGImageView.PAGImageViewListener {
        override fun onAnimationStart(image: PAGImageView?) {
        }

        override fun onAnimationEnd(image: PAGImageView?) {
            mBinding!!.rootLayout.gone()
        }

        override fun onAnimationCancel(image: PAGImageView?) {
        }

        override fun onAnimationRepeat(image: PAGImageView?) {
        }

        override fun onAnimationUpdate(image: PAGImageView?) {
        }

    }

    /**
     * Links from page modules go to the navigation delegate.
     */
    override fun onLink(link: String) {
        navDelegate.handleLink(link)
    }
}
