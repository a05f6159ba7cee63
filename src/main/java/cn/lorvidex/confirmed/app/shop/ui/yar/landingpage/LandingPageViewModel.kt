/*
 * Holds landing-page state for a screen. loadData runs inside launchUI and fetches a product list
 * by id from CmsRepository. It keeps the raw response, groups it with ProductUtil.groupByModeName
 * and posts the groups to landingPageDatas, which cleanData resets to null. The shoes-wall methods
 * read and update the account store held by LocalRepository.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.shop.utils.ProductUtil
import cn.lorvidex.confirmed.services.entity.shoes.ProductResponse
import cn.lorvidex.confirmed.services.entity.shoes.ShoesPackage
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class LandingPageViewModel : BaseScreenViewModel() {
    private val mCmsRepository = CmsRepository()
    private val mLocalRepository = LocalRepository()
    internal val _landingPageDatas = MutableLiveData<ArrayList<ShoesPackage>>()
    val landingPageDatas: LiveData<ArrayList<ShoesPackage>> = _landingPageDatas
    var productResponse: ProductResponse? = null

    fun checked(id: String?): Boolean {
        // A null id is passed on as an empty string.
        return mLocalRepository.mAccountSpManager.hasShoes(id ?: "")
    }

    fun cleanData() {
        _landingPageDatas.postValue(null)
    }

    fun loadData(id: String) {
        launchUI {
            mCmsRepository.getYzyList(id, {
                // The response is stored before the post, so productResponse is already set when
                // observers receive the grouped list.
                productResponse = it
                val list = ProductUtil.groupByModeName(it)
                _landingPageDatas.postValue(list)
            }, {
                // On failure the error is only printed, and landingPageDatas keeps its previous
                // value.
                it.printStackTrace()
            })
        }
    }

    fun loadMyShoesWall(): List<String> {
        return mLocalRepository.mAccountSpManager.shoesWall
    }

    fun updateShoesWall(id: String?) {
        mLocalRepository.mAccountSpManager.updateShoesWall(id ?: "")
    }
}
