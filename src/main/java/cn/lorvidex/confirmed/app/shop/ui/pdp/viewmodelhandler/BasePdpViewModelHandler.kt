/*
 * Serves as the base handler for the product-detail screen. The factory picks a subclass from the
 * hype's type string, and that subclass runs the preorder, captcha and CTA flows against the
 * shared view model. Most hooks here are empty or just invoke their callback, so a subclass
 * overrides only what its sale type needs. Handlers share state only through mVm and the two
 * purchase-limit flags.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResultData

abstract class BasePdpViewModelHandler(val mVm: ProductDetailScreenViewModel) {

    var reachEventPurchaseLimit = false

    var reachProductPurchaseLimit = false

    open fun createPreorder(resultData: CaptchaResultData? = null) {}

    /**
     * Makes the CTA visible, then calls updateCTA; toSubmit is unused in this base version.
     */
    open fun getOtherNecessaryInfoAndThenUpdateCTA(toSubmit: Boolean = false) {
        mVm.run {
            ctaVisibility.value = true
            updateCTA()
        }
    }

    open fun updateCTA() {}

    open fun preOrderSubmit() {}

    open fun preOrderCancel(onSuccess: () -> Unit) {}

    open fun getCaptcha(onData: (CaptchaResponse?) -> Unit) {}

    open fun onCtaClicked() {}

    open fun onUseGtClicked() {}

    open fun updateInfo(size: ProductInfo.Inventory?, addressInfo: AddressInfo?, usingGt: Boolean = false) {}

    open fun querySecondChance(cb: () -> Unit) {}

    /**
     * Resets the view model's size and hype data; only an RtbPdpViewModelHandler also removes its
     * preorder cache.
     */
    fun clearData() {
        mVm.run {
            updateSize(null)
            clearHypeData()
        }
        (this as? RtbPdpViewModelHandler)?.removePreorderCache()
    }

    open fun purchaseStatsVerify(onResult: () -> Unit) {
        onResult()
    }

    open fun createSecondChancePreorder() {}

    open fun setCtaStateForGeo(state: String) {}

    open fun getGoldenTicket(cb: () -> Unit) {
        cb()
    }

    open fun needShowGoldenTicketPanel(): Boolean {
        return false
    }

    /**
     * True only for a HypePdpViewModelHandler whose gtAvailable is true; every other handler gives
     * false.
     */
    fun getGoldenTicketAvailable(): Boolean {
        return (this as? HypePdpViewModelHandler)?.gtAvailable == true
    }

    /**
     * Answers false after returning from the map or with no hype loaded; otherwise loads preorders
     * first, then answers true only for a geo hype with an empty preOrderId.
     */
    open fun shouldCheckLocationWhenOpen(cb: (Boolean) -> Unit) {
        if (mVm.backFromMap) {
            cb(false)
        } else {
            mVm.hype.value?.let { hype ->
                getPreorders(hype, false) {
                    cb(hype.isGeo() && mVm.preOrderId.isEmpty())
                }
            } ?: run {
                cb(false)
            }
        }
    }

    /**
     * The base version never calls cb, so shouldCheckLocationWhenOpen replies only if a subclass
     * overrides this.
     */
    open fun getPreorders(hype: Hype, toSubmit: Boolean = false, forceRequest: Boolean = false, cb: () -> Unit) {}

    companion object {
        fun getInstance(vm: ProductDetailScreenViewModel): BasePdpViewModelHandler {
            // A null hype or an unlisted type gets the regular handler; for example "CGS" gets
            // IoPdpViewModelHandler.
            return when (vm.hype.value?.type) {
                "RTB" -> RtbPdpViewModelHandler(vm)
                "CGS" -> IoPdpViewModelHandler(vm)
                "DRAW" -> DrawPdpViewModelHandler(vm)
                "SURPRISE" -> SurprisePdpViewModelHandler(vm)
                else -> RegularPdpViewModelHandler(vm)
            }
        }
    }
}
