package cn.lorvidex.confirmed.services.resource.base

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * Back-stack moves and results passed between destinations, shared by every area's delegate.
 */
interface BaseNavDelegate {

    fun popBackStack(): Boolean

    fun popBackStack(destId: Int, inclusive: Boolean): Boolean

    /**
     * Hands a value to the destination below the current one.
     */
    fun <T> sendResult(key: String, value: T)

    fun <T> sendResult(entry: NavBackStackEntry, key: String, value: T)

    /**
     * Observes a value left for the current destination under key; noSuchResult runs when there
     * is none. A disposable result is removed once received.
     */
    fun <T> receiveResult(
        key: String,
        disposable: Boolean = true,
        noSuchResult: () -> Unit = {},
        receiver: (T) -> Unit
    )

    fun <T> receiveResult(
        key: String,
        owner: LifecycleOwner,
        disposable: Boolean = true,
        noSuchResult: () -> Unit = {},
        receiver: (T) -> Unit
    )
}
