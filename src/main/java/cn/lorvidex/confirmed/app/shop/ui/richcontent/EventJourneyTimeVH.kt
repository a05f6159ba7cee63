/*
 * Binds a row showing a horizontal timeline of dates, built from a Hype (RTB or DRAW) or, when no
 * hype is given, from a PageCollectionEvent. onBind picks the source, and each branch turns its
 * dates into EventJourneyItem entries. The nested RecyclerView gets a new EventJourneyAdapter on
 * the first bind and updateTimeline on later binds, so a recycled holder reuses its adapter. theme
 * and the parent PageEventJourneyAdapter are passed through to that nested adapter, and the parent
 * also supplies the status bar height used for padding.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageEventJourneyBinding
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.page.PageCollectionEvent
import cn.lorvidex.confirmed.services.time.ServerClock
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.orZero

class EventJourneyTimeVH private constructor(
    private val pageEventJourneyAdapter: PageEventJourneyAdapter, val dataBinding: ItemPageEventJourneyBinding,
    val theme: String
) :
    RecyclerView.ViewHolder(dataBinding.root) {

    private val context = dataBinding.root.context
    private val recyclerView = dataBinding.eventJourneyRecyclerView

    private fun onBindCollectionEvent(pageEvent: PageCollectionEvent) {
        // A missing date becomes 0 through orZero, so the item is still shown with a zero
        // timestamp instead of being left out.
        val startCreatedTime = pageEvent.startTimeDate?.time.orZero()
        val endCreatedTime = pageEvent.endTimeDate?.time.orZero()
        val start = EventJourneyItem(
            icon = R.drawable.ic_calendar,
            title = context.getString(R.string.timeline_module_start_purchase),
            timestamp = startCreatedTime,
        )

        val end = EventJourneyItem(
            icon = R.drawable.ic_event_start,
            title = context.getString(R.string.timeline_module_end_purchase),
            timestamp = endCreatedTime,
        )

        val timelines: List<EventJourneyItem> = listOf(start, end)

        // The adapter is null only on this holder's first bind. Later binds keep the layout
        // manager and push the new list; if the adapter is some other type, the safe cast yields
        // null and nothing is updated.
        if (recyclerView.adapter == null) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@EventJourneyTimeVH.context, RecyclerView.HORIZONTAL, false)
                adapter = EventJourneyAdapter(timelines, theme, pageEventJourneyAdapter)
            }
        } else {
            (recyclerView.adapter as? EventJourneyAdapter)?.updateTimeline(timelines)
        }
        dataBinding.root.apply {
            // With a countdown shown, no status bar inset is added. Example: statusBarHeight 60,
            // header_bar_height 144 and dp2px(20f) 60 give a top padding of 264; with
            // showCountDown it is 204.
            val adjustStatusBar =
                if (pageEvent.showCountDown) 0 else pageEventJourneyAdapter.statusBarHeight
            updatePadding(
                top = adjustStatusBar + context.resources.getDimensionPixelSize(R.dimen.header_bar_height) +
                    context.dp2px(20f).toInt(),
                bottom = 0
            )
        }
    }

    private fun onBindHype(hype: Hype) {
        // RTB yields one entry and DRAW yields three, ordered as registration start, registration
        // end and draw start. Any other type gives an empty list, which still creates or updates
        // the adapter with no items.
        val journey: List<EventJourneyItem> = when (hype.type) {
            "RTB" -> {
                // This one flag picks the title text and also sets showCountdown on the single RTB
                // item.
                val isCountDownTimer = onBindHypeShowCountdown(hype)
                val shopTitle = context.getString(
                    if (isCountDownTimer) R.string.rtb_start_countdown_time_title else R.string.rtb_start_time_title
                )
                listOf(
                    EventJourneyItem(
                        icon = R.drawable.ic_event_start,
                        title = shopTitle,
                        timestamp = hype.purchaseStartDate?.time.orZero(),
                        showCountdown = isCountDownTimer,
                        gravity = 1
                    )
                )
            }
            "DRAW" -> {
                listOf(
                    EventJourneyItem(
                        icon = R.drawable.ic_calendar,
                        title = context.getString(R.string.draw_register_start_time_title),
                        timestamp = hype.draw?.registerStartDate?.time.orZero()
                    ),
                    EventJourneyItem(
                        icon = R.drawable.ic_edit,
                        title = context.getString(R.string.draw_register_end_time_title),
                        timestamp = hype.draw?.registerEndDate?.time.orZero()
                    ),
                    EventJourneyItem(
                        icon = R.drawable.ic_event_start,
                        title = context.getString(R.string.draw_start_time_title),
                        timestamp = hype.draw?.drawStartDate?.time.orZero()
                    ),
                )
            }
            else -> emptyList()
        }
        if (recyclerView.adapter == null) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@EventJourneyTimeVH.context, RecyclerView.HORIZONTAL, false)
                adapter = EventJourneyAdapter(journey, theme, pageEventJourneyAdapter)
            }
        } else {
            (recyclerView.adapter as? EventJourneyAdapter)?.updateTimeline(journey)
        }
    }

    /**
     * The start time is converted by DateUtil and compared with ServerClock, not the device clock.
     * Example: start 90 ahead of now and rtbCountdownTimer 120 gives true. A start already passed,
     * or more than 120 ahead, gives false. A null timer becomes 0, so the result is never true.
     */
    private fun onBindHypeShowCountdown(hype: Hype): Boolean {
        val createTime = DateUtil.getTimeStamp(hype.rtbActiveStartTime)
        val diffTime = createTime - ServerClock.now()
        return diffTime > 0 && diffTime < hype.rtbCountdownTimer.orZero()
    }

    fun onBind(hype: Hype?, pageEvent: PageCollectionEvent?) {
        // When both arguments are given, hype wins. When both are null, nothing is rebound and the
        // row keeps its previous content.
        when {
            hype != null -> {
                onBindHype(hype)
            }
            pageEvent != null -> {
                onBindCollectionEvent(pageEvent)
            }
        }
    }

    companion object {

        val layoutId: Int
            get() = R.layout.item_page_event_journey

        fun create(
            pageEventJourneyAdapter: PageEventJourneyAdapter, theme: String, parent: ViewGroup
        ): EventJourneyTimeVH {
            // The layout is inflated with attachToParent false, because RecyclerView adds the item
            // view itself.
            return EventJourneyTimeVH(
                pageEventJourneyAdapter,
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), layoutId, parent, false
                ),
                theme
            )
        }

    }


}
