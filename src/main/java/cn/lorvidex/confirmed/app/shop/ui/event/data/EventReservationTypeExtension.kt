/*
 * Turns each reservation state into the label shown for the event, read from string resources.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.data

import android.content.Context

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.kmm.get.model.EventReservationType

fun EventReservationType.mapToString(context: Context): String = when (this) {
    EventReservationType.NOT_STARTED -> context.getString(R.string.will_start_soon)
    EventReservationType.RESERVABLE -> context.getString(R.string.book_now)
    // FULL shows the same label as RESERVABLE.
    EventReservationType.FULL -> context.getString(R.string.book_now)
    EventReservationType.RESERVED -> context.getString(R.string.reserved)
    EventReservationType.RESERVATION_CLOSED -> context.getString(R.string.reservation_closed)
    // Any other state shows the same ended-event label as CLOSED.
    EventReservationType.CLOSED -> context.getString(R.string.event_already_end)
    else -> context.getString(R.string.event_already_end)
}
