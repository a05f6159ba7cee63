/*
 * Looks up unpaid orders to set the product page's call-to-action. It requests the first page of
 * up to 20 orders in the TO_BE_PAY state. It then picks an unexpired one for this product and
 * stores it on the view model. Loading shows during the request and is cleared on both outcomes.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.time.ServerClock

class UnpaidOrderListRequest(
    private val model: ProductDetailScreenViewModel,
    private val handler: HypePdpViewModelHandler,
    private val hype: Hype
) {
    suspend fun execute() {
        model.setIsLoading(true)
        model.mOmsRepository.getOrderList(
            page = 0,
            pageSize = 20,
            state = "TO_BE_PAY",
            onData = { pageable, _ ->
                model.setIsLoading(false)

                // First unexpired unpaid order for the product shown on this page
                val current = pageable?.list?.find { info ->
                    val isValid = info.expiryTimeStamp > ServerClock.now()
                    // Only each order's first product is compared with the page's product id.
                    val isCurrentProduct = info.firstProduct?.articleId == model.productId
                    isValid && isCurrentProduct
                }

                if (current != null) {
                    model.ctaVisibility.value = true
                    model.orderInfo = current
                    model.ctaState.value = handler.getCtaState(hype)
                    when (model.ctaState.value) {
                        "rtb_waiting_payment",
                        "cgs_waiting_payment" -> {
                            // The countdown is the time left, so an expiry of 1000 with now at 940
                            // gives 60.
                            model.startCountdown(current.expiryTimeStamp - ServerClock.now())
                        }
                    }
                } else {
                    // With no match, any order kept from an earlier lookup is cleared before the
                    // CTA is rebuilt.
                    model.orderInfo = null
                    model.ctaVisibility.value = true
                    model.updateCTA()
                }
            },
            onError = {
                model.setIsLoading(false)
                model.ctaVisibility.value = true
                model.clearHypeData()
                model.updateCTA()
            }
        )
    }
}
