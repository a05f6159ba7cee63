/*
 * Fetches a content page by path through the CMS repository inside a UI coroutine, publishes it on
 * pageEntryLiveData and drives the shared loading flag around the request. It also exposes today's
 * product detail visit count from the local repository.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class PlpPageViewModel : BaseScreenViewModel() {

    internal val mCmsRepository = CmsRepository()
    private val mLocalRepository = LocalRepository()

    val pageEntryLiveData = MutableLiveData<PageEntry>()

    fun getPage(path: String, isRefreshing: Boolean = false) {
        launchUI {
            // A refresh leaves mIsLoading untouched, but both callbacks still set it to false when
            // the request finishes.
            if (!isRefreshing) mIsLoading.value = true
            // On failure the entry is posted as null, so observers must handle null. The error is
            // kept by setGeneralError.
            mCmsRepository.getContent2Page(
                path = path,
                onData = {
                    pageEntryLiveData.value = it
                    mIsLoading.value = false
                }, onError = {
                    pageEntryLiveData.value = null
                    mIsLoading.value = false
                    setGeneralError(it)
                }
            )
        }
    }

    fun getVisitedPDPTimes(): Int {
        return mLocalRepository.getVisitedPdpTimesToday()
    }
}
