package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.Observer

/** Observer that forwards every change to [function]; equality follows the wrapped function. */
internal class SizeSelectorObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Adapters over the same function compare equal, so removeObserver works with a fresh adapter.
     */
    override fun equals(other: Any?): Boolean {
        return other is SizeSelectorObserverAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
