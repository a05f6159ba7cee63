/*
 * Helpers for kotlinx coroutines flows: forwarding a flow into a MutableSharedFlow, optionally
 * only while that target has subscribers, plus combinators for single emission, dropping empty
 * lists, combining a collection of flows, mapping a StateFlow and pairing consecutive values.
 * collectInto does the forwarding, launchAndCollectInto runs it in a given scope, and collectInto
 * uses mapStateFlow to expose whether the target has subscribers.
 */
package cn.lorvidex.confirmed.kmm.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

suspend fun <T> Flow<T>.collectInto(
    target: MutableSharedFlow<T>,
    /**
     * If true, the [collectInto] call will stop collecting
     * from the original flow while the [target] flow has no
     * subscribers, and resume once it has some again.
     */
    respectTargetLifecycle: Boolean = false
) {
    // The subscriber count becomes a boolean with repeats dropped, and transformLatest cancels the
    // running inner collection on each flip, so going to zero subscribers switches to emptyFlow
    // and getting one back restarts collecting the source from its beginning.
    val originalFlow = if (respectTargetLifecycle) {
        target.subscriptionCount
            .map { it > 0 }
            .distinctUntilChanged()
            .transformLatest { emitAll(if (it) this@collectInto else emptyFlow()) }
    } else {
        this
    }

    // The context element lets code running inside the collection read whether target currently
    // has any subscribers.
    withContext(object: UserPresentFlowProvider {
        override val userPresentFlow: StateFlow<Boolean>
            get() = target.subscriptionCount.mapStateFlow { it > 0 }
    }) {
        originalFlow.collect { target.emit(it) }
    }
}

/**
 * first() cancels the source after one element, and an empty source makes it throw
 * NoSuchElementException.
 */
fun <T> Flow<T>.emitOnce(): Flow<T> = flow { emit(first()) }
fun <T> Flow<List<T>>.filterNotEmpty() = transform { value -> if (value.isNotEmpty()) emit(value) }

inline fun <reified T> Collection<Flow<T>>.flattenFlow(): Flow<List<T>> {
    return when (size) {
        0 -> flowOf(emptyList())
        // A single flow skips combine and wraps each value in a one-element list.
        1 -> first().map { listOf(it) }
        else -> combine(this) { it.toList() }
    }
}

fun <T> Flow<T>.launchAndCollectInto(
    target: MutableSharedFlow<T>,
    scope: CoroutineScope,
    respectTargetLifecycle: Boolean = false
) = scope.launch { this@launchAndCollectInto.collectInto(target, respectTargetLifecycle) }

fun <I, O> StateFlow<I>.mapStateFlow(transform: (I) -> O) =
    object : StateFlow<O> {
        override suspend fun collect(collector: FlowCollector<O>): Nothing {
            this@mapStateFlow.map { transform(it) }.distinctUntilChanged().collect(collector)
            // Collecting a StateFlow does not complete normally, so this line is reached only if
            // it does.
            error("This method should never end")
        }

        override val replayCache get() = this@mapStateFlow.replayCache.map { transform(it) }
        // The transform runs again on every read; no result is cached.
        override val value get() = transform(this@mapStateFlow.value)
    }

fun <T> Flow<T>.startWithNull(): Flow<T?> = flow {
    emit(null)
    emitAll(this@startWithNull)
}

// The first value is paired with null, as nothing came before it.
fun <T, R> Flow<T>.zipWithNext(transform: suspend (a: T, b: T) -> R): Flow<R> = flow {
    var lastValue: T? = null
    emitAll(this@zipWithNext.map { value ->
        @Suppress("UNCHECKED_CAST")
        transform(lastValue as T, value).also { lastValue = value }
    })
}
