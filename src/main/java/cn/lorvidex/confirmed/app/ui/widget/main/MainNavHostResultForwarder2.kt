/*
 * Forwards a result to a receiver and, when disposable, deletes that key from the handle
 * afterwards.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.lifecycle.SavedStateHandle

internal  class MainNavHostResultForwarder2(
  private val receiver: Function1<Any?, Unit>,
  private val disposable: Boolean,
  private val handle: SavedStateHandle,
  private val key: String,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        receiver.invoke(it)
        // Removal comes after delivery, so the receiver sees the value before it is cleared.
        if (disposable) {
          handle.remove<Any?>(key)
        }
    }
}
