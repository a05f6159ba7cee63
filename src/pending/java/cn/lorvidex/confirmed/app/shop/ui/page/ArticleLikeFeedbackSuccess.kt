/*
 * Builds a success handler that runs the caller's callback first and then appends the given
 * feedback block to the view model's like-feedback list.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedbackBlock

typealias ArticleLikeFeedbackSuccess = () -> Unit
fun ArticleLikeFeedbackSuccess(onSuccess:()->Unit,viewModel: PageScreenViewModel,feedbackBlock: ArticleLikeFeedbackBlock):ArticleLikeFeedbackSuccess{
    return {
        onSuccess()
        viewModel.articleLikeFeedbackList.add(feedbackBlock)
    }
}
