/*
 * Holds the LiveData for one paged order list. The loaded entries start Uninitialized, the current
 * page and total size both start at 0, and the loading flag starts false.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized

abstract class BaseOrderListState(
    val orderListData: MutableLiveData<Result<List<AdapterEntity>>> = MutableLiveData(Uninitialized),
    val orderListCurrentPage: MutableLiveData<Int> = MutableLiveData(0),
    val orderListTotalSize: MutableLiveData<Int> = MutableLiveData(0),
    val isListLoading: MutableLiveData<Boolean> = MutableLiveData(false),
) {

}
