/*
 * Maps integer reservation codes to enum states, with serialization delegated to
 * ReservationStatusSerializer.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import cn.lorvidex.confirmed.kmm.event.serializer.ReservationStatusSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ReservationStatusSerializer::class)
enum class EventReservationStatus(val status: Int) {
    NOT_SIGNED_UP(-10) ,

    SIGNED_UP(0) ,

    LOST(50) ,

    /**
     * Declaration order differs from code order (LOST 50 precedes WAITING_LIST 30), so ordinal
     * comparisons do not follow status values.
     */
    WAITING_LIST(30),

    WON(100);

    companion object {
        // Unknown or missing values fall back to NOT_SIGNED_UP
        fun fromValue(type: Int?):EventReservationStatus{
            // A null input fails the check on every constant; fromValue(30) returns WAITING_LIST.
            return values().firstOrNull { type != null && it.status == type } ?: NOT_SIGNED_UP
        }
    }
}
