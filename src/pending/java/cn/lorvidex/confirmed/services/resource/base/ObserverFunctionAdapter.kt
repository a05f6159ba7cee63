/*
 * Adapts a Kotlin (Any?) -> Unit function into a LiveData Observer whose onChanged simply calls
 * it. Equality and hash come from the wrapped function, so adapters built over one function
 * compare equal.
 */
package cn.lorvidex.confirmed.services.resource.base

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    // 实现 FunctionAdapter 接口：返回要代理的 Kotlin 函数
    override val functionDelegate: Function<*>
        get() = function

    // 实现 Observer 接口的回调：直接调用 Kotlin 函数
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return  other is Observer<*> && other is FunctionAdapter &&functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return  functionDelegate.hashCode()
    }
}
