/*
 * Wraps a one-argument function as a lifecycle Observer and forwards each onChanged value to it.
 */
package cn.lorvidex.confirmed.app.shop.ui.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Comparing delegates instead of adapters makes two separate wrappers of one function
        // equal, and hashCode below uses the same delegate so equals and hashCode agree.
        return (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
