/*
 * Adapts a plain function into a LiveData Observer that passes every value on.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Equality follows the wrapped function, so two wrappers of one function count as equal.
     */
    override fun equals(other: Any?) = other is FunctionObserver && function == other.function
    override fun hashCode() = function.hashCode()
    override fun onChanged(value: Any?) = function(value)
}
