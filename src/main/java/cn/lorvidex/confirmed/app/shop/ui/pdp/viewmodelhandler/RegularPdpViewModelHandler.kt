/*
 * Drives the purchase button for regular products. The button state is derived from the product's
 * stock state and subscription flag. The start state opens size selection. The two waiting states
 * write the opposite subscribe action to pdpAction. After a size is chosen, an order is created
 * through the order repository, and on success the regular checkout opens.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.ktx.getCtaState
import cn.lorvidex.confirmed.services.ktx.getStateCountdown

class RegularPdpViewModelHandler(
    vm: ProductDetailScreenViewModel
) : BasePdpViewModelHandler(vm) {

    override fun onCtaClicked() {
        mVm.apply {
            when (ctaState.value) {
                "regular_start" -> {
                    mNavigator.gotoChooseSize(false)
                }
                "regular_waiting_start_subscribe_on" -> {
                    // Already subscribed, so a click requests the opposite action; the next branch
                    // mirrors this.
                    pdpAction.value = "UNSUBSCRIBE"
                }
                "regular_waiting_start_subscribe_off" -> {
                    pdpAction.value = "SUBSCRIBE"
                }
            }
        }
    }

    override fun updateCTA() {
        mVm.apply {
            productInfo.value?.run {
                ctaState.value = getCtaState(stockState, subscribed)
                // The pair's first value starts the countdown and its second sets its visibility;
                // a null result leaves both alone.
                getStateCountdown()?.let { pair ->
                    isShowCountDown.value = pair.second
                    startCountdown(pair.first)
                }
            } ?: return
        }
    }

    override fun updateInfo(
        size: ProductInfo.Inventory?,
        addressInfo: AddressInfo?,
        usingGt: Boolean
    ) = mVm.run {
        updateSize(size)
        // Orders are only created here when no hype value is present.
        if (hype.value == null) {
            productInfo.value?.let {
                // Loading is set before the async call and cleared in both callbacks, so the
                // spinner ends on success or failure.
                mIsLoading.value = true
                launchUI {
                    mOmsRepository.createOrder(
                        size?.id,
                        size?.getRegularInventoryIds(),
                        { response ->
                            mIsLoading.value = false
                            // The single current product is wrapped in a list for checkout.
                            toRegularCheckout(size, listOf(it), response)
                        },
                        { e ->
                            mIsLoading.value = false
                            // 30003 means the purchase limit was hit, 30001 means out of stock,
                            // and anything else gets the general error.
                            when (getResponseErrorCode(e)?.second) {
                                30003 -> {
                                    toast(R.string.error_purchase_product_limit)
                                }
                                30001 -> {
                                    toast(R.string.cgs_create_order_error_out_of_stock)
                                }
                                else -> {
                                    toast(R.string.error_message_general_error)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
