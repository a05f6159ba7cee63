/*
 * Stores received article-like feedback blocks and hands each block's style and text to the
 * listener waiting on its layout block id.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedbackBlock

internal class ArticleLikeFeedbackListHandler(private val viewModel: PageScreenViewModel):(List<ArticleLikeFeedbackBlock>) -> Unit {
    override fun invoke(responseList: List<ArticleLikeFeedbackBlock>) {
        viewModel.articleLikeFeedbackList.addAll(responseList)
        responseList.forEach {
            viewModel.articleLikeFeedbackListeners[it.layoutBlockId]?.invoke(
                it.optionStyle, it.optionText
            )
        }
        // Clearing makes each listener fire at most once; listeners with no matching block are
        // dropped.
        viewModel.articleLikeFeedbackListeners.clear()
    }
}
