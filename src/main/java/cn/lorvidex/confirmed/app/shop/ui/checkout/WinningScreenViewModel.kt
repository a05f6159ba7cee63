/*
 * Holds whether the product's stored PDP style is "yzy pdp", which the fragment uses for the title
 * font and the poster.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

/**
 * 抽签中签分享viewmodel
 */
class WinningScreenViewModel : BaseScreenViewModel() {
    private val mLocalRepository = LocalRepository()
    var isYzy: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getStyle(productId: String?) {
        // A null id, or a null style list, leaves isYzy at its previous value, which starts as
        // false.
        if (productId == null) return
        mLocalRepository.getPdpStyles()?.also {
            isYzy.value = it.find(productId) == "yzy pdp"
        }
    }


}
