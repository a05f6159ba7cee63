/*
 * Stores the raw stock map, sets the stock state according to whether any count is positive, then
 * runs the result callback.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import java.util.LinkedHashMap

class StockLoadedAction(
    private val viewModel: ProductDetailScreenViewModel,
    private val onResult: () -> Unit
) : (Map<String, Long>) -> Unit {

    override fun invoke(stocks: Map<String, Long>) {
        viewModel.mIsLoading.value = false
        viewModel.stocks = stocks
        val stocksContainStock = LinkedHashMap<String, Long>()
        for ((key, value) in stocks) {
            // Counts of zero or below are dropped. For example, {A=0, B=3} keeps only B and gives
            // state 1, while an empty map gives 0.
            if (value > 0) {
                stocksContainStock[key] = value
            }
        }
        // 1: some stock available, 0: sold out
        viewModel.stockState = if (stocksContainStock.isNotEmpty()) {
            1
        } else {
            0
        }
        onResult()
    }
}
