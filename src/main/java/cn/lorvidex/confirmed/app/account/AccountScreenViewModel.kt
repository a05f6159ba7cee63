/*
 * Loads the account screen's data into the LiveData results of AccountState: account info or
 * employee quota, favourite products and articles page by page, and unpaid orders. Each loader
 * returns early when a usable result is already held, unless forced. It then sets Loading and
 * launches the repository call. A null payload becomes FailDataNone, a response code of 401
 * becomes FailTokenExpired, and any other error becomes FailException. A shared login listener is
 * registered in init, resets the results to Uninitialized on logout, and is removed in onCleared.
 */
package cn.lorvidex.confirmed.app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import cn.lorvidex.confirmed.services.api.data.SharedLoginListener
import cn.lorvidex.confirmed.services.entity.account.MyInfo
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.repository.AccountRepository
import cn.lorvidex.confirmed.services.repository.AmsRepository
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.repository.BaseRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.FailTokenExpired
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized

class AccountScreenViewModel : BaseScreenViewModel() {
    private val mAccountRepository = AccountRepository()
    internal val mAmsRepository = AmsRepository()
    private val mLocalRepository = LocalRepository()
    val viewState = AccountState()

    /**
     * Completion ratio of the profile. For example, a set birthdate and phone, genderCode 0 and no
     * preferred size give 3 of 5, so 0.6. Any non-Success state maps to the 2f sentinel.
     */
    private val personalInfoPercent = viewState.accountInfoResult.map {
        if (it is Success) {
            getFinishInfoCount(it()) / PERSONAL_INFO_NUMBER.toFloat()
        } else {
            PERSONAL_INFO_PERCENT_ERROR
        }
    }

    /**
     * Passing force only skips the Success check. A request that is still Loading always blocks a
     * second one, so concurrent fetches never overlap.
     */
    fun getAccountInfo(force: Boolean = false) {
        if (!force && viewState.accountInfoResult.value is Success) {
            return
        }

        if (viewState.accountInfoResult.value is Loading) {
            return
        }

        viewState.accountInfoResult.value = Loading

        launchUI {
            mAccountRepository.getMyInfo({ myInfo ->
                myInfo?.let {
                    viewState.accountInfoResult.value = Success(it)
                } ?: kotlin.run {
                    viewState.accountInfoResult.value = FailDataNone()
                }
            }, { exception ->
                val errorCode: Pair<Int?, Int?>? = getResponseErrorCode(exception)
                // A null pair or a null first element falls through to FailException. Only an
                // exact 401 is treated as an expired token.
                if (errorCode?.first == 401) {
                    viewState.accountInfoResult.value = FailTokenExpired()
                } else {
                    viewState.accountInfoResult.value = FailException(exception)
                }
            })
        }
    }

    /**
     * Same guard and outcome mapping as getAccountInfo, but it fills employeeInfoResult from the
     * user quota call.
     */
    private fun getEmployeeInfo(force: Boolean = false) {
        if (!force && viewState.employeeInfoResult.value is Success) {
            return
        }

        if (viewState.employeeInfoResult.value is Loading) {
            return
        }

        viewState.employeeInfoResult.value = Loading

        launchUI {
            mAccountRepository.getUserQuota({ quota ->
                quota?.let {
                    viewState.employeeInfoResult.value = Success(it)
                } ?: kotlin.run {
                    viewState.employeeInfoResult.value = FailDataNone()
                }
            }, { exception ->
                val errorCode: Pair<Int?, Int?>? = getResponseErrorCode(exception)
                if (errorCode?.first == 401) {
                    viewState.employeeInfoResult.value = FailTokenExpired()
                } else {
                    viewState.employeeInfoResult.value = FailException(exception)
                }
            })
        }
    }

    /**
     * Exactly one of the two results is loaded, and isTabFragment doubles as the force flag.
     */
    fun getAllAccountInfo(isTabFragment: Boolean, isEmployee: Boolean) {
        if (isEmployee) {
            getEmployeeInfo(isTabFragment)
        } else {
            getAccountInfo(isTabFragment)
        }
    }

    private fun getFinishInfoCount(myInfo: MyInfo): Int {
        // Starts at 1 as a baseline, so four filled fields reach PERSONAL_INFO_NUMBER, which is 5,
        // and a ratio of 1.0.
        var result = 1

        result += if (myInfo.birthdate.isNullOrBlank().not()) 1 else 0
        result += if (myInfo.mobilePhone.isNullOrBlank().not()) 1 else 0
        // genderCode 0 counts as not filled in.
        result += if (myInfo.genderCode == 0) 0 else 1
        // The preferred size comes from local storage, not from MyInfo.
        result += if (mLocalRepository.getPreferredSize().isNullOrBlank().not()) 1 else 0

        return result
    }

    fun isPersonalInfoPercentShow(): Boolean {
        // When the mapped LiveData has no value yet, for example before it is observed, the
        // sentinel 2f makes this return false. A complete profile at 1.0 also hides the
        // percentage.
        return (personalInfoPercent.value ?: PERSONAL_INFO_PERCENT_ERROR) < 1.0
    }

