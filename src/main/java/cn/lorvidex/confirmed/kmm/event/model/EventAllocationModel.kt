/*
 * Holds one allocation's schedule, capacity and locations, and decides from the current clock
 * whether sign-up is open.
 */
package cn.lorvidex.confirmed.kmm.event.model

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class EventAllocationModel(
    val id: Long,
    val title: String,
    val eventId: Long,
    val timezone: Int,
    val signUpStartDate: Instant? = null,
    val signUpDeadlineDate: Instant? = null,
    val countDownStartDate: Instant? = null,
    val raffleDate: Instant? = null,
    val reservationCloseDate: Instant? = null,
    val eventStartDate: Instant? = null,
    val eventEndDate: Instant? = null,
    val isFull: Boolean = true,
    val numberOfInvites: Int? = null,
    val entryFee: Int? = null,
    val participationCount: Int? = null,
    val capacity: Int? = null,
    val location: List<EventLocationModel>? = null
)

/**
 * Returns false once the deadline or raffle time has passed, or before the start while a deadline
 * is set; with no deadline the start is ignored, and a null start never blocks.
 */
fun EventAllocationModel.signupAvailable() : Boolean {
    val now = Clock.System.now()
    return (
            (
            signUpDeadlineDate != null && (
                    now <= signUpDeadlineDate && now < (signUpStartDate ?: now) || now > signUpDeadlineDate
                    )
            ) || (
            raffleDate != null && now > raffleDate
            )
            )
        .not()
}
