/*
 * Success path: only calls onResult and sets no limit flag.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

internal suspend fun HypePdpViewModelHandler.purchaseStatsVerifySuccess(onResult: () -> Unit) {
    onResult()
}
