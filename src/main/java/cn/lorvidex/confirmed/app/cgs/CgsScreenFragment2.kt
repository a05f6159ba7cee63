/*
 * Shows the CFY cards as a paged stack in a ViewPager2, loads their data, and reports views and
 * clicks to the tracker. A destination change or a pull-to-refresh calls load, which asks the
 * shared view model for the CGS tab data, builds one hype list, parses it into a CfyUI and submits
 * unlocked then locked cards to the adapter. Page selection and image swipes inside a card drive
 * trackCFYView, trackGoldenView and switch events. Card clicks come back through the adapter
 * listener methods and go to PDP, PLP or golden ticket navigation. cfyUIData is null until the
 * first load finishes, and it steers how the next visit refreshes.
 */
package cn.lorvidex.confirmed.app.cgs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.cgs.adapter.CfyCardAdapter
import cn.lorvidex.confirmed.app.cgs.cfy.CfyCardModule
import cn.lorvidex.confirmed.app.cgs.cfy.CfyUI
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentCgs2Binding
import cn.lorvidex.confirmed.app.cgs.transformer.StackCardTransform
import cn.lorvidex.confirmed.app.feedback.ces.CesScreenFragment
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.resource.base.TopScreenFragment
import cn.lorvidex.confirmed.services.resource.base.getFragmentName
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.toast
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.dp2px

