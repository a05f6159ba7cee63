/*
 * Immutable value type carrying a single isCapped flag, compared by value.
 */
package cn.lorvidex.confirmed.services.entity.hype

data class CgsHypeUserGroupStatus(
    val isCapped: Boolean
)
