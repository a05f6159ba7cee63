/*
 * Request body naming an event, with an article id that may be null.
 */
package cn.lorvidex.confirmed.services.entity.storyline

data class StorylineTriggerRequest(
    val event: String,
    val articleId: String?
)
