/*
 * Carries a user-presence StateFlow as a coroutine context element.
 */
package cn.lorvidex.confirmed.kmm.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.StateFlow

interface UserPresentFlowProvider : CoroutineContext.Element {
    /**
     * Every implementation reports the companion as its key, so a context lookup by
     * UserPresentFlowProvider finds it.
     */
    override val key: CoroutineContext.Key<*>
        get() = Companion
    val userPresentFlow: StateFlow<Boolean>

    companion object : CoroutineContext.Key<UserPresentFlowProvider>
}
