/*
 * Shows one group of events as a scrollable Compose list, loaded through EventsGroupViewModel by
 * the group id passed in the fragment arguments. Loading starts in onCreate and runs again on a
 * retry, or when the event detail screen posts a refresh result. The screen collects
 * eventsGroupState: progress shows the activity's loading indicator, success draws the cards, and
 * failure or any other outcome draws an error view. Tapping a card opens the event detail. Tapping
 * the entrance-ticket badge on a reserved event requests its voucher, collects voucherState once,
 * and opens a ReservationCodeDialog.
 */
package cn.lorvidex.confirmed.app.shop.ui.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.EventsTrackUtil
import cn.lorvidex.confirmed.app.shop.ui.event.data.mapToString
import cn.lorvidex.confirmed.app.shop.ui.event.dialog.ReservationCodeDialog
import cn.lorvidex.confirmed.kmm.get.EventsGroupViewModel
import cn.lorvidex.confirmed.kmm.get.model.EventModel
import cn.lorvidex.confirmed.kmm.get.model.EventReservationType
import cn.lorvidex.confirmed.kmm.get.model.EventsGroupModel
import cn.lorvidex.confirmed.kmm.get.model.VoucherModel
import cn.lorvidex.confirmed.kmm.model.Outcome
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.compose_ui.components.AdiHeaderBar
import cn.lorvidex.confirmed.services.compose_ui.components.GeneralExceptionComposable
import cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography
import cn.lorvidex.confirmed.services.compose_ui.theme.backgroundToken
import cn.lorvidex.confirmed.services.compose_ui.theme.setContentTheme
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class EventsGroupFragment : BaseScreenFragment() {

    /**
     * The view model is built on first use with the fragment's lifecycleScope. Its work is
     * therefore tied to the fragment instance, not to the view, and survives view recreation.
     */
    private val viewModel: EventsGroupViewModel by lazy {
        EventsGroupViewModel(lifecycleScope)
    }

    companion object {
        private const val SENSOR_PAGE = "OfflineEvent_List"
        private const val ARG_ID = "id"
    }

    /**
     * The login flag is read once, when the fragment instance is constructed. Any later login
     * change is not seen by this tracker.
     */
    private val tracker: EventsTrackUtil =
        EventsTrackUtil(SENSOR_PAGE).apply { this.isLogin = LoginHelper.isLogin }

    // Reloads the list when the event detail screen reports that a refresh is needed.
    private fun addFragmentResultListener() {
        // The listener is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again each time onCreateView runs. A refresh happens only when the
        // result bundle has EXTRA_REFRESH set to true.
        parentFragmentManager.setFragmentResultListener(
            "EventDetailFragment.RESULT_KEY", viewLifecycleOwner
        ) { requestKey, result ->
            if (requestKey == "EventDetailFragment.RESULT_KEY") {
                if (result.getBoolean("EXTRA_REFRESH")) {
                    loadData()
                }
            }
        }
    }

    /**
     * Builds a "start - end" label by parsing each date-time string with parseDateTime19 and
     * formatting it with getDateYYMMDD. Null handling is left to DateUtil.
     */
    private fun getTimeSlot(startDateString: String?, endDateString: String?): String {
        return DateUtil.run {
            "${getDateYYMMDD(parseDateTime19(startDateString))} - ${
                getDateYYMMDD(
                    parseDateTime19(endDateString)
                )
            }"
        }

    }

    private fun loadData() {
        // If the arguments are missing or carry no id, nothing is requested and the screen stays
        // in whatever state the view model already holds.
        arguments?.getString(ARG_ID)?.let { eventsGroupId ->
            viewModel.loadingData(eventsGroupId)
        }

    }

    /**
     * The voucher request is sent first, and a new collector is then started on each tap. The
     * collector ends itself with cancel() on the first success, failure or other outcome, so one
     * tap shows at most one dialog or one toast.
     */
    private fun loadEntranceTicket(eventId: String) {
        viewModel.getEventVoucher(eventId)

        lifecycleScope.launch {
            viewModel.voucherState.collect {
                when (it) {
                    is Outcome.Progress -> {
                        // A progress outcome whose loading flag is false does nothing and does not
                        // end the collection, so the collector waits for the next emission.
                        if (it.loading) mainActivity.showLoading()
                    }

                    is Outcome.Failure -> {
                        mainActivity.dismissLoading()
                        toast(it.e.toString())
                        cancel()
                    }

                    is Outcome.Success -> {
                        mainActivity.dismissLoading()
                        showEntranceTicket(it.data)
                        cancel()
                    }

                    else -> cancel()

                }
            }

        }


    }

    private fun showEntranceTicket(voucherModel: VoucherModel) {
        // The dialog receives only the voucher's start date, address, title and token, in that
        // order.
        showDialogFragment(
            ReservationCodeDialog.newInstance(
                voucherModel.startDate, voucherModel.address, voucherModel.title, voucherModel.token
            )
        )
    }


    private fun showEventDetail(eventId: String) {
        navDelegate.toEventDetail(eventId)
    }

    private fun trackClickEvent(id: String, title: String) {
        // Looks the event up in the current list state. If the state is not a success, or no event
        // has that id, the id and address are sent as empty strings and only the title label is
        // tracked.
        val model =
            (viewModel.eventsGroupState.value as? Outcome.Success)?.data?.eventList?.find { it.id == id }
        tracker.trackEventButtonClick(model?.id.orEmpty(), model?.address.orEmpty(), title)
    }


    private fun trackViewEvent(data: List<EventModel>?) {
        // The id list and the status list are built in the same order, so position i in each
        // refers to the same event. When data is null, both lists are null.
        val ids = data?.mapTo(ArrayList()) { it.id.orEmpty() }
        val status = data?.mapTo(ArrayList()) {
            it.reservationStatus.mapToString(requireContext())
        }
        tracker.trackEventListView(ids, status)
    }

    @Composable
    fun EntranceTicket(modifier: Modifier, eventId: String) {
        // Padding is applied before the background, so the top and end 8dp stay outside the filled
        // area. The 4dp inner padding is then applied inside the fill, around the icon and text.
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier
                .padding(0.dp, 8.dp, 8.dp, 0.dp)
                .backgroundToken("color/button/fill/primary")
                .padding(4.dp)
                .clickable {
                    // Fetching the ticket and tracking the click both run on every tap. The
                    // tracked title is the localized QR-code string.
                    loadEntranceTicket(eventId)
                    trackClickEvent(eventId, getString(R.string.event_qr_code))
                }) {
            Icon(
                painter = painterResource(R.drawable.ic_vec_qr),
                contentDescription = "icon",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = tokenColor("color/buttontext/fill/primary-inv")
            )

            Text(
                text = stringResource(R.string.entrance_ticket),
                color = tokenColor("color/buttontext/fill/primary-inv"),
                style = CFMTypography.label5,
                modifier = Modifier
                    .padding(start = 4.dp, bottom = 2.dp)
                    .align(Alignment.CenterVertically)
            )

        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun EventCard(modifier: Modifier, model: EventModel) {
        // The whole card is clickable, but navigation and tracking happen only when the event has
        // a non-null id.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier.clickable {
                model.id?.let { id ->
                    showEventDetail(id)
                    trackClickEvent(id, getString(R.string.event_click_event))
                }
            }
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The image is forced square by aspectRatio(1f) and cropped to fill it. The same
                // default drawable is shown while loading and on failure.
                GlideImage(
                    model = model.image,
                    contentDescription = "image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    loading = placeholder(R.drawable.icon_default_img),
                    failure = placeholder(R.drawable.icon_default_img),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )


                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // weight(1f) gives the name and date column all the width the status text
                    // leaves. A long event name therefore wraps instead of pushing the status off
                    // the card.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        Text(
                            text = model.name.orEmpty(),
                            color = tokenColor("color/bodytext/fill/title"),
                            style = CFMTypography.label2,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                        )
                        Text(text = getTimeSlot(model.startDate, model.endDate),
                            color = tokenColor("color/bodytext/fill/title"),
                            style = CFMTypography.label6,
                            modifier = Modifier
                                .padding(start = 16.dp, bottom = 20.dp, top = 4.dp)
                                .wrapContentSize()
                        )
                    }

                    // LocalContext is used here because this runs inside composition.
                    // trackViewEvent uses requireContext() instead, since it runs outside
                    // composition.
                    Text(
                        text = model.reservationStatus.mapToString(LocalContext.current),
                        color = tokenColor("color/bodytext/fill/title"),
                        style = CFMTypography.label8,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 16.dp)
                    )
                }

            }

            // The ticket badge is drawn after the column inside the Box, so it sits on top of the
            // image at the top-end corner. It appears only for RESERVED events, using an empty id
            // if the event has none.
            if (model.reservationStatus == EventReservationType.RESERVED) {
                EntranceTicket(
                    modifier = Modifier.align(Alignment.TopEnd), model.id.orEmpty()
                )
            }
        }
    }

    @Composable
    fun EventsGroupScreen(model: EventsGroupModel) {
        // When eventList is null, no items are added and the list renders empty.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()

        ) {
            model.eventList?.run {
                // Each event becomes its own lazy item. The last item also carries a 60dp spacer
                // after its card; for example, with 3 events only index 2 equals lastIndex 2 and
                // gets the spacer.
                forEachIndexed { index, event ->
                    item {
                        EventCard(
                            modifier = Modifier
                                .padding(16.dp, 12.dp, 16.dp, 20.dp)
                                .backgroundToken("color/container/fill/suspension"),
                            model = event
                        )
                        if (index == lastIndex) {
                            Spacer(modifier = Modifier.height(60.dp))
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than onCreateView means a view rebuilt from the back stack
        // reuses the state already held in the view model.
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Registered here because viewLifecycleOwner is needed for the listener, and it changes
        // with each new view.
        addFragmentResultListener()
        return ComposeView(requireContext()).apply {
            setContentTheme("content3") {
                // collectAsStateWithLifecycle stops collecting while the view's lifecycle is below
                // STARTED. Each new state value recomposes the whole content block.
                val state = viewModel.eventsGroupState.collectAsStateWithLifecycle()
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = tokenColor("color/container/fill/primary"),
                        )
                ) {

                    // The header title stays empty until a success outcome supplies one. The close
                    // icon pops this screen from the back stack.
                    AdiHeaderBar(
                        Modifier,
                        title = (state.value as? Outcome.Success)?.data?.title.orEmpty(),
                        trailingIcon1 = { CloseIcon { navDelegate.popBackStack() } }
                    )

                    when (val stateValue = state.value) {
                        is Outcome.Progress -> {
                            // The loading indicator is shown from composition and hidden again by
                            // whichever branch draws the next non-progress state.
                            mainActivity.showLoading()
                        }

                        is Outcome.Success -> {
                            mainActivity.dismissLoading()
                            val data = stateValue.data
                            // Keyed on data, so the list view is tracked once per distinct success
                            // value and not on every recomposition.
                            LaunchedEffect(data) { trackViewEvent(data.eventList) }
                            EventsGroupScreen(data)
                        }

                        is Outcome.Failure -> {
                            mainActivity.dismissLoading()
                            // Retry repeats loadData with the same argument id. The explore action
                            // leaves this screen for the home screen.
                            GeneralExceptionComposable(
                                modifier = Modifier.fillMaxSize(),
                                e = stateValue.e,
                                retryCb = { loadData() },
                                exploreCb = {
                                    mainActivity.toHome()
                                }
                            )
                        }

                        else -> {
                            mainActivity.dismissLoading()
                            // Outcomes that are neither progress, success nor failure are shown as
                            // an error with an empty Throwable. This branch offers the same retry
                            // and home actions as the failure branch.
                            GeneralExceptionComposable(
                                modifier = Modifier.fillMaxSize(),
                                e = Throwable(),
                                retryCb = {
                                    loadData()
                                },
                                exploreCb = {
                                    mainActivity.toHome()
                                }
                            )
                        }
                    }
                }
            }
        }
    }


}
