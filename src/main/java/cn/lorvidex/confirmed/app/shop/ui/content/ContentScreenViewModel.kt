/*
 * Fetches one editorial entry by id from CmsRepository and publishes the loading flag, the entry
 * and any error through LiveData. A caller-supplied suspend callback then receives the entry.
 */
package cn.lorvidex.confirmed.app.shop.ui.content

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class ContentScreenViewModel : BaseScreenViewModel() {

    /**
     * The repository is created on the first getEditorial call, not at construction.
     */
    private val mCmsRepository: CmsRepository by lazy { CmsRepository() }
    val isTncChecked = MutableLiveData(false)

    var entry: MutableLiveData<EditorialEntry> = MutableLiveData()

    fun getEditorial(id: String, onData: suspend (EditorialEntry) -> Unit) {
        launchUI {
            // The flag is cleared in both the success and the failure callback, so loading ends
            // either way.
            mIsLoading.value = true
            mCmsRepository.getEditorial(
                id, {
                    mIsLoading.value = false
                    // Observers of entry are updated before onData runs.
                    entry.value = it
                    onData(it)
                }, {
                    mIsLoading.value = false
                    // On failure, entry keeps whatever value it held before.
                    setGeneralError(it)
                }
            )
        }
    }
}
