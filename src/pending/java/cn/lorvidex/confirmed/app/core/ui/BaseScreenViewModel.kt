/*
 * Base ViewModel for screens: it exposes loading, refreshing, message and one-shot error state as
 * LiveData, and hands context-bound work (strings, toasts, navigation) to a ContextNavigator that
 * the screen attaches with setContextNavigator. Construction launches ConfigLoader.load(false) on
 * viewModelScope. When registered as a LifecycleObserver, it cancels that scope's child coroutines
 * on ON_STOP. fetchPageableContent runs paged loading: it marks the data LiveData with EmptyResult
 * while a request runs, appends each page's items, and tracks current and total sizes so it stops
 * once everything is loaded.
 */
package cn.lorvidex.confirmed.app.core.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.shared.base.core.ErrorType
import com.app.shared.base.core.ScreenEvent
import com.app.shared.base.core.SingleLiveEvent
import com.app.shared.base.core.paging.PageResult
import com.app.shared.base.core.util.log.Logger
import com.app.shared.base.core.util.resource.ConfigLoader
import com.app.shared.base.core.util.resource.DataResult
import com.app.shared.base.core.util.resource.EmptyResource
import com.app.shared.base.core.util.resource.EmptyResult
import com.app.shared.base.core.util.resource.ErrorClassifier
import com.app.shared.base.core.util.resource.ErrorResource
import com.app.shared.base.core.util.resource.LoadSuccess
import com.app.shared.base.core.util.resource.PageItem
import d.r.b.d.k0.a_2
import k.b.i1
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class BaseScreenViewModel : ViewModel(), Logger, LifecycleObserver {

  interface ContextNavigator {
    fun getContext(): Context?
    fun getString(resId: Int, vararg formatArgs: Any?): String
    fun showToast(text: String)
    fun navigate(actions: Int)
  }

  val errorEvent = SingleLiveEvent<ScreenEvent>()
  val errorEventData: LiveData<ScreenEvent> = errorEvent
  val loading = MutableLiveData<Boolean>()
  val loadingData: LiveData<Boolean> = loading
  val refreshing = MutableLiveData<Boolean>()
  val refreshingData: LiveData<Boolean> = refreshing
  val message = MutableLiveData<String>()
  val messageData: LiveData<String> = message
  private var contextNavigator: ContextNavigator? = null

  fun getContext(): Context? {
    return contextNavigator?.getContext()
  }

  /**
   * Returns "" when no navigator is attached; arg is passed as one format argument even when null.
   */
  fun getString(resId: Int, arg: String? = null): String {
    return contextNavigator?.getString(resId, arg) ?: ""
  }

  fun launchWithDispatcher(block: suspend () -> Unit) {
    viewModelScope.launch(i1.e()) {
      block()
    }
  }

  fun launchInViewModelScope(block: suspend () -> Unit) {
    viewModelScope.launch {
      block()
    }
  }

  /**
   * Only children are cancelled, not the scope's job, so viewModelScope still accepts new launches
   * after ON_STOP.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun autoCancelChildren() {
    viewModelScope.coroutineContext.cancelChildren()
  }

  fun setContextNavigator(contextNavigator: ContextNavigator) {
    this.contextNavigator = contextNavigator
  }

  /**
   * Runs in the base constructor before subclass fields are initialized and before any navigator
   * is attached, so the launched block touches only ConfigLoader.
   */
  init {
    startInitialLoad()
  }

  private fun startInitialLoad() {
    launchWithDispatcher {
      ConfigLoader.load(false)
    }
  }

  /**
   * The checks run in order, so an exception matching both network and not-found is reported as
   * NETWORK_ERROR; postValue lets this be called from any thread.
   */
  fun postErrorEvent(error: Exception) {
    if (ErrorClassifier.isNetworkError(error)) {
      errorEvent.postValue(ErrorType.NETWORK_ERROR)
    } else if (ErrorClassifier.isNotFound(error)) {
      errorEvent.postValue(ErrorType.NOT_FOUND_ERROR)
    } else {
      errorEvent.postValue(ErrorType.GENERAL_ERROR)
    }
  }

  fun navigateTo(actions: Int): Unit? {
    return contextNavigator?.navigate(actions)
  }

  /**
   * A null message is still posted, clearing any earlier message.
   */
  fun updateLoading(loading: Boolean, refreshing: Boolean = false, message: String? = null) {
    this.refreshing.postValue(refreshing)
    this.message.postValue(message)
    this.loading.postValue(loading)
  }

  fun showToast(text: String): Unit? {
    return contextNavigator?.showToast(text)
  }

  /**
   * Assigns .value directly, so both this call and the callbacks given to request must run on the
   * main thread.
   */
  fun <S, T : PageResult<S>> fetchPageableContent(
    page: Int = 0,
    dataLiveData: MutableLiveData<DataResult<MutableList<PageItem>>>,
    currentSizeLiveData: MutableLiveData<Int>,
    totalSizeLiveData: MutableLiveData<Int>,
    request: ((T?, Int) -> Unit, (Exception) -> Unit) -> Unit,
    callback: ((Boolean, T?) -> Unit)? = null,
  ) {
    // a request is already in progress
    if (dataLiveData.value is EmptyResult) {
      return
    }
    val currentSize = a_2.c(currentSizeLiveData.value)
    val totalSize = a_2.c(totalSizeLiveData.value)
    // Page 0 always proceeds as a refresh, and a total of 0 does not block loading; with current
    // 40 and total 40, page 2 returns without a request.
    if (page != 0 && totalSize != 0 && currentSize >= totalSize) {
      return
    }
    val lastValue = dataLiveData.value
    val items: MutableList<PageItem> = if (page == 0) {
      mutableListOf<PageItem>()
    } else {
      // Later pages append into the same list instance held by the previous result.
      lastValue?.data ?: mutableListOf()
    }
    // Marks a request in progress so overlapping calls return at the first check.
    dataLiveData.value = EmptyResult

    request({ result: T?, total: Int ->
      val pageList = result?.getPageList()
      if (pageList.isNullOrEmpty()) {
        // An empty first page resets both sizes; an empty later page keeps the existing items and
        // records the total.
        if (page == 0) {
          currentSizeLiveData.value = 0
          totalSizeLiveData.value = 0
          dataLiveData.value = EmptyResource()
        } else {
          currentSizeLiveData.value = items.size
          totalSizeLiveData.value = total
          dataLiveData.value = LoadSuccess(items)
        }
      } else {
        val newItems = pageList.map {
          PageItem(itemData = it)
        }
        items.addAll(newItems)
        // With 20 items already loaded and a page of 10, currentSize becomes 30.
        currentSizeLiveData.value = items.size
        totalSizeLiveData.value = total
        dataLiveData.value = LoadSuccess(items)
      }
      callback?.invoke(true, result)
    }) {
      // A failed first page yields ErrorResource with the new empty list; a failed later page
      // restores the previous value, which clears the EmptyResult marker so another request can
      // start.
      if (page == 0) {
        dataLiveData.value = ErrorResource(it, items)
      } else {
        dataLiveData.value = lastValue
      }
      callback?.invoke(false, null)
    }
  }
}
