/*
 * Base for shared view models: it owns a coroutine scope and exposes loading and error states as
 * read-only flows that its setters update. Callers call onCleared when done, to cancel the work
 * started in the scope.
 */
package cn.lorvidex.confirmed.kmm.sharedViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class SharedViewModel(scope: CoroutineScope?) {
    private var scope: CoroutineScope? = scope

    /**
     * Falls back to a new scope on Dispatchers.Default when no scope is given.
     */
    val viewModelScope: CoroutineScope = scope ?: CoroutineScope(Dispatchers.Default)

    private val _isLoading = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = _isLoading
    private val _error = MutableStateFlow<SharedError?>(null)
    val errorState: StateFlow<SharedError?> = _error


    /**
     * Cancels only the scope's children, not the scope itself, so it can still launch new work
     * after this.
     */
    fun onCleared() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Setting an equal value again emits nothing, since StateFlow drops equal values and data
     * classes compare by content.
     */
    fun error(value: SharedError) {
        _error.value = value
    }

    fun isLoading(value: Boolean) {
        _isLoading.value = value
    }
}