@SensorTag(category = "CFY", page = "")
@NBSInstrumented
class CgsScreenFragment2 : TopScreenFragment(), CfyCardAdapter.CfyCardListener,
    NavController.OnDestinationChangedListener {

    /**
     * Set in onCreateView, so any access before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentCgs2Binding
    /**
     * Scoped to this fragment; it holds the CES check, the exclusive hype ids and the saved list
     * scroll state.
     */
    private val mVm by viewModels<CgsScreenViewModel2>()

    internal val mAdapter by lazy {
        // The callback receives the card, its adapter position, the image index inside the card
        // and whether a drag caused the report.
        CfyCardAdapter(this) { cardModule, index, imgIndex, isDrag ->
            if (binding.viewPager.currentItem != index) {
                return@CfyCardAdapter
            }
            trackCFYView(cardModule, imgIndex)
            // Article switches are tracked only for drags on CGS exclusive cards with more than
            // one hype product. For example, with three products and imgIndex 2 the third product
            // is sent; a missing product sends empty strings and sold-out true.
            if (isDrag && cardModule is CfyCardModule.ExclusiveAccessProductCard && cardModule.data.type == "CGS") {
                if ((cardModule.data.hypeProducts?.size ?: 0) > 1) {
                    val data = cardModule.data
                    val product = data.hypeProducts?.get(imgIndex)
                    mTracker.trackInviteOnlyArticleSwitch(
                        getSensorScreen(),
                        data.id,
                        product?.articleNo ?: "",
                        product?.nameEn ?: "",
                        product?.isSoldOut() ?: true,
                        product?.disabled ?: false,
                        imgIndex
                    )
                }
            }
        }
    }

    /**
     * Null until a load completes; onDestinationChanged uses null to decide whether to show the
     * refresh animation on entry.
     */
    private var cfyUIData: CfyUI? = null

    private fun checkAndGetHsCes() {
        // The survey entrance appears only when the view model returns a non-null value.
        if (mVm.checkAndGetHsCes() != null) {
            showCes()
        }
    }

    private fun displayCes() {
        // The dialog uses the hype surprise cancel type, and the toast appears only when the user
        // submits.
        CesScreenFragment.newInstance(
            orderType = AdiCesScoreBar.CesType.HYPE_SUPERISE_CANCEL
        ) { isSubmit ->
            if (isSubmit) {
                mainActivity.toast(R.string.nps_ces_commit_sucsess)
            }
        }.show(
            mainActivity.supportFragmentManager,
            CesScreenFragment::class.java.simpleName
        )
    }

    /**
     * force is true from pull-to-refresh and false when returning to the screen without a pending
     * refresh.
     */
    private fun load(force: Boolean) {
        mShareDataVm.getAllCgsTabData(force) { isSuccess, cesIsShown, hsUnLocked, hs, invite ->
            if (!hsUnLocked) {
                checkAndGetHsCes()
            }
            // hs always comes first, then the invite entries in order, so hs plus two invites
            // gives three hypes with hs at index 0; a null invite adds nothing.
            val hypeList = if (hs != null) mutableListOf(hs) else mutableListOf()
            hypeList.addAll(invite?.toMutableList() ?: mutableListOf())
            mVm.addExclusiveHypeIds(hypeList)
            // Golden ticket and theme data are read from the LiveData values at this moment, so
            // later changes there need another load to appear.
            val cfyUI: CfyUI =
                CfyUI.parse(
                    hypes = hypeList,
                    goldenTicketUI = mShareDataVm.goldenTicketUiLiveData.value,
                    cfyTheme = mShareDataVm.exclusiveHypeThemes.value
                ).also { cfyUIData = it }
            loadCardModule(cfyUI)
        }
    }

    private fun loadCardModule(cfyUI: CfyUI) {
        // Unlocked cards come before locked ones, so page 0 is the first unlocked card whenever
        // one exists; the refresh indicator is stopped after each submit.
        mAdapter.submitList(cfyUI.unlockedCards + cfyUI.lockedCards)
        binding.refreshLayout.finishRefresh()
    }

    /**
     * 显示CES入口
     */
    private fun showCes() {
        // The entrance view is tracked before the snackbar is shown; autoDismiss false keeps it up
        // until the user acts.
        mTracker.trackRejectHypeSurveyEntranceView(getSensorScreen())
        topSnackBar.appendShow(
            page = currentDestinationLabel,
            textResId = R.string.hype_surprise_survey_content,
            actionResId = R.string.hype_surprise_survey_cta,
            onClickListener = object : AdiSnackBar.OnClickListener {
                override fun onActionClick(fragment: Fragment?) {
                    mTracker.trackRejectHypeSurveyEntranceClick(getSensorScreen())
                    displayCes()
                }
            },
            fragment = this@CgsScreenFragment2,
            autoDismiss = false
        )
    }

    /**
     * 埋点CFY track
     */
    internal fun trackCFYView(cardModule: CfyCardModule, imgIndex: Int) {
        // These defaults are sent unchanged for any card type that no branch below matches.
        var laneType = ""
        var theme = ""
        var showPPBS: Boolean? = null
        var gtType = ""
        var qualifyStatues = ""
        var mediaQuantity = ""
        var articleList = ""
        var themeId = ""
        var index: Int? = null
        if (cardModule is CfyCardModule.GoldenTicketCard) {
            val data = cardModule.data
            // The order matters: an empty goldenTicketId picks the first label even when the
            // ticket is registered.
            gtType = when {
                data.goldenTicketId.isEmpty() -> "金卡碎片"
                data.isRegistered -> "已使用"
                else -> "待使用"
            }
            laneType = "golden"
        } else if (cardModule is CfyCardModule.ExclusiveAccessProductCard) {
            val data = cardModule.data
            if (data.type == "CGS") {
                showPPBS = true
                themeId = data.id
                // A null product list counts as size 0, and a null isPLPEnabled counts as not
                // enabled; only the PDP branches set an index, which is 1-based, so imgIndex 0
                // becomes index 1.
                if ((data.products?.size ?: 0) <= 1) {
                    if (data.isPLPEnabled != true) {
                        qualifyStatues = "only one PDP"
                        index = 1
                        articleList = data.firstProduct?.articleNo ?: ""
                    } else {
                        qualifyStatues = "only one PLP"
                    }
                } else {
                    if (data.isPLPEnabled != true) {
                        qualifyStatues = "multi PDP"
                        index = imgIndex + 1
                        articleList = data.hypeProducts?.get(imgIndex)?.articleNo ?: ""
                    } else {
                        qualifyStatues = "multi PLP"
                    }
                }
                theme = cardModule.themeName
                // mediaQuantity gets the image url of the theme whose name matches the card's
                // theme, or empty when none matches.
                mediaQuantity =
                    mShareDataVm.exclusiveHypeThemes.value?.themes?.find { it?.name == theme }?.image?.url
                        ?: ""
                laneType = "invite_only"
            } else {
                laneType = "hype surprise"
            }
        } else if (cardModule is CfyCardModule.LockedCard) {
            laneType = "cfy_lock_theme"
        }
        // index goes through toString, so every case that leaves it null sends the text "null".
        mTracker.trackCFYView2(
            getSensorScreen(type = laneType),
            "success",
            showPPBS,
            gtType,
            laneType,
            qualifyStatues,
            theme,
            mediaQuantity,
            "",
            articleList,
            index.toString(),
            themeId
        )
    }

    /**
     * 埋点GT的Ticket
     */
    internal fun trackGoldenView(cardModule: CfyCardModule) {
        // A locked card named "goldenTicket" is reported as locked with no articles and zero
        // pieces; a null supported product id is sent as an empty string.
        if (cardModule is CfyCardModule.LockedCard && cardModule.themeName == "goldenTicket") {
            mTracker.trackGoldenView(
                sensorScreen = getSensorScreen(type = "cfy_lock_theme"),
                isRegister = false,
                articleNumber = emptyList(),
                piecesNumber = 0,
                isLocked = true
            )
        } else if (cardModule is CfyCardModule.GoldenTicketCard) {
            val data = cardModule.data
            mTracker.trackGoldenView(
                sensorScreen = getSensorScreen(),
                isRegister = data.isRegistered,
                articleNumber = data.supportedProducts.map { it.id ?: "" },
                piecesNumber = data.gtPieces?.size ?: 0
            )
        }
    }

    override fun handleDeepLink(url: String) {
        navDelegate.handleDeepLink(url)
    }

    override fun onClickTC(card: CfyCardModule.LockedCard) {
        mTracker.trackCfyTcClick(
            getSensorScreen(type = "cfy_lock_theme"),
            card.themeName,
            card.bgUrl
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life and removed again in onDestroy.
        findNavController().addOnDestinationChangedListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The instrumentation begin and end calls wrap the inflation; the view is inflated without
        // attaching, and the container attaches it.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        binding = FragmentCgs2Binding.inflate(inflater, container, false)
        val root = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination, arguments: Bundle?
    ) {
        d("onDestinationChanged=" + destination.label)
        // Only the destination labelled "CgsScreenFragment" triggers any work, and the last-screen
        // record is updated first.
        if (destination.label == "CgsScreenFragment") {
            mainActivity.refreshManager.updateLastScreen(this.getFragmentName())
            if (mainActivity.refreshManager.needRefresh(R.id.navGraphCgs)) {
                // Waits until resumed, then jumps back to the first page and starts a refresh on
                // the layout.
                lifecycleScope.launchWhenResumed {
                    binding.viewPager.setCurrentItem(0)
                    binding.refreshLayout.autoRefresh()
                }
            } else {
                // On a first visit with no data, only the refresh animation plays, and load(false)
                // below fetches the data.
                if (cfyUIData == null) {
                    lifecycleScope.launchWhenResumed {
                        binding.refreshLayout.autoRefreshAnimationOnly()
                    }
                }
                load(false)
            }
            if (mShareDataVm.showHSCes) {
                // The one-shot flag is cleared before showing, so the entrance appears once for
                // each time the flag is set.
                mShareDataVm.showHSCes = false
                showCes()
            }
        }
    }

    /**
     * Lazy, so the same instance is both registered in onViewCreated and unregistered in
     * onDestroy.
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The GIF start is posted to the pager's message queue, so it runs after the
                // current page change is handled.
                binding.viewPager.post {
                    mAdapter.playGif(position)
                }
                val cardModule = mAdapter.currentList[position]
                // Each page selection reports the card with image index 0, as if its first image
                // were shown.
                trackCFYView(cardModule, 0)
                trackGoldenView(cardModule)
                if (cardModule is CfyCardModule.ExclusiveAccessProductCard && cardModule.data.type == "CGS") {
                    val data = cardModule.data
                    // 这里增加切换event的埋点
                    mTracker.trackInviteOnlyEventSwitch(
                        getSensorScreen(),
                        data.id,
                        data.eventCardImageUrl
                    )
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same callback instance that was registered, then detaches the
        // destination listener added in onCreate.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        findNavController().removeOnDestinationChangedListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // The pager's first child is its internal RecyclerView; any exception while saving is
            // swallowed, so saving state never fails here.
            val recyclerView = binding.viewPager.getChildAt(0)
            if (recyclerView is RecyclerView) {
                mVm.saveListState(recyclerView)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = binding.viewPager
        // Three pages on each side stay laid out so the stacked transform can draw the cards
        // behind the current one.
        viewPager.offscreenPageLimit = 3
        viewPager.setPageTransformer(StackCardTransform(requireContext()))
        viewPager.adapter = mAdapter
        val recyclerView = viewPager.getChildAt(0)
        if (recyclerView is RecyclerView) {
            // 解放被ViewPager2限制的recyclerView
            recyclerView.clipToPadding = false
            // With clipToPadding off, the 68dp bottom padding leaves scroll space without cutting
            // content; the saved scroll state is restored after that.
            recyclerView.setPadding(0, 0, 0, requireContext().dp2px(68f).toInt())
            mVm.restoreListState(recyclerView)
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Pull-to-refresh always forces a reload.
        binding.refreshLayout.setOnRefreshListener { load(true) }
        binding.tintView.setTintColor(SkinManager.getColor("color/container/border/primary"))
    }

    override fun toCgsPDP(articleId: String?, hype: Hype?, clickType: String) {
        // A null article id or hype returns before any navigation or tracking.
        if (articleId == null || hype == null) {
            return
        }
        handleDeepLink(DeepLinkUtil.getPdpDeeplink(articleId))
        // The position is indexOfFirst plus 1, so an id that is not found gives 0 and a null
        // product list gives 1.
        val qualifyType = if ((hype.products?.size ?: 0) > 1) "multi PDP" else "only one PDP"
        val hypeProduct = hype.findHypeProductByArticleId(articleId)
        mTracker.trackInviteOnlyClick(
            getSensorScreen(), hypeProduct?.articleNo ?: "", hypeProduct?.nameEn ?: "",
            hypeProduct?.isSoldOut() ?: false, hypeProduct?.disabled ?: false,
            (hype.products?.indexOfFirst { it.articleId == articleId } ?: 0) + 1, qualifyType, clickType
        )
    }

    override fun toCgsPLP(hype: Hype?, clickType: String) {
        // A null hype passes an empty id and label.
        navDelegate.toGeneralPlp(hype?.id ?: "", "CGS", hype?.eventLabel ?: "", getSensorScreen()?.page ?: "")
    }

    override fun toGoldenTicketScreen() {
        navDelegate.toGoldenTicketScreen()
    }

    override fun toGoldenTicketPiecesDetail() {
        navDelegate.toGoldenTicketPiecesDetail()
    }

    override fun onResume() {
        // Instrumentation calls wrap the super call here, as they do in onStart.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }
}
