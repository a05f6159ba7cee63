/*
 * Builds a failure handler that ignores the exception, clears the view model's loading flag and
 * shows a submission-failed toast.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import cn.lorvidex.confirmed.app.shop.R

typealias ArticleLikeFeedbackFailure = suspend (e: Exception) -> Unit
fun ArticleLikeFeedbackFailure(viewModel: PageScreenViewModel):ArticleLikeFeedbackFailure{
    return {
        viewModel.mIsLoading.postValue(false)
        viewModel.toast(R.string.submission_failed)
    }
}
