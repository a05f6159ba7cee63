/*
 * Shows the user's collected golden ticket pieces, a rich-content module list, a countdown for the
 * redeem window and a call-to-action button whose action depends on the view model's ctaState
 * string. initView reads the activity-shared golden ticket data into the view model, builds the
 * adapters, wires the clicks and starts the countdown. onViewCreated then requests page content,
 * and the observers push that content and the countdown flag into the views. Subscribing and
 * unsubscribing enqueue or cancel a unique WorkManager job named after startRedeemTime, which
 * startCountdown sets.
 */
package cn.lorvidex.confirmed.app.cgs.goldenticketpieces

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.work.WorkInfo
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.cgs.R
import cn.lorvidex.confirmed.app.cgs.adapter.GoldenTicketPieceAdapter
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentGoldenTicketPiecesDetailScreenBinding
import cn.lorvidex.confirmed.app.cgs.util.GTUtil
import cn.lorvidex.confirmed.app.shop.R as ShopR
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleCallback
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.BottomPaddingAdapter
import cn.lorvidex.confirmed.app.shop.utils.WorkRequestHelper
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.taltarex.lib.utils.NotificationUtil
import com.taltarex.lib.utils.WorkManagerHelper
import com.taltarex.lib.utils.ktx.orZero

@SensorTag(category = "Golden", page = "Golden_Pieces_Detail")
@NBSInstrumented
@FragmentTag(
    name = "GoldenTicketPiecesDetailScreenFragment",
    screenViewName = "gt pieces detail page",
)
class GoldenTicketPiecesDetailScreenFragment : BaseScreenFragment() {

    /**
     * Every access uses a safe call, so a callback that runs while the binding is null does
     * nothing.
     */
    private var mBinding: FragmentGoldenTicketPiecesDetailScreenBinding? = null

    /**
     * Fragment-scoped view model holding ctaState, showCountdown, the piece count and the round
     * timestamps that the methods below read and write.
     */
    internal val mVm by viewModels<GoldenTicketPiecesDetailViewModel>()
    private val mRedirectionVm by viewModels<RedirectionViewModel>()
    /**
     * Activity-scoped and shared with other screens; initView reads it once for the golden ticket
     * data.
     */
    private val mShareDataVm by activityViewModels<ShareDataViewModel>()
    private var mGtPiecesAdapter: GoldenTicketPieceAdapter? = null
    private val mAppSpManager: AppSpManager by lazy { AppSpManager.instance }
    private var mPageAdapter: PageModuleAdapter? = null
    /**
     * Set in initView before getPageModuleAdapter passes it on; building the adapter earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var listPlayer: ListPlayer

    /**
     * Start of the current or next redeem window in milliseconds, set by startCountdown. It forms
     * the work name "gtf<time>", so subscribe and unsubscribe address the same job within one
     * window; before startCountdown runs it is 0.
     */
    private var startRedeemTime: Long = 0

