package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.lifecycle.SavedStateHandle

// Passes a result on and removes it from the handle when it is meant to be read once.
internal  class MainNavHostResultForwarder1(
  private val receiver: Function1<Any?, Unit>,
  private val disposable: Boolean,
  private val handle: SavedStateHandle,
  private val key: String,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        receiver.invoke(it)
        if (disposable) {
          // Removal happens after the receiver has run, so the receiver still gets the value and
          // later reads of the key find nothing.
          handle.remove<Any?>(key)
        }
    }
}
