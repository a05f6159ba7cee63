/*
 * Stores the fetched mystery box stock groups, works out stockState from their availability, and
 * then runs the caller's callback.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.annotation.SuppressLint
import cn.lorvidex.confirmed.services.entity.stock.SkuByReverseUI

@SuppressLint("NullSafeMutableLiveData")
internal fun ProductDetailScreenViewModel.applyMysteryBoxStocks(list: List<SkuByReverseUI>, onResult: () -> Unit) {
    mIsLoading.value = false
    mysteryStocks = list
    // Gives 1 if any SKU in any group is available, else 0; for example, groups
    // [[false],[false,true]] give 1, and an empty list gives 0.
    stockState = if (list.firstNotNullOfOrNull { it.skuList.find { sku -> sku.available } } != null) 1 else 0
    onResult()
}
