/*
 * Builds the pickup date list and hourly time-slot lists for a bottom sheet, and reports whether a
 * tapped slot can still be booked. constructSFTimeRange is the entry point. It fills dates and the
 * times map (keyed by each day's ISO string) from the server clock up to the pickup end time,
 * publishes both LiveData lists with the given range marked, and may emit an OVERDUE event. Date
 * and time rows are bound through dateItemBind and timeItemBind, whose listeners either rebuild
 * the lists or post to timeClick. dateFormat must be set before constructSFTimeRange, since every
 * date label is formatted with it.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.order.entity.SFClickEvent
import cn.lorvidex.confirmed.app.shop.ui.order.entity.SFTimePickerEntity
import cn.lorvidex.confirmed.app.shop.ui.order.entity.SFTimeRangeStatus
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.time.ServerClock
import com.taltarex.lib.utils.livedata.SingleLiveEvent
import cn.lorvidex.confirmed.app.shop.BR
import me.tatarka.bindingcollectionadapter2.OnItemBind
import java.util.Calendar
import java.util.Date

class SFTimePickerBottomSheetViewModel : BaseScreenViewModel() {

    companion object {
        /**
         * No slot starts before hour 9 or at or after hour 18; today is offered only while now
         * plus one hour is still before hour 17.
         */
        const val TIME_RANGE_START_9 = 9
        const val TIME_RANGE_END_17 = 17
        const val TIME_RANGE_END_18 = 18

        const val ONE_HOUR_MILLISECONDS = 3600000
        const val ONE_MINUTE_MILLISECONDS = 60000

        const val ITEM_MARGIN_0 = 0
        const val ITEM_MARGIN_40 = 40
        const val ITEM_MARGIN_46 = 46
        const val ITEM_MARGIN_60 = 60

        /**
         * Color keys are passed to each entity as strings; selected and unselected rows differ
         * only in which key they carry.
         */
        const val UNSELECTED_DATE_COLOR = "color/bodytext/fill/subtitle"
        const val SELECTED_DATE_COLOR = "color/buttontext/fill/primary"

        const val UNSELECTED_TIME_COLOR = "color/bodytext/fill/body"
        const val SELECTED_TIME_COLOR = "color/bodytext/fill/title"
    }


    fun interface OnItemListener {
        fun onItemClick(sfTimePickerEntity: SFTimePickerEntity)
    }

    /**
     * Date entities carry an empty time range, so the new day's slots are shown with none marked
     * selected. The order matters because selectTimeContent reads the selectedDate just set by
     * selectDateContent.
     */
    private val onDateItemListener = OnItemListener { sfTimePickerEntity ->
        selectDateContent(sfTimePickerEntity.date)
        selectTimeContent(sfTimePickerEntity.timeRange)
    }

    /**
     * Index of the slot matching the last range passed to selectTimeContent; it is only
     * overwritten on a match, so it keeps its old value when nothing matches.
     */
    var selectedTimeIndex: Int = 0
    private val onTimeItemListener = OnItemListener {
        // Validity is judged against the server clock at tap time, so a slot listed at
        // construction can become invalid while the sheet is open. An invalid slot is OVERDUE when
        // both now and the slot end still leave an hour before pickUpEndTime, otherwise TIMEOUT.
        if (isTimeRangeValidWhenClick(it.timeRange)) {
            timeClick.value = SFClickEvent(SFTimeRangeStatus.VALID, it.timeRange)
        } else {
            //select time is within 60 minutes.
            if (isTimeRangeOverDue(Date(ServerClock.now()), pickUpEndTime, it.timeRange)) {
                timeClick.value = SFClickEvent(SFTimeRangeStatus.OVERDUE, it.timeRange)
            } else {
                timeClick.value = SFClickEvent(SFTimeRangeStatus.TIMEOUT, it.timeRange)
            }
        }
    }

    /**
     * Each date row binds its entity to item_sf_date_picker and receives the date listener and
     * this view model as extras; position and item are unused.
     */
    val dateItemBind = OnItemBind<SFTimePickerEntity> { itemBinding, position: Int, item ->
        itemBinding
            .set(BR.entity, R.layout.item_sf_date_picker)
            .bindExtra(BR.listener, onDateItemListener)
            .bindExtra(BR.viewModel, this)
    }

    val timeItemBind = OnItemBind<SFTimePickerEntity> { itemBinding, position: Int, item ->
        itemBinding
            .set(BR.entity, R.layout.item_sf_time_picker)
            .bindExtra(BR.listener, onTimeItemListener)
            .bindExtra(BR.viewModel, this)
    }

    val dateList: LiveData<List<SFTimePickerEntity>?> get() = mutableDateList
    val timeList: LiveData<List<SFTimePickerEntity>?> get() = mutableTimeList

    val timeClick: SingleLiveEvent<SFClickEvent> = SingleLiveEvent()

    var dateFormat: String = ""

    private val mutableDateList = MutableLiveData<List<SFTimePickerEntity>?>()
    private val mutableTimeList = MutableLiveData<List<SFTimePickerEntity>?>()
    /**
     * Day keys in display order, each the ISO string of a date passed through DateUtil.removeHMS.
     */
    private val dates = mutableListOf<String>()
    /**
     * Hourly slots per day key, each slot a pair of ISO start and end strings.
     */
    private val times = mutableMapOf<String, MutableList<Pair<String, String>>>()
    /**
     * Key into times for the day whose slots timeList shows; it stays empty until a date is
     * selected.
     */
    private var selectedDate = ""

    /**
     * Holds the current Date() until constructSFTimeRange parses the real end; the time listener
     * compares against it.
     */
    var pickUpEndTime: Date = Date()

    fun constructSFTimeRange(pickUpEndTime: String, timeRange: Pair<String, String>) {
        // Clearing first makes a repeated call rebuild from scratch instead of appending duplicate
        // days.
        dates.clear()
        times.clear()
        // One server-clock reading is shared by the date list, the slot lists and the overdue
        // check, so they all agree.
        val pickUpStartTime = Date(ServerClock.now())
        this.pickUpEndTime = DateUtil.parseIsoDateTime(pickUpEndTime)
        getDateList(pickUpStartTime, this.pickUpEndTime).forEach { date ->
            DateUtil.getIsoDateTime(date).let { dates.add(it) }
            times[DateUtil.getIsoDateTime(date)] =
                getTimeRangeList(date, pickUpStartTime, this.pickUpEndTime)
        }
        // Selection needs the filled maps, and the OVERDUE check runs last so its event follows
        // the published lists.
        initSelectedTimeRange(timeRange)
        timeRangeTimeOutToast(timeRange, pickUpStartTime, this.pickUpEndTime)
    }

    private fun getDateList(pickUpStartTime: Date, pickUpEndTime: Date): List<Date> {
        val mutableDateList = mutableListOf<Date>()
        //pickup start time
        val calendar = Calendar.getInstance()
        calendar.time = pickUpStartTime
        calendar.add(Calendar.HOUR_OF_DAY, 1) //1 is for judging boundary value.
        //today is selectable before 17 o'clock, or when the pickup end time is within an hour
        if (calendar.get(Calendar.HOUR_OF_DAY) < TIME_RANGE_END_17 ||
            isTimeRangeTimeOut(pickUpStartTime.time, pickUpEndTime.time)
        ) {
            mutableDateList.add(DateUtil.removeHMS(pickUpStartTime))
        }
        try {
            //Compare the dates without hours, minutes and seconds.
            val pickUpDateStartTime = DateUtil.removeHMS(pickUpStartTime)
            val pickUpDateEndTime = DateUtil.removeHMS(pickUpEndTime)
            calendar.time = pickUpDateStartTime
            val calendarEnd = Calendar.getInstance()
            calendarEnd.time = pickUpDateEndTime
            // Adds each following day up to and including the end day. For a start on day 3 and an
            // end on day 5, days 4 and 5 are added; an end day not after the start day adds
            // nothing.
            while (pickUpDateEndTime.after(calendar.time)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                mutableDateList.add(calendar.time)
            }
        } catch (e: Exception) {
        }
        return mutableDateList
    }

    private fun getFormatDate(
        date: Date,
        dateFormat: String, isChinese: Boolean
    ): String {
        val date14 = DateUtil.getDate14(date)
        // The two parts swap order between the Chinese and other layouts, and date13 also takes
        // the language flag; dateFormat must accept two arguments.
        val formatArgs = if (isChinese) {
            val date13 = DateUtil.getDate13(date, true)
            arrayOf(date13, date14)
        } else {
            val date13 = DateUtil.getDate13(date, false)
            arrayOf(date14, date13)
        }
        return String.format(dateFormat, *formatArgs)
    }

    private fun getFormatTimeRange(timeRange: Pair<String, String>): String {
        return "${DateUtil.getDateWithTime(timeRange.first)}-${DateUtil.getDateWithTime(timeRange.second)}"
    }

    private fun getTimeRangeList(
        date: Date,
        pickUpStartTime: Date,
        pickUpEndTime: Date
    ): MutableList<Pair<String, String>> {
        val mutableTimeList = mutableListOf<Pair<String, String>>()
        // An end before the start gives no slots for any day.
        if (pickUpStartTime.time > pickUpEndTime.time) {//pickup end time < pickup start time
            return mutableTimeList
        }
        val calendar = Calendar.getInstance()
        // Only a date value earlier than now (today's entry) starts from now plus one hour; later
        // dates start from the date value itself.
        if (pickUpStartTime.time > date.time) {
            calendar.time = pickUpStartTime
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            val time = calendar.time
            val removedTime = DateUtil.removeMS(calendar.time)
            calendar.time = removedTime
            // If truncation by DateUtil.removeMS dropped a minute or more, one more hour is added
            // so the first slot never starts less than an hour from now; a remainder under a
            // minute is ignored.
            if (time.time - removedTime.time >= ONE_MINUTE_MILLISECONDS) {
                calendar.add(Calendar.HOUR_OF_DAY, 1)
            }
        } else {
            calendar.time = date
        }
        // Hours before 9 are raised to 9, keeping whatever minutes the calendar already holds.
        if (calendar[Calendar.HOUR_OF_DAY] < TIME_RANGE_START_9) {
            calendar[Calendar.HOUR_OF_DAY] = TIME_RANGE_START_9
        }
        val pickUpEndHour = DateUtil.removeMS(pickUpEndTime)
        // Emits one-hour slots while the start hour is below 18 and before the truncated end, so
        // the latest possible slot is 17:00-18:00 and a slot's end may pass pickUpEndTime.
        // Example: a day raised to 9:00 with an end at 12:00 sharp yields 9-10, 10-11 and 11-12.
        while (calendar[Calendar.HOUR_OF_DAY] < TIME_RANGE_END_18
            && calendar.time.time < pickUpEndHour.time
        ) {
            val startTime = DateUtil.getIsoDateTime(calendar.time)
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            val endTime = DateUtil.getIsoDateTime(calendar.time)
            mutableTimeList.add(Pair(startTime, endTime))
        }
        return mutableTimeList
    }

    private fun initSelectedTimeRange(timeRange: Pair<String, String>) {
        // Reduces the range start to its day key for lookup in dates. When that day is not
        // offered, the first day is used, or an empty key when there are no days, which leaves
        // timeList null.
        val date = DateUtil.getIsoDateTime(
            DateUtil.removeHMS(DateUtil.parseIsoDateTime(timeRange.first))
        )
        if (dates.contains(date)) {
            selectDateContent(date)
        } else {
            selectDateContent(dates.firstOrNull().orEmpty())
        }
        selectTimeContent(timeRange)
    }

    private fun isTimeRangeOverDue(
        pickUpStartTime: Date,
        pickUpEndTime: Date,
        timeRange: Pair<String, String>
    ): Boolean {
        // A range with an empty start or end is never reported overdue.
        if (timeRange.first.isEmpty() || timeRange.second.isEmpty()) return false
        val pickUpEndHour = DateUtil.removeMS(pickUpEndTime)
        //即时单，超过一小时
        if (isTimeRangeTimeOut(pickUpStartTime.time, pickUpEndHour.time)) return false
        //预约单，超过一小时,
        if (isTimeRangeTimeOut(
                DateUtil.parseIsoDateTime(timeRange.second).time,
                pickUpEndHour.time
            )
        ) return false
        // Reached only when both now and the slot end leave at least an hour before the truncated
        // end; the slot is then overdue exactly when it starts too soon.
        return !isTimeRangeValid(pickUpStartTime.time, timeRange)
    }

    private fun isTimeRangeTimeOut(pickUpStartTime: Long, pickUpEndTime: Long): Boolean {
        // True when less than an hour separates the two times, or the first is past the second.
        // Example: with an end of 14:00 and a start of 13:30, 13:30 > 13:00, so true.
        return pickUpStartTime > pickUpEndTime - ONE_HOUR_MILLISECONDS
    }

    /**
     *   If the user chooses to pick up immediately,
     *  keep the schedule at least one hour apart from the current time
     */
    private fun isTimeRangeValid(pickUpStartTime: Long, timeRange: Pair<String, String>) =
        DateUtil.removeMS(Date(pickUpStartTime + ONE_HOUR_MILLISECONDS)).time.let {
            // Uses the same rounding as getTimeRangeList, so today's first listed slot counts as
            // valid at the moment the list was built.
            if (pickUpStartTime + ONE_HOUR_MILLISECONDS - it >= ONE_MINUTE_MILLISECONDS) {
                it + ONE_HOUR_MILLISECONDS
            } else {
                it
            }
        } <= DateUtil.parseIsoDateTime(timeRange.first).time//if select immediate,remove second

    private fun isTimeRangeValidWhenClick(timeRange: Pair<String, String>) =
        isTimeRangeValid(ServerClock.now(), timeRange)

    private fun selectDateContent(date: String) {
        selectedDate = date
        // For a single day both the first and last rules apply, so it gets 40 on both margins.
        val lastIndex = dates.size - 1
        // The list is rebuilt whole on every selection, and only the item equal to date is marked
        // selected.
        mutableDateList.value =
            dates.mapIndexed { index, dateItem ->
                SFTimePickerEntity(
                    getFormatDate(
                        DateUtil.parseIsoDateTime(dateItem),
                        dateFormat,
                        AppSpManager.instance.isChinese
                    ),
                    if (index == 0) ITEM_MARGIN_40 else ITEM_MARGIN_46,
                    if (index == lastIndex) ITEM_MARGIN_40 else ITEM_MARGIN_0,
                    dateItem == date,
                    if (dateItem == date) SELECTED_DATE_COLOR else UNSELECTED_DATE_COLOR,
                    dateItem,
                    Pair("", "")
                )
            }.toMutableList()
    }

    private fun selectTimeContent(timeRange: Pair<String, String>) {
        // A missing key gives -1 here and a null timeList below.
        val lastIndex = (times[selectedDate]?.size ?: 0) - 1
        mutableTimeList.value = times[selectedDate]?.mapIndexed { index, time ->
            if (time == timeRange) {
                selectedTimeIndex = index
            }
            SFTimePickerEntity(
                getFormatTimeRange(time),
                ITEM_MARGIN_40,
                if (index == lastIndex) ITEM_MARGIN_60 else ITEM_MARGIN_0,
                time == timeRange,
                if (time == timeRange) SELECTED_TIME_COLOR else UNSELECTED_TIME_COLOR,
                selectedDate,
                time
            )
        }?.toMutableList()
    }

    private fun timeRangeTimeOutToast(
        timeRange: Pair<String, String>,
        pickUpStartTime: Date,
        pickUpEndTime: Date
    ) {
        // Only OVERDUE is emitted here; a range failing for time-out reasons produces no event at
        // construction.
        if (isTimeRangeOverDue(pickUpStartTime, pickUpEndTime, timeRange)) {
            timeClick.value = SFClickEvent(SFTimeRangeStatus.OVERDUE, timeRange)
        }
    }

}
