/*
 * Handles surprise hype events on the product-detail screen. A CTA click only opens the size
 * chooser, and only in "surprise_on_sale". Once size and address are set, a hype order is created:
 * success goes to checkout, and failure shows a toast chosen by error code. After any failure the
 * size is cleared.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.address.AddressInfo

class SurprisePdpViewModelHandler(vm: ProductDetailScreenViewModel) : HypePdpViewModelHandler(vm) {

    override fun onCtaClicked() {
        if (mVm.ctaState.value == "surprise_on_sale") {
            mVm.mNavigator.gotoChooseSize(true)
        }
    }

    /**
     * Ignores toSubmit and always shows the CTA and refreshes it.
     */
    override fun getOtherNecessaryInfoAndThenUpdateCTA(toSubmit: Boolean) {
        mVm.ctaVisibility.value = true
        mVm.updateCTA()
    }

    /**
     * Needs the address, hype, product info and inventory all present, otherwise it returns
     * silently. A missing idForHype is sent as "".
     */
    override fun dispatchAfterUpdateSizeAndAddress(addressInfo: AddressInfo?) {
        if (addressInfo == null) return
        val hype = mVm.hype.value ?: return
        val productInfo = mVm.productInfo.value ?: return
        val inventory = mVm.inventory.value ?: return
        createHypeOrder(hype, productInfo, inventory.idForHype ?: "", { orderId: String ->
            mVm.toHypeCheckout(productInfo, inventory, orderId)
        }, { e: Exception ->
            val pair = mVm.getResponseErrorCode(e)
            // A null pair or null code falls to the general error. Only codes 3500 and 3501 also
            // change ctaState.
            val errorCode = pair?.second
            if (errorCode != null &&
                    (errorCode == 3302)) {
                mVm.toast(R.string.sorry_product_already_sold_out)
            } else if (errorCode != null &&
                    (errorCode == 3500 || errorCode == 3501)) {
                mVm.toast(R.string.hype_surprise_purchase_limit_content)
                mVm.ctaState.value = "surprise_reach_event_purchase_limitation"
            } else if (errorCode != null &&
                    (errorCode == 3003 || errorCode == 3001 || errorCode == 3002)) {
                mVm.toast(R.string.event_already_end_see_you_next_time)
            } else {
                mVm.toast(R.string.error_message_general_error)
            }
            // Runs after every failure branch, so the user has to pick a size again.
            mVm.updateSize(null)
        })
    }
}
