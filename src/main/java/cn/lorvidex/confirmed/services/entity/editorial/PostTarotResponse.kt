/*
 * Holds the winner deep link from a tarot post, which may be null.
 */
package cn.lorvidex.confirmed.services.entity.editorial

data class PostTarotResponse(
    val winnerDeeplink: String?
)