    fun getPersonalInfoPercent(): LiveData<Float> {
        return personalInfoPercent
    }

    fun isVisitedPlpOrPdp() = mLocalRepository.getVisitedPdpTimesToday() > 0 || mLocalRepository.isVisitedPlpToday()

    fun getFavoriteInfo() {
        getFavoriteProds(true)
        getFavoriteArticle(true)
    }

    fun getFavoriteProds(force: Boolean = false, page: Int = 0) {
        // Unlike the account loaders, an empty result (FailDataNone) is also kept. Only force, or
        // a state that is neither Success nor FailDataNone, triggers a new request.
        if (!force && (viewState.favoriteProdResult.value is Success || viewState.favoriteProdResult.value is FailDataNone)) {
            return
        }

        fetchPageableContent(
            page = page,
            pageSize = PAGE_SIZE,
            dataLiveData = viewState.favoriteProdResult,
            currentPageLiveData = viewState.favoriteProdCurrentPage,
            totalSizeLiveData = viewState.favoriteProdTotalSize,
            request = { nextPage, onError -> launchUI { mAmsRepository.getAllProdLike(page, PAGE_SIZE, nextPage, onError) } },
        )
    }

    fun getFavoriteArticle(force: Boolean = false, page: Int = 0) {
        if (!force && (viewState.favoriteEditorialResult.value is Success || viewState.favoriteEditorialResult.value is FailDataNone)) {
            return
        }

        fetchPageableContent(
            page = page,
            pageSize = PAGE_SIZE,
            dataLiveData = viewState.favoriteEditorialResult,
            currentPageLiveData = viewState.favoriteEditorialCurrentPage,
            totalSizeLiveData = viewState.favoriteEditorialTotalSize,
            request = { nextPage, onError -> launchUI { mAmsRepository.getAllArticleLike(page, PAGE_SIZE, nextPage, onError) } },
        )
    }

    /**
     * Returns null when there is no app configuration or profile header image. Otherwise it
     * returns the employee or the regular image URL, chosen by the stored employee flag.
     */
    fun getProfileHeaderImage(): String? =
        AppConfigurationRepository.getAppConfiguration()?.profileHeaderImage?.run {
            if (mLocalRepository.isEmployee) {
                headerImageEmployee?.url
            } else {
                headerImage?.url
            }
        }

    /**
     * An exception always takes precedence over data. Only when e is null is the list used, and a
     * null list becomes FailDataNone.
     */
    fun processUnpaidOrder(data: List<EcpOrderInfo>?, e: Exception?) {
        e?.run {
            val errorCode = getResponseErrorCode(this)?.first
            viewState.unpaidOrderResult.value = if (errorCode == 401) {
                FailTokenExpired()
            } else {
                FailException(this)
            }
        } ?: kotlin.run {
            setUnpaidOrderList(data)
        }
    }

    private fun setUnpaidOrderList(result: List<EcpOrderInfo>?) {
        result?.let { list ->
            viewState.unpaidOrderResult.value = Success(list)
        } ?: kotlin.run {
            viewState.unpaidOrderResult.value = FailDataNone()
        }
    }

    fun removeOrder(order: EcpOrderInfo) {
        // The current value is cast to a result of an order list. When there is no result or it
        // holds no list, newList is null and the state becomes Success(emptyList()).
        val result = (viewState.unpaidOrderResult.value as? Result<List<EcpOrderInfo>>)
        val oldOrderList = result?.invoke()
        val newList = if (result != null && oldOrderList != null) {
            // Removes every order whose platformOrderId matches, so duplicates of that id go too.
            // The resulting list can be empty but is still wrapped as Success.
            oldOrderList.filter { it.platformOrderId != order.platformOrderId }
        } else {
            null
        }
        setUnpaidOrderList(newList ?: emptyList())
    }

    /**
     * Only the five result fields are reset. The favourite page counters and total sizes keep
     * their values.
     */
    fun logout() {
        viewState.apply {
            accountInfoResult.value = Uninitialized
            employeeInfoResult.value = Uninitialized
            favoriteProdResult.value = Uninitialized
            favoriteEditorialResult.value = Uninitialized
            unpaidOrderResult.value = Uninitialized
        }
    }

    companion object {
        const val PAGE_SIZE = 10

        private const val PERSONAL_INFO_NUMBER = 5
        /**
         * Kept above 1 so it can never be mistaken for a real completion ratio.
         */
        private const val PERSONAL_INFO_PERCENT_ERROR = 2f
    }

    /**
     * Held in a field so that the same instance can be passed to both setListener and
     * removeListener.
     */
    private val listener = object : SharedLoginListener {
        override fun onChange(isLogin: Boolean) {
            if (!isLogin) {
                logout()
            }
        }
    }

    init {
        // The listener is registered on the shared login data for the whole life of this view
        // model. It must be removed in onCleared, otherwise that shared object keeps a reference
        // to this view model.
        BaseRepository.SHARE_DATA.setListener(listener)
    }

    override fun onCleared() {
        super.onCleared()
        BaseRepository.SHARE_DATA.removeListener(listener)
    }
}
