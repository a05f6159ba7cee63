/*
 * Shows a content page in a dialog: it reads a page id from the arguments, asks
 * PageScreenViewModel to load it, and rebuilds the screen each time pageEntryLiveData emits.
 * initView sets up the header bar, an optional immersive header (cover image, video player, snap
 * helper and placeholder adapter) and one ConcatAdapter of journey, module and bottom padding
 * adapters. LiveData observers drive the loading overlay, error tips, the countdown and a cart
 * call-to-action bar whose slide animations follow scrolling and the cart sheet. onViewCreated
 * registers every observer before getPage so that no result is missed, and time spent between
 * onResume and onPause is reported to the tracker.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPageScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.cart.CartDetailBottomSheetDialogFragment
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.BottomPaddingAdapter
import cn.lorvidex.confirmed.app.shop.ui.richcontent.PageEventJourneyAdapter
import cn.lorvidex.confirmed.services.entity.page.HeadingGroupPageModule
import cn.lorvidex.confirmed.services.entity.page.PageCollectionEvent
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.GeneralError
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.resource.widget.PageImmersiveSnapHelper
import cn.lorvidex.confirmed.services.skin.applyDesignToken
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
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
class PageDialogScreenFragment : BaseDialogFragment(), PageModuleCallback {

    private val mVm: PageScreenViewModel by viewModels()
    private val mRedirectionVm: RedirectionViewModel by viewModels()

    /**
     * Start of the current visible period; it is reset in onResume and right after each reported
     * duration, so every report covers one resume-to-pause span.
     */
    private var attachTime = System.currentTimeMillis()
    /**
     * Used as the header bar's top padding when no countdown shows and as the journey adapter's
     * top offset.
     */
    private var top: Int = 0
    /**
     * Created at most once, by initImmersive, and only for pages with an immersive header; when it
     * is null the list has no placeholder row.
     */
    private var immersivePlaceholderAdapter: PageImmersiveAdapter? = null
    private var immersivePlayer: ListPlayer? = null
    private var immersiveSnapHelper: PageImmersiveSnapHelper? = null
    /**
     * Both animators are rebuilt by initCtaAnimation each time the bar is shown, because their
     * travel depends on the bar's measured height.
     */
    private var ctaUpAnimator: ObjectAnimator? = null
    private var ctaDownAnimator: ObjectAnimator? = null
    /**
     * Held so the previous listener can be removed before a new one is added; otherwise each
     * selectedProductNum emission would stack another listener.
     */
    private var ctaScrollBehavior: PageScreenScrollBahavior? = null

    private lateinit var mBinding: FragmentPageScreenBinding
    private var richContentAdapter: PageModuleAdapter? = null

    companion object {
        const val ARG_KEY_ID = "id"

        private const val SUBMISSION_SUCCEED = "assets://submission_succeed.pag"

        /**
         * The id is the only argument; getPage dismisses the dialog when it is missing.
         */
        fun newInstance(id: String): PageDialogScreenFragment = PageDialogScreenFragment().also {
                it.arguments = bundleOf(ARG_KEY_ID to id)
        }
    }

    /**
     * The callback receives the loaded page and logs a page view with its name, deeplink and path;
     * a missing id closes the dialog straight away.
     */
    private fun getPage() {
        val id = arguments?.getString(ARG_KEY_ID)
        if (id != null) {
            mVm.getPage(id) {
                mTracker.trackContentPageView(getSensorScreen(getSensorPageName(it.name)), it.name, DeepLinkUtil.getPageDeeplink(it.path), it.path)
            }
        } else {
            back()
        }
    }

    /**
     * Builds the tracking name with a fixed prefix: "Spring" gives "article_Spring", and a null
     * title gives "article_null" through string templating.
     */
    private fun getSensorPageName(editorialTitle: String?): String {
        return "article_$editorialTitle"
    }

    override fun getPageFragment(): Fragment {
        return this
    }

    /**
     * Fades the cover image and video container to full opacity over 200 ms after a 200 ms delay;
     * it runs when the cart bar slides up or when there is no cart bar.
     */
    private fun immersiveEaseIn() {
        mBinding.pageImmersive.apply {
            image.animate().alpha(1.0f).setDuration(200).setStartDelay(200).start()
            layoutContainer.animate().alpha(1.0f).setDuration(200).setStartDelay(200).start()
        }
    }

    /**
     * Reads cta.height, so it needs the bar already laid out: with a height of 120 px the up
     * animator moves translationY from 0 to -120 and the down animator moves it back.
     */
    @SuppressLint("Recycle")
    private fun initCtaAnimation() {
        mBinding.cta.let {
            ctaUpAnimator = ObjectAnimator.ofFloat(
                it, "translationY", 0f, -it.height.toFloat()
            ).apply {
                duration = 200
                startDelay = 300
                // Starting the up slide also starts the placeholder content rise and the immersive
                // fade, so the three motions begin together after the 300 ms start delay.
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
            ctaDownAnimator = ObjectAnimator.ofFloat(
                it, "translationY", -it.height.toFloat(), 0f
            ).apply {
                duration = 200
            }
        }
    }

    /**
     * Returns at once for pages without an immersive header. Each null check ensures the player,
     * snap helper and placeholder adapter are built only once even though initView runs on every
     * page emission.
     */
    private fun initImmersive(pageEntry: PageEntry) {
        if (!pageEntry.hasImmersive) {
            return
        }

        mBinding.pageImmersive.let {
            // 设置图片为封面
            it.image.load(pageEntry.immersiveImage?.url, scaleType = ImageView.ScaleType.CENTER_CROP)

            // 播放Video
            if (immersivePlayer == null) ListPlayer(requireContext()).apply {

                // Binding to the view lifecycle lets the player follow the view rather than the
                // fragment, which outlives it in a dialog.
                bindLifecycleOwner(viewLifecycleOwner)
                // Plays the immersive video into layoutContainer and passes the already loaded
                // cover image along with it.
                play(
                    DataSource(pageEntry.immersiveVideo?.url),
                    it.layoutContainer,
                    it.image,
                    0
                )
                immersivePlayer = this
            }

            if (immersiveSnapHelper == null) {
                // Snapping is limited to the immersive placeholder's view holders, so ordinary
                // module rows scroll freely.
                immersiveSnapHelper = PageImmersiveSnapHelper(
                    mBinding.recyclerView,
                    0,
                    allowViewHolder = { viewholder ->
                        viewholder is PageImmersiveAdapter.ItemVH
                    }
                ).apply {
                    attachToRecyclerView(mBinding.recyclerView)
                }

            }

            // A tap on the placeholder smooth-scrolls the list down by the row's bottom
            // coordinate; with a bottom of 800 px it scrolls 800 px, moving the placeholder fully
            // out of view.
            if (immersivePlaceholderAdapter == null) immersivePlaceholderAdapter = PageImmersiveAdapter(
                pageEntry.immersiveTitle ?: "",
                pageEntry.theme,
                pageEntry.logoImage
            ) { holderView ->
                mBinding.recyclerView.also { rv ->
                    rv.smoothScrollBy(0, (holderView.bottom).orZero())
                }
            }
        }
    }

    /**
     * Every observer returns early once the dialog is dismissed, so late LiveData values never
     * touch a closing view.
     */
    private fun initObserver() {
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (isDismissed) return@observe
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        // The value pairs a product count with a flag for showing the success snackbar; Pair(3,
        // true) shows the snackbar, caches 3 under the page's cart activity id and sets the right
        // text to the count string for "3 ".
        mVm.selectedProductNum.observe(viewLifecycleOwner) {
            if (isDismissed) return@observe

            val num = it.first
            if (it.second) {
                showAddCartSuccessSnackBar()
            }
            // Runs before the bar's texts are set, so the bar is shown or hidden first and then
            // filled for the current count.
            setShoppingCartCta()
            val pageEntry = mVm.pageEntryLiveData.value
            pageEntry?.ecpCartActivityId?.let { ecpId ->
                PageSharedDataCache.cacheCartItemQuantity(ecpId, num)
            }
            if (num == 0) {
                mBinding.cta.setButtonState(2)
                mBinding.cta.setLeftText(getString(R.string.collection_not_choose_yet))
                mBinding.cta.setRightText("")
            } else {
                mBinding.cta.setButtonState(0)
                mBinding.cta.setLeftText(getString(R.string.pdp_select_size, ""))
                mBinding.cta.setRightText(getString(R.string.homepage_product_count, "$num "))
            }
        }
        // A network error offers a retry that restores the content view and reloads the page; not
        // found offers to close; other error values are ignored.
        mVm.error.observe(viewLifecycleOwner) {
            if (isDismissed) return@observe
            when (it) {
                GeneralError.NETWORK_ERROR -> {
                    mBinding.tipsLayout.showGeneralNetworkError {
                        mBinding.tipsLayout.showContent()
                        getPage()
                    }
                }
                GeneralError.NOT_FOUND_ERROR -> {
                    mBinding.tipsLayout.showPageNotFound {
                        back()
                    }
                }
                GeneralError.GENERAL_ERROR -> {
                    mBinding.tipsLayout.showGeneralError()
                }
                else -> {}
            }
        }

        // While the countdown is visible the header bar gets no top padding; once it is hidden the
        // padding returns to top.
        mVm.pageEventCountdownShow.observe(viewLifecycleOwner) { showCountdown ->
            if (isDismissed) return@observe
            mBinding.countDownView.visibility =
                if (showCountdown) View.VISIBLE else View.GONE
            mBinding.headBar.updateHeightAndPaddingTop(if (showCountdown) 0 else top)
        }
    }

    /**
     * The first call builds the adapters and feeds the page elements to the module adapter; later
     * calls only refresh the existing adapter, without passing new elements to updateData.
     */
    private fun initView(pageEntry: PageEntry) {
        mBinding.apply {
            animationLayout.applyDesignToken(
                hashMapOf(
                    R.styleable.ViewDesignToken_token_background_color to "color/container/fill/primary"
                ),
                pageEntry.theme
            )

            cta.theme = pageEntry.theme

            val eventCollection: PageCollectionEvent? = pageEntry.pageEvent

            if (pageEntry.hasHeaderBar) {
                if (pageEntry.hasShareButton) {
                    mBinding.headBar.showShareView()

                    mBinding.headBar.setOnShareClick {
                        track("share")

                        share(pageEntry)
                    }
                }
                if (pageEntry.hasLikeButton) {
                    mBinding.headBar.showLikeView()
                }
                mBinding.headBar.setOnCloseClick {
                    track("close")
                    back()
                }
            } else {
                mBinding.headBar.invisible()
            }

            // Must run before the adapter block so that the placeholder adapter exists when the
            // ConcatAdapter is built.
            initImmersive(pageEntry)

            if (recyclerView.adapter == null) {
                val journeyAdapter = PageEventJourneyAdapter(
                    null,
                    eventCollection,
                    top,
                    theme = pageEntry.theme.orEmpty()
                )

                // A second ListPlayer, separate from the immersive one, serves videos inside
                // module rows; it is bound to the list only after the adapter is attached.
                val player = ListPlayer(requireContext())

                richContentAdapter = PageModuleAdapter(
                    requireContext(),
                    this@PageDialogScreenFragment,
                    pageVM = mVm,
                    listPlayer = player, isLogin = mVm.isLogin(),
                    redirectionVm = mRedirectionVm,
                    pageModuleCallback = this@PageDialogScreenFragment
                ).also { adapter ->
                    pageEntry.elements?.let { adapter.updateData(it) }
                }

                val bottomPaddingAdapter = BottomPaddingAdapter(
                    true, getDesignTokenColor(
                        "color/container/fill/primary",
                        pageEntry.theme
                    )
                )

                // Rows appear in this order: immersive placeholder if any, event journey, page
                // modules and bottom padding.
                val finalAdapter = if (immersivePlaceholderAdapter != null) {
                    ConcatAdapter(
                        immersivePlaceholderAdapter,
                        journeyAdapter,
                        richContentAdapter!!,
                        bottomPaddingAdapter
                    )
                } else {
                    ConcatAdapter(journeyAdapter, richContentAdapter!!, bottomPaddingAdapter)
                }
                recyclerView.adapter = finalAdapter

                player.bindLifecycleOwner(viewLifecycleOwner)
                player.bindRecyclerView(recyclerView)
            } else {
                recyclerView.adapter?.notifyDataSetChanged()
            }

            setCountdown(eventCollection)
        }
    }

    /**
     * Handles three cases: a running event shows and drives the countdown, an event not yet
     * running asks the view model to watch for its start, and no event stops and hides the
     * countdown.
     */
    private fun setCountdown(eventCollection: PageCollectionEvent?) {
        if (eventCollection != null) {
            if (eventCollection.showCountDown) {
                mBinding.countDownView.apply {
                    mVm.pageEventCountdownShow.value = true
                    this.setText(string(R.string.buy_time_remaining))

                    // When the remaining time reaches zero or below, the countdown stops and is
                    // hidden, the cart bar is hidden, the journey rows are removed and the module
                    // rows are redrawn.
                    mVm.pageEventCountdown.observe(viewLifecycleOwner) {
                        if (it > 0) {
                            this.setTime(it)
                        } else {
                            // set UI if ended
                            mVm.stopEventCountdown()
                            mVm.pageEventCountdown.removeObservers(viewLifecycleOwner)
                            mVm.pageEventCountdownShow.value = false

                            mBinding.cta.gone()
                            removeEventJourney()
                            richContentAdapter?.notifyDataSetChanged()
                        }
                    }
                    // Started only after the observer is registered, so the first tick is
                    // received.
                    mVm.startEventCountdown()
                }
            } else {
                // wait for event started
                mVm.startObserveCountdownShowHide(eventCollection)
            }
        } else {
            // disconnect all countdown and page event
            mVm.stopEventCountdown()
            mVm.pageEventCountdown.removeObservers(viewLifecycleOwner)
            mVm.pageEventCountdownShow.value = false
        }
    }

    /**
     * Relies on the list adapter being the ConcatAdapter that initView created; only the first
     * journey adapter found is removed.
     */
    private fun removeEventJourney() {
        val rvAdapter = mBinding.recyclerView.adapter as ConcatAdapter
        rvAdapter.adapters.filterIsInstance<PageEventJourneyAdapter>().firstOrNull()?.let {
            rvAdapter.removeAdapter(it)
        }
    }

    /**
     * The bar shows only while the event has started, has not ended and a product count has been
     * emitted; otherwise it is hidden and the immersive header fades in on its own.
     */
    private fun setShoppingCartCta() {
        val pageEntry = mVm.pageEntryLiveData.value
        val showCta =
            pageEntry?.pageEvent?.started == true && pageEntry.pageEvent?.ended == false && mVm.selectedProductNum.value != null
        if (showCta) {
            // Scrolling one way runs the down slide and the other way runs the up slide, through
            // the listener's hide and show callbacks.
            ctaScrollBehavior?.let { mBinding.recyclerView.removeOnScrollListener(it) }
            mBinding.recyclerView.addOnScrollListener(
                PageScreenScrollBahavior(lifecycleCoroutineScope = lifecycleScope, onHide = {
                    ctaDownAnimator?.start()
                }, onShow = {
                    ctaUpAnimator?.start()
                }).also { ctaScrollBehavior = it }
            )
            mBinding.cta.show()

            mBinding.cta.let { cta ->
                cta.setOnButtonClickCallback {
                    track("view_cart", "view_cart_cta")
                    // Without an ecpId a click is tracked but opens nothing.
                    mVm.ecpId?.let {
                        // The sheet reports the final quantity with the flag false, so closing it
                        // updates the bar without a success snackbar and slides the bar back up.
                        CartDetailBottomSheetDialogFragment.newInstance(it) { quantity ->
                            mVm.selectedProductNum.postValue(Pair(quantity, false))
                            ctaUpAnimator?.start()
                        }.show(
                            childFragmentManager,
                            "CartDetailBottomSheetDialogFragment"
                        )

                        // The bar slides down while the cart sheet is open.
                        ctaDownAnimator?.start()
                    }
                }
            }

            // Animators are rebuilt here with the current bar height, and the up slide starts at
            // once, which also starts the immersive fade.
            initCtaAnimation()
            ctaUpAnimator?.start()
        } else {
            mBinding.cta.gone()

            // handle immersive page
            immersiveEaseIn()
        }
    }

    /**
     * Lifts the snackbar above the bar plus 16 dp: a 120 px bar at a density of 3 gives a bottom
     * margin of 120 + 48 = 168 px.
     */
    private fun showAddCartSuccessSnackBar() {
        (mBinding.snackBar).setMarginBottom(
            mBinding.cta.height + requireContext().dp2px(16f).toInt()
        )
        // The snackbar is keyed by this dialog's name, the same key given to updatePage in
        // onViewCreated.
        mBinding.snackBar.appendShow(
            getDialogFragmentName(),
            getString(R.string.cart_add_success),
            "",
            imageResId = R.drawable.icon_vec_checked_16,
            fragment = this
        )
    }

    /**
     * An empty or missing module falls back to "transparent_header_bar"; unlike the page view and
     * time events, the screen name here is built from immersiveTitle rather than name.
     */
    private fun track(type: String, module: String? = null) {
        mTracker.trackContentPageInteraction(getSensorScreen(getSensorPageName(mVm.pageEntryLiveData.value?.immersiveTitle)), if (module.isNullOrEmpty()) "transparent_header_bar" else module, type)
    }

    private fun trackContentPageTimeAndRefreshAttachTime() {
        // Integer division truncates: a start at 10 000 ms and a pause at 75 900 ms report 65
        // seconds.
        val timeSeconds = (System.currentTimeMillis() - attachTime) / 1000
        attachTime = System.currentTimeMillis()
        val pageEntry = mVm.pageEntryLiveData.value
        if (pageEntry != null) {
            // Nothing is reported until the page has loaded, but the start time is still reset.
            d("[sensor]trackContentPageTime, seconds:$timeSeconds, name:${pageEntry.name}")
            mTracker.trackContentPageTime(getSensorScreen(getSensorPageName(pageEntry.name)), pageEntry.name, DeepLinkUtil.getPageDeeplink(pageEntry.path), pageEntry.path, timeSeconds.toInt())
        }
    }

    /**
     * Allowing state loss lets the dialog close even after its state has been saved, for example
     * from a late error or retry callback.
     */
    fun back() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPageScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Removing the listeners keeps a running up animator from calling the placeholder adapter
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ctaDownAnimator?.removeAllListeners()
        ctaUpAnimator?.removeAllListeners()
    }

    override fun onLink(link: String) {
        navDelegate.handleLink(link)
    }

    override fun onPause() {
        super.onPause()
        // Reports the visible time before the view model's timer is cancelled.
        trackContentPageTimeAndRefreshAttachTime()

        mVm.cancelTimer()
    }

    override fun onResume() {
        super.onResume()

        // Starts a new visible period; the previous one was already reported in onPause.
        attachTime = System.currentTimeMillis()

        // 通过onResume继续做Redirection
        mRedirectionVm.resume()
    }

    /**
     * Observers and the navigator are set before getPage runs, so the load's loading, error and
     * page values all reach registered observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObserver()

        mBinding.snackBar.updatePage(getDialogFragmentName())

        mBinding.headBar.attachToFragment()

        mVm.setContextNavigator(this)

        mVm.pageEntryLiveData.observe(viewLifecycleOwner) { entry ->
            if (isDismissed) return@observe
            initView(entry)
        }

        getPage()
    }

    /**
     * Builds a square poster from the first HeadingGroupPageModule, falling back to string
     * resources for each missing text; the image URL is shareImage, then cover, then an empty
     * string.
     */
    fun share(pageEntry: PageEntry) {
        val findHeadingGroupPageModule =
            pageEntry.elements?.find { it is HeadingGroupPageModule } as? HeadingGroupPageModule

        PosterGenerator.create(
            this,
            PosterGenerator.SquarePoster(
                pageEntry.shareImage?.url ?: pageEntry.cover ?: "",
                findHeadingGroupPageModule?.title ?: getString(R.string.content_2_0_title),
                findHeadingGroupPageModule?.label ?: getString(R.string.editorial_article_label_1),
                findHeadingGroupPageModule?.label2 ?: getString(R.string.content_2_0_label_2),
                false
            )
        ) {
            // Once the poster is ready it opens the share dialog, and each share choice is tracked
            // by its ordinal with the page's immersive title.
            showDialogFragment(
                ShareImageScreenFragment.newInstance(
                    it, onShare = { ordinal ->
                    mTracker.trackContentShare(getSensorScreen(getSensorPageName(pageEntry.immersiveTitle)), pageEntry.immersiveTitle ?: "", ordinal)
                })
            )
        }
    }

    /**
     * Shows the overlay and plays the bundled PAG animation; the listener hides the overlay again
     * when the animation ends.
     */
    override fun showAnimation() {
        mBinding.rootLayout.show()
        mBinding.animationView.apply {
            setPath(SUBMISSION_SUCCEED)
            addListener(pagImageViewListener)
            play()
        }
    }

    /**
     * Only the end callback acts, hiding the overlay that showAnimation made visible.
     */
    private val pagImageViewListener = object : PAGImageView.PAGImageViewListener {
        override fun onAnimationStart(view: PAGImageView?) {

        }

        override fun onAnimationEnd(view: PAGImageView?) {
            mBinding.rootLayout.gone()
        }

        override fun onAnimationCancel(view: PAGImageView?) {

        }

        override fun onAnimationRepeat(view: PAGImageView?) {

        }

        override fun onAnimationUpdate(view: PAGImageView?) {

        }
    }
}
