/*
 * Holds the shop screen's state as LiveData: the shop configuration, whether the tab header shows,
 * a per-key PageEntry cache and shared toast state. fetchShopConfiguration fills
 * shopConfiguration, and getCurrentSubTabName reads from it. The configuration comes from local
 * storage if one is stored, and otherwise from the CMS, with the loading flag set for the duration
 * of the call.
 */
package cn.lorvidex.confirmed.app.shop.ui.shop

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.ui.plp.onsale.OnSalePageScreenFragment
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.configuration.ShopConfiguration
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackState
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.FeedbackRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.time.ServerClock

import com.blankj.utilcode.util.TimeUtils

import java.util.Date

class ShopScreenViewModel : BaseScreenViewModel() {
    private val mFeedbackRepository: FeedbackRepository = FeedbackRepository()
    private val mLocalRepository = LocalRepository()
    private val mCmsRepository = CmsRepository()

    // 通用页面状态
    val viewState = ShopViewState()

    // tab 头部是否显示
    val isActionBarShowing = MutableLiveData(true)

    // shop onsale data
    val shopConfiguration = MutableLiveData<ShopConfiguration>()

    //  PageEntry cache
    val pageEntryCache = MutableLiveData<HashMap<String, PageEntry>>()

    var needRefresh: Boolean = true

    /**
     * Starts the cache as an empty map so readers never get null, and stamps today's date as the
     * visited PLP date each time the model is created.
     */
    init {
        pageEntryCache.value = HashMap()
        mLocalRepository.mAppSpManager.visitedPLPDate = DateUtil.getDateYYMMDD(Date())
    }

    /**
     * 获取当前二级导航的名称
     */
    fun getCurrentSubTabName(type: Int, currentSubTabIndex: Int): String? {
        // Any type other than TYPE_UPCOMING reads the onSale list. Returns null if the
        // configuration or list is absent. The index must fall inside the chosen list.
        return if (type == OnSalePageScreenFragment.TYPE_UPCOMING) {
            shopConfiguration.value?.upcoming?.get(currentSubTabIndex)?.run {
                this.name
            }
        } else {
            shopConfiguration.value?.onSale?.get(currentSubTabIndex)?.run {
                this.name
            }
        }
    }

    /**
     * Calls back with the state on success and with null on failure, so null means the request
     * failed.
     */
    fun getFeedbackState(cb: (FeedbackState?) -> Unit) {
        launchUI {
            mFeedbackRepository.feedbackState("plp", {
                cb(it)
            }, {
                cb(null)
            })
        }
    }

    fun isLogin(): Boolean {
        return LoginHelper.isLogin
    }

    // 是否展示首页-搜索icon 小红点
    fun isSearchIconDotShow(): Boolean {
        // 当前时间小于此值 仍然显示搜索icon上小红点
        if (TimeUtils.string2Millis("2022-03-01 00:00:00") - ServerClock.now() > 0 && !mLocalRepository.isSearchIconClicked()) {
            return true
        }
        return false
    }

    // 设置 搜索icon 小红点已经被点击过了
    fun setSearchIconClicked() {
        mLocalRepository.setSearchIconClicked()
    }

    // 获取商品配置
    fun fetchShopConfiguration() {
        val cache = mLocalRepository.getShopConfiguration()
        // A stored configuration is published at once, with no network call and no loading flag.
        if (cache != null) {
            shopConfiguration.value = cache
        } else {
            mIsLoading.value = true

            launchUI {
                mCmsRepository.getShop({
                    mIsLoading.value = false
                    // Storing the response makes later calls take the cached branch.
                    mLocalRepository.saveShopConfiguration(it)
                    shopConfiguration.value = it

                }, {
                    mIsLoading.value = false
                    e(it)
                    // On failure it passes null to storage and publishes a default configuration,
                    // so observers still get a value.
                    mLocalRepository.saveShopConfiguration(null)
                    shopConfiguration.value = ShopConfiguration.createDefaultConfig()
                })
            }
        }
    }

}
