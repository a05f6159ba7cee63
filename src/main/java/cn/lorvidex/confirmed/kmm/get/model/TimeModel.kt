/*
 * Mutable record, visible only in its module, of event start and end date strings plus sign-up and
 * event instants, each of which may be null.
 */
package cn.lorvidex.confirmed.kmm.get.model

import kotlinx.datetime.Instant

internal data class TimeModel(
    var eventStartDateStr: String,
    var eventEndDateStr: String,
    var signUpStartDate: Instant?,
    var signUpEndDate: Instant?,
    var eventStartDate: Instant?,
    var eventEndDate: Instant?,
)
