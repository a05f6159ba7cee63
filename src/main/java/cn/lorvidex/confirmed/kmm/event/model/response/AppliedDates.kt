/*
 * Holds seven optional AppliedDateRange values, one per named date, for decoding from a serialized
 * response.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so kotlinx.serialization treats it as optional and leaves it
 * null when its key is absent.
 */
@Serializable
data class AppliedDates(
    val startCountdownDate: AppliedDateRange? = null,
    val signUpStartDate: AppliedDateRange? = null,
    val signUpDeadlineDate: AppliedDateRange? = null,
    val raffleDate: AppliedDateRange? = null,
    val reservationCloseDate: AppliedDateRange? = null,
    val eventStartDate: AppliedDateRange? = null,
    val eventEndDate: AppliedDateRange? = null,
)
