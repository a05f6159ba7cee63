/*
 * Saves the fetched style set locally, then publishes the style that find returns for the current
 * productId.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.annotation.SuppressLint
import cn.lorvidex.confirmed.services.entity.configuration.PdpStyleWrap

@SuppressLint("NullSafeMutableLiveData")
internal fun ProductDetailScreenViewModel.applyPdpStyle(wrap: PdpStyleWrap) {
    // The whole wrap is saved, not only the entry for this product.
    mLocalRepository.savePdpStyles(wrap)
    pdpStyle.value = wrap.find(productId)
}
