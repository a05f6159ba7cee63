package com.taltarex.lib.utils.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume

// --- Flow 相关 ---
/**
 * LifecycleOwner (如 Activity/Fragment/View) 的扩展函数，
 * 用于在其生命周期中安全地收集 Flow 数据。
 * 类似于 LiveData 的 observe。
 *
 * @param T Flow 中值的类型
 * @param flow 正在从中收集的 Flow
 * @param distinctUntilChanged 如果为 true，则仅在 Flow 的值发生变化时才触发回调。默认为 true。
 * @param callback Flow 发出新值时调用的 lambda 函数
 * @return 返回一个 Job，可用于取消收集
 */
fun <T> LifecycleOwner.collectFlow(
    flow: Flow<T>,
    distinctUntilChanged: Boolean = true,
    callback: (T) -> Unit = {}
): Job {
    return lifecycleScope.launch {
        // flowWithLifecycle defaults to STARTED: collection stops when the owner drops below
        // STARTED and the upstream is collected again on return, so a cold flow restarts from its
        // beginning.
        flow.flowWithLifecycle(lifecycle).run {
            // distinctUntilChanged sits after flowWithLifecycle, so its last value survives
            // stop/start, and a value equal to the one seen before stopping is dropped.
            if (distinctUntilChanged) distinctUntilChanged().collect(callback) else collect(callback)
        }
    }
}

/**
 * LifecycleOwner (如 Activity/Fragment/View) 的扩展函数，
 * 用于在其生命周期中安全地收集 Flow 的第一个数据。
 * 类似于 LiveData 的 observe。
 *
 * @param T Flow 中值的类型
 * @param flow 正在从中收集的 Flow
 * @param callback Flow 发出新值时调用的 lambda 函数
 * @return 返回一个 Job，可用于取消收集
 */
fun <T> LifecycleOwner.collectFlowOnce(
    flow: Flow<T>,
    callback: (T) -> Unit = {}
): Job {
    return lifecycleScope.launch {
        // first() throws NoSuchElementException if the flow completes without emitting; the
        // callback waits until the owner is at least STARTED.
        flow.flowWithLifecycle(lifecycle).first().let(callback)
    }
}


// --- LifecycleObserver 相关 ---
/**
 * Lifecycle 的扩展函数，
 * 用于在特定的生命周期状态执行一次性代码块。
 *
 * 如果当前状态就是被等待的状态，则会立即执行代码块。
 * 否则，它会注册一个观察者，
 * 在事件的目标状态等于所需状态时执行代码块，执行后自动移除观察者。
 *
 * 注意：如果 LifecycleOwner 在达到指定状态前被销毁 (ON_DESTROY)，
 * 观察者也会被移除，且代码块不会执行。
 *
 * @param stateIs 需要执行代码块的目标 [Lifecycle.State]。
 * @param block 当达到指定生命周期状态时执行的一次性代码块。
 */
fun Lifecycle.doWhen(stateIs: Lifecycle.State, block: () -> Unit) {
    // Only an exact state match runs the block right away; otherwise it waits for an event whose
    // target state equals stateIs.
    if (currentState === stateIs) {
        block()
        return
    }
    // 需要 lateinit var 来在 lambda 内捕获 observer 引用
    lateinit var observer: LifecycleEventObserver
    observer = LifecycleEventObserver { _, event ->
        if (event.targetState === stateIs) {
            block()
            removeObserver(observer)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            removeObserver(observer)
        }
    }
    addObserver(observer)
}

suspend fun Lifecycle.waitUntil(targetEvent: Lifecycle.Event) =
    suspendCancellableCoroutine<Unit> { continuation ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Matches this exact event only; the observer is removed after the first match, so
                // the coroutine resumes once.
                if (event === targetEvent) {
                    continuation.resume(Unit)
                    removeObserver(this)
                }
            }
        }
        addObserver(observer)
        // Removes the observer when the waiting coroutine is cancelled, so a stale waiter stays
        // off the lifecycle.
        continuation.invokeOnCancellation {
            removeObserver(observer)
        }
    }

/**
 * 挂起当前协程，直到 Lifecycle 的状态至少达到 [targetState]。
 *
 * 类似于 `androidx.lifecycle.flowWithLifecycle`，
 * 但用于直接等待 Lifecycle 状态，而不是收集 Flow。
 *
 * @param targetState 期望达到或超过的目标 [Lifecycle.State]。
 * 如果当前状态已经达到或超过此状态，函数将立即返回。
 */
suspend fun Lifecycle.waitUntilAtLeast(targetState: Lifecycle.State) {
    if (currentState.isAtLeast(targetState)) {
        return
    }
    suspendCancellableCoroutine<Unit> { continuation ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // 检查事件的目标状态是否至少是 targetState
                if (event.targetState.isAtLeast(targetState)) {
                    continuation.resume(Unit)
                    removeObserver(this)
                }
            }
        }
        addObserver(observer)
        continuation.invokeOnCancellation {
            removeObserver(observer)
        }
    }
}
