/*
 * On a style load error, passes the exception to e, clears the saved styles and publishes null.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.annotation.SuppressLint

@SuppressLint("NullSafeMutableLiveData")
internal fun ProductDetailScreenViewModel.onPdpStyleError(e: Exception) {
    e(e)
    mLocalRepository.savePdpStyles(null)
    pdpStyle.value = null
}
