/*
 * Private provider lambda that creates a new FeedbackRepository on every invoke; nothing is
 * cached.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.repository.FeedbackRepository

private val feedbackRepositoryProvider: () -> FeedbackRepository = object : () -> FeedbackRepository {
    override fun invoke(): FeedbackRepository = FeedbackRepository()
}
