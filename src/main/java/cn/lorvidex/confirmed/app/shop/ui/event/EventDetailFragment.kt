/*
 * Shows one event's details in Compose, rendering the view model's eventsDetailState as a loader,
 * the detail screen with a bottom CTA, or an error view. Booking works in steps. The CTA opens the
 * allocation dialog, or routes to login first. The dialog's result arrives through a child
 * fragment result listener, which calls participate. participateResponse is then collected to play
 * the success animation and open the reservation detail sheet, and that sheet can in turn ask for
 * the share poster. Cancelling asks for confirmation, calls leaveEvent and collects
 * leaveResponseState. Each successful change is reported to the parent through REQUEST_KEY with
 * EXTRA_REFRESH.
 */
package cn.lorvidex.confirmed.app.shop.ui.event

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.EventsTrackUtil
import cn.lorvidex.confirmed.app.shop.ui.event.compose.EventDetailBottomCta
import cn.lorvidex.confirmed.app.shop.ui.event.compose.EventDetailScreen
import cn.lorvidex.confirmed.app.shop.ui.event.data.mapToParcelable
import cn.lorvidex.confirmed.app.shop.ui.event.data.mapToString
import cn.lorvidex.confirmed.app.shop.ui.event.dialog.EventAllocationBottomDialog
import cn.lorvidex.confirmed.app.shop.ui.event.dialog.ReservationDetailBottomSheetDialog
import cn.lorvidex.confirmed.kmm.get.EventsDetailViewModel
import cn.lorvidex.confirmed.kmm.get.model.EventDetailModel
import cn.lorvidex.confirmed.kmm.get.model.EventReservationType
import cn.lorvidex.confirmed.kmm.model.Outcome
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.compose_ui.components.AdiHeaderBar
import cn.lorvidex.confirmed.services.compose_ui.components.GeneralExceptionComposable
import cn.lorvidex.confirmed.services.compose_ui.theme.setContentTheme
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.Redirection
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@NBSInstrumented
class EventDetailFragment :
    BaseScreenFragment() {


    /**
     * Built directly on first access with the fragment's lifecycleScope, not through a ViewModel
     * provider. The first access is normally loadData from onCreate.
     */
    private val viewModel by lazy { EventsDetailViewModel(lifecycleScope) }
    /**
     * Passed to loginRedirection.dispatch when an anonymous user taps the CTA, and resumed on
     * every onResume.
     */
    private val mRedirectionVm: RedirectionViewModel by viewModels()

    /**
     * isLogin is read once, when the fragment is constructed. onRedo refreshes it after a login
     * round trip.
     */
    private val tracker = EventsTrackUtil(SENSOR_PAGE).apply { isLogin = LoginHelper.isLogin }

    /**
     * Runs when the login redirection is redone. If the user is now logged in, the detail is
     * reloaded. Once that load leaves Progress, the allocation dialog opens, but only if the event
     * is still RESERVABLE, so the user continues the booking they started.
     */
    private val loginRedirection = Redirection(object : Redirection.Listener {
        override fun onRedo() {
            tracker.isLogin = LoginHelper.isLogin
            if (tracker.isLogin) {
                loadData()
                triggerAfterFetchedEventDetail {
                    if (it?.reservationStatus == EventReservationType.RESERVABLE) {
                        showAllocationDialog(it)
                    }
                }
            }
        }
    })
    /**
     * Kept so that a successful participation can dismiss the open dialog. It is then cleared to
     * null.
     */
    private var eventAllocationBottomDialog: EventAllocationBottomDialog? = null
    /**
     * Guard: a new leave collector is launched only when no earlier one is still active.
     */
    private var leaveCollectJob: Job? = null
    /**
     * Same guard for participateResponse, so repeated bookings do not stack collectors on one
     * flow.
     */
    private var participateCollectJob: Job? = null
    /**
     * Both listeners are tied to viewLifecycleOwner and registered from onCreateView, so they are
     * registered again whenever the view is recreated. Each reacts only to results set on
     * childFragmentManager under its own key.
     */
    private fun addFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_ALLOCATION",
            viewLifecycleOwner
        ) { requestKey, data ->
            when (requestKey) {
                "REQUEST_KEY_ALLOCATION" -> {
                    val eventDetailModel = getEventDetail()
                    // A missing key reads as -1. Only -2 counts as closing the panel, so -1 or any
                    // real id goes on to participate.
                    val participateId = data.getLong("PARTICIPATE_ID", -1L)
                    // -2 means the allocation panel was closed without choosing
                    if (participateId == -2L) {
                        trackPannelClick(eventDetailModel, true)
                    } else {
                        // Collection starts before participate is called. It is skipped when a
                        // collector from an earlier booking is still active.
                        requestReservationDetail()
                        trackPannelClick(eventDetailModel, false)
                        // If the detail is not in Success state, the id sent is an empty string.
                        viewModel.participate(eventDetailModel?.id ?: "", participateId)
                    }
                }
            }

        }
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_RESERVATION_DETAIL_BOTTOM",
            viewLifecycleOwner
        ) { requestKey, data ->
            when (requestKey) {
                "REQUEST_KEY_RESERVATION_DETAIL_BOTTOM" -> {
                    // A missing key reads as false, so no share dialog is shown.
                    val actionShare = data.getBoolean("KEY_SHOW_SHARE")
                    if (actionShare) {
                        showShareDialog()
                    }
                }
            }

        }
    }

    /**
     * true until the first Success is rendered. It makes trackView fire once, and it is passed to
     * loadingData so the view model can tell the first load from later reloads.
     */
    private var isInitial = true
    private fun backWithChanged() {
        // Lets the fragment that opened this screen know it should refresh. It is sent after a
        // successful cancel or booking.
        setFragmentResult(REQUEST_KEY, bundleOf(EXTRA_REFRESH to true))
    }

    private fun getEventDetail(): EventDetailModel? {
        // null unless the current state is Success, so callers get null while loading or after a
        // failure.
        return ((viewModel.eventsDetailState.value as? Outcome.Success)?.data)
    }

    /**
     * Picks the CTA label for each status. Any status not listed falls back to the same "ended"
     * text as CLOSED.
     */
    private fun getReservationStatusString(reservationStatus: EventReservationType): String {
        return when (reservationStatus) {
            EventReservationType.NOT_STARTED -> {
                getString(R.string.will_start_soon)
            }
            EventReservationType.RESERVABLE -> {
                getString(R.string.register_for_reservation)
            }
            EventReservationType.RESERVED -> {
                getString(R.string.check_reservation_detail)
            }
            EventReservationType.CLOSED -> {
                getString(R.string.event_already_end)
            }
            EventReservationType.FULL -> {
                getString(R.string.reservation_full)
            }
            EventReservationType.RESERVATION_CLOSED -> {
                getString(R.string.reservation_closed)
            }
            else -> {
                getString(R.string.event_already_end)
            }
        }
    }

    private fun getSharingDateString(eventDetailModel: EventDetailModel): String {
        // Both dates go through parseDateTime19 and then getDateYYMMDD, and are joined with a
        // hyphen into one start-end range for the poster.
        return DateUtil.getDateYYMMDD(DateUtil.parseDateTime19(eventDetailModel.startDate)) + "-" + DateUtil.getDateYYMMDD(
            DateUtil.parseDateTime19(
                eventDetailModel.endDate
            )
        )
    }

    private fun loadData() {
        // Does nothing when the fragment has no id argument.
        arguments?.getString(ARG_ID)?.let {
            viewModel.loadingData(it, isInitial)
        }

    }

    //取消预约操作
    private fun requestLeaveEvent() {
        // Builds the confirmation dialog. Nothing is sent unless the user confirms.
        pd {
            title(getString(R.string.double_confirm_cancel_reservation))
            content(getString(R.string.cancel_reservation_tips))
            positiveText(getString(R.string.language_yes))
            negativeText(R.string.checkout_tandc_uncheck_popup_cancel)
            onPositive {
                // Reads the literal "id", the same key as ARG_ID.
                val id = arguments?.getString("id") ?: ""
                viewModel.leaveEvent(id)
                // Once launched, the collector keeps running until lifecycleScope ends, so later
                // confirmations reuse it instead of starting another.
                if (leaveCollectJob?.isActive != true) leaveCollectJob = lifecycleScope.launch {
                    viewModel.leaveResponseState.collect { outcome ->
                        when (outcome) {
                            is Outcome.Success -> {
                                mainActivity.dismissLoading()
                                // data is a Boolean. Only true means the reservation was
                                // cancelled, which triggers a reload and a refresh signal to the
                                // parent.
                                if (outcome.data) {
                                    toast(R.string.reservation_canceled)
                                    loadData()
                                    backWithChanged()
                                } else {
                                    toast(R.string.reservation_cancel_fail)
                                }
                            }
                            is Outcome.Progress -> {
                                if (outcome.loading) mainActivity.showLoading()
                                else mainActivity.dismissLoading()
                            }
                            is Outcome.Failure -> {
                                mainActivity.dismissLoading()
                                toast(R.string.reservation_cancel_fail)
                            }
                            else -> mainActivity.dismissLoading()
                        }
                    }
                }
            }
        }
        // Tracked as soon as the dialog opens, whether or not the user confirms.
        trackEventButtonClick(getString(R.string.cancel_reservation))
    }

    private fun requestReservationDetail() {
        // On success it records the booking, closes the allocation dialog, plays the winning
        // animation and only then opens the detail sheet with the share action. The parent is
        // notified right away, not after the animation.
        if (participateCollectJob?.isActive != true) participateCollectJob = lifecycleScope.launch {
            viewModel.participateResponse.collect { outcome ->
                when (outcome) {
                    is Outcome.Success -> {
                        mainActivity.dismissLoading()
                        // The item is the detail currently held in the state, read when the
                        // outcome arrives.
                        val item = getEventDetail()
                        tracker.trackEventBookResult(item?.id, item?.address, true)
                        eventAllocationBottomDialog?.dismiss()
                        eventAllocationBottomDialog = null
                        // The detail sheet opens from the animation's callback, so it appears
                        // after the animation.
                        mainActivity.showWinningAnimation(false) {
                            showReservationDetail(item, actionShowShare = true)
                        }
                        backWithChanged()
                    }
                    is Outcome.Failure -> {
                        mainActivity.dismissLoading()
                        toast(R.string.submission_failed)
                        val item = getEventDetail()
                        tracker.trackEventBookResult(item?.id, item?.address, false)
                    }
                    is Outcome.Progress -> {
                        if (outcome.loading) mainActivity.showLoading()
                        else mainActivity.dismissLoading()
                    }
                    else -> mainActivity.dismissLoading()

                }
            }
        }
    }

    private fun showAllocationDialog(eventDetail: EventDetailModel) {
        // Stored before it is shown so requestReservationDetail can dismiss this exact instance
        // later.
        eventAllocationBottomDialog = EventAllocationBottomDialog.newInstance(
            eventDetail.mapToParcelable()
        )
        showDialogFragment(
            (eventAllocationBottomDialog)!!
        )
    }

    /**
     * actionShowShare is true only on the path that follows a fresh booking. Opening the sheet
     * from the CTA uses the default false.
     */
    private fun showReservationDetail(
        eventDetail: EventDetailModel?,
        actionShowShare: Boolean = false
    ) {
        showDialogFragment(
            ReservationDetailBottomSheetDialog.newInstance(
                eventDetail?.id, eventDetail?.image, eventDetail?.selectedAllocationTime,
                eventDetail?.address, eventDetail?.title, actionShowShare
            )
        )
    }

    private fun showShareDialog() {
        // Does nothing until the detail is loaded. A null title or address falls back to string
        // resources, and a null image to an empty string.
        getEventDetail()?.let { eventDetail ->
            val cover = PosterGenerator.SquarePoster(
                eventDetail.image ?: "",
                eventDetail.title ?: getString(R.string.content_2_0_title),
                getSharingDateString(eventDetail),
                eventDetail.address ?: getString(R.string.content_2_0_label_2),
                false
            )
            // The share sheet opens from the callback that receives the generated poster drawable.
            PosterGenerator.create(this@EventDetailFragment, cover) { drawable ->
                showDialogFragment(
                    ShareImageScreenFragment.newInstance(
                        drawable,
                        title = getString(R.string.event_share_title)
                    )
                )
            }
        }
    }

    private fun trackEventButtonClick(buttonName: String) {
        getEventDetail()?.let {
            tracker.trackEventButtonClick(
                id = it.id ?: "",
                address = it.address ?: "",
                buttonName = buttonName
            )
        }
    }

    private fun trackPannelClick(data: EventDetailModel?, isClose: Boolean) {
        // Skips tracking when no detail is available.
        data?.let {
            tracker.trackPannelClick(data.id, data.address, isClose)
        }
    }

    /**
     * The status label is resolved with the Compose LocalContext passed in by the caller.
     */
    private fun trackView(data: EventDetailModel, context: Context) {
        tracker.trackEventDetailView(
            data.id,
            data.address,
            data.reservationStatus.mapToString(context)
        )
    }

    /**
     * Collects the detail state in its own coroutine and calls the closure for each Success. On
     * the first state that is not Progress, the coroutine cancels itself. A Failure therefore ends
     * it without ever calling the closure, although the parameter is nullable.
     */
    private fun triggerAfterFetchedEventDetail(closure: (data: EventDetailModel?) -> Unit) {
        lifecycleScope.launch {
            viewModel.eventsDetailState.collect {
                (it as? Outcome.Success)?.data?.let { data -> closure(data) }
                if (it !is Outcome.Progress) {
                    cancel()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView means recreating the view does not fetch again.
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Instrumentation begin/end hooks bracket view creation, resume and start.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // Registered before any dialog can deliver a result to this view.
        addFragmentResultListener()
        val view = ComposeView(requireContext())
        view.setContentTheme("content3") {
            // Collected with the view lifecycle, so this block recomposes on each new state.
            val state = viewModel.eventsDetailState.collectAsStateWithLifecycle()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = tokenColor("color/container/fill/primary")),
                contentAlignment = Alignment.TopStart
            ) {

                when (val result = state.value) {
                    is Outcome.Progress -> {
                        // Only shows the loader. A Progress with loading false leaves it as it is.
                        if (result.loading) mainActivity.showLoading()
                    }
                    is Outcome.Success -> {
                        mainActivity.dismissLoading()
                        // Ensures the detail view is tracked once, on the first successful render.
                        if (isInitial) {
                            trackView(result.data, LocalContext.current)
                            isInitial = false
                        }
                        // The list takes the height above the bottom CTA, so none of it lies under the CTA.
                        Column(modifier = Modifier.fillMaxSize()) {
                            Box(modifier = Modifier.weight(1f)) { EventDetailScreen(event = result.data) }
                            EventDetailBottomCta(
                                modifier = Modifier,
                                reservationStatus = result.data.reservationStatus,
                                signUpClosed = result.data.signUpClosed,
                                reservationStatusString = getReservationStatusString(result.data.reservationStatus),
                                showAllocationDialog = {
                                    val eventDetail = getEventDetail()
                                    tracker.trackEventBookStart(eventDetail?.id, eventDetail?.address)
                                    if (LoginHelper.isLogin) {
                                        // Returns from the lambda when the detail is no longer in
                                        // Success state.
                                        showAllocationDialog(eventDetail ?: return@EventDetailBottomCta)
                                    } else {
                                        // Passes request code 1 with doFailedAction. The auth
                                        // graph opens only when dispatch returns true, and after
                                        // login the redirection's onRedo resumes the booking.
                                        if (loginRedirection.dispatch(
                                                mRedirectionVm,
                                                1,
                                                doFailedAction = true
                                            )
                                        ) {
                                            navDelegate.toAuthGraph()
                                        }
                                    }
                                },
                                showReservationDetail = {
                                    trackEventButtonClick(getString(R.string.check_reservation_detail))
                                    showReservationDetail(result.data)
                                },
                                cancelReservation = {
                                    requestLeaveEvent()
                                }
                            )
                        }
                    }
                    is Outcome.Failure -> {
                        mainActivity.dismissLoading()
                        GeneralExceptionComposable(
                            modifier = Modifier.fillMaxSize(),
                            e = result.e,
                            retryCb = { loadData() },
                            exploreCb = { mainActivity.toHome() })
                    }
                    else -> {
                        // Any other outcome is shown as a generic error with retry.
                        mainActivity.dismissLoading()
                        GeneralExceptionComposable(
                            modifier = Modifier.fillMaxSize(),
                            e = Throwable(),
                            retryCb = { loadData() },
                            exploreCb = { mainActivity.toHome() })
                    }
                }
                // Declared after the content inside the Box, so the header draws on top of it.
                AdiHeaderBar(
                    modifier = Modifier
                        .align(Alignment.TopCenter),
                    trailingIcon1 = {
                        ShareIcon {
                            showShareDialog()
                        }
                    },
                    leadingIcon = {
                        CloseIcon {
                            // Closes the screen by popping the back stack.
                            navDelegate.popBackStack()
                        }
                    }
                )
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        // Runs on every resume, including the return from the auth graph opened by the CTA.
        mRedirectionVm.resume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    companion object {
        /**
         * Sensor Track Page
         */
        private const val SENSOR_PAGE = "OfflineEvent_Detail"
        private const val ARG_ID = "id"
        /**
         * Key, and extra below, that the parent listens on for backWithChanged's refresh signal.
         */
        const val REQUEST_KEY = "EventDetailFragment.RESULT_KEY"
        const val EXTRA_REFRESH = "EXTRA_REFRESH"
    }
}
