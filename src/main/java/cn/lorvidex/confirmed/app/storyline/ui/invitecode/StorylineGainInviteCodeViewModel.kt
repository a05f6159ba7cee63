/*
 * Fetches the storyline unlock-code data as soon as the view model is constructed and exposes it,
 * with a loading flag, as LiveData. A failure only clears the loading flag and leaves the data
 * unset.
 */
package cn.lorvidex.confirmed.app.storyline.ui.invitecode

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.configuration.StorylineGainUnlockCodeData
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class StorylineGainInviteCodeViewModel : BaseScreenViewModel() {
    private val mCmsRepository = CmsRepository()
    val gainUnlockCodeData: MutableLiveData<StorylineGainUnlockCodeData> =
        MutableLiveData<StorylineGainUnlockCodeData>()

    /**
     * Runs once per instance, so fetching again needs a new view model.
     */
    init {
        fetchGainUnlockCode()
    }

    private fun fetchGainUnlockCode() {
        launchUI {
            mIsLoading.value = true
            mCmsRepository.getStorylineGainUnlockCode({
                mIsLoading.value = false
                gainUnlockCodeData.value = it
            },{
                mIsLoading.value = false
            })
        }
    }
}
