/*
 * Base class for screen ViewModels that exposes loading and error state as LiveData, launches
 * coroutines on viewModelScope, turns API failures into error data or codes, and drives paged list
 * loading. Building an instance starts a server-time fetch. UI text and toasts go through a
 * ContextNavigator that the host sets with setContextNavigator; until then those calls do nothing,
 * and getString returns an empty string. When a lifecycle it observes reaches ON_STOP, every child
 * coroutine of viewModelScope is cancelled, including work started through launchUI or
 * launchVMScope.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.content.Context
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lorvidex.confirmed.services.api.ApiUtil
import cn.lorvidex.confirmed.services.api.exception.GeneralException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.ApiErrorData
import cn.lorvidex.confirmed.services.entity.PageableEntity
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.UIRestorePlugin
import com.taltarex.lib.logger.LoggingPlugin
import com.blankj.utilcode.util.GsonUtils
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.math.ceil

abstract class BaseScreenViewModel(override var uiRestoreMap: HashMap<Int, Parcelable?>? = null) :
    ViewModel(), LoggingPlugin, LifecycleObserver, UIRestorePlugin {

    private var _contextNavigator: ContextNavigator? = null

    val error: LiveData<ResourceMarker>
        get() = mError
    /**
     * A SingleLiveEvent, so observers get each posted error once; error is the read-only view of
     * it.
     */
    val mError = SingleLiveEvent<ResourceMarker>()

    val isLoading: LiveData<Boolean>
        get() = mIsLoading
    val mIsLoading = MutableLiveData<Boolean>()

    val isLoadingModal: LiveData<Boolean>
        get() = mIsLoadingModal
    val mIsLoadingModal = MutableLiveData<Boolean>()

    val loadingTitle: LiveData<String>
        get() = mLoadingTitle
    val mLoadingTitle = MutableLiveData<String>()

    init {
        // Runs during construction, so the time fetch starts before any subclass init block; an
        // ON_STOP before it finishes cancels it.
        fetchServiceTime()
    }

    private fun fetchServiceTime() {
        launchUI {
            ServerClock.fetchCurrentTimeMillis(false)
        }
    }

    // Auto cancel all coroutines when On_Stop
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun autoCancelChildren() {
        // cancelChildren cancels the running jobs but leaves the scope active, so later launches
        // still run.
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun setContextNavigator(contextNavigator: ContextNavigator?) {
        _contextNavigator = contextNavigator
    }

    fun getContext(): Context? {
        return _contextNavigator?.getContext()
    }

    fun getString(@StringRes resId: Int, arg: String? = null): String {
        // The optional arg goes through as a single vararg element, so a null arg is passed to
        // string() as one null format argument.
        return _contextNavigator?.string(resId, arg) ?: ""
    }

    fun toast(@StringRes resId: Int) = _contextNavigator?.toast(resId)

    fun toast(text: String) = _contextNavigator?.toast(text)

    fun toastSquare(@StringRes textId: Int, @DrawableRes resId: Int) =
        _contextNavigator?.toastSquare(textId, resId)

    fun getResponseError(error: Exception): ApiErrorData? {
        if (error is ResponseException) {
            // Reading the error body can throw; in that case the result carries only the HTTP code
            // and no body.
            val responseBody = try {
                error.response()?.errorBody()?.string()
            } catch (e: Exception) {
                return ApiErrorData.build(error.code(), null)
            }
            // A body that is malformed or is not valid ApiErrorData gives null instead of
            // throwing.
            return runCatching {
                GsonUtils.fromJson(responseBody, ApiErrorData::class.java)
            }.getOrNull()
        }
        return null
    }

    /**
     * Returns (HTTP status, API error code) for a ResponseException, (-1, custom code) for a
     * GeneralException, and null for any other exception.
     */
    fun getResponseErrorCode(error: Exception): Pair<Int?, Int?>? {
        if (error is ResponseException) {
            val responseBody = try {
                error.response()?.errorBody()?.string()
            } catch (e: Exception) {
                return Pair(error.code(), null)
            }
            val apiError = runCatching {
                GsonUtils.fromJson(responseBody, ApiErrorData::class.java)
            }.getOrNull()
            val code = error.code() // 错误消息码
            return Pair(code, apiError?.error?.code)  // 错误码
        }
        if (error is GeneralException) {
            return Pair(-1, error.code)  // 自定义错误码
        }
        return null
    }

    fun updateLoading(loading: Boolean, modal: Boolean = false, title: String? = null) {
        // postValue lets this be called from any thread; a null title is stored as an empty
        // string.
        mIsLoadingModal.postValue(modal)
        mLoadingTitle.postValue(title ?: "")
        mIsLoading.postValue(loading)
    }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Runs on Dispatchers.Main and returns the Job so the caller can cancel it; launchVMScope
        // uses the scope's own dispatcher and returns nothing.
        return viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }

    fun launchVMScope(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    /**
     * Kotlin's infix or on Booleans does not short-circuit, so all three ApiUtil checks always
     * run.
     */
    fun isGeneralError(exception: Exception) =
        (ApiUtil.isIOException(exception) or ApiUtil.isNetworkException(exception)) or ApiUtil.isNotFoundException(
            exception
        )

    fun setGeneralError(exception: Exception) {
        when {
            // IO and network failures are checked first, so they take precedence over not-found.
            ApiUtil.isIOException(exception) or ApiUtil.isNetworkException(exception) -> mError.postValue(GeneralError.NETWORK_ERROR)
            ApiUtil.isNotFoundException(exception) -> mError.postValue(GeneralError.NOT_FOUND_ERROR)
            else -> mError.postValue(GeneralError.GENERAL_ERROR)
        }
    }

    /**
     * 分页加载组件
     */
    @Suppress("UNCHECKED_CAST")
    fun <S, T : PageableEntity<S>> fetchPageableContent(
        page: Int = 0,
        pageSize: Int = 0,
        dataLiveData: MutableLiveData<Result<List<AdapterEntity>>>,
        currentPageLiveData: MutableLiveData<Int>,
        totalSizeLiveData: MutableLiveData<Int>,
        request: (successListener: (pageEntity: T?, totalSize: Int) -> Unit, errorListener: (error: Exception) -> Unit) -> Unit,
        requestListener: ((success: Boolean, pageEntity: T?) -> Unit)? = null
    ) {
        // loading ing, 则不触发请求。
        if (dataLiveData.value is Loading) {
            // Prevents a second request while one is in flight; dataLiveData stays Loading until
            // request calls one of its listeners.
            return
        }

        // pageSize == 0, 页面尚未初始化，请求不触发。
        if (pageSize == 0) {
            return
        }

        // 根据已加载数据、已加载页面、已加载页数，请求下一页。
        val loadedSize = currentPageLiveData.value.orZero()
        // Example: totalSize 45 and pageSize 20 give ceil(2.25) = 3 pages, so once the stored page
        // value is 3 or more, any call with a nonzero page returns.
        val totalLoadSize = totalSizeLiveData.value.orZero()
        val totalPageCount = ceil(totalLoadSize * 1.0 / pageSize).toInt()

        // A call with page 0 always gets past this check, which allows a refresh from the start.
        if (page != 0 && totalLoadSize != 0 && loadedSize >= totalPageCount) {
            // 已加载 currentPage 页，totalLoadSize 条数据，总共 totalPageCount 页。已请求全部数据。
            return
        }

        // Kept so a failed later page can restore the list that was on screen before Loading.
        val successValue = dataLiveData.value
        // Later pages append to the list already held by the previous result
        val successData: MutableList<AdapterEntity> =
            if (page == 0) mutableListOf() else (successValue?.invoke() as MutableList<AdapterEntity>?) ?: mutableListOf()
        // loading
        dataLiveData.value = Loading

        // The listeners use LiveData.value, so request must call them on the main thread.
        request(
            { pageEntity, totalSize ->
                val pageList = pageEntity?.pageList
                if (!pageList.isNullOrEmpty()) {
                    // For a later page, successData is the list held by the previous Success, so
                    // new items are appended to that same list in place.
                    successData += pageList.map {
                        AdapterEntity(data = it)
                    }
                    currentPageLiveData.value = page //为0时开始累加
                    totalSizeLiveData.value = totalSize
                    dataLiveData.value = Success(successData)
                } else {
                    // An empty first page resets the page and total counters and reports
                    // FailDataNone instead of an empty Success.
                    if (page == 0) {
                        currentPageLiveData.value = 0 //恢复初始页
                        totalSizeLiveData.value = 0
                        dataLiveData.value = FailDataNone()
                    } else {
                        // 服务端容错, 开始没数据, 后续返回数据空
                        currentPageLiveData.value = page //为0时开始累加
                        totalSizeLiveData.value = totalSize
                        dataLiveData.value = Success(successData)
                    }
                }
                requestListener?.invoke(true, pageEntity)
            },
            {
                if (page == 0) {
                    // A failed first page carries the empty list along with the exception.
                    dataLiveData.value = FailException(error = it, value = successData)
                } else {
                    // rollback loading->previous value
                    dataLiveData.value = successValue
                }
                // requestListener is called after the LiveData updates, with success false and no
                // page entity.
                requestListener?.invoke(false, null)
            })
    }

    /**
     * Implemented by the host screen to give this ViewModel a Context, strings and toasts.
     */
    interface ContextNavigator {
        fun toast(@StringRes resId: Int)

        fun toast(text: String)

        fun string(@StringRes resId: Int, vararg formatArgs: Any?): String

        fun getContext(): Context?

        fun toastSquare(@StringRes textId: Int, @DrawableRes resId: Int, onHidden: () -> Unit = {})
    }
}
