/*
 * Decides what the product screen's purchase button does for products of type io, on top of the
 * hype handler. A logged-in user's button stays hidden until the unpaid-order lookup runs; a
 * logged-out user sees it at once. On sale, a click opens size selection, and the size-and-address
 * callback then creates a hype order and opens checkout. When an order awaits payment, a click
 * rebuilds the size from that order and reopens checkout with its platform order id.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

/**
 * Type = io.
 */
class IoPdpViewModelHandler(vm: ProductDetailScreenViewModel) : HypePdpViewModelHandler(vm) {

    override fun getOtherNecessaryInfoAndThenUpdateCTA(toSubmit: Boolean): Unit = mVm.run {
        ctaVisibility.value = false
        if (!isLogin()) {
            ctaVisibility.value = true
            updateCTA()
            return@run
        }
        // With no hype value the method returns here, so the button stays hidden.
        hype.value?.run {
            getOrderFromUnpaidOrderList(this)
        } ?: return
    }

    override fun dispatchAfterUpdateSizeAndAddress(addressInfo: AddressInfo?): Unit = mVm.run {
        addressInfo?.let {
            // Nothing happens without an address; only the on-sale state creates an order.
            if (ctaState.value == "cgs_on_saling") {
                // CGS
                val product = productInfo.value ?: return@run
                val inventory = inventory.value ?: return@run
                val hype = hype.value ?: return@run
                createHypeOrder(
                    hype,
                    product,
                    inventory.idForHype ?: "",
                    { orderId ->
                        toHypeCheckout(product, inventory, orderId)
                    },
                    { e ->
                        if (getResponseErrorCode(e)?.second == 3302) {
                            // Error code 3302 shows the out-of-stock message; any other code, or
                            // none, shows the general error.
                            toast(R.string.cgs_create_order_error_out_of_stock)
                        } else {
                            toast(R.string.error_message_general_error)
                        }
                    }
                )
            } else {
                // Outside the sale, the captcha opens only while no pre-order id is held.
                if (preOrderId.isEmpty()) {
                    toCaptcha()
                }
            }
        }
    }

    override fun onCtaClicked() {
        mVm.apply {
            when (ctaState.value) {
                "cgs_on_saling" -> {
                    mNavigator.gotoChooseSize(true)
                }
                "cgs_waiting_payment" -> {
                    orderInfo?.let {
                        // The order's first product supplies the size: its sku id plus its size
                        // description, passed twice.
                        val sizeInfo = ProductInfo.Inventory(
                            it.firstProduct?.skuId ?: "",
                            it.firstProduct?.sizeDescription ?: "",
                            it.firstProduct?.sizeDescription ?: ""
                        )
                        // update size info
                        updateSize(sizeInfo)
                        // If product info is missing, checkout is skipped even though the size was
                        // already updated.
                        toHypeCheckout(
                            productInfo.value ?: return@let,
                            inventory.value,
                            orderInfo?.platformOrderId
                        )
                    }
                }
            }
        }
    }

    override fun handleSpecificState() {
        mVm.apply {
            d("handleSpecificState ${ctaState.value}")
            // The flag is cleared after one pass, so the ended-event toast shows once per checkout
            // return.
            if (isToCheckout) {
                if (ctaState.value == "cgs_end") {
                    toast(R.string.cgs_event_ended)
                }
                isToCheckout = false
            }
        }
    }
}
