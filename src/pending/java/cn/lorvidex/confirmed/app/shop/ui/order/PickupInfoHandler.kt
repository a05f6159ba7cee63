package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo

class PickupInfoHandler(
    private val model: ExchangeDetailScreenViewModel,
    private val orderCode: String
) {
    // Opens the combined pickup screen when other items can share the pickup, else the single pickup screen.
    suspend operator fun invoke(info: SfPickupInfo) {
        model.mOmsRepository.getCombinableSfPickups(
            orderCode,
            {
                model.mIsLoading.value = false
                // A null or empty list means nothing can share the pickup, so it falls back to the
                // single pickup screen.
                if (!it.isNullOrEmpty()) {
                    model.mNavigator.toSfCombinePickup(orderCode, info, it)
                } else {
                    model.mNavigator.toSfPickup(info)
                }
            },
            {
                model.handleQueryPickupInfoError(it)
            })
    }
}
