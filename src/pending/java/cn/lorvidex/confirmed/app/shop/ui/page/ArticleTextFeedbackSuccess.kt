/*
 * Builds a success handler that clears the loading flag and toasts the order_return_cancel_success
 * string before invoking the caller's callback.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import cn.lorvidex.confirmed.app.shop.R

typealias ArticleTextFeedbackSuccess = () -> Unit
fun ArticleTextFeedbackSuccess(viewModel: PageScreenViewModel,onSuccess:() -> Unit):ArticleTextFeedbackSuccess{
    return {
        viewModel.mIsLoading.postValue(false)
        viewModel.toast(R.string.order_return_cancel_success)
        onSuccess()
    }
}
