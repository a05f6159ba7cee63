/*
 * Carries the single answer string sent in a tarot post.
 */
package cn.lorvidex.confirmed.services.entity.editorial

data class PostTarotRequest(
    val answer: String
)
