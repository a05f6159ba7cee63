package cn.lorvidex.confirmed.kmm.utils

import kotlinx.datetime.Clock
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.asTimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The offset is in minutes and is turned into whole hours, for example 480 gives +08:00 and -300
 * gives -05:00. A null offset falls back to +08:00.
 */
fun getTimeZone(timezoneOffset: Int?): FixedOffsetTimeZone = UtcOffset(hours = timezoneOffset?.div(60) ?: 8).asTimeZone()

/**
 * Both instants are converted with the same fixed offset before they are compared.
 */
fun Instant.isFuture(timezone: Int?) = Clock.System.now()
    .toLocalDateTime(getTimeZone(timezone)) < toLocalDateTime(getTimeZone(timezone))
