/*
 * Drives the product-detail screen for "rtb" hype events, on top of HypePdpViewModelHandler, by
 * reading and writing state kept on the shared view model. getPreOrderCache restores a cached
 * preorder for the current hype and product and sets preInfoHasStock. A CTA click reads that flag,
 * so the cache should be restored before the click for a prefilled preorder to be submitted.
 * savePreOrderCache and removePreorderCache write and clear that cache, keyed by hype id and
 * productId.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderCache
import cn.lorvidex.confirmed.services.entity.preorder.PreorderGetResponse

open class RtbPdpViewModelHandler(val vm: ProductDetailScreenViewModel) : HypePdpViewModelHandler(vm) {

    /**
     * Restores only the first cached entry whose productId and hype id both match. An empty
     * productId never matches, and nothing changes when hype is null or no entry matches.
     */
    fun getPreOrderCache() {
        val hype = mVm.hype.value ?: return
        val preOrderCacheList = mVm.mLocalRepository.preOrderCache
        repeat (preOrderCacheList.size) {
            val preOrderCache = preOrderCacheList[it]
            if (preOrderCache.productId.isNotEmpty() && preOrderCache.productId == mVm.productId
                    && preOrderCache.hypeId == hype.id) {

                mVm.preOrderId = preOrderCache.preOrderId
                mVm.addressInfo.value = preOrderCache.addressInfo
                mVm.productInfo.value?.let {
                    // The size is applied only when product info is loaded and the cached skuId is
                    // found in it.
                    val sizeItem: ProductInfo.Inventory? = it.findInventoryById(preOrderCache.skuId)
                    if (sizeItem != null) {
                        mVm.updateSize(sizeItem)
                    }
                }

                // Without stock data the preorder is assumed to still have stock
                this.preInfoHasStock = (
                        mVm.stocks?.let { stocks -> stocks.filter { (key, value) -> key == mVm.inventory.value?.id && value > 0 }.isNotEmpty() }
                                ?: true)

                return
            }
        }

    }

    /**
     * Any non-empty list starts the unpaid-order lookup and reports the preorder as handled. An
     * empty list returns false.
     */
    override fun handleAcceptedPreorder(acceptedPreorders: List<PreorderGetResponse>, hype: Hype): Boolean {
        if (acceptedPreorders.isNotEmpty()) {
            this.getOrderFromUnpaidOrderList(hype)
            return true
        }
        return false
    }

    override fun onCtaClicked() {
        // The checks run in a fixed order: employees first, then a missing hype, then a paused
        // hype. Only after all three does address tracking run onCtaClickedSub in its callback.
        if (mVm.mLocalRepository.mAccountSpManager.isEmployee) {
            mVm.toast(R.string.employee_hype_limit)
            return
        }

        val hype = mVm.hype.value ?: return

        if (hype.isPaused) {
            mVm.toast(R.string.error_rtb_ended)
            return
        }

        mVm.mNavigator.trackAddressSelected(hype) {
            onCtaClickedSub()
        }
    }

    private fun onCtaClickedSub() {
        when (mVm.ctaState.value) {
            "rtb_start", "rtb_prefill" -> {
                // With a size chosen, an existing preOrderId is submitted only if preInfoHasStock.
                // Without stock the size chooser opens. Without a preOrderId the captcha opens.
                // With no size, the chooser opens with true.
                mVm.inventory.value
                        ?.also {
                            if ((mVm.preOrderId.isNotEmpty())) {
                                if (preInfoHasStock) {
                                    preOrderSubmit()
                                } else {
                                    mVm.mNavigator.gotoChooseSize(false)
                                }
                            } else {
                                toCaptcha()
                            }
                        }
                        ?: mVm.mNavigator.gotoChooseSize(true)
            }

            "rtb_waiting_payment" -> {
                // Rebuilds the size from the order's first product, using empty strings for
                // missing fields. It then reads the size back through mVm.inventory.
                mVm.orderInfo?.let { orderInfo ->
                    val targetSize = ProductInfo.Inventory(
                            orderInfo.firstProduct?.skuId ?: "",
                            orderInfo.firstProduct?.sizeDescription ?: "",
                            orderInfo.firstProduct?.sizeDescription ?: ""
                    )
                    mVm.updateSize(targetSize)

                    val curProduct = mVm.productInfo.value
                    val curInventory = mVm.inventory.value
                    val orderId = mVm.orderInfo?.platformOrderId
                    // A null productInfo returns from the let, so both checkout and clearHypeData
                    // are skipped.
                    mVm.toHypeCheckout(curProduct ?: return, curInventory, orderId)

                    mVm.clearHypeData()
                }
            }

            "rtb_waiting_start_subscribe_on" -> {
                mVm.pdpAction.value = "UNSUBSCRIBE"
            }

            "rtb_waiting_start_subscribe_off" -> {
                mVm.pdpAction.value = "SUBSCRIBE"
            }
        }
    }

    /**
     * A null address does nothing. In "rtb_start" the click re-enters through the view model.
     * Otherwise the captcha opens only when no preorder exists yet.
     */
    override fun dispatchAfterUpdateSizeAndAddress(addressInfo: AddressInfo?) {
        if (addressInfo == null) return
        if (mVm.ctaState.value == "rtb_start") {
            mVm.onCtaClicked()
        } else if (mVm.preOrderId.isEmpty()) {
            toCaptcha()
        }
    }

    fun savePreOrderCache() {
        mVm.hype.value?.also { hype ->
            val preOrderId = mVm.preOrderId

            // Nothing is saved without an address. A missing inventory id is stored as "".
            val cache = PreOrderCache(hype.id, mVm.productId, preOrderId,
                    mVm.inventory.value?.id ?: "", mVm.addressInfo.value ?: return@also)
            mVm.mLocalRepository.savePreOderCache(cache)
        }
    }

    fun removePreorderCache() {
        // A missing hype id is passed as "".
        mVm.mLocalRepository.removePreOrderCache(mVm.hype.value?.id ?: "", mVm.productId)
    }
}
