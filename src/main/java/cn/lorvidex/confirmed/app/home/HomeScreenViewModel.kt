/*
 * Drives a home screen: at creation it checks for a cached pre-order and may send the user back to
 * a waiting room, and on request it loads the "home" CMS page. Repository callbacks feed
 * homeContent and pageTheme for the view to observe. All navigation goes through a Navigator
 * supplied by the host. setNavigator must run before any callback reaches mNavigator, because
 * reading an unset lateinit property throws.
 */
package cn.lorvidex.confirmed.app.home

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.entity.page.PageModuleUI
import cn.lorvidex.confirmed.services.entity.preorder.WaitingRoomCache
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success

import com.taltarex.lib.utils.livedata.SingleLiveEvent

class HomeScreenViewModel : BaseScreenViewModel() {

    private val mHypeRepository = HypeRepository()
    private val mCmsRepository = CmsRepository()
    private val mOmsRepository = OmsRepository()
    private val mLocalRepository = LocalRepository()

    /**
     * Moves from Loading to either Success, which carries the page modules, or FailException.
     */
    val homeContent = SingleLiveEvent<Result<List<PageModuleUI>>>()
    val pageTheme = MutableLiveData<String>()

    private lateinit var mNavigator: Navigator

    var shouldRefreshAfterReturn = false

    init {
        queryWaitingOrder()
    }

    private fun queryWaitingOrder() {
        launchUI {
            mLocalRepository.waitingRoomCache?.let { cache ->
                cache.preOrderId?.let { preOrderId ->
                    mHypeRepository.preOrderQuery(preOrderId, cache.hype.id, {
                        // Any status other than "accepted", null included, reopens the waiting
                        // room directly. An accepted pre-order first has its order checked, and a
                        // missing orderId is passed on as an empty string.
                        when (it.data.status) {
                            "accepted" -> requestOrderDetail(it.data.orderId ?: "", cache)
                            else -> mNavigator.gotoWaitingRoom(cache)
                        }
                    }, {

                    })
                }
            }
        }
    }

    private fun requestOrderDetail(orderId: String, waitingRoomCache: WaitingRoomCache) {
        launchUI {
            mOmsRepository.getEcpOrderDetail(orderId, {
                // A canceled order clears the stored waiting-room cache instead of navigating.
                // Every other state reopens the waiting room with the same cache.
                when (it.state) {
                    OrderState.CANCELED -> {
                        mLocalRepository.clearWaitingRoomCache()
                    }
                    else -> {
                        mNavigator.gotoWaitingRoom(waitingRoomCache)
                    }
                }
            }, {

            })
        }
    }

    private fun showContent(
        elements: List<PageModuleUI>,
        showSnackBar: Boolean,
    ) {
        // metadata carries whether geo content exists without location permission, so the view can
        // decide on a snackbar.
        homeContent.value = Success(elements).apply {
            metadata = showSnackBar
        }
    }

    fun fetchHomeData(isPullDown: Boolean = false) {
        // do not show loading view when refreshing
        if (homeContent.value is Loading) return
        if (!isPullDown) homeContent.value = Loading

        launchUI {
            mCmsRepository.getContent2Page("home", true, {
                val elements = it.elements
                val geoExistWithNoLocationGranted = it.geoExistWithNoLocationGranted
                pageTheme.value = it.theme
                // Null and empty element lists both give Success with an empty list, not a
                // failure.
                if (elements != null && elements.isNotEmpty()) {
                    showContent(elements, geoExistWithNoLocationGranted)
                } else {
                    showContent(emptyList(), geoExistWithNoLocationGranted)
                }
            }, {
                // Request errors become FailException, which ends the Loading state.
                homeContent.value = FailException(it)
            })
        }
    }

    fun isLogin() = LoginHelper.isLogin

    fun gotoStoryline() {
        mNavigator.gotoStoryline()
    }

    fun handleLink(link: String) {
        mNavigator.handleLink(link)
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    interface Navigator {
        fun gotoWaitingRoom(waitingRoomCache: WaitingRoomCache)

        fun gotoStoryline()

        fun handleLink(link: String)
    }
}
