/*
 * Extension properties that read an AdapterEntity's data as a HomeElement and turn its ISO instant
 * start and end strings into device-local times for a countdown. Each read parses again and
 * compares against the current clock, so data must be a HomeElement with parseable times or the
 * parse throws.
 */
package cn.lorvidex.confirmed.app.home.ktx

import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

val AdapterEntity.countdownStartTime: LocalDateTime
    get() {
        // withZone lets an instant such as one ending in Z resolve into wall-clock time in the
        // device's zone, matching LocalDateTime.now().
        val formatter = DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.systemDefault())
        val homeElement = data as? HomeElement
        return LocalDateTime.parse(homeElement?.startTime, formatter)
    }

val AdapterEntity.countdownNotStartedYet: Boolean
    get() {
        val formatter = DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.systemDefault())
        val homeElement = data as? HomeElement
        val startTime = LocalDateTime.parse(homeElement?.startTime, formatter)
        return LocalDateTime.now().isBefore(startTime)
    }

val AdapterEntity.isCountdownActive: Boolean
    get() {
        val formatter = DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.systemDefault())
        val homeElement = data as? HomeElement
        val startTime = LocalDateTime.parse(homeElement?.startTime, formatter)

        val endTime = LocalDateTime.parse(homeElement?.endTime, formatter)

        val currentTime = LocalDateTime.now()
        // Both bounds are exclusive: at exactly the start or end time the countdown is not active.
        return startTime.isBefore(currentTime) && endTime.isAfter(currentTime)
    }

val AdapterEntity.isCountdown: Boolean
    get() {
        return type == 0
    }
