/*
 * Groups the account screen's observable state into one value, with each field as its own LiveData
 * holder so observers can watch and update parts independently.
 */
package cn.lorvidex.confirmed.app.account

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.account.MyInfo
import cn.lorvidex.confirmed.services.entity.account.UserQuota
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized

/**
 * Every field starts unloaded: results are Uninitialized, totals and page counters 0, and loading
 * flags false. Both favourite lists follow the same pattern of a result, a total size, a page
 * counter and a loading flag. copy() reuses the same holder instances, so posting to a copy also
 * updates the original.
 */
data class AccountState(
    // 用户信息
    val accountInfoResult: MutableLiveData<Result<MyInfo>> = MutableLiveData(Uninitialized),
    // 用户特殊状态
    val employeeInfoResult: MutableLiveData<Result<UserQuota>> = MutableLiveData(Uninitialized),

    // 喜欢的产品
    val favoriteProdResult: MutableLiveData<Result<List<AdapterEntity>>> = MutableLiveData(Uninitialized),
    val favoriteProdTotalSize: MutableLiveData<Int> = MutableLiveData(0),
    val favoriteProdCurrentPage: MutableLiveData<Int> = MutableLiveData(0),
    val isFavoriteProdListLoading: MutableLiveData<Boolean> = MutableLiveData(false),

    // 喜欢的内容
    val favoriteEditorialResult: MutableLiveData<Result<List<AdapterEntity>>> = MutableLiveData(Uninitialized),
    val favoriteEditorialTotalSize: MutableLiveData<Int> = MutableLiveData(0),
    val favoriteEditorialCurrentPage: MutableLiveData<Int> = MutableLiveData(0),
    val isFavoriteEditorialListLoading: MutableLiveData<Boolean> = MutableLiveData(false),

    val unpaidOrderResult: MutableLiveData<Result<List<EcpOrderInfo>>> = MutableLiveData(Uninitialized)

)
