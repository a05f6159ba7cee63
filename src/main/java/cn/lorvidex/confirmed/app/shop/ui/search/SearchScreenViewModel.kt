/*
 * Holds the search screen's state. It loads recommendations when constructed and runs keyword
 * searches through SearchRepository. A search publishes either a deeplink string or a product
 * page, which is turned into adapter entities and emitted via plpData and count. Page 0 starts a
 * new list, and later pages append to the list held in the current value. clearResultData resets
 * deeplink, results, currentPage and count, while search history calls go straight to
 * LocalRepository.
 */
package cn.lorvidex.confirmed.app.shop.ui.search

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.plp.EcpPlpData
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.entity.plp.convert
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.SearchRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized
import com.taltarex.lib.utils.livedata.SingleLiveEvent
import java.util.Date

class SearchScreenViewModel : BaseScreenViewModel() {
    private val mLocalRepository = LocalRepository()
    private val mSearchRepository = SearchRepository()

    val searchState = MutableLiveData(SearchState.DEFAULT)
    val recommandationList = MutableLiveData<List<String>>()
    val deeplink = SingleLiveEvent<String>()

    val plpData = SingleLiveEvent<Result<List<AdapterEntity>>>()
    var doubleLayout = MutableLiveData(false)

    val count = MutableLiveData(0)
    val isActionBarShowing = MutableLiveData(true)

    init {
        getSearchRecommandation()
    }

    /**
     * Fills releaseDate from the releaseAt string via DateUtil; a product with a null or empty
     * releaseAt keeps its existing releaseDate.
     */
    private fun covertLabelTime(result: Product?) {
        result ?: return
        if(!result.releaseAt.isNullOrEmpty()){
            result.releaseDate = Date(DateUtil.getTimeStamp(result.releaseAt))
        }
    }

    internal fun fetchPlp(ecpPlpData: EcpPlpData?, page: Int = 0) {
        // Takes the list held by the current plpData value; when that value yields no mutable
        // list, an empty one is used instead.
        val accumulator = plpData.value?.invoke() as? MutableList ?: mutableListOf<Any>()
        // A null ecpPlpData or null content gives an empty page, so Success is still published
        // with the current list.
        val newData = ecpPlpData?.content?.map { item ->
            val product = item.convert()
            covertLabelTime(product)
            AdapterEntity(data = product)
        }?.toMutableList() ?: kotlin.collections.mutableListOf()

        // The first page starts a new list, later pages append to the current one
        val data = when (page) {
            0 -> mutableListOf<AdapterEntity>()
            else -> (accumulator as? MutableList<AdapterEntity>) ?: mutableListOf()
        }
        data.addAll(newData)

        // A null ecpPlpData sets count to null, not 0.
        count.value = ecpPlpData?.totalElements
        plpData.value = Success(data)
    }

    private fun getSearchRecommandation() {
        launchUI {
            mSearchRepository.getSearchRecommandation({
                recommandationList.value = it
            }, {  })
        }
    }

    fun addSearchHistory(content: String): Int {
        return mLocalRepository.addSearchHistory(content)
    }

    fun clearResultData() {
        deeplink.value = ""
        plpData.value = Uninitialized
        currentPage = 0
        count.value = 0
    }

    fun clearSearchHistory() {
        mLocalRepository.clearSearchHistory()
    }

    var currentPage = 0

    /**
     * Each of the three callbacks clears mIsLoading: the first publishes a deeplink, the second
     * merges the returned page at this page index, and the third only ends loading.
     */
    fun fetchSearchResult(keyword: String, page: Int = 0) {
        currentPage = page
        mIsLoading.value = true
        launchUI {
            mSearchRepository.getSearchResult(keyword, page, {
                deeplink.value = it
                mIsLoading.value = false
            }, {
                fetchPlp(it, page)
                mIsLoading.value = false
            }, {
                mIsLoading.value = false
            })
        }
    }

    fun getSearchHistory(): MutableList<String> {
        return this.mLocalRepository.getSearchHistory().toMutableList()
    }

    fun isLogin(): Boolean {
        return LoginHelper.isLogin
    }

    /**
     * Flips doubleLayout and passes the new value to cb; a null value stays null and cb receives
     * false.
     */
    fun toggleLayout(cb : (doubleLayout : Boolean) -> Unit) {
        doubleLayout.value = doubleLayout.value?.not()
        cb.invoke(doubleLayout.value?:false)
    }

}
