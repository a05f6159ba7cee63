/*
 * Loads a series of products into PlpSeriesViewState from one of three sources. Assortments and
 * collections are fetched page by page through fetchPageableContent. CGS hype results arrive whole
 * in a single request. After each load, count takes the total size, or 0 when a paged request
 * fails. clearData puts the shared fields back to their starting values.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp.series

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.lorvidex.confirmed.services.entity.plp.Assortment
import cn.lorvidex.confirmed.services.entity.plp.Collection
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.PlpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized
import com.taltarex.lib.utils.ktx.orZero
import kotlinx.coroutines.launch

class PlpSeriesScreenViewModel : BaseScreenViewModel() {

    interface Navigator {
        fun toPdp(view: View, id: String)
    }

    companion object {
        const val TYPE_ASSORTMENT = "Assortment"
        const val TYPE_COLLECTION = "Collection"
        const val TYPE_CGS = "CGS"
    }

    private val mPlpRepository = PlpRepository()
    private val mHypeRepository = HypeRepository()
    private var mNavigator: Navigator? = null

    val viewState = PlpSeriesViewState()

    /**
     * Total product count of the last load, and 0 after a failed paged request.
     */
    val count = MutableLiveData<Int>()

    val eventEndTime = MutableLiveData<Long>()

    val isActionBarShowing = MutableLiveData<Boolean>(true)

    /**
     * Requests one page of 20 assortment products and passes the series fields of the view state
     * to fetchPageableContent. count copies seriesTotalSize as it stands when the listener runs.
     */
    private fun fetchAssortment(id: String, page: Int = 0) {
        fetchPageableContent<Product, Assortment>(
            page = page,
            pageSize = 20,
            dataLiveData = viewState.seriesData,
            currentPageLiveData = viewState.seriesCurrentPage,
            totalSizeLiveData = viewState.seriesTotalSize,
            request = { resolve, reject ->
                launchUI { mPlpRepository.getPlpSeries(id, page, resolve, reject) }
            },
            requestListener = { success: Boolean, assortment: Assortment? ->

                if (success && assortment != null) {
                    count.value = viewState.seriesTotalSize.value.orZero()
                } else {
                    count.value = 0
                }
            }
        )
    }

    /**
     * Same flow as fetchAssortment, but it calls getCollection. Both write the same view-state
     * fields.
     */
    private fun fetchCollection(id: String, page: Int = 0) {
        fetchPageableContent<Product, Collection>(
            page = page,
            pageSize = 20,
            dataLiveData = viewState.seriesData,
            currentPageLiveData = viewState.seriesCurrentPage,
            totalSizeLiveData = viewState.seriesTotalSize,
            request = { resolve, reject ->
                launchUI { mPlpRepository.getCollection(id, page, resolve, reject) }
            },
            requestListener = { success: Boolean, collection: Collection? ->

                if (success && collection != null) {
                    count.value = viewState.seriesTotalSize.value.orZero()
                } else {
                    count.value = 0
                }
            }
        )
    }

    /**
     * count, eventEndTime and doubleLayout are not reset here.
     */
    fun clearData() {
        viewState.seriesData.value = Uninitialized
        viewState.seriesTitle.value = ""
        viewState.seriesTotalSize.value = 0
        viewState.seriesCurrentPage.value = 0
    }

    /**
     * A failed request or a missing product list yields an empty Success list. The page is reset
     * to 0 and the total is set to the list size, so 7 products give a total of 7 and a count of
     * 7.
     */
    fun fetchCgs(hypeId: String) {
        viewModelScope.launch {
            val hypeRes = mHypeRepository.getHypeResult(id = hypeId, type = TYPE_CGS).getOrNull()
            val products = hypeRes?.let { hype -> hype.hypeProducts?.map{AdapterEntity(
                data = Product.parse(it, hype)
            ) }?.toMutableList() } ?: mutableListOf()
            viewState.seriesCurrentPage.value = 0
            viewState.seriesTotalSize.value = products.size
            viewState.seriesData.value = Success(products)
            count.value = viewState.seriesTotalSize.value.orZero()
            // This is null when the request failed or the hype has no purchase end date.
            eventEndTime.value = hypeRes?.purchaseEndDate?.time
        }
    }

    /**
     * loadSize is passed on as the page number. Any other type, TYPE_CGS included, goes to the
     * assortment request.
     */
    fun fetchSeries(id: String, loadSize: Int = 0, type: String) {
        if (type == TYPE_COLLECTION) fetchCollection(id, loadSize) else fetchAssortment(id, loadSize)
    }

    fun isLogin(): Boolean = LoginHelper.isLogin

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    /**
     * If doubleLayout holds null, it stays null and cb receives false.
     */
    fun toggleLayout(cb: (Boolean) -> Unit) {
        viewState.doubleLayout.value = viewState.doubleLayout.value?.not()
        cb(viewState.doubleLayout.value ?: false)
    }
}
