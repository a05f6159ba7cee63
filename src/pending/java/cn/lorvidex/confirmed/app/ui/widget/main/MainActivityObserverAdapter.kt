/*
 * Wraps a one-argument function as a LiveData observer and forwards each changed value to it.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class MainActivityObserverAdapter(
    val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function(p0)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two adapters are equal when they wrap equal functions, so a fresh wrapper around the same
     * function matches one already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
