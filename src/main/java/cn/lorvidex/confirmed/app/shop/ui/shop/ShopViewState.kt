/*
 * Toast state starts as Uninitialized until a Result is posted to it.
 */
package cn.lorvidex.confirmed.app.shop.ui.shop

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized

/**
 * Shop 模块 通用的状态
 */
class ShopViewState {
    val toast = MutableLiveData<Result<String>>(Uninitialized)
}
