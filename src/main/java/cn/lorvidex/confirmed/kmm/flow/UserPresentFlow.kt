/*
 * Gates an upstream flow on a presence StateFlow taken from the coroutine context. Each time
 * presence turns true, the upstream is collected from its start, until one collection completes.
 */
package cn.lorvidex.confirmed.kmm.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.coroutineContext

// Collects the upstream only while the user is present; once it has completed it is not restarted.
fun <T> Flow<T>.flowOnlyWhenUserPresent(): Flow<T> = flow {
    // Collection fails with IllegalStateException unless the collector's context holds a provider.
    val provider = coroutineContext[UserPresentFlowProvider]
        ?: error("Coroutine context is missing UserPresentFlowProvider. You should use collectInto to collect this flow.")
    var upstreamComplete = false
    emitAll(provider.userPresentFlow.flatMapLatest<Boolean, T> { userPresent ->
        if (userPresent && !upstreamComplete) {
            flow {
                emitAll(this@flowOnlyWhenUserPresent)
                // This line runs only on normal completion. A false presence value cancels the
                // inner flow before it gets here, so the next true value collects the upstream
                // again.
                upstreamComplete = true
            }
        } else {
            emptyFlow()
        }
    })
}
