/*
 * Sets the MediatorLiveData to true only when the incoming value and isSplashDone are both true;
 * null counts as false.
 */
package cn.lorvidex.confirmed.services.resource.base

import androidx.lifecycle.MediatorLiveData

private class SplashDoneListener(
    private val liveData: MediatorLiveData<Boolean>,
    private val viewModel: ShareDataViewModel
) : (Boolean) -> Unit {
    override fun invoke(source: Boolean) {
        liveData.value = source && (viewModel.isSplashDone.value == true)
    }
}
