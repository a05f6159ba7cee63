/*
 * Builds MediatorLiveData values that recombine two, three or four LiveData sources through a
 * caller-supplied merger. Each zip variant keeps the latest value of every source in local
 * variables captured by its closures. Each source observer stores a new value only when it differs
 * from the stored one, then calls updateMediator. That runs the merger either right away,
 * publishing with setValue, or as a task on the given executor, publishing with postValue. As with
 * any MediatorLiveData, the sources are observed only while the returned data has active
 * observers.
 */
package com.taltarex.lib.utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.Executor

/**
 * Combines several LiveData sources into one MediatorLiveData. Each source's latest value is
 * remembered and the merger runs whenever one of them changes; sources that have not emitted
 * yet are passed as null. Null merge results are not published.
 */
object LiveDataTransformations {

    @JvmStatic
    fun <T1, T2, TResult> zip(
        source1: LiveData<T1>,
        source2: LiveData<T2>,
        executor: Executor? = null,
        merger: (T1?, T2?) -> TResult?
    ): MediatorLiveData<TResult> {
        val data = MediatorLiveData<TResult>()
        // The slots start as null, so a source whose first emission is null fails the inequality
        // check and triggers no merge.
        var result1: T1? = null
        var result2: T2? = null

        // Reads the captured slots at the moment it runs, so on an executor it sees whatever
        // values are stored when the task executes, not when it was queued.
        fun mergeData(): TResult? = merger(result1, result2)

        // Merges on the executor and posts the result, or merges and sets it on the calling thread
        fun updateMediator() {
            if (executor != null) {
                executor.execute {
                    val merged = mergeData()
                    if (merged != null) {
                        // postValue is used here because the executor's thread need not be the
                        // main thread, and setValue may only be called on the main thread.
                        data.postValue(merged)
                    }
                }
            } else {
                // Runs inside a MediatorLiveData source callback, which is delivered on the main
                // thread, so setValue is allowed here.
                mergeData()?.let { data.value = it }
            }
        }

        // The check uses equals, so emitting 5 and then 5 again from source1 runs the merger only
        // once.
        data.addSource(source1) { element ->
            if (result1 != element) {
                result1 = element
                updateMediator()
            }
        }

        data.addSource(source2) { element ->
            if (result2 != element) {
                result2 = element
                updateMediator()
            }
        }

        // Sources attach to the mediator immediately, but their callbacks fire only once the
        // mediator gains an active observer.
        return data
    }

    @JvmStatic
    fun <T1, T2, T3, TResult> zip3(
        source1: LiveData<T1>,
        source2: LiveData<T2>,
        source3: LiveData<T3>?,
        executor: Executor? = null,
        merger: (T1?, T2?, T3?) -> TResult?
    ): MediatorLiveData<TResult> {
        val data = MediatorLiveData<TResult>()
        var result1: T1? = null
        var result2: T2? = null
        // Stays null for the whole life of the mediator when source3 is null.
        var result3: T3? = null

        fun mergeData(): TResult? = merger(result1, result2, result3)

        fun updateMediator() {
            if (executor != null) {
                executor.execute {
                    val merged = mergeData()
                    if (merged != null) {
                        data.postValue(merged)
                    }
                }
            } else {
                mergeData()?.let { data.value = it }
            }
        }

        data.addSource(source1) { element ->
            if (result1 != element) {
                result1 = element
                updateMediator()
            }
        }

        data.addSource(source2) { element ->
            if (result2 != element) {
                result2 = element
                updateMediator()
            }
        }

        // A null source3 is simply not registered, so the merger always receives null as its third
        // argument.
        source3?.let {
            data.addSource(source3) { element ->
                if (result3 != element) {
                    result3 = element
                    updateMediator()
                }
            }
        }

        return data
    }

    @JvmStatic
    fun <T1, T2, T3, T4, TResult> zip4(
        source1: LiveData<T1>,
        source2: LiveData<T2>,
        source3: LiveData<T3>,
        source4: LiveData<T4>,
        executor: Executor? = null,
        merger: (T1?, T2?, T3?, T4?) -> TResult?
    ): MediatorLiveData<TResult> {
        // Same scheme as zip, except that all four sources are required and each keeps its own
        // slot.
        val data = MediatorLiveData<TResult>()
        var result1: T1? = null
        var result2: T2? = null
        var result3: T3? = null
        var result4: T4? = null

        fun mergeData(): TResult? = merger(result1, result2, result3, result4)

        fun updateMediator() {
            if (executor != null) {
                executor.execute {
                    val merged = mergeData()
                    if (merged != null) {
                        data.postValue(merged)
                    }
                }
            } else {
                mergeData()?.let { data.value = it }
            }
        }

        data.addSource(source1) { element ->
            if (result1 != element) {
                result1 = element
                updateMediator()
            }
        }

        data.addSource(source2) { element ->
            if (result2 != element) {
                result2 = element
                updateMediator()
            }
        }

        data.addSource(source3) { element ->
            if (result3 != element) {
                result3 = element
                updateMediator()
            }
        }

        data.addSource(source4) { element ->
            if (result4 != element) {
                result4 = element
                updateMediator()
            }
        }

        // The returned mediator publishes a value only when the merger returns non-null.
        return data
    }
}
