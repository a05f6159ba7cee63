/*
 * Turns an event and its reservation into one EventStateModel by comparing the event's optional
 * dates with the system clock at call time. createState branches on reservation status, and the
 * private helpers treat a missing date as not yet passed, so repeated calls can return different
 * states as time moves.
 */
@file:JvmName("EventStateModelKt")

package cn.lorvidex.confirmed.kmm.event.model

import cn.lorvidex.confirmed.kmm.event.model.response.EventReservationStatus
import kotlinx.datetime.Clock

fun EventModel.createState(
    reservationModel: EventReservationModel? = this.eventReservationModel,
): EventStateModel {
    // A missing reservation or status counts as NOT_SIGNED_UP, so the when below always gets a
    // value.
    val reservation = reservationModel ?: EventReservationModel(id, status = EventReservationStatus.NOT_SIGNED_UP)
    val status = reservation.status ?: EventReservationStatus.NOT_SIGNED_UP
    return when (status) {
        EventReservationStatus.SIGNED_UP -> {
            // Countdown start is checked before the deadline, so a started countdown wins;
            // otherwise Open carries the next boundary at which to refresh.
            if (isAfterCountdownStart()) {
                EventStateModel.CountDown(drawDate, true)
            } else if (isAfterSignupDeadline()) {
                EventStateModel.Open(startCountdownDate, true)
            } else {
                EventStateModel.Open(signUpDeadlineDate, true)
            }
        }
        EventReservationStatus.WON -> EventStateModel.Won((canLeave(reservation)))
        EventReservationStatus.LOST -> EventStateModel.Lost
        EventReservationStatus.WAITING_LIST -> EventStateModel.WaitingList(true, signUpDeadlineDate)
        EventReservationStatus.NOT_SIGNED_UP -> {
            if (isServiceEvent()) {
                EventStateModel.Open(null, false)
            } else if (isAfterSignupDeadline() || isAfterDrawDate()) {
                EventStateModel.Closed
            } else if (isEventFull) {
                EventStateModel.WaitingList(false, signUpDeadlineDate)
            } else if (isAfterSignupStartDate()) {
                EventStateModel.Open(signUpDeadlineDate, false)
            } else {
                EventStateModel.Published(signUpStartDate)
            }
        }
    }
}

// True once the relevant deadline (or the reserved slot time for service events) has passed.
private fun EventModel.canLeave(reservation: EventReservationModel? = eventReservationModel): Boolean {
    val now = Clock.System.now()
    // The first matching event kind decides, and all comparisons use strict <. Draw, first-come
    // and open-participation events compare the signup deadline, while service events compare the
    // reserved slot time; a missing date or no matching kind gives false.
    when {
        isDrawEvent() -> {
            return (signUpDeadlineDate ?: return false) < now
        }
        isFcfsEvent() -> {
            return (signUpDeadlineDate ?: return false) < now
        }
        isOpenWithParticipationEvent() -> {
            return (signUpDeadlineDate ?: return false) < now
        }
        isServiceEvent() -> {
            return (reservation?.timeUtc ?: return false) < now
        }
    }
    return false
}

private fun EventModel.isAfterSignupDeadline(): Boolean {
    // Uses >=, so a deadline equal to now already counts as passed.
    return Clock.System.now() >= (signUpDeadlineDate ?: return false)
}

private fun EventModel.isAfterDrawDate(): Boolean {
    return Clock.System.now() >= (drawDate ?: return false)
}

private fun EventModel.isAfterSignupStartDate(): Boolean {
    return Clock.System.now() >= (signUpStartDate ?: return false)
}

private fun EventModel.isAfterCountdownStart(): Boolean {
    return Clock.System.now() >= (startCountdownDate ?: return false)
}
