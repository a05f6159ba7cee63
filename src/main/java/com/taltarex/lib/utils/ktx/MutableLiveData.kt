/*
 * Each helper edits the list inside a MutableLiveData in place, then reassigns that same list so
 * observers hear of the change.
 */
package com.taltarex.lib.utils.ktx

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<MutableList<T>>.add(item: T) {
    value?.add(item)
    // Mutating the list alone notifies no observer, so the reassignment is what dispatches; as a
    // setValue call it must run on the main thread.
    value = value
}

fun <T> MutableLiveData<MutableList<T>>.addAll(items: List<T>) {
    value?.addAll(items)
    value = value
}

fun <T> MutableLiveData<MutableList<T>>.clear() {
    value?.clear()
    value = value
}

fun <T> MutableLiveData<MutableList<T>>.remove(item: T) {
    value?.remove(item)
    value = value
}

fun <T> MutableLiveData<MutableList<T>>.removeAt(index: Int) {
    value?.removeAt(index)
    value = value
}

fun <T> MutableLiveData<MutableList<T>>.add(index: Int, item: T) {
    value?.add(index, item)
    value = value
}
