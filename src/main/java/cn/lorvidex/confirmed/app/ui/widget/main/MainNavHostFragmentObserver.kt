/*
 * Adapts a one-argument function into a LiveData Observer whose identity is the wrapped function.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MainNavHostFragmentObserver(
  private val `function`: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters around the same function compare equal and share a hash code, so either can
     * stand for the other wherever observers are matched by equality.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
