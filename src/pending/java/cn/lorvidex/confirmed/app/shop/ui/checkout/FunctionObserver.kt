package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.Observer

/**
 * 将[function] 包装成Observer类实例
 *
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // 以被包装的function判断相等
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Hash follows the wrapped function so that equal wrappers land together in hashed sets.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
