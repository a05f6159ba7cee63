package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function so it can be registered as an observer.
 */
private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function count as
     * one observer.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            this.function == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = functionDelegate.hashCode()
}
