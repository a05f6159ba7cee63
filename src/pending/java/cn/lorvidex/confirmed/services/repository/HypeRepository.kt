package cn.lorvidex.confirmed.services.repository

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.hype.Hype

class HypeRepository : BaseRepository() {
    private val _cgsLiveData = MutableLiveData<List<Hype>>()
    private val _hypSurpriseLiveData = MutableLiveData<List<Hype>>()
    /**
     * Flags start false, while the list holders above start with a null value.
     */
    private val _hasHypSurpriseLiveData = MutableLiveData(false)
    private val _hasCgsLiveData = MutableLiveData(false)

}
