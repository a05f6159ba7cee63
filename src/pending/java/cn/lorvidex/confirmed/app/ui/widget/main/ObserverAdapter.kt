/*
 * Wraps a (Any?) -> Unit function as a lifecycle Observer whose equality and hash come from the
 * wrapped function. Any Observer that is also a FunctionAdapter with an equal delegate compares
 * equal to it.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }

        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
