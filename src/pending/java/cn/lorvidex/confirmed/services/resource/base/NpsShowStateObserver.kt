/*
 * onSuccess handler that copies the received state's needShow flag into the view model's
 * isNpsNeedShow LiveData.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.feedback.NpsShowState

/**
 * onSuccess 回调处理
 */
private class NpsShowStateObserver(
    private val viewModel: ShareDataViewModel
) : (NpsShowState) -> Unit {
    override fun invoke(state: NpsShowState) {
        viewModel.isNpsNeedShow.value = state.needShow
    }
}