    /**
     * Analytics label for the current CTA state; a null or unknown state gives an empty string, so
     * such a click is tracked with an empty name.
     */
    private val adiButtonTrackName: String
        get() {
            return when (mVm.ctaState.value) {
                "redeem" -> "Go to Exchange"
                "redeem_subscribe_on" -> "Unsubscribe to exchange notice"
                "redeem_subscribe_off" -> "Subscribe to exchange notice"
                else -> ""
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        mBinding = FragmentGoldenTicketPiecesDetailScreenBinding.inflate(inflater, container, false)
        val root = mBinding?.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, data-binding expressions on LiveData from the view model
        // would not update.
        mBinding?.lifecycleOwner = viewLifecycleOwner
        mBinding?.viewModel = mVm

        applyWindowInsetsListener()
        initView()
        // Runs after initView so that mPageAdapter exists when richContents first delivers.
        mVm.getPage()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setVmObserversOnViewCreated() {
        // Null content or null elements clears the list instead of leaving stale modules; the
        // whole list is redrawn on every emission.
        mVm.richContents.observe(viewLifecycleOwner) {
            it?.elements?.apply {
                mPageAdapter?.updateData(this)
            } ?: mPageAdapter?.updateData(emptyList())
            mPageAdapter?.notifyDataSetChanged()
        }
        // true means the redeem window is open. Every emission also sends a page-view event, and
        // startCountdown sets this value again on each re-arm, so each window change is tracked.
        mVm.showCountdown.observe(viewLifecycleOwner) {
            mVm.updateRedeemButton(it)
            mBinding?.nextRound?.text =
                if (it) getString(R.string.golden_ticket_fragments_redeem_in_progress)
                else getString(R.string.golden_ticket_fragments_next_round_redeem_time)
            trackGoldenPiecesDetailView(it)
        }
    }

    /**
     * Only the top inset is applied to the head bar; its other paddings are kept.
     */
    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        super.onWindowInsetsChanged(left, top, right, bottom)
        mBinding?.adiHeadBar?.apply {
            setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Read once, so later changes to the shared LiveData are not reflected here; if it is
        // null, the view model keeps its own defaults.
        val goldenTicket = mShareDataVm.goldenTicketUiLiveData.value
        if (goldenTicket != null) {
            // A null piece list counts as 0 through orZero.
            mVm.currentQuantity = goldenTicket.gtPieces?.size.orZero()
            mVm.hasGoldenTicket = goldenTicket.hasGoldenTicket
        }
        // The second argument is true only when the "gotNewOne" argument is the string "true"; a
        // missing key gives false, and requireArguments throws if the fragment has no arguments.
        mGtPiecesAdapter =
            GoldenTicketPieceAdapter(
                mVm.currentQuantity,
                requireArguments().getString("gotNewOne") == "true"
            )
        mBinding?.gtPiecesRecyclerview?.adapter = mGtPiecesAdapter

        listPlayer = ListPlayer(requireContext())
        mPageAdapter = getPageModuleAdapter()
        // Appended after the page modules in the ConcatAdapter, so the padding row always comes
        // last.
        val bottomAdapter = BottomPaddingAdapter(true, getDesignTokenColor("color/container/fill/primary"))
        mPageAdapter?.let {
            mBinding?.contentRecyclerview?.adapter = ConcatAdapter(it, bottomAdapter)
        }
        mBinding?.adiHeadBar?.setOnCloseClick {
            navDelegate.popBackStack()
        }
        mBinding?.adiHeadBar?.setOnShareClick {
            trackRelatedClick("Share")
            // The poster uses the current piece count; the share dialog is shown from its
            // callback. Only share types 0, 1 and 2 are tracked, and any other type is ignored.
            PosterGenerator.create(this, PosterGenerator.GTPiecesPoster(mVm.currentQuantity)) { bitmap ->
                showDialogFragment(
                    ShareImageScreenFragment.newInstance(
                        image = bitmap,
                        onShare = { type ->
                            when (type) {
                                0 -> trackRelatedClick("Share to wechat friends")
                                1 -> trackRelatedClick("Share to wechat circle")
                                2 -> trackRelatedClick("Save album")
                            }
                        }
                    )
                )
            }
        }

        mBinding?.ctaButton?.setOnButtonClickListener(object : RushToBuyFloatButton.OnClickListener {
            override fun onClick() {
                // Tracked before acting, so the label reflects the state before the click changes
                // it.
                trackRelatedClick(adiButtonTrackName)
                onCtaClick()
            }
        })
        startCountdown()
    }

    private fun onCtaClick() {
        // A state other than these three makes the click do nothing.
        when (mVm.ctaState.value) {
            "redeem" -> showRedeemPopup()
            "redeem_subscribe_on" -> unsubscribe()
            "redeem_subscribe_off" -> subscribe()
        }
    }

    private fun showRedeemPopup() {
        pd {
            title(getString(R.string.golden_ticket_fragments_confirmation_popup_title))
            content(getString(R.string.golden_ticket_fragments_confirmation_popup_content))
            positiveText(R.string.language_yes)
            negativeText(R.string.address_cancel)
            onPositive { _ ->
                trackRelatedClick("Confirm Exchange")
                // On success, markCfyTimeout is called before moving to the winning screen; on
                // failure only a toast is shown and the user stays on this screen.
                mVm.redeem { success ->
                    if (success) {
                        mainActivity.refreshManager.markCfyTimeout()
                        navDelegate.toGoldenTicketPiecesWinning()
                    } else {
                        toast(R.string.error_general_error_tip)
                    }
                }
            }
            onNegative { _ ->
                trackRelatedClick("Decline Exchange")
            }
        }
    }

    /**
     * GTUtil.getNextPeriod yields a pair whose first and second dates the code uses as the
     * window's start and end. Example: with start 10:00 and end 12:00, at 11:00 the timer counts
     * to 12:00 and showCountdown becomes true; at 09:00 it counts to 10:00, showCountdown becomes
     * false and the start date is stored. When the timer finishes, the period is computed again
     * from the new server time.
     */
    private fun startCountdown() {
        val now = ServerClock.now()
        val period = GTUtil.getNextPeriod(now)
        // Stored in both branches, so the subscription key matches the window start even while a
        // window is open.
        startRedeemTime = period.first.time

        val startTime = if (now >= period.first.time) {
            mVm.showCountdown.value = true
            period.second.time
        } else {
            mVm.showCountdown.value = false

            mVm.nextStartingDate.value =
                DateUtil.getDate17(period.first, AppSpManager.instance.language)

            // Set only before a window opens; during an open window the value from an earlier call
            // or the default stays.
            mVm.nextRoundStartingTimeStamp = period.first.time
            period.first.time
        }

        // The second lambda updates the shown time on each tick; the third re-arms the countdown
        // when it finishes.
        mBinding?.countdownTimer?.startCountdown(startTime, {
            mBinding?.countdownTimer?.setTime(it)
        }, {
            startCountdown()
        })

    }

    /**
     * Three checks run in order: system notification permission, the app's push switch, then
     * whether this window's job already succeeded.
     */
    private fun subscribe() {
        if (!NotificationUtil.areSysNotificationsEnabled(mainActivity)) {
            pd {
                title(getString(ShopR.string.subscription_cant_send))
                content(getString(ShopR.string.subscription_no_access))
                positiveText(getString(ShopR.string.subscription_grant_access))
                onPositive { _ ->
                    NotificationUtil.goToSystemNotificationPreference(requireActivity()) {
                    }
                }
            }
            return
        }
        // Confirming turns the app switch on and goes through onCtaClick again, which calls
        // subscribe again only if ctaState is still "redeem_subscribe_off".
        if (!mAppSpManager.enablePush) {
            nativeAlert {
                setTitle(getString(ShopR.string.draw_trun_on_notification_title))
                setMessage(getString(ShopR.string.settings_notification_switch_description))
                setCancelable(false)
                setPositiveButton(getString(ShopR.string.open)) { dialog, which ->
                    mAppSpManager.enablePush = true
                    onCtaClick()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                setNegativeButton(getString(ShopR.string.address_cancel)) { dialog, which ->
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                show()
            }
            return
        }

        val uniqueId = "gtf$startRedeemTime"
        val match =
            WorkManagerHelper.getWorkInfosForUniqueWork(uniqueId).any {
                it.state == WorkInfo.State.SUCCEEDED
            }
        if (match) {
            mVm.ctaState.value = "redeem_subscribe_on"
            return
        }
        WorkManagerHelper.enqueueUniqueWork(
            uniqueId,
            WorkRequestHelper.getGeneralSubscriptionWorkRequest(
                getString(R.string.golden_ticket_fragments_push_notification_title),
                getString(R.string.golden_ticket_fragments_push_notification_content),
                DeepLinkUtil.getGtfDeeplink(),
                mVm.nextRoundStartingTimeStamp - 60 * 1000
            )
        )
        mVm.ctaState.value = "redeem_subscribe_on"
    }

    private fun unsubscribe() {
        // Cancels by the same "gtf" key as subscribe; the state switches off without checking the
        // result of the cancel.
        WorkManagerHelper.cancelUniqueWork("gtf$startRedeemTime")
        mVm.ctaState.value = "redeem_subscribe_off"
    }

    /**
     * Reuses an existing adapter; a new one captures LoginHelper.isLogin at creation and does not
     * follow later login changes.
     */
    private fun getPageModuleAdapter() = mPageAdapter ?: PageModuleAdapter(
        context = requireContext(),
        fragment = this,
        pageVM = null,
        redirectionVm = mRedirectionVm,
        listPlayer = listPlayer,
        isLogin = LoginHelper.isLogin,
        pageModuleCallback = object : PageModuleCallback {

            override fun getPageFragment(): Fragment = this@GoldenTicketPiecesDetailScreenFragment

            override fun onLink(link: String) {
                super.onLink(link)
                navDelegate.handleLink(link)
            }

            // Only delegates to the default implementation.
            override fun showAnimation() {
                super.showAnimation()
            }
        }
    )

    /**
     * Sends a page-view event with a snapshot of the view model state and the given countdown
     * flag.
     */
    private fun trackGoldenPiecesDetailView(showCountDown: Boolean) {
        mTracker.trackGoldenPiecesDetailView(
            getSensorScreen(),
            mVm.isAllCollected(),
            mVm.currentQuantity,
            showCountDown,
            mVm.hasGoldenTicket,
            mVm.ctaState.value == "redeem_subscribe_on"
        )
    }

    /**
     * Sends the same fields as the page-view event plus the button name; a null showCountdown
     * counts as false.
     */
    private fun trackRelatedClick(btnName: String) {
        mTracker.trackGoldenPiecesRelatedClick(
            getSensorScreen(),
            mVm.isAllCollected(),
            mVm.currentQuantity,
            mVm.showCountdown.value == true,
            mVm.hasGoldenTicket,
            mVm.ctaState.value == "redeem_subscribe_on",
            btnName
        )
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        // Resumes the redirection view model each time the fragment comes back to the foreground.
        mRedirectionVm.resume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

}
