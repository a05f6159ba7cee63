/*
 * Holds the LiveData fields that PlpSeriesScreenViewModel writes: products as a Result starting at
 * Uninitialized, the title, total size, current page and a layout flag.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp.series

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized

class PlpSeriesViewState {
    val seriesData = MutableLiveData<Result<List<AdapterEntity>>>(Uninitialized)
    val seriesTitle = MutableLiveData("")
    val seriesTotalSize = MutableLiveData(0)
    val seriesCurrentPage = MutableLiveData(0)
    var doubleLayout = MutableLiveData<Boolean>(false) //default false
}
